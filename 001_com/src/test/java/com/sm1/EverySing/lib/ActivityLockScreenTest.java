// The cast lock screen (manifest activity): it opens with its controls, ignores Back and closes only on a swipe longer than 100px.
package com.sm1.EverySing.lib;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ActivityLockScreenTest {
	/**
	 * The property is set before any test in this class builds the activity, so app code that
	 * reads it while loading sees 127.0.0.1.
	 */
	@BeforeClass
	public static void pointTheAppAtThisMachine() {
		System.setProperty("everysing.server", "127.0.0.1");
	}

	/**
	 * Sends only a down at (10, 10) and an up 50 ms later at (10 + dx, 10 + dy), with no move
	 * events between. The screen therefore sees the gesture only as the gap between those two
	 * points.
	 */
	static void swipe(View v, float dx, float dy) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10f + dx, 10f + dy, 0));
	}

	@Test
	public void backIsIgnoredAndOnlyALongSwipeCloses() {
		Activity_LockScreen activity = Robolectric.buildActivity(Activity_LockScreen.class).setup().get();
		// The activity must be registered as the static instance by the time setup() returns, and
		// it must be the same object that Robolectric built.
		assertSame(activity, Activity_LockScreen.getInstance());
		assertNotNull(activity.findViewById(com.sm1.EverySing.R.id.sl_iv_button_center));
		View root = activity.findViewById(com.sm1.EverySing.R.id.fl_lockscreen);

		// Back is pressed before the first swipe, so the isFinishing check that follows covers
		// both Back and the short swipe.
		activity.onBackPressed();
		// This swipe is exactly 100 px down and 60 px across, about 117 px in a straight line, yet
		// the screen must stay open.
		swipe(root, 60f, 100f);
		assertFalse(activity.isFinishing());

		// This swipe is 140 px down and 50 px across, and it must start finishing the activity.
		swipe(root, 50f, 140f);
		assertTrue(activity.isFinishing());
	}
}
