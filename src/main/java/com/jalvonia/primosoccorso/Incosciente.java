/*
 * Shows a paged sequence for this topic using a ViewPagerAdapterIncosciente. The pager and
 * indicator are kept only as locals; the indicator is bound after the adapter is set, so it
 * follows a pager that already has pages.
 */
package com.jalvonia.primosoccorso;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.ViewPagerIndicator.TitlePageIndicator;

public class Incosciente extends Activity {
	
	TextView txt;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.incosciente);
		
		ViewPagerAdapterIncosciente adapter = new ViewPagerAdapterIncosciente(Incosciente.this);
		ViewPager pager = (ViewPager)findViewById(R.id.pager1);
		TitlePageIndicator indicator = (TitlePageIndicator)findViewById(R.id.indicator1);
		pager.setAdapter(adapter);
		indicator.setViewPager(pager);
	}
}
