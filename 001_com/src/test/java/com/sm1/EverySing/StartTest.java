// Starts the app as Android does (manifest Application, then the launcher activity) and checks the root screen.
package com.sm1.EverySing;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.cyrelix.lib.android.ml.MLActivity;
import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.lib.Activity_Default;
import com.sm1.EverySing.lib.AndroidApp;
import com.sm1.EverySing.lib.MLContent_Default;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.core.ContentStack;
import app.root.RootActivityResultListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherShowsRootScreenWithTabBar() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof AndroidApp);
		Activity activity = StartRunner.launch().get();
		assertEquals(Activity_Default.class, activity.getClass());
		assertTrue(((MLActivity) activity).getContentStack().lastElement() instanceof C00Root_View);
		assertNotNull(activity.findViewById(R.id.root_gnb_layout));
		assertNotNull(activity.findViewById(R.id.gnb_sing_imageview));
	}

	@Test
	public void theTabBarComesBackWhenTheShownScreenShowsItAgain() throws Exception {
		MLActivity activity = (MLActivity) StartRunner.launch().get();
		shadowOf(Looper.getMainLooper()).idle();
		C00Root_View root = (C00Root_View) activity.getContentStack().lastElement();
		MLContent_Default shown = (MLContent_Default) ContentStack.currentContents().lastElement();
		// a screen's full view hides the bar, and leaving it shows the bar again
		shown.aIsShowGNB = false;
		root.updateGnbVisibility();
		assertEquals(View.GONE, activity.findViewById(R.id.root_gnb_layout).getVisibility());
		shown.aIsShowGNB = true;
		root.updateGnbVisibility();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.root_gnb_layout).getVisibility());
	}

	@Test
	public void theLoginScreenClosingShowsTheGuideOnAFirstStartInAContestCountry() throws Exception {
		MLActivity activity = (MLActivity) StartRunner.launch().get();
		Manager_Pref.CZZ_Is_Contest_Country.set(true);
		Manager_Pref.CZZ_Guide_Popup_enable.set(true);
		Tool_App.IS_APP_START = true;
		C00Root_View root = (C00Root_View) activity.getContentStack().lastElement();
		new RootActivityResultListener(root).onActivityResult(1532, Activity.RESULT_CANCELED, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.fl_guide_on_off));
		// The same when the main data arrive with no user guide to show.
		ShadowDialog.getLatestDialog().dismiss();
		Tool_App.IS_APP_START = true;
		root.showUserGuideOrUpdate(false);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.fl_guide_on_off));
	}
}
