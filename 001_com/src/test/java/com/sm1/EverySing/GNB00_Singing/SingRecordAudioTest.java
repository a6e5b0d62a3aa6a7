// Audio singing: the accompaniment comes from storage (the stand-in's https part) into the S3 cache and the record screen opens (a key missing from storage opens nothing); a paid user sings, mixes on the device and uploads.
package com.sm1.EverySing.GNB00_Singing;

import com.sm1.EverySing.GNB03_Sing.SingTabTest;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrerio.everysing.server.cserver.Server_ApiStandIn;
import com.cyrerio.everysing.server.structure.E_VipTicketType;
import com.cyrerio.everysing.server.structure.SNSong;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.GNB00_Singing.view.SingingMrToneControlLayout;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Activity_Default;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.Common.dialog.DialogProgress;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_PrivacySetting;
import com.sm1.EverySing.Common.LocalJSON;
import com.cyrerio.everysing.server.structure.SNUserRecorded;
import com.sm1.EverySing.lib.manager.Manager_Singing;
import com.sm1.EverySing.lib.media.codec.CMCodecFDKAAC;

import app.analytics.RecordingUploader;
import d.n.a.p.audiomix.PcmMixer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SingRecordAudioTest extends SingTabTest.WithTheStandIn {

	/** Starts the download of the screen's keys from a plain screen, as the song options do; returns the activity started then (or null). */
	static Intent download(SingRecordParent pScreen) throws Exception {
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
		android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3");
		Activity_Default lActivity = Robolectric.buildActivity(Activity_Default.class, MLActivity.createIntent_Activity(RuntimeEnvironment.getApplication(), new MLContent())).setup().get();
		SingRecordParent.startWithSpaceCheck(pScreen, lActivity.getContentStack().lastElement(), pScreen);
		Intent lNext = null;
		for (int i = 0; i < 200 && lNext == null && ShadowToast.shownToastCount() == 0; i++) {
			idle(50);
			lNext = shadowOf(lActivity).getNextStartedActivity();
		}
		return lNext;
	}

	/** Opens the screen that the download of its keys starts and waits until the user sings. */
	static void startSinging(SingRecordAudioParent pRec) throws Exception {
		Robolectric.buildActivity(Activity_Default.class, download(pRec)).setup();
		for (int i = 0; i < 100 && !(pRec.player != null && pRec.player.isPlaying()); i++) idle(50);
	}

	/** A song whose accompaniment is pKey in the storage stand-in. */
	static SNSong song(String pKey) {
		SNSong lSong = new SNSong();
		lSong.mSongName = "Paper Lanterns";
		lSong.mS3Key_Song_Original.mS3Key = pKey;
		lSong.mS3Key_Song_Original.mCloudFrontUrl = "https://127.0.0.1:" + Server_ApiStandIn.PORT + "/s3/" + pKey;
		return lSong;
	}

	private static SingRecordAudioSolo screen(String pKey) {
		return new SingRecordAudioSolo(song(pKey), 555, JMLanguage.English, null);
	}

	/** Only a test makes the user paid (a VIP), or free again. */
	public static void paid(boolean pVip) {
		Manager_User.userData.mUser.mUserUUID = pVip ? 5001 : 0;
		Manager_User.userData.mUser.mUserVipTicketInfo.mVipTicketType = pVip ? E_VipTicketType.Premium : E_VipTicketType.None;
	}

	@Test
	public void theAccompanimentIsCachedAndTheRecordScreenOpens() throws Exception {
		SingRecordAudioSolo lScreen = screen("mr/101.m4a");
		Intent lNext = download(lScreen);
		assertSame(lScreen, lNext.getParcelableExtra(MLActivity.INTENT_MLContent_MLContent));
		assertArrayEquals(Files.readAllBytes(new File("stubs/jmm-data/s3/mr/101.m4a").toPath()),
				Files.readAllBytes(Manager_File.getFile_Cache(Manager_File.CacheFileType.S3, "mr/101.m4a").toPath()));
	}

	@Test
	public void aKeyMissingFromStorageOpensNoScreen() throws Exception {
		assertNull(download(screen("mr/none.m4a")));
		assertEquals(LSA.Error.UnknownError.get(), ShadowToast.getTextOfLatestToast());
		assertFalse(Manager_File.getFile_Cache(Manager_File.CacheFileType.S3, "mr/none.m4a").length() > 0);
	}

	/** Lets pMs of real time pass for the recorder, the codec and the stand-ins. */
	static void idle(long pMs) {
		SingTabTest.idle(pMs, pMs / 10);
	}

	static <T extends MLContent> T open(android.app.Activity pFrom, Class<T> pType) {
		Intent lNext = shadowOf(pFrom).getNextStartedActivity();
		Robolectric.buildActivity(Activity_Default.class, lNext).setup();
		return pType.cast(lNext.getParcelableExtra(MLActivity.INTENT_MLContent_MLContent));
	}

	static void tap(TitleBarLayout pBar, TitleBarLayout.TITLE_BUTTON_TYPE pType) throws InterruptedException {
		pBar.findViewById(pBar.TITLE_BUTTON_PREFIX_ID + pType.ordinal()).performClick();
		idle(1000);
	}

	/** The user stops singing and saves in the pause dialog; returns the screen that opens then. */
	static <T extends MLContent> T save(SingRecordAudioParent pRec, Class<T> pNext) throws InterruptedException {
		pRec.audioController.playPauseButton.performClick();
		idle(500);
		pRec.pausedDialog.layout.saveButton.performClick();
		idle(500);
		return open(pRec.getMLActivity(), pNext);
	}

	/** In the mixing studio the user goes on to Save, turns the MR on and saves. */
	static void saveWithTheMrOn(SingMixingStudioParent pMix) throws InterruptedException {
		idle(1000);
		tap(pMix.titleBar, TitleBarLayout.TITLE_BUTTON_TYPE.NEXT);
		assertEquals(SingMixingStudioParent.Step.SAVE, pMix.steps[pMix.stepIndex]);
		pMix.mrOnOffController.toggle.performClick();
		tap(pMix.titleBar, TitleBarLayout.TITLE_BUTTON_TYPE.CHECK);
		pMix.dialog.submitButton.performClick();
		idle(500);
	}

	/** On the upload screen that the mixing studio opened the user uploads; waits for the upload's message. */
	static <T extends SingUploadPostingParent> T upload(SingMixingStudioParent pMix, Class<T> pUpload) throws InterruptedException {
		T lUp = open(pMix.getMLActivity(), pUpload);
		assertSame(pMix.getUserRecorded(), lUp.getUserRecorded());
		idle(1000);
		tap(lUp.titleBar, TitleBarLayout.TITLE_BUTTON_TYPE.TEXT);
		int lToasts = ShadowToast.shownToastCount();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit_textview).performClick();
		for (int i = 0; i < 300 && ShadowToast.shownToastCount() == lToasts; i++) idle(100);
		return lUp;
	}

	/** A paid user (made so by this test alone) sings on Bluetooth with lyrics, stops, saves with the MR turned on in the mixing studio, and the upload mixes the MR and the voice on the device into the file it sends to the storage stand-in, with no failure message. */
	@Test
	public void aVipSingsThenMixesAndUploads() throws Exception {
		paid(true);
		try {
			SingRecordAudioSolo lRec = screen("mr/101.m4a");
			lRec.aSong.mS3Key_Lyrics.mS3Key = "lyrics/101.ass";
			RuntimeEnvironment.getApplication().getSystemService(android.media.AudioManager.class).setBluetoothA2dpOn(true);
			startSinging(lRec);
			assertEquals(3, lRec.player.lyricsController.lines.size());
			assertSame(lRec.player.lyricsController, lRec.lyricsView.viewModel);
			idle(2000);
			assertTrue(lRec.lyricsView.currentPosition > 1000);
			SingMixingStudioAudioSolo lMix = save(lRec, SingMixingStudioAudioSolo.class);
			assertSame(lRec.aSong, lMix.getUserRecorded().mSong);
			saveWithTheMrOn(lMix);
			SingUploadPostingAudioSolo lUp = upload(lMix, SingUploadPostingAudioSolo.class);
			assertNotEquals(com.cyrerio.everysing.server.structure.LSA2.Contest.Apply42_1.get(), ShadowToast.getTextOfLatestToast());
			assertTrue(lUp.getUserRecorded().mUserRecordedUUID > 0);
			PcmMixer lMixer = lUp.player.mixer.reverb;
			assertEquals(2, lMixer.sources.size());
			assertEquals(PcmMixer.DEFAULT_PCM_BLOCK_SIZE * 2, lMixer.sources.get("ORIGIN_VOICE").decodePCMBlock(1).length);
			assertTrue(CMCodecFDKAAC.createDecoder(Manager_File.getTempMixFile().getPath()).getPCMBlockCount() >= lMixer.minBlockCount);
		} finally {
			paid(false);
		}
	}

	/** A take whose temp files were already deleted is uploaded under a new recorded id that names its earlier one (7001) as the original; the stand-in answers that call alone with a benefit. */
	@Test
	public void aTakeWithoutItsTempFilesNamesItsEarlierRecording() throws Exception {
		android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3");
		Activity_Default lActivity = Robolectric.buildActivity(Activity_Default.class, MLActivity.createIntent_Activity(RuntimeEnvironment.getApplication(), new MLContent())).setup().get();
		MLContent lContent = lActivity.getContentStack().lastElement();
		SNUserRecorded lRecorded = new SNUserRecorded();
		lRecorded.mRecordMode = E_RecordMode.Audio;
		lRecorded.mRecordedWithMR = true;
		lRecorded.mRecordFileName = "earlier";
		lRecorded.mUserRecordedUUID = 7001;
		Files.write(Manager_File.getTempMixFile().toPath(), new byte[64]);
		final boolean[] lDone = new boolean[1];
		RecordingUploader lUploader = new RecordingUploader(lContent, lRecorded, new DialogProgress(lContent));
		lUploader.privacySetting = E_UserPosting_PrivacySetting.Public;
		lUploader.uploadRecording(false, new RecordingUploader.UploadCallback() {
			public void onStart() {}
			public void onProgress(int pProgress) {}
			public void onFinish(boolean pResult, long pPostingUUID) { lDone[0] = pResult; }
			public void onCancel() {}
		});
		for (int i = 0; i < 100 && !lDone[0]; i++) idle(100);
		assertTrue(lDone[0]);
		assertNotEquals(7001, lRecorded.mUserRecordedUUID);
		assertTrue(Manager_Pref.CZZ_Is_Benefit_Posting.get());
	}

	@Test
	public void aFreePreviewStopsWithoutSave() throws Exception {
		Manager_Singing.reserveAfterLogin = true;
		try {
			SingRecordAudioSolo lRec = screen("mr/101.m4a");
			startSinging(lRec);
			lRec.audioController.playPauseButton.performClick();
			idle(500);
			assertEquals(android.view.View.GONE, lRec.pausedDialog.layout.saveButton.getVisibility());
		} finally {
			Manager_Singing.reserveAfterLogin = false;
		}
	}

	/** The timer threads alive now. */
	static java.util.Set<Thread> timers() {
		java.util.Set<Thread> lTimers = new java.util.HashSet<Thread>();
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.isAlive() && t.getName().startsWith("Timer-")) lTimers.add(t);
		return lTimers;
	}

	/** When the user pauses a take the recorder's 7-second check ends with it: no timer thread of the take stays behind. */
	@Test
	public void aPausedTakeLeavesNoTimerBehind() throws Exception {
		java.util.Set<Thread> lBefore = timers();
		SingRecordAudioSolo lRec = screen("mr/101.m4a");
		startSinging(lRec);
		idle(1000);
		lRec.audioController.playPauseButton.performClick();
		idle(500);
		java.util.Set<Thread> lLeft = timers();
		lLeft.removeAll(lBefore);
		assertEquals(0, lLeft.size());
	}

	// A microphone that another app holds: its recorder never initializes.
	@org.robolectric.annotation.Implements(android.media.AudioRecord.class)
	public static class ShadowBusyMicrophone extends com.sm1.EverySing.lib.media.ShadowPacedAudioRecord {
		@org.robolectric.annotation.Implementation
		public int getState() { return android.media.AudioRecord.STATE_UNINITIALIZED; }
	}

	/** A take whose microphone can't start is not sung on: the recording error shows and the screen closes. */
	@Test
	@org.robolectric.annotation.Config(shadows = ShadowBusyMicrophone.class)
	public void aMicrophoneThatCantStartEndsTheTakeWithARecordingError() throws Exception {
		SingRecordAudioSolo lRec = screen("mr/101.m4a");
		startSinging(lRec);
		assertEquals(LSA.Error.RecordingError.get(), ShadowToast.getTextOfLatestToast());
		assertTrue(lRec.getMLActivity().isFinishing());
	}

	/** A save writes the take's .json and its local "(2).json"; the take is listed once. */
	@Test
	public void aSavedTakeIsListedOnce() throws Exception {
		Manager_MyRecord.saveRecorded("take", new SNUserRecorded());
		Manager_MyRecord.saveLocalJson("take", new LocalJSON());
		assertEquals(1, Manager_MyRecord.listRecordNames().size());
	}

	/** Watches pRec's key listener, which its key control calls once when it is set up: the value turns true if that is on the main thread, false if not. */
	static Boolean[] keyControlSetUpOnTheMainThread(SingRecordParent pRec) {
		final Boolean[] lOnMain = new Boolean[1];
		final SingingMrToneControlLayout.OnToneChangedListener lKey = pRec.keyChangeListener;
		pRec.keyChangeListener = pTone -> {
			lOnMain[0] = Looper.myLooper() == Looper.getMainLooper();
			lKey.onToneChanged(pTone);
		};
		return lOnMain;
	}

	/** The screen sets up its key, voice and echo controls, which are views, on the main thread. */
	@Test
	public void theControlsAreSetUpOnTheMainThread() throws Exception {
		SingRecordAudioSolo lRec = screen("mr/101.m4a");
		Boolean[] lOnMain = keyControlSetUpOnTheMainThread(lRec);
		startSinging(lRec);
		lRec.audioController.playPauseButton.performClick();
		idle(500);
		assertEquals(Boolean.TRUE, lOnMain[0]);
	}

	/** Singing with recording turned off, the screen sets up its key, voice and echo controls, which are views, on the main thread. */
	@Test
	public void theOffScreenSetsUpItsControlsOnTheMainThread() throws Exception {
		SingRecordOffSolo lRec = new SingRecordOffSolo(song("mr/101.m4a"), 555, JMLanguage.English, null);
		Boolean[] lOnMain = keyControlSetUpOnTheMainThread(lRec);
		org.robolectric.android.controller.ActivityController<Activity_Default> lActivity = Robolectric.buildActivity(Activity_Default.class, download(lRec)).setup();
		for (int i = 0; i < 100 && !(lRec.player != null && lRec.player.isPlaying()); i++) idle(50);
		lActivity.pause().stop().destroy();
		idle(500);
		assertEquals(Boolean.TRUE, lOnMain[0]);
	}

	@Test
	public void theShiftedKeyPlaysTheOtherGendersAccompaniment() {
		SNSong lSong = new SNSong();
		lSong.mS3Key_Song_Original.mS3Key = "mr/101.m4a";
		lSong.mS3Key_Song_OtherGender.mS3Key = "mr/101_other.m4a";
		assertEquals("mr/101_other.m4a", new SingRecordAudioSolo(lSong, 557, JMLanguage.English, null).fetchS3Keys()[0].mS3Key);
		assertEquals("mr/101.m4a", new SingRecordAudioSolo(lSong, 555, JMLanguage.English, null).fetchS3Keys()[0].mS3Key);
	}
}
