/*
 * Starts Tab_Activity with Robolectric.setupActivity and prints each tab's title. It then prints
 * the simple class name of the activity the local activity manager holds as current. Last, it
 * walks that activity's decor view to print its texts.
 */
package com.jalvonia.primosoccorso;

import android.app.Activity;
import android.app.TabActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: `mvn -q test -Dtest=StartApp` launches Tab_Activity, the launcher activity, under
 * Robolectric with the host stand-ins of Host (named in robolectric.properties), and prints what the screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		TabActivity app = Robolectric.setupActivity(Tab_Activity.class);
		TabWidget tabs = app.getTabWidget();
		// Each tab's indicator view is expected to hold a TextView with android.R.id.title.
		for (int i = 0; i < tabs.getTabCount(); i++)
			System.out.println("Tab: " + ((TextView) tabs.getChildTabViewAt(i).findViewById(android.R.id.title)).getText());
		Activity current = app.getLocalActivityManager().getCurrentActivity();
		System.out.println("Current tab: " + current.getClass().getSimpleName());
		print(current.getWindow().getDecorView());
	}

	/**
	 * Walks the tree depth first, in child order. Button extends TextView, so it is tested first
	 * to get its own label. Only the TextView's own visibility is checked, so a visible text
	 * inside a hidden ViewGroup is still printed.
	 */
	private static void print(View view) {
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE)
			System.out.println((view instanceof android.widget.Button ? "Button: " : "Text: ") + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
