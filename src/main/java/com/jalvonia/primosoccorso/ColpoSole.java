/*
 * Shows a paged sequence for this topic. The layout's ViewPager gets a ViewPagerAdapterColpoSole,
 * and the TitlePageIndicator is attached only after the adapter is set, so it binds to a pager
 * that already has its pages.
 */
package com.jalvonia.primosoccorso;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.ViewPagerIndicator.TitlePageIndicator;

public class ColpoSole extends Activity {

	ViewPager pager;
	TitlePageIndicator indicator;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.colpo_sole);
		
		ViewPagerAdapterColpoSole adapter = new ViewPagerAdapterColpoSole(ColpoSole.this);
		pager = (ViewPager)findViewById(R.id.pager_colpo_sole);
		indicator = (TitlePageIndicator)findViewById(R.id.indicator_colpo_sole);
		pager.setAdapter(adapter);
		indicator.setViewPager(pager);
	}
}
