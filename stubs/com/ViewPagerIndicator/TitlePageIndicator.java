/*
 * Stand-in for the ViewPagerIndicator library, which no registry serves under this package: a
 * small working replacement written from this app's callers. It shows the title that the pager's
 * adapter gives for the current page and follows the pager as its page changes.
 */
package com.ViewPagerIndicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.TextView;

public class TitlePageIndicator extends TextView implements ViewPager.OnPageChangeListener {
	private ViewPager pager;

	public TitlePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The pager must already have its adapter, which gives the titles. */
	public void setViewPager(ViewPager view) {
		if (view.getAdapter() == null)
			throw new IllegalStateException("ViewPager does not have an adapter.");
		pager = view;
		pager.setOnPageChangeListener(this);
		onPageSelected(pager.getCurrentItem());
	}

	/** Binds the pager as setViewPager(view) does and opens it on initialPosition. */
	public void setViewPager(ViewPager view, int initialPosition) {
		setViewPager(view);
		// A change of page reaches onPageSelected through the listener.
		pager.setCurrentItem(initialPosition);
	}

	@Override
	public void onPageSelected(int position) {
		setText(((TitleProvider) pager.getAdapter()).getTitle(position));
	}

	/**
	 * This stub ignores scroll offsets, so the title changes only when a page is selected. The
	 * library's indicator redraws its titles while the pager scrolls.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
