/*
 * Supplies Guida with a new ViewPagerAdapterEmorragia as the pager's pages.
 */
package com.jalvonia.primosoccorso;

import android.support.v4.view.PagerAdapter;

public class Emoraggie extends Guida {

	@Override
	PagerAdapter adapter() {
		return new ViewPagerAdapterEmorragia(this);
	}
}
