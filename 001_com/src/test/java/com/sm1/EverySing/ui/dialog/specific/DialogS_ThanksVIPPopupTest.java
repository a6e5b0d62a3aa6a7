// The VIP thanks popup: each screen that shows it gets a popup of its own.
package com.sm1.EverySing.ui.dialog.specific;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLContent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogS_ThanksVIPPopupTest {
	@Before
	public void setUp() {
		// Gives the device a fixed ANDROID_ID before any screen opens.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
	}

	/** A screen holding one plain content. */
	private static ActivityController<? extends Activity> openScreen() throws Exception {
		// The intent names the activity class that createIntent_Activity chose. That class is
		// loaded by name and built with the same intent, so the test uses whatever screen the app
		// would open.
		Intent intent = MLActivity.createIntent_Activity(RuntimeEnvironment.getApplication(), new MLContent());
		ActivityController<? extends Activity> screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
		// Runs the work that setup posted, so the content stack is filled before contentOf reads
		// it.
		shadowOf(Looper.getMainLooper()).idle();
		return screen;
	}

	private static MLContent contentOf(Activity pScreen) {
		return ((MLActivity) pScreen).getContentStack().lastElement();
	}

	/** The screen a dialog's window belongs to. */
	private static Activity activityOf(Context pContext) {
		while (!(pContext instanceof Activity) && pContext instanceof ContextWrapper) pContext = ((ContextWrapper) pContext).getBaseContext();
		return (Activity) pContext;
	}

	@Test
	public void aScreenOpenedAfterTheFirstWasClosedShowsThePopupOverItself() throws Exception {
		ActivityController<? extends Activity> first = openScreen();
		DialogS_ThanksVIPPopup.show(contentOf(first.get()));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// The first screen is destroyed after its popup has shown, and only then is the second
		// screen opened.
		first.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idle();

		ActivityController<? extends Activity> second = openScreen();
		DialogS_ThanksVIPPopup.show(contentOf(second.get()));
		shadowOf(Looper.getMainLooper()).idle();

		Dialog shown = ShadowDialog.getLatestDialog();
		assertTrue(shown.isShowing());
		// The latest dialog's context must lead back to the second screen, not to the destroyed
		// first one.
		assertSame(second.get(), activityOf(shown.getContext()));
	}
}
