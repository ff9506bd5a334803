/*
 * Supplies Guida with a new ViewPagerAdapterAnnegamento as the pager's pages.
 */
package com.jalvonia.primosoccorso;

import android.support.v4.view.PagerAdapter;

public class Annegamento extends Guida {

	@Override
	PagerAdapter adapter() {
		return new ViewPagerAdapterAnnegamento(this);
	}
}
