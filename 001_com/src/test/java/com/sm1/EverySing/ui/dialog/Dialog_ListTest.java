/*
 * Shows a DialogM_List of three choices on a PlainActivity and taps the view whose text is "Edit
 * text". It then checks that the listener got "1:Edit text" once and that the window closed.
 * plainContent installs a JMProject proxy that answers only getAppContext, getLanguage and format
 * and returns null for everything else. It also writes a main-looper Handler into
 * JMProject_AndroidApp's private static sHandler by reflection. The project is static, so tearDown
 * clears it after each test.
 */
package com.sm1.EverySing.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrelix.lib.android.IJMProject_AndroidApp;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMProject;
import com.sm1.EverySing.lib.Activity_Default;
import com.sm1.EverySing.ui.dialog.specific.DialogM_List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

// A posting's option list: a tapped choice closes the list and reports its position and text.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Dialog_ListTest {
	// Shows a plain content, so the test does not need the app's root screen.
	public static class PlainActivity extends Activity_Default {
		@Override protected boolean isPureActivityMode() { return true; }
	}

	private MLContent mContent;

	@Before
	public void setUp() throws Throwable {
		mContent = plainContent();
	}

	/** Sets up the app's project and handler as its start does, and returns a plain content on a PlainActivity. */
	public static MLContent plainContent() throws Throwable {
		final Application lApp = RuntimeEnvironment.getApplication();
		JMProject.setProject((IJMProject_AndroidApp) Proxy.newProxyInstance(Dialog_ListTest.class.getClassLoader(), new Class<?>[]{IJMProject_AndroidApp.class},
				(proxy, method, args) -> {
					switch (method.getName()) {
						case "getAppContext": return lApp;
						case "getLanguage": return JMLanguage.English;
						// args[1] holds the varargs array of format, passed on as String.format's
						// arguments.
						case "format": return String.format((String) args[0], (Object[]) args[1]);
						// Any other method returns null. A proxied method with a primitive return
						// type would then fail with a NullPointerException.
						default: return null;
					}
				}));
		Field lHandler = JMProject_AndroidApp.class.getDeclaredField("sHandler");
		lHandler.setAccessible(true);
		// A Handler on the main looper, so work posted through it runs when the test idles that
		// looper.
		lHandler.set(null, new Handler(Looper.getMainLooper()));
		PlainActivity lActivity = Robolectric.buildActivity(PlainActivity.class).setup().get();
		return MLContent.createContent(lActivity, new MLContent());
	}

	@After
	public void tearDown() {
		JMProject.setProject(null);
	}

	/**
	 * Searches depth-first in child order and returns the first TextView whose text equals pText,
	 * or null if none matches. contentEquals also compares text held as a non-String CharSequence.
	 */
	private static TextView findText(View pView, String pText) {
		if (pView instanceof TextView && pText.contentEquals(((TextView) pView).getText())) return (TextView) pView;
		if (pView instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) pView).getChildCount(); i++) {
				TextView lFound = findText(((ViewGroup) pView).getChildAt(i), pText);
				if (lFound != null) return lFound;
			}
		return null;
	}

	@Test
	public void aTappedChoiceClosesTheListAndIsReported() {
		final List<String> lResults = new ArrayList<>();
		DialogM_List lDialog = new DialogM_List(mContent, new String[]{"Edit title", "Edit text", "Cancel"}, null, false, new Dialog_List.OnDialogListResultListener() {
			@Override
			public void onDialogListResult(int pPosition, String pName) {
				lResults.add(pPosition + ":" + pName);
			}
		});
		lDialog.show();
		// Runs the work that show() posted to the main looper, so the dialog window exists before
		// getDialog is called.
		ShadowLooper.idleMainLooper();
		android.app.Dialog lWindow = lDialog.getDialog();
		assertTrue(lWindow.isShowing());

		// If no view shows "Edit text", findText returns null and the test fails here with a
		// NullPointerException.
		findText(lWindow.getWindow().getDecorView(), "Edit text").performClick();
		ShadowLooper.idleMainLooper();

		assertEquals(1, lResults.size());
		// Positions count from 0, so "Edit text", the second entry, is reported as 1.
		assertEquals("1:Edit text", lResults.get(0));
		assertFalse(lWindow.isShowing());
	}
}
