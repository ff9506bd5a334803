/*
 * Supplies Guida with a new ViewPagerAdapterFrattura as the pager's pages.
 */
package com.jalvonia.primosoccorso;

import android.support.v4.view.PagerAdapter;

public class Frattura extends Guida {

	@Override
	PagerAdapter adapter() {
		return new ViewPagerAdapterFrattura(this);
	}
}
