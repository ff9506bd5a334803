/*
 * Robolectric tests of the guide screens. Each test opens a guide on a page, clicks a view inside
 * the pager and checks the effect. The pager may jump with its indicator title following, another
 * activity may start, a 118 call may be placed, the breathing sound may play and stop, or Touch
 * may move and scale an image. The guide and pager fields hold the screen that open last built.
 */
package com.jalvonia.primosoccorso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.ViewPagerIndicator.TitlePageIndicator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {
	private Activity guide;
	private ViewPager pager;

	@Before
	public void sounds() {
		// Robolectric's MediaPlayer needs media info for a source before it can be prepared. This
		// gives every source a 1000 ms length and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@Test
	public void pagerPagesOnAndIndicatorFollows() throws Exception {
		Activity home = Host.tab(0);
		home.findViewById(R.id.emorragia).performClick();
		guide = Host.next(home);
		pager = Host.find(guide.getWindow().getDecorView(), ViewPager.class);
		assertEquals("1", title());
		pager.setCurrentItem(1);
		assertEquals("2", title());
		// The guide opened by R.id.emorragia has 25 pages.
		assertEquals(25, pager.getAdapter().getCount());
	}

	@Test
	public void branchLinksJumpToTheirPages() {
		// Each row holds the guide class, the page index to open, the id of the link on that page
		// and the page index the pager must jump to. The title is that index plus one, so index 2
		// shows "3".
		Object[][] links = {
				{Emoraggie.class, 1, R.id.emorragia_esterna, 2}, {Emoraggie.class, 1, R.id.emorragia_esteriorizzata, 10},
				{Emoraggie.class, 1, R.id.emorragia_interna, 18}, {Emoraggie.class, 21, R.id.si_respiro, 22},
				{Emoraggie.class, 21, R.id.no_respiro, 23}, {Ustione.class, 1, R.id.ridotta, 2}, {Ustione.class, 1, R.id.grande, 5},
				{Punture.class, 1, R.id.api, 2}, {Punture.class, 1, R.id.zecche, 7},
				{Soffocamento.class, 0, R.id.txt_parziale, 1}, {Soffocamento.class, 0, R.id.txt_parziale1, 1},
				{Soffocamento.class, 0, R.id.txt_completa, 3}, {Soffocamento.class, 0, R.id.txt_completa1, 3},
				{Soffocamento.class, 4, R.id.stato_coscienza, 5}, {Soffocamento.class, 4, R.id.stato_incoscienza, 7},
				{Annegamento.class, 1, R.id.text_coscienza, 2}, {Annegamento.class, 1, R.id.text_incoscienza, 4},
				{Incosciente.class, 12, R.id.respira_incosciente, 13}, {Incosciente.class, 12, R.id.no_respiro_ma_polso, 15},
				{Incosciente.class, 12, R.id.no_respiro_no_polso, 16}};
		for (Object[] link : links) {
			click((Class<?>) link[0], (Integer) link[1], (Integer) link[2]);
			// The link id is the failure message, so a failing row can be found.
			assertEquals(link[2] + "", link[3], pager.getCurrentItem());
			assertEquals(((Integer) link[3] + 1) + "", title());
		}
	}

	@Test
	public void linksOutOfAGuide() throws Exception {
		// Each row holds the guide, the page, the link id and the activity class the link must
		// start; Host.next builds that activity from the recorded intent.
		Object[][] links = {
				{Emoraggie.class, 20, R.id.info_gas, Tecnica_gas.class}, {Emoraggie.class, 24, R.id.text_insufflazioni, MassaggioCardiaco.class},
				{Soffocamento.class, 6, R.id.text_halmich, Heimlich.class}, {Soffocamento.class, 7, R.id.text_compressioni, MassaggioCardiaco.class},
				{Ustione.class, 5, R.id.ustione_rcp, MassaggioCardiaco.class}};
		for (Object[] link : links) {
			click((Class<?>) link[0], (Integer) link[1], (Integer) link[2]);
			assertSame(link[3], Host.next(guide).getClass());
		}
		click(Annegamento.class, 2, R.id.annegamento_text1);
		// the safety-position page replaces the whole pager screen
		assertNull(Host.find(guide.getWindow().getDecorView(), ViewPager.class));
	}

	@Test
	public void callButtonsCall118() {
		// Each row holds a guide and a page index whose chiama_118 view must start ACTION_CALL to
		// tel:118.
		Object[][] buttons = {{Emoraggie.class, 8}, {Emoraggie.class, 14}, {Incosciente.class, 1},
				{Punture.class, 6}, {Punture.class, 11}, {Annegamento.class, 4}};
		for (Object[] button : buttons) {
			click((Class<?>) button[0], (Integer) button[1], R.id.chiama_118);
			Intent call = shadowOf(guide).getNextStartedActivity();
			assertEquals(Intent.ACTION_CALL, call.getAction());
			assertEquals("tel:118", call.getDataString());
		}
	}

	@Test
	public void breathingSoundPlaysAndStops() {
		// Three guides show the page with the play and stop buttons, each at its own index and
		// each through its own adapter's player.
		Object[][] pages = {{MassaggioCardiaco.class, 4}, {Annegamento.class, 9}, {Incosciente.class, 21}};
		for (Object[] page : pages) {
			click((Class<?>) page[0], (Integer) page[1], R.id.dammi_tempo);
			ShadowMediaPlayer player = shadowOf(player());
			// EMULATE moves a player that gets a call in the wrong state to the error state, so a
			// missing prepare after stop would show up as a state other than STARTED on the next
			// play.
			player.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
			assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
			pager.findViewById(R.id.stop_tempo).performClick();
			assertFalse(player().isPlaying());
			// and plays again after a stop
			pager.findViewById(R.id.dammi_tempo).performClick();
			assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
		}
	}

	@Test
	public void heimlichImageDragsAndPinches() {
		open(Soffocamento.class, 6);
		ImageView image = (ImageView) pager.findViewById(R.id.helmich_image);
		// Drag: down at (10,10) then a move to (30,50) gives a translation of (20,40) from the
		// starting matrix.
		touch(image, MotionEvent.ACTION_DOWN, 10, 10);
		touch(image, MotionEvent.ACTION_MOVE, 30, 50);
		touch(image, MotionEvent.ACTION_UP, 30, 50);
		float[] values = new float[9];
		image.getImageMatrix().getValues(values);
		assertEquals(20f, values[Matrix.MTRANS_X], 0.01f);
		assertEquals(40f, values[Matrix.MTRANS_Y], 0.01f);
		// Pinch: the second finger lands at (200,100), 100 from the first. Moving the fingers to
		// 50 and 250 makes them 200 apart, a ratio of 2 about their midpoint (150,100).
		touch(image, MotionEvent.ACTION_DOWN, 100, 100);
		// The pointer index sits above ACTION_POINTER_INDEX_SHIFT, here 1 for the second finger;
		// Touch reads getActionMasked, which strips it off.
		touch(image, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
		touch(image, MotionEvent.ACTION_MOVE, 50, 100, 250, 100);
		image.getImageMatrix().getValues(values);
		assertEquals(2f, values[Matrix.MSCALE_X], 0.01f);
		assertEquals(2f, values[Matrix.MSCALE_Y], 0.01f);
	}

	/**
	 * Builds the guide through a full start, finds its pager and moves to the page. It then idles
	 * the main looper so posted work runs before any view is looked up.
	 */
	private void open(Class<?> cls, int page) {
		guide = Robolectric.buildActivity(cls.asSubclass(Activity.class)).setup().get();
		pager = Host.find(guide.getWindow().getDecorView(), ViewPager.class);
		pager.setCurrentItem(page);
		Host.idle();
	}

	private void click(Class<?> cls, int page, int id) {
		open(cls, page);
		// Only views the pager has inflated can be found, which is why open moves to the page
		// first.
		View link = pager.findViewById(id);
		assertNotNull(cls.getSimpleName() + " " + page, link);
		link.performClick();
		Host.idle();
	}

	private String title() {
		return Host.find(guide.getWindow().getDecorView(), TitlePageIndicator.class).getText().toString();
	}

	/**
	 * Each of the three adapters keeps its own player field, and the last branch casts to the
	 * Incosciente adapter.
	 */
	private MediaPlayer player() {
		Object adapter = pager.getAdapter();
		if (adapter instanceof ViewPagerAdapterMassaggioCardiaco)
			return ((ViewPagerAdapterMassaggioCardiaco) adapter).player;
		if (adapter instanceof ViewPagerAdapterAnnegamento)
			return ((ViewPagerAdapterAnnegamento) adapter).player;
		return ((ViewPagerAdapterIncosciente) adapter).player;
	}

	/** Sends one touch event with a pointer at each x, y pair. */
	private static void touch(View view, int action, float... xy) {
		// Coordinates come in x, y pairs, so four floats give two pointers with ids 0 and 1.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		long now = SystemClock.uptimeMillis();
		// After the pointer arrays come meta state 0, buttons 0, x and y precision 1, then device,
		// edge flags, source and flags, all 0.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}
}
