package com.jalvonia.primosoccorso;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.ViewPagerIndicator.TitlePageIndicator;

public class Ferite extends Activity {

	ViewPager pager;
	TitlePageIndicator indicator;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.emoraggie);
		
		// The same pager screen that IndiceAnalitico shows, driven by this topic's adapter.
		ViewPagerAdapterFerite adapter = new ViewPagerAdapterFerite(Ferite.this);
		pager = (ViewPager)findViewById(R.id.pager);
		indicator = (TitlePageIndicator)findViewById(R.id.indicator);
		// The adapter must be set before setViewPager, which requires the pager to already have
		// one.
		pager.setAdapter(adapter);
		indicator.setViewPager(pager);
	}
}
