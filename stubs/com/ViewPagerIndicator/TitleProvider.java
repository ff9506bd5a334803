/*
 * Stand-in for the ViewPagerIndicator library, which no registry serves under this package: a
 * small working replacement written from this app's callers. The pager adapters implement it so
 * that TitlePageIndicator can show their page titles.
 */
package com.ViewPagerIndicator;

public interface TitleProvider {
	String getTitle(int position);
}
