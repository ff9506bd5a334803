/*
 * Drives the activity that Host.tab(1) gives under Robolectric. Each check clicks a row of
 * listview1 through its shadow and lets Host.idle run. It then reads which adapter class the pager
 * holds and which page it opened on. Back presses lead from the pager to the list and then out of
 * the activity.
 */
package com.jalvonia.primosoccorso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.ViewPagerIndicator.TitlePageIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexTest {
	/**
	 * JUnit builds a new IndexTest for each test method, so Host.tab(1) is called once per test.
	 */
	private final Activity index = Host.tab(1);

	@Test
	public void entryOpensItsPageAndBackReturnsThenCloses() {
		pick(5);
		assertSame(ViewPagerAdapterEmorragia.class, pager().getAdapter().getClass());
		// Entry 5 matches row 5 of the table below: the Emorragia adapter opened at page 18.
		assertEquals(18, pager().getCurrentItem());
		// The indicator shows the adapter's title for the current page, and for page 18 that title
		// is "19".
		assertEquals("19", ((TitlePageIndicator) index.findViewById(R.id.indicator)).getText().toString());
		// The first back leaves the pager and shows listview1 again. The second back, from the
		// list, finishes the activity.
		index.onBackPressed();
		assertNotNull(index.findViewById(R.id.listview1));
		index.onBackPressed();
		assertTrue(index.isFinishing());
	}

	@Test
	public void everyEntryHasItsAdapterAndStartPage() {
		// Each row is {adapter class, start page} for the list position of the same index, so
		// adding a list entry needs a row here or the count check fails.
		Object[][] entries = {
				{ViewPagerAdapterFerite.class, 1}, {ViewPagerAdapterAnnegamento.class, 0}, {ViewPagerAdapterColpoSole.class, 0},
				{ViewPagerAdapterMassaggioCardiaco.class, 0}, {ViewPagerAdapterEmorragia.class, 0}, {ViewPagerAdapterEmorragia.class, 18},
				{ViewPagerAdapterEmorragia.class, 2}, {ViewPagerAdapterEmorragia.class, 10}, {ViewPagerAdapterFerite.class, 1},
				{ViewPagerAdapterFerite.class, 0}, {ViewPagerAdapterFrattura.class, 0}, {ViewPagerAdapterIncosciente.class, 0},
				{ViewPagerAdapterIncosciente.class, 5}, {ViewPagerAdapterHeimlich.class, 0}, {ViewPagerAdapterSoffocamento.class, 3},
				{ViewPagerAdapterSoffocamento.class, 1}, {ViewPagerAdapterPunture.class, 2}, {ViewPagerAdapterPunture.class, 2},
				{ViewPagerAdapterPunture.class, 0}, {ViewPagerAdapterPunture.class, 2}, {ViewPagerAdapterPunture.class, 7},
				{ViewPagerAdapterIncosciente.class, 14}, {ViewPagerAdapterShock.class, 0}, {ViewPagerAdapterSoffocamento.class, 0},
				{ViewPagerAdapterFerite.class, 1}, {ViewPagerAdapterUstione.class, 0}, {ViewPagerAdapterUstione.class, 2},
				{ViewPagerAdapterUstione.class, 4}};
		assertEquals(entries.length, ((ListView) index.findViewById(R.id.listview1)).getCount());
		for (int position = 0; position < entries.length; position++) {
			pick(position);
			assertSame("entry " + position, entries[position][0], pager().getAdapter().getClass());
			// The Integer from the table and the boxed int from getCurrentItem compare by equals,
			// so 18 matches 18.
			assertEquals("entry " + position, entries[position][1], pager().getCurrentItem());
			// Returning to the list here keeps listview1 on screen for the next pick.
			index.onBackPressed();
		}
	}

	private void pick(int position) {
		ListView list = (ListView) index.findViewById(R.id.listview1);
		shadowOf(list).performItemClick(position);
		Host.idle();
	}

	private ViewPager pager() {
		return (ViewPager) index.findViewById(R.id.pager);
	}
}
