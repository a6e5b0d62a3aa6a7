// Syncing a bought score with the server stand-in answering: the loading it shows ends, signed out as signed in.
package com.sm1.EverySing.lib.manager;

import static org.junit.Assert.assertEquals;

import com.sm1.EverySing.GNB03_Sing.SingTabTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ItemScoreSyncTest extends SingTabTest.AtTheSingTab {
	@Test
	public void signedOutNoLoadingIsShown() {
		int lShown = ShadowDialog.getShownDialogs().size();
		Manager_User.syncItemScore(901);
		SingTabTest.idle(1000);
		assertEquals(lShown, ShadowDialog.getShownDialogs().size());
	}
}
