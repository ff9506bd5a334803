/*
 * Robolectric tests of how the app starts. They cover the tab activity, the first-run dialog, the
 * rating prompt driven by the FLAG_COMMENT counter in the PRIMOSOCCORSO preferences, the about
 * dialog and the home buttons that open each guide. Tests write the preferences directly to reach
 * each state.
 */
package com.jalvonia.primosoccorso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.ViewPagerIndicator.TitlePageIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/**
	 * The same preferences file the app reads. Robolectric gives every test a fresh application,
	 * so each test starts from empty preferences.
	 */
	private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("PRIMOSOCCORSO", Context.MODE_PRIVATE);

	@Test
	public void startShowsThreeTabsWithHomeFirst() {
		TabActivity app = Robolectric.setupActivity(Tab_Activity.class);
		assertEquals(3, app.getTabWidget().getTabCount());
		assertEquals(0, app.getTabHost().getCurrentTab());
		assertTrue(app.getLocalActivityManager().getCurrentActivity() instanceof PrimoSoccorsoActivity);
	}

	@Test
	public void firstRunDialogShownUntilOk() {
		// The first start shows the dialog and OK stores FLAG_DIALOG 0. A later start shows no new
		// dialog, so the first one is still the latest.
		Host.tab(0);
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(first.isShowing());
		first.findViewById(R.id.btn_ok).performClick();
		assertFalse(first.isShowing());
		assertEquals(0, prefs.getInt("FLAG_DIALOG", 1));
		Host.tab(0);
		assertSame(first, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void ratingPromptButtons() {
		// rate: opens the store page and ends the prompts
		Activity home = startWithCounter(9);
		// With the counter at 9, this start shows the prompt. btn1 opens the store page and stores
		// -1, which ends the prompts.
		rateDialog().findViewById(R.id.btn1).performClick();
		Intent store = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.jalvonia.primosoccorso", store.getDataString());
		assertEquals(-1, prefs.getInt("FLAG_COMMENT", 0));
		// never: ends the prompts without opening anything
		home = startWithCounter(9);
		rateDialog().findViewById(R.id.btn3).performClick();
		assertNull(shadowOf(home).getNextStartedActivity());
		assertEquals(-1, prefs.getInt("FLAG_COMMENT", 0));
		// later: keeps the counter running
		startWithCounter(9);
		AlertDialog later = rateDialog();
		later.findViewById(R.id.btn2).performClick();
		assertFalse(later.isShowing());
		// Later leaves the counter at 10, the value this start reached, so counting goes on from
		// there.
		assertEquals(10, prefs.getInt("FLAG_COMMENT", 0));
	}

	@Test
	public void ratingPromptReturnsElevenStartsLaterUntilStopped() {
		// FLAG_DIALOG 0 skips the first-run dialog, so any new latest dialog is the rating prompt.
		prefs.edit().putInt("FLAG_DIALOG", 0).commit();
		StringBuilder shown = new StringBuilder();
		AlertDialog last = null;
		// Records each start after which a different dialog became the latest: the prompt appears
		// on the 10th start and again eleven starts later, on the 21st.
		for (int start = 1; start <= 22; start++) {
			Robolectric.setupActivity(PrimoSoccorsoActivity.class);
			if (ShadowAlertDialog.getLatestAlertDialog() != last)
				shown.append(start).append(' ');
			last = ShadowAlertDialog.getLatestAlertDialog();
		}
		assertEquals("10 21 ", shown.toString());
		// -1 stops the prompt: eleven more starts show no dialog and leave the value unchanged.
		prefs.edit().putInt("FLAG_COMMENT", -1).commit();
		for (int start = 1; start <= 11; start++)
			Robolectric.setupActivity(PrimoSoccorsoActivity.class);
		assertSame(last, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(-1, prefs.getInt("FLAG_COMMENT", 0));
	}

	@Test
	public void infoMenuShowsAboutDialog() {
		Activity home = Host.tab(0);
		RoboMenu menu = new RoboMenu(home);
		// The menu is built by hand on a RoboMenu so the info item's id can be looked up and
		// clicked.
		home.onCreateOptionsMenu(menu);
		shadowOf(home).clickMenuItem(menu.findItem(R.id.info).getItemId());
		Dialog about = ShadowDialog.getLatestDialog();
		assertTrue(about.isShowing());
		assertTrue(((TextView) about.findViewById(R.id.mail)).getText().toString().contains("feedback@"));
	}

	@Test
	public void homeButtonsOpenTheirGuides() throws Exception {
		Activity home = Host.tab(0);
		int[] buttons = {R.id.ferite, R.id.emorragia, R.id.ustione, R.id.incoscienza, R.id.colpo_sole,
				R.id.soffocamento, R.id.frattura, R.id.shock, R.id.punture, R.id.annegamento};
		Class<?>[] guides = {Ferite.class, Emoraggie.class, Ustione.class, Incosciente.class, ColpoSole.class,
				Soffocamento.class, Frattura.class, Shock.class, Punture.class, Annegamento.class};
		// The two arrays pair up by index, and each guide must open as its own class on title 1.
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			Activity guide = Host.next(home);
			assertSame(guides[i], guide.getClass());
			assertEquals("1", Host.find(guide.getWindow().getDecorView(), TitlePageIndicator.class).getText().toString());
		}
	}

	/**
	 * Skips the first-run dialog, sets the counter, then starts the app on the home tab.
	 */
	private Activity startWithCounter(int counter) {
		prefs.edit().putInt("FLAG_DIALOG", 0).putInt("FLAG_COMMENT", counter).commit();
		return Host.tab(0);
	}

	private static AlertDialog rateDialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}
}
