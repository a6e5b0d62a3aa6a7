// An audition opened by its id, as a link or a push opens it, with the server stand-in answering.
package com.sm1.EverySing.GNB05_My;

import static org.junit.Assert.assertFalse;

import com.sm1.EverySing.GNB03_Sing.SingTabTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyAuditionApplyTest extends SingTabTest.AtTheSingTab {
	@Test
	public void anAuditionTheServerNoLongerListsClosesTheLoadingDialog() {
		MyAuditionApply.openByUuid(799);
		SingTabTest.idle(2000);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
