/*
 * A one-page adapter over colpo_sole_page1, so the indicator shows only the title 1.
 */
package com.jalvonia.primosoccorso;

import android.content.Context;

/**
 * Pager adapter for the sunstroke guide.
 */
public class ViewPagerAdapterColpoSole extends ViewPagerAdapterPagine {

	public ViewPagerAdapterColpoSole(Context context){
		super(context, R.layout.colpo_sole_page1);
	}
}
