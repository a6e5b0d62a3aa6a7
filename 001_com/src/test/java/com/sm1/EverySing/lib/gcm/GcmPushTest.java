// A push message: its "Argument" becomes one notification (id 7777) that opens the app; with push turned off the wake-up service posts none.
package com.sm1.EverySing.lib.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.cyrerio.everysing.server.dbstr_enum.E_PageType;
import com.cyrerio.everysing.server.structure.SNPush;
import com.sm1.EverySing.lib.manager.Manager_Pref;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GcmPushTest {
	@BeforeClass
	public static void pointTheAppAtThisMachine() {
		// The property is set before the app starts in any test of this class.
		System.setProperty("everysing.server", "127.0.0.1");
	}

	@Before
	public void setUp() {
		// Gives the device a fixed ANDROID_ID before push handling reads it.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
	}

	/**
	 * Builds the push as JSON under the "Argument" extra, the key the push code reads. Its fields
	 * are title, a fixed message and page type Main.
	 */
	static Intent push(String title) throws Exception {
		SNPush p = new SNPush();
		p.mTitle = title;
		p.mMessage = "message";
		p.mPageType = E_PageType.Main;
		return new Intent().putExtra("Argument", p.toJSON());
	}

	static NotificationManager notifications() {
		return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Test
	public void argumentBecomesANotificationThatOpensTheApp() throws Exception {
		// run() is called directly on the test thread, so the notification is posted by the time
		// it returns.
		new GCMNotifyPush(RuntimeEnvironment.getApplication(), push("Hello")).run();
		Notification n = shadowOf(notifications()).getNotification(7777);
		assertNotNull(n);
		assertEquals("Hello", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		// A non-null content intent means tapping the notification opens something.
		assertNotNull(n.contentIntent);
	}

	@Test
	public void pushTurnedOffPostsNothing() throws Exception {
		Manager_Pref.CZZ_Setting_ReceivePush.set(false);
		Intent intent = push("Hello");
		// create() runs the service's own setup. onHandleIntent is then called directly, so
		// handling happens on the test thread rather than on the service's worker.
		GCMWakeupIntentService service = Robolectric.buildIntentService(GCMWakeupIntentService.class, intent).create().get();
		service.onHandleIntent(intent);
		assertNull(shadowOf(notifications()).getNotification(7777));
	}

	@Test
	public void wakeupWithNoExtrasIsReleased() {
		Intent intent = new Intent();
		// The test passes as long as handling an intent with no extras returns without throwing.
		Robolectric.buildIntentService(GCMWakeupIntentService.class, intent).create().get().onHandleIntent(intent);
	}
}
