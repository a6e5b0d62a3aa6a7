// Rules of the start part that need the app: the uncaught-exception filter and the country rules read from preferences, and which app update the start offers.
package com.sm1.EverySing.lib;

import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNAppUpdate;
import com.sm1.EverySing.lib.manager.Manager_AppUpdate;
import com.sm1.EverySing.lib.manager.Manager_Pref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartRulesTest {
	@Test
	public void adThreadCrashesAreSwallowedOthersGoToThePreviousHandler() throws Exception {
		// This is the handler the app's onCreate installed as the default.
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		final List<Throwable> passedOn = new ArrayList<>();
		// A recorder replaces the handler the app would pass crashes on to, so passed-on
		// throwables are captured instead of reaching the real default handler.
		appOf(handler).previousExceptionHandler = new Thread.UncaughtExceptionHandler() {
			@Override public void uncaughtException(Thread thread, Throwable throwable) { passedOn.add(throwable); }
		};
		// A crash on a thread named like "AdWorker #3" must be dropped, with nothing passed on.
		handler.uncaughtException(new Thread("AdWorker #3"), new IllegalStateException("ad"));
		assertTrue(passedOn.isEmpty());
		RuntimeException other = new RuntimeException("app");
		// A crash on any other thread goes through unchanged: the same object, received exactly
		// once.
		handler.uncaughtException(new Thread("main"), other);
		assertEquals(1, passedOn.size());
		assertTrue(passedOn.get(0) == other);
	}

	@Test(expected = RuntimeException.class)
	public void crashWithNoPreviousHandlerIsRethrown() throws Exception {
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		// With no handler to pass to, the Error given below must come back out as a
		// RuntimeException, which the expected attribute checks.
		appOf(handler).previousExceptionHandler = null;
		handler.uncaughtException(new Thread("worker"), new Error("boom"));
	}

	/** The app whose onCreate installed the handler (the host keeps one default handler across the tests' apps). */
	private static AndroidApp appOf(Thread.UncaughtExceptionHandler handler) throws Exception {
		// Makes sure the application exists, so its onCreate has already installed the handler.
		RuntimeEnvironment.getApplication();
		// this$0 is the field in which an inner or anonymous class instance holds its enclosing
		// instance. Reading it gives the AndroidApp that created the handler.
		java.lang.reflect.Field owner = handler.getClass().getDeclaredField("this$0");
		owner.setAccessible(true);
		return (AndroidApp) owner.get(handler);
	}

	@Test
	public void countryOverrideDecidesTheNoJacketRule() {
		// The easter-egg country preference decides the rule: "JP" gives true and "KR" gives
		// false.
		Manager_Pref.CZZ_EasterEgg_Setting_CountryISO.set("JP");
		assertTrue(Tool_App.isCountry_NoJacket());
		Manager_Pref.CZZ_EasterEgg_Setting_CountryISO.set("KR");
		assertFalse(Tool_App.isCountry_NoJacket());
	}

	@Test
	public void optionalUpdateShownLatelyLetsTheStartGoOn() {
		SNAppUpdate update = new SNAppUpdate();
		update.mMinVersion = "99.0";
		// The stored last version and the current time mark this optional update, with minimum
		// 99.0, as shown just now.
		Manager_Pref.CZZ_Update_Last_Version.set(99000000);
		Manager_Pref.CZZ_Update_Last_DateTime.set(JMDate.getCurrentTime());
		final boolean[] finished = {false};
		JMVector<SNAppUpdate> updates = new JMVector<SNAppUpdate>(SNAppUpdate.class);
		updates.add(update);
		// The first argument is null, so the constructor must finish without opening anything.
		// finished is checked right after the constructor, so the finish callback has to run
		// inside it.
		new Manager_AppUpdate(null, updates, () -> finished[0] = true);
		assertTrue(finished[0]);
	}

	@Test
	public void anOlderForcedUpdateWithMoreDigitsIsNotOffered() {
		SNAppUpdate update = new SNAppUpdate();
		// A forced update with minimum 0.9.9 must not be offered, even though its version has more
		// parts. Again the finish callback has to run inside the constructor.
		update.mMinVersion = "0.9.9";
		update.mIsForce = true;
		final boolean[] finished = {false};
		JMVector<SNAppUpdate> updates = new JMVector<SNAppUpdate>(SNAppUpdate.class);
		updates.add(update);
		new Manager_AppUpdate(null, updates, () -> finished[0] = true);
		assertTrue(finished[0]);
	}
}
