/*
 * Test-side stand-ins for the phone's activity manager. Robolectric's own TabActivity and TabHost
 * shadows add no tab views and start no child activity, so these pass-through shadows let the real
 * framework code run, and Manager builds each tab's activity with Robolectric, as the phone would.
 */
package com.jalvonia.primosoccorso;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TabHost;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

public class Host {
	@Implements(TabHost.class)
	public static class PassTabHost extends ShadowViewGroup {
	}

	@Implements(TabActivity.class)
	public static class PassTabActivity extends ShadowActivity {
	}

	@Implements(TabHost.TabSpec.class)
	public static class PassTabSpec {
	}

	@Implements(LocalActivityManager.class)
	public static class Manager {
		/**
		 * Activities are keyed by tab id, so a tab shown again gets back its existing activity
		 * instead of a new one.
		 */
		private final Map<String, Activity> started = new HashMap<>();
		private Activity current;

		@Implementation
		protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
			current = started.get(id);
			if (current == null) {
				current = build(intent);
				started.put(id, current);
			}
			// TabHost puts the returned window's content into the tab.
			return current.getWindow();
		}

		@Implementation
		protected Activity getCurrentActivity() {
			return current;
		}
	}

	/** Builds the activity that an intent names through its whole start. */
	static Activity build(Intent intent) throws ClassNotFoundException {
		return Robolectric.buildActivity(named(intent), intent).create().start().postCreate(null).resume().get();
	}

	private static Class<? extends Activity> named(Intent intent) throws ClassNotFoundException {
		// The intent must name an explicit component; with none, getComponent returns null and
		// this line throws.
		return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
	}

	/** Starts the app and shows the given tab; returns that tab's activity. */
	static Activity tab(int index) {
		// Each call builds a whole new app. setCurrentTab reaches Manager.startActivity, which
		// builds the tab's activity.
		TabActivity app = Robolectric.setupActivity(Tab_Activity.class);
		app.getTabHost().setCurrentTab(index);
		idle();
		return app.getLocalActivityManager().getCurrentActivity();
	}

	/** Shows the screen that the activity started last, as a whole window of its own. */
	static Activity next(Activity from) throws ClassNotFoundException {
		Intent intent = shadowOf(from).getNextStartedActivity();
		Activity next = Robolectric.buildActivity(named(intent), intent).setup().get();
		idle();
		return next;
	}

	/** The first view of the given type under root. */
	static <T extends View> T find(View root, Class<T> type) {
		// Depth-first, with children in index order, so the first match in that order wins;
		// returns null when nothing matches.
		if (type.isInstance(root))
			return type.cast(root);
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				T found = find(((ViewGroup) root).getChildAt(i), type);
				if (found != null)
					return found;
			}
		return null;
	}

	/**
	 * Runs every task queued on the main looper, so posted view work is done before a test reads
	 * views.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
