// Starts the app as Android does (manifest Application, then the launcher activity) and checks the root screen.
package com.sm1.EverySing;

import android.app.Activity;

import com.cyrelix.lib.android.ml.MLActivity;
import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.lib.Activity_Default;
import com.sm1.EverySing.lib.AndroidApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
}
