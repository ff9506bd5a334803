package com.jalvonia.primosoccorso;

import android.support.v4.view.PagerAdapter;

/**
 * Supplies Guida with a new ViewPagerAdapterUstione as the pager's pages.
 */
public class Ustione extends Guida {

	@Override
	PagerAdapter adapter() {
		return new ViewPagerAdapterUstione(this);
	}
}
