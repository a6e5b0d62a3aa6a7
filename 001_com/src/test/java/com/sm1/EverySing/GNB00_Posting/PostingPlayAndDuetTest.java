// A posting opened from the town tab plays its media; a duet host posting leads to its duet list and to joining the duet as guest; a page of the duet list goes to the tab that asked for it.
package com.sm1.EverySing.GNB00_Posting;

import com.sm1.EverySing.GNB03_Sing.SingTabTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Get_Total;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.google.android.exoplayer2.Player;
import com.sm1.EverySing.GNB00_Singing.SingRecordAudioDuetGuest;
import com.sm1.EverySing.GNB00_Singing.dialog.SingOptionMain;
import com.sm1.EverySing.GNB03_Sing.SingJoinDuetLetJoin;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Activity_Default;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Player;
import com.sm1.EverySing.lib.manager.Manager_Singing;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;


import app.analytics.TabContentManager;
import app.core.ContentStack;
import app.core.duet.Role;
import app.core.duet.SingPart;

@RunWith(RobolectricTestRunner.class)
public class PostingPlayAndDuetTest extends SingTabTest.WithTheStandIn {
	MLActivity mActivity;

	@Before
	public void startSignedIn() {
		// As on a device, a media URL prepares and plays (the sample files last 4 s).
		ShadowMediaPlayer.setMediaInfoProvider(pSource -> new ShadowMediaPlayer.MediaInfo(4000, 0));
		// Each test starts the app anew; the player manager of an earlier test's app is not kept.
		Manager_Player.instance = null;
		mActivity = SingTabTest.startAtTheRoot();
		SingTabTest.signIn(7, false, 0);
	}

	@After
	public void tearDown() {
		Manager_Login.signOut();
		JMProject_AndroidApp.setNetworkForceAble(false);
	}

