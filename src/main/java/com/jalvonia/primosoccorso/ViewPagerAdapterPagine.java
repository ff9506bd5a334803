/*
 * Generic adapter behind the guides. It keeps the layout ids in order and inflates one on demand
 * for a position. The inflated view is added to the pager and removed again when the pager drops
 * it, while TitleProvider gives the indicator its page labels.
 */
package com.jalvonia.primosoccorso;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.ViewPagerIndicator.TitleProvider;

/**
 * Pager adapter whose pages are the given layouts, one a page, titled "1", "2", ...
 */
public class ViewPagerAdapterPagine extends PagerAdapter implements TitleProvider{

	private final int[] pages;
	
	private LayoutInflater inflater;
	
	public ViewPagerAdapterPagine(Context context, int... pages){
		this.pages=pages;
		inflater=LayoutInflater.from(context);
	}
	
	@Override
	public String getTitle(int position){
		// Titles are one-based: position 0 shows "1", and position 24 shows "25".
		return String.valueOf(position + 1);
	}
	
	@Override
	public int getCount(){
		return pages.length;
	}
	
	@Override
	public Object instantiateItem(View collection, int position){
		// A position past the end of the array throws, so getCount must stay equal to
		// pages.length.
		View viewll = inflater.inflate(pages[position], null);
		((ViewPager) collection).addView(viewll,0);
		// The returned view is the key compared in isViewFromObject.
		return viewll;
	}
	
	@Override
	public void destroyItem(View pager, int position, Object view){
		((ViewPager)pager).removeView((View)view);
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object){
		return view.equals(object);
	}
}
