// The launcher activity's back-key hooks and the started-activity counter, on a plain Application.
package com.sm1.EverySing.lib;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityDefaultTest {
	// Shows a plain content, so the test does not need the app's root screen.
	public static class PlainActivity extends Activity_Default {
		@Override protected boolean isPureActivityMode() { return true; }
	}

	@Test
	public void backKeyGoesToTheScreenHooksFirst() {
		PlainActivity activity = Robolectric.buildActivity(PlainActivity.class).setup().get();
		final List<String> calls = new ArrayList<>();
		activity.backKeyListener = new Activity_Default.BackKeyListener() {
			@Override public boolean onBackKey() { calls.add("backKey"); return false; }
		};
		activity.mBackHandler = new Activity_Default.OnBackPressedListener() {
			@Override public boolean onBackPressed() { calls.add("handler"); return true; }
		};
		activity.onBackPressed();
		assertEquals("backKey", calls.get(0));
		assertEquals("handler", calls.get(1));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void overlayHookConsumesBackBeforeTheOthers() {
		PlainActivity activity = Robolectric.buildActivity(PlainActivity.class).setup().get();
		final List<String> calls = new ArrayList<>();
		activity.setOnBackPressed(new Activity_Default.OnActivity_Default_BackPressed() {
			@Override public boolean onBackPressed() { calls.add("overlay"); return true; }
		});
		activity.backKeyListener = new Activity_Default.BackKeyListener() {
			@Override public boolean onBackKey() { calls.add("backKey"); return true; }
		};
		activity.onBackPressed();
		assertEquals(1, calls.size());
		assertEquals("overlay", calls.get(0));
	}

	@Test
	public void counterFollowsStartedActivities() {
		new StartedActivityCounter(RuntimeEnvironment.getApplication());
		ActivityController<PlainActivity> first = Robolectric.buildActivity(PlainActivity.class).setup();
		ActivityController<PlainActivity> second = Robolectric.buildActivity(PlainActivity.class).setup();
		assertEquals(2, StartedActivityCounter.instance.startedCount);
		second.pause().stop();
		first.pause().stop();
		assertEquals(0, StartedActivityCounter.instance.startedCount);
		assertTrue(StartedActivityCounter.instance != null);
	}
}
