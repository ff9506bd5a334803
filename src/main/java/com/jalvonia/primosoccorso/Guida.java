/*
 * Shared base of the topic screens: onCreate inflates the emoraggie layout, finds its ViewPager
 * and TitlePageIndicator, asks the subclass's adapter() for the pages, installs them and only then
 * binds the indicator to the pager. Every topic therefore reuses one layout and differs only in
 * the adapter it returns, which is built once per activity creation.
 */
package com.jalvonia.primosoccorso;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.ViewPagerIndicator.TitlePageIndicator;

/**
 * A topic guide opened from the home screen: the pager screen that IndiceAnalitico also shows,
 * driven by the topic's adapter.
 */
public abstract class Guida extends Activity {

	ViewPager pager;
	TitlePageIndicator indicator;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.emoraggie);
		
		pager = (ViewPager)findViewById(R.id.pager);
		indicator = (TitlePageIndicator)findViewById(R.id.indicator);
		// The adapter must be set before setViewPager, which requires the pager to already have
		// one.
		pager.setAdapter(adapter());
		indicator.setViewPager(pager);
	}

	/** The topic's pages. */
	abstract PagerAdapter adapter();
}
