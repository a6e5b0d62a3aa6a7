// Duets through to upload: a host sings a part, mixes and uploads it; a guest sings the other part over the host's part from storage, mixes and uploads; a guest sings on video beside the host's video part and uploads.
package com.sm1.EverySing.GNB00_Singing;

import static com.sm1.EverySing.GNB00_Singing.SingRecordAudioTest.download;
import static com.sm1.EverySing.GNB00_Singing.SingRecordAudioTest.idle;
import static com.sm1.EverySing.GNB00_Singing.SingRecordAudioTest.save;
import static com.sm1.EverySing.GNB00_Singing.SingRecordAudioTest.saveWithTheMrOn;
import static com.sm1.EverySing.GNB00_Singing.SingRecordAudioTest.startSinging;
import static com.sm1.EverySing.GNB00_Singing.SingRecordAudioTest.tap;
import static com.sm1.EverySing.GNB00_Singing.SingRecordAudioTest.upload;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrerio.everysing.server.cserver.Server_ApiStandIn;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetMode;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.message.JMM_UserPosting_DuetJoin_Get_List;
import com.cyrerio.everysing.server.structure.SNItem;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.cyrerio.everysing.server.structure.Tool_Common;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.GNB03_Sing.SingTabTest;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Activity_Default;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.core.duet.SingPart;
import d.n.a.p.audiomix.PcmMixer;

@RunWith(RobolectricTestRunner.class)
public class SingDuetTest extends SingTabTest.WithTheStandIn {

	/** Only the test makes the user paid, so that the pause dialog offers Save; the user sings on Bluetooth. */
	@Before
	public void aVipOnBluetooth() {
		SingRecordAudioTest.paid(true);
		RuntimeEnvironment.getApplication().getSystemService(android.media.AudioManager.class).setBluetoothA2dpOn(true);
	}

	@After
	public void free() {
		SingRecordAudioTest.paid(false);
		// The cache outlives the test; a later test that joins the same posting finds its part not yet downloaded.
		Manager_File.getFile_Cache(Manager_File.CacheFileType.S3, "postings/3002_part.m4a").delete();
	}

	/** A host sings part A of a duet song, saves, turns the MR on in the host mixing studio, and uploads the part. */
	@Test
	public void theHostSingsAPartThenMixesAndUploadsIt() throws Exception {
		SNSong lSong = SingRecordAudioTest.song("mr/101.m4a");
		lSong.mSongName = "River of Glass";
		lSong.mDuetNumber = 2;
		lSong.mS3Key_Lyrics.mS3Key = "lyrics/101.ass";
		SingRecordAudioDuetHost lRec = new SingRecordAudioDuetHost(lSong, 555, JMLanguage.English, SingPart.A, null);
		startSinging(lRec);
		idle(2000);
		SingMixingStudioAudioDuetHost lMix = save(lRec, SingMixingStudioAudioDuetHost.class);
		assertEquals(E_DuetMode.Duet, lMix.getUserRecorded().mDuetMode);
		assertEquals(SingPart.A.code, lMix.getUserRecorded().mPart);
		saveWithTheMrOn(lMix);
		SingUploadPostingAudioDuetHost lUp = upload(lMix, SingUploadPostingAudioDuetHost.class);
		assertNotEquals(com.cyrerio.everysing.server.structure.LSA2.Contest.Apply42_1.get(), ShadowToast.getTextOfLatestToast());
		assertTrue(lUp.getUserRecorded().mUserRecordedUUID > 0);
	}

	/** The duet host posting 3002 (part A of a two-part song, its audio part in storage) as the stand-in's Join DUET list gives it. */
	static SNUserPosting hostPosting() {
		JMM_UserPosting_DuetJoin_Get_List lList = new JMM_UserPosting_DuetJoin_Get_List();
		assertTrue(Tool_App.sendDefaultJMM(lList));
		return lList.Reply_List_UserPostings.get(0);
	}

