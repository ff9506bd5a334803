package com.jalvonia.primosoccorso;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.ViewPagerIndicator.TitleProvider;

/**
 * Pager adapter for the wounds guide, with two pages. The index opens it on the second.
 */
public class ViewPagerAdapterFerite extends PagerAdapter implements TitleProvider{

	private static String[] titles = {"1", "2"};
	
	private LayoutInflater inflater;
	
	public ViewPagerAdapterFerite(Context context){
		inflater=LayoutInflater.from(context);
	}
	
	@Override
	public String getTitle(int position){
		return titles[position];
	}
	
	@Override
	public int getCount(){
		return titles.length;
	}
	
	@Override
	public Object instantiateItem(View collection, int position){
		View viewll = null;
		switch(position){
		case 0:
			viewll= inflater.inflate(R.layout.ferite_page1,null);
			break;
		case 1:
			viewll= inflater.inflate(R.layout.ferite_page2,null);
			break;
		}
		((ViewPager) collection).addView(viewll,0);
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
