/*
 * Shows the paged Heimlich steps. A ViewPagerAdapterHeimlich supplies the pages to the layout's
 * pager, and the TitlePageIndicator is bound to that pager only after the adapter is in place.
 */
package com.jalvonia.primosoccorso;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.ViewPagerIndicator.TitlePageIndicator;

public class Heimlich extends Activity {

	ViewPager pager;
	TitlePageIndicator indicator;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.heimlich);
		
		ViewPagerAdapterHeimlich adapter = new ViewPagerAdapterHeimlich(Heimlich.this);
		pager = (ViewPager)findViewById(R.id.pager_heimlich);
		indicator = (TitlePageIndicator)findViewById(R.id.indicator_heimlich);
		pager.setAdapter(adapter);
		indicator.setViewPager(pager);
	}
}