	/** A guest sings part B over the host's part, saves; the guest mixing studio has the host's part turned on and its Next uploads the two mixed. */
	@Test
	public void theGuestSingsTheOtherPartOverTheHostsStoredPartThenMixesAndUploads() throws Exception {
		SNUserPosting lHost = hostPosting();
		SingRecordAudioDuetGuest lRec = new SingRecordAudioDuetGuest(lHost.mSong, 0, JMLanguage.English, SingPart.B, lHost, null);
		startSinging(lRec);
		idle(2000);
		SingMixingStudioAudioDuetGuest lMix = save(lRec, SingMixingStudioAudioDuetGuest.class);
		// A guest's take counts as paid content: the studio has no Save step; the user turns the host's part on and Next saves.
		idle(1000);
		lMix.mrOnOffController.toggle.performClick();
		tap(lMix.titleBar, TitleBarLayout.TITLE_BUTTON_TYPE.NEXT);
		SingUploadPostingAudioDuetGuest lUp = upload(lMix, SingUploadPostingAudioDuetGuest.class);
		assertNotEquals(com.cyrerio.everysing.server.structure.LSA2.Contest.Apply42_1.get(), ShadowToast.getTextOfLatestToast());
		assertTrue(lUp.getUserRecorded().mUserRecordedUUID > 0);
		// The upload mixes the voice with the host's part, which came from storage into the cache.
		assertEquals(PcmMixer.DEFAULT_PCM_BLOCK_SIZE * 2, lUp.player.mixer.reverb.sources.get("MR").decodePCMBlock(1).length);
		assertArrayEquals(Files.readAllBytes(new File("stubs/jmm-data/s3/postings/3002_part.m4a").toPath()),
				Files.readAllBytes(Manager_File.getFile_Cache(Manager_File.CacheFileType.S3, "postings/3002_part.m4a").toPath()));
	}

	/** A guest sings on video beside the host's video part from storage (a version 1 duet), saves, and the guest video mixing studio's Next saves and opens the upload, which uploads. */
	@Test
	public void aVideoGuestSingsBesideTheHostsVideoPartThenUploads() throws Exception {
		SingRecordVideoTest.aDeviceWithTwoCamcorders();
		ShadowMediaPlayer.setMediaInfoProvider(pSource -> new ShadowMediaPlayer.MediaInfo(4000, 0));
		SNUserPosting lHost = hostPosting();
		// The same posting as a version 1 video duet: its video part lies in storage under the key of the host's recording.
		lHost.mUserRecorded.mRecordMode = E_RecordMode.Video;
		lHost.mS3Key_VideoPart.mS3Key = Tool_Common.getS3Key_Recorded_User_Video_Part(lHost.mUserRecorded.mUserRecordedUUID);
		lHost.mS3Key_VideoPart.mCloudFrontUrl = "https://127.0.0.1:" + Server_ApiStandIn.PORT + "/s3/" + lHost.mS3Key_VideoPart.mS3Key;
		SingRecordVideoDuetGuestV1 lRec = new SingRecordVideoDuetGuestV1(lHost.mSong, 0, JMLanguage.English, SingPart.B, lHost, new SNItem());
		Activity_Default lActivity = Robolectric.buildActivity(Activity_Default.class, download(lRec)).setup().get();
		idle(500);
		((View) lActivity.findViewById(R.id.posting_duetjoin_layout_btn_textview).getParent().getParent()).performClick();
		idle(4000);
		// The host's video part came from storage and plays beside the camera.
		assertTrue(lRec.videoPrepared);
		assertTrue(Manager_File.getFile_Cache(Manager_File.CacheFileType.S3, lHost.mS3Key_VideoPart.mS3Key).length() > 0);
		Intent lNext = SingRecordVideoTest.pauseAndSave(lActivity);
		SingMixingStudioVideoDuetGuestV1 lMix = (SingMixingStudioVideoDuetGuestV1) lNext.getParcelableExtra(MLActivity.INTENT_MLContent_MLContent);
		Robolectric.buildActivity(Activity_Default.class, lNext).setup();
		idle(1000);
		tap(lMix.titleBar, TitleBarLayout.TITLE_BUTTON_TYPE.NEXT);
		SingUploadPostingVideoDuetGuestV1 lUp = upload(lMix, SingUploadPostingVideoDuetGuestV1.class);
		assertNotEquals(com.cyrerio.everysing.server.structure.LSA2.Contest.Apply42_1.get(), ShadowToast.getTextOfLatestToast());
		assertTrue(lUp.getUserRecorded().mUserRecordedUUID > 0);
	}
}
