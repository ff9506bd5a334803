/*
 * A two-page adapter over ferite_page1 and ferite_page2, titled 1 and 2 by ViewPagerAdapterPagine.
 */
package com.jalvonia.primosoccorso;

import android.content.Context;

/**
 * Pager adapter for the wounds guide, with two pages: the index opens it on the second.
 */
public class ViewPagerAdapterFerite extends ViewPagerAdapterPagine {

	public ViewPagerAdapterFerite(Context context){
		super(context, R.layout.ferite_page1, R.layout.ferite_page2);
	}
}
