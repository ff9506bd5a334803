/*
 * A one-page adapter over shock_page1, inheriting inflation, removal and titles from
 * ViewPagerAdapterPagine.
 */
package com.jalvonia.primosoccorso;

import android.content.Context;

/**
 * Pager adapter for the shock guide.
 */
public class ViewPagerAdapterShock extends ViewPagerAdapterPagine {

	public ViewPagerAdapterShock(Context context){
		super(context, R.layout.shock_page1);
	}
}
