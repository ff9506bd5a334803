package com.jalvonia.primosoccorso;

import android.support.v4.view.PagerAdapter;

/**
 * Supplies Guida with a new ViewPagerAdapterSoffocamento as the pager's pages.
 */
public class Soffocamento extends Guida {

	@Override
	PagerAdapter adapter() {
		return new ViewPagerAdapterSoffocamento(this);
	}
}
