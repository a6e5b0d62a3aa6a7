// Keeping a song on the device: a download that cannot reach storage is reported as failed, not as complete.
package com.sm1.EverySing.lib.manager;

import static org.junit.Assert.assertEquals;

import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrerio.everysing.server.structure.SNSong;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.GNB03_Sing.SingTabTest;
import com.sm1.EverySing.lib.Activity_Default;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavoriteLocalStorageTest {
	@Test
	public void aSongDownloadWithNoStorageAnsweringIsReportedAsFailed() {
		// No server stand-in runs in this class, so every key's connection fails.
		Activity_Default lActivity = Robolectric.buildActivity(Activity_Default.class, MLActivity.createIntent_Activity(RuntimeEnvironment.getApplication(), new MLContent())).setup().get();
		SNSong lSong = new SNSong();
		lSong.mSongName = "Paper Lanterns";
		Manager_FavoriteLocalStorage.startDownloadIfDownloadable(lActivity.getContentStack().lastElement(), lSong);
		for (int i = 0; i < 50 && ShadowToast.shownToastCount() == 0; i++) SingTabTest.idle(100);
		assertEquals(LSA.Error.FailedByUnknownReason.get(), ShadowToast.getTextOfLatestToast());
	}
}
