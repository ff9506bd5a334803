/*
 * Supplies Guida with a new ViewPagerAdapterFerite as the pager's pages.
 */
package com.jalvonia.primosoccorso;

import android.support.v4.view.PagerAdapter;

public class Ferite extends Guida {

	@Override
	PagerAdapter adapter() {
		return new ViewPagerAdapterFerite(this);
	}
}