	static View shown(View pView, int pId) {
		if (pView.getId() == pId && pView.isShown()) return pView;
		if (pView instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) pView).getChildCount(); i++) {
				View lFound = shown(((ViewGroup) pView).getChildAt(i), pId);
				if (lFound != null) return lFound;
			}
		return null;
	}

	@Test
	public void aPostingFromTheTownTabPlaysItsStoredMedia() {
		mActivity.findViewById(R.id.gnb_town_imageView).performClick();
		SingTabTest.idle(2000);
		View lRow = shown(mActivity.getWindow().getDecorView(), R.id.listview_item_everysing_choice_layout_title_textview);
		SingTabTest.tap(lRow);
		SingTabTest.idle(1000);
		assertTrue(TabContentManager.getInstance().content instanceof PostingSolo);
		Manager_Player lPlayer = Manager_Player.getInstance();
		assertTrue(lPlayer.controller.mediaUri.toString().endsWith("/s3/" + lPlayer.userPosting.mS3Key_Video.mS3Key));
		assertEquals(Player.STATE_READY, lPlayer.controller.player.getPlaybackState());
		assertTrue(lPlayer.isPlaying());
		assertTrue(lPlayer.controller.player.getCurrentPosition() > 0);
	}

	@Test
	public void joiningADuetHostPostingSingsTheOtherPartOverTheHostsStoredPart() {
		ContentStack.openContent(new SingJoinDuetLetJoin());
		SingTabTest.idle(2000);
		SNUserPosting lHost = ((SingJoinDuetLetJoin) ContentStack.currentContents().lastElement()).presenter.duetJoinPostings.get(0);
		assertEquals(E_DuetType.Part, lHost.mDuetType);
		// What PostingParent.fetchAndOpenPosting opens for a Part posting.
		JMM_UserPosting_Get_Total lTotal = new JMM_UserPosting_Get_Total();
		lTotal.Reply_UserPosting = lHost;
		lTotal.Reply_Song = lHost.mSong;
		TabContentManager.getInstance().showContent(new PostingDuetHost(lTotal));
		SingTabTest.idle(2000);
		mActivity.findViewById(R.id.posting_action_layout_duet).performClick();
		SingTabTest.idle(2000);
		PostingDuetListMain lList = (PostingDuetListMain) ContentStack.currentContents().lastElement();
		lList.songArtistView.recordClickListener.onClick(null);
		SingTabTest.idle(3000);
		// The options open for the host's recording: the user joins as guest and sings the other part.
		SingOptionMain lOptions = Manager_Singing.singOptionDialog;
		assertNotNull(lOptions);
		assertTrue(lOptions.userRecorded == lHost.mUserRecorded && lOptions.user == lHost.mUser);
		assertEquals(Role.GUEST.code, lOptions.duet.mOrder);
		assertTrue(lOptions.optionView.isDuetMode());
		assertEquals(SingPart.B, SingOptionMain.partOf(lOptions.userRecorded));
		// The sample song has no lyrics parts to pick from, so the guest screen is made as the options' start makes it for an audio duet.
		lOptions.dismiss();
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE");
		new SingRecordAudioDuetGuest(lOptions.song, 0, lOptions.song.getLanguageFromCountryTag(), SingPart.B, lHost, null).start(lList);
		SingTabTest.idle(1500);
		shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_submit_textview).performClick();
		SingTabTest.idle(3000);
		// The host's part comes from storage into the cache, then the recording screen starts.
		assertTrue(Manager_File.getFile_Cache(Manager_File.CacheFileType.S3, lHost.mS3Key_AudioPart.mS3Key).length() > 0);
		assertEquals(Activity_Default.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aPageOfTheRecentTabGoesToThatTabWhenTheChartTabIsShownAgainBeforeItArrives() {
		SNUserPosting lPosting = new SNUserPosting();
		lPosting.mUserPostingUUID.mUUID = 9001;
		ContentStack.openContent(new PostingDuetListMain(lPosting, lPosting.mSong));
		SingTabTest.idle(2000);
		PostingDuetListMain lList = (PostingDuetListMain) ContentStack.currentContents().lastElement();
		assertEquals(1, lList.pullListViews[0].getItemCount());
		// The recent tab asks for its first page; the chart tab is back before the page arrives.
		lList.sortingTabView.setTab(1);
		lList.sortingTabView.setTab(0);
		SingTabTest.idle(2000);
		assertEquals(1, lList.pullListViews[0].getItemCount());
		assertEquals(1, lList.pullListViews[1].getItemCount());
	}

	@Test
	public void onlyAVersion2VideoThatIsNoFinishedDuetPlaysItsPortraitVideo() {
		SNUserPosting lPosting = new SNUserPosting();
		lPosting.mS3Key_Video.mCloudFrontUrl = "https://127.0.0.1:5443/s3/postings/wide.mp4";
		lPosting.mS3Key_Video_Portrait.mCloudFrontUrl = "https://127.0.0.1:5443/s3/postings/portrait.mp4";
		lPosting.mUserRecorded.mRecordMode = E_RecordMode.Video;
		lPosting.mUserRecorded.mDuetVersion = 2;
		lPosting.mDuetType = E_DuetType.Part;
		Manager_Player lPlayer = Manager_Player.getInstance();
		lPlayer.userPosting = lPosting;
		assertEquals(lPosting.mS3Key_Video_Portrait.mCloudFrontUrl, lPlayer.getMediaUrl());
		lPosting.mDuetType = E_DuetType.Duet;
		assertEquals(lPosting.mS3Key_Video.mCloudFrontUrl, lPlayer.getMediaUrl());
		lPosting.mDuetType = E_DuetType.Part;
		lPosting.mUserRecorded.mDuetVersion = 1;
		assertEquals(lPosting.mS3Key_Video.mCloudFrontUrl, lPlayer.getMediaUrl());
		lPosting.mUserRecorded.mDuetVersion = 2;
		lPosting.mUserRecorded.mRecordMode = E_RecordMode.Audio;
		assertEquals(lPosting.mS3Key_Video.mCloudFrontUrl, lPlayer.getMediaUrl());
		lPlayer.userPosting = null;
	}
}
