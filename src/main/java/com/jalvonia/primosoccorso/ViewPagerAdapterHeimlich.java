/*
 * A one-page adapter over heimlich_page1, leaving inflation and titles to ViewPagerAdapterPagine.
 */
package com.jalvonia.primosoccorso;

import android.content.Context;

/**
 * Pager adapter for the Heimlich manoeuvre guide.
 */
public class ViewPagerAdapterHeimlich extends ViewPagerAdapterPagine {

	public ViewPagerAdapterHeimlich(Context context){
		super(context, R.layout.heimlich_page1);
	}
}
