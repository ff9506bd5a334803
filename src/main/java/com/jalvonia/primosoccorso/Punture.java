/*
 * Supplies Guida with a new ViewPagerAdapterPunture as the pager's pages.
 */
package com.jalvonia.primosoccorso;

import android.support.v4.view.PagerAdapter;

public class Punture extends Guida {

	@Override
	PagerAdapter adapter() {
		return new ViewPagerAdapterPunture(this);
	}
}
