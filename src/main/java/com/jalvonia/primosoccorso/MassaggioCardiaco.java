/*
 * Displays a single pager of ViewPagerAdapterMassaggioCardiaco pages with a title indicator above
 * it, both taken from the massaggio_cardiaco layout.
 */
package com.jalvonia.primosoccorso;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.ViewPagerIndicator.TitlePageIndicator;

public class MassaggioCardiaco extends Activity {
	
	ViewPager pager;
	TitlePageIndicator indicator;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.massaggio_cardiaco);	
		
		ViewPagerAdapterMassaggioCardiaco pagerAdapter = new ViewPagerAdapterMassaggioCardiaco(this);
		// The views are looked up only after setContentView, because findViewById searches the
		// layout just set.
		pager = (ViewPager) findViewById(R.id.pager_massaggio_cardiaco);
		indicator = (TitlePageIndicator) findViewById(R.id.indicator_massaggio_cardiaco);

		pager.setAdapter(pagerAdapter);
		indicator.setViewPager(pager);	
	}


}
