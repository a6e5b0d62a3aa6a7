// Syncing a bought score with the server stand-in answering: the loading it shows ends, signed out as signed in, also where the score's files are already at hand; a score with a file that fails to download is not kept in part.
package com.sm1.EverySing.lib.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.cyrerio.everysing.server.cserver.Server_ApiStandIn;
import com.cyrerio.everysing.server.structure.SNItem;
import com.cyrerio.everysing.server.structure.SNItemScore;
import com.cyrerio.everysing.server.structure.SNItemScoreSection;

import com.sm1.EverySing.GNB03_Sing.SingTabTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ItemScoreSyncTest extends SingTabTest.AtTheSingTab {
	@Test
	public void signedOutNoLoadingIsShown() {
		int lShown = ShadowDialog.getShownDialogs().size();
		Manager_User.syncItemScore(901);
		SingTabTest.idle(1000);
		assertEquals(lShown, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void aScoreBoughtAgainWithItsFilesAtHandEndsItsLoading() throws Exception {
		// The stand-in lists score 901 as bought by user 5101, who still has it, with its files.
		SingTabTest.signIn(5101, true, 0);
		Manager_User.UserScoreData lOwned = new Manager_User.UserScoreData();
		lOwned.mUserUUID = 5101;
		lOwned.mUserScoreItem.mItem.mItemUUID = 901;
		Manager_User.userScores.mUserScoreDatas.add(lOwned);
		File lFiles = Manager_MyScoreLocalStorage.getDir_MyScoreLocalStorage(5101, 901);
		lFiles.mkdirs();
		new File(lFiles, "score.xml").createNewFile();
		Manager_User.syncItemScore(901);
		SingTabTest.idle(2000);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void aScoreWhoseSoundIsMissingFromStorageIsNotKeptInPart() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
		SNItemScore lScore = new SNItemScore();
		lScore.mS3Key_Image.mCloudFrontUrl = "https://127.0.0.1:" + Server_ApiStandIn.PORT + "/s3/mr/101.m4a";
		lScore.mS3Key_Sound.mCloudFrontUrl = "https://127.0.0.1:" + Server_ApiStandIn.PORT + "/s3/mr/none.m4a";
		SNItem lItem = new SNItem();
		lItem.mItemUUID = 902;
		lItem.mList_ItemScoreSections.add(new SNItemScoreSection());
		lItem.mList_ItemScoreSections.get(0).mList_ScoreFiles.add(lScore);
		final boolean[] lFinished = {false};
		Manager_MyScoreLocalStorage.startDownload(mSing.mActivity.getContentStack().lastElement(), 5101, lItem, () -> lFinished[0] = true);
		SingTabTest.idle(2000);
		assertFalse(lFinished[0]);
		assertFalse(Manager_MyScoreLocalStorage.checkStorageFiles(5101, 902));
	}
}
