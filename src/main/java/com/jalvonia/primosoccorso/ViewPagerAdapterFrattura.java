/*
 * A one-page adapter over frattura_page1, so the inherited getCount returns 1, titled 1.
 */
package com.jalvonia.primosoccorso;

import android.content.Context;

/**
 * Pager adapter for the fracture guide.
 */
public class ViewPagerAdapterFrattura extends ViewPagerAdapterPagine {

	public ViewPagerAdapterFrattura(Context context){
		super(context, R.layout.frattura_page1);
	}
}
