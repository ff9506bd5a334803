package com.jalvonia.primosoccorso;

import android.support.v4.view.PagerAdapter;

/**
 * Supplies Guida with a new ViewPagerAdapterShock as the pager's pages.
 */
public class Shock extends Guida {

	@Override
	PagerAdapter adapter() {
		return new ViewPagerAdapterShock(this);
	}
}
