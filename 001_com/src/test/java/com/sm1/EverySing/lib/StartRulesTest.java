// Rules of the start part: the uncaught-exception filter, the launcher's back hooks, the foreground counter, preferences.
package com.sm1.EverySing.lib;

import com.sm1.EverySing.lib.manager.Manager_Pref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartRulesTest {
	@Test
	public void adThreadCrashesAreSwallowedOthersGoToThePreviousHandler() {
		AndroidApp app = (AndroidApp) RuntimeEnvironment.getApplication();
		final List<Throwable> passedOn = new ArrayList<>();
		app.previousExceptionHandler = (thread, throwable) -> passedOn.add(throwable);
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		handler.uncaughtException(new Thread("AdWorker #3"), new IllegalStateException("ad"));
		assertTrue(passedOn.isEmpty());
		RuntimeException other = new RuntimeException("app");
		handler.uncaughtException(new Thread("main"), other);
		assertEquals(1, passedOn.size());
		assertTrue(passedOn.get(0) == other);
	}

	@Test(expected = RuntimeException.class)
	public void crashWithNoPreviousHandlerIsRethrown() {
		AndroidApp app = (AndroidApp) RuntimeEnvironment.getApplication();
		app.previousExceptionHandler = null;
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(new Thread("worker"), new Error("boom"));
	}

	@Test
	public void backKeyGoesToTheScreenHookFirst() {
		ActivityController<Activity_Default> controller = Robolectric.buildActivity(Activity_Default.class).setup();
		Activity_Default activity = controller.get();
		final List<String> calls = new ArrayList<>();
		activity.backKeyListener = () -> { calls.add("backKey"); return false; };
		activity.mBackHandler = () -> { calls.add("handler"); return true; };
		activity.onBackPressed();
		assertEquals(2, calls.size());
		assertEquals("backKey", calls.get(0));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void foregroundCounterFollowsStartedActivities() {
		ActivityController<Activity_Default> controller = Robolectric.buildActivity(Activity_Default.class).setup();
		int started = s.f.a.a.a.d.a;
		assertTrue(started > 0);
		controller.pause().stop();
		assertEquals(started - 1, s.f.a.a.a.d.a);
	}

	@Test
	public void preferencesKeepWhatIsSet() {
		Manager_Pref.CZZ_EasterEgg_Setting_CountryISO.set("JP");
		assertTrue(Tool_App.isCountry_NoJacket());
		Manager_Pref.CZZ_EasterEgg_Setting_CountryISO.set("KR");
		assertFalse(Tool_App.isCountry_NoJacket());
	}
}
