// Video recording: the screen previews the last-used (front) camera and offers to start; the title bar's camera button turns to the back camera.
// A take of a free song, paused and saved, is encoded into a record that opens in the video mixing studio, whose next step, the upload screen, mixes the voice and uploads.
package com.sm1.EverySing.GNB00_Singing;

import static com.sm1.EverySing.GNB00_Singing.SingRecordAudioTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Looper;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNItem;
import com.cyrerio.everysing.server.structure.SNSong;
import com.sm1.EverySing.Common.view.CommonCameraView;
import com.sm1.EverySing.GNB03_Sing.SingTabTest;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Activity_Default;

import android.content.Intent;
import android.media.CamcorderProfile;
import android.os.Environment;
import android.view.View;

import com.cyrerio.everysing.server.cserver.Server_ApiStandIn;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import com.sm1.EverySing.Common.view.TitleBarLayout;
import d.n.a.p.audiomix.PcmMixer;
import org.bytedeco.javacv.FFmpegFrameGrabber;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class SingRecordVideoTest extends SingTabTest.WithTheStandIn {

	@Test
	public void theScreenPreviewsTheFrontCameraAndItsButtonTurnsToTheBack() {
		// Camera infos, camcorder profiles, storage, permissions and the device id must all be
		// registered before the activity is built. The screen opens its camera during setup.
		aDeviceWithTwoCamcorders();
		SNSong lSong = new SNSong();
		lSong.mSongName = "Paper Lanterns";
		SingRecordVideoSolo lScreen = new SingRecordVideoSolo(lSong, 555, JMLanguage.English, new SNItem());

		// The new screen is passed as the intent's content, and setup() runs the activity through
		// create, start and resume.
		Activity_Default lActivity = Robolectric.buildActivity(Activity_Default.class, MLActivity.createIntent_Activity(RuntimeEnvironment.getApplication(), lScreen)).setup().get();
		// Runs the work that setup posted to the main looper, so the camera view exists and has
		// opened a camera before the checks.
		shadowOf(Looper.getMainLooper()).idle();

		// The screen is read back from the top of the activity's content stack rather than used
		// through the local reference. This checks that it is the content actually shown.
		SingRecordVideoSolo lShown = (SingRecordVideoSolo) lActivity.getContentStack().lastElement();
		assertNotNull(lShown.recorderView);
		assertEquals(CommonCameraView.CameraType.Front, lShown.recorderView.getCameraType());
		// ShadowCamera records the id of the camera opened last. Id 1 is the one
		// aDeviceWithTwoCamcorders registered with facing 1, which is
		// Camera.CameraInfo.CAMERA_FACING_FRONT.
		assertEquals(1, ShadowCamera.getLastOpenedCameraId());
		// The other tests in this file start a take by clicking this text view's grandparent
		// layout.
		assertEquals(LSA2.Song.Filter7.get(), ((TextView) lActivity.findViewById(R.id.posting_duetjoin_layout_btn_textview)).getText().toString());

		// The view clicked here is looked up by a fixed numeric id. The two assertions after it
		// show that the click moves the preview from camera id 1, registered as facing the front,
		// to camera id 0, registered as facing the back.
		lActivity.findViewById(781564 + 8).performClick();
		assertEquals(CommonCameraView.CameraType.Back, lShown.recorderView.getCameraType());
		assertEquals(0, ShadowCamera.getLastOpenedCameraId());
	}

	/** An x86_64 device (no AR effects) with a back and a front camera that record 480p, storage to spare, camera and microphone allowed. */
	static void aDeviceWithTwoCamcorders() {
		ShadowBuild.setSupportedAbis(new String[] {"x86_64"});
		for (int i = 0; i < 2; i++) {
			// Each camera's facing equals its id: 0 is CAMERA_FACING_BACK and 1 is
			// CAMERA_FACING_FRONT.
			Camera.CameraInfo lInfo = new Camera.CameraInfo(); lInfo.facing = i; ShadowCamera.addCameraInfo(i, lInfo);
			// The arguments follow the order of Robolectric's createProfile: 640x480 video at 15
			// fps and 1,000,000 bit/s, with 44100 Hz single-channel audio. 44100 is also the rate
			// the upload test divides by when it checks the mix's length.
			ShadowCamcorderProfile.addProfile(i, CamcorderProfile.QUALITY_480P, ShadowCamcorderProfile.createProfile(0, CamcorderProfile.QUALITY_480P, 2, 2, 1000000, 15, 640, 480, 3, 96000, 44100, 1));
		}
		// 1<<19 = 524,288 of the 1<<20 = 1,048,576 blocks are free and available. Half the volume
		// is spare for the recording.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
		// Both runtime permissions are granted up front, so the screen records without asking for
		// them.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
		android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef");
	}

	/** The user pauses the take and saves it in the pause dialog; returns the activity started then. */
	static Intent pauseAndSave(Activity_Default pActivity) {
		pActivity.findViewById(R.id.singing_progressbar_layout_play_pause_button_imageview).performClick();
		idle(500);
		// The save button lives in the pause dialog, so it is looked up in the dialog shown last
		// rather than in the activity.
		View lSave = ShadowDialog.getLatestDialog().findViewById(R.id.singing_paused_main_layout_score_layout_save_textview);
		// The visibility is asserted before clicking because performClick still fires on a hidden
		// view. The audio tests show a preview pause that hides this button.
		assertEquals(View.VISIBLE, lSave.getVisibility());
		lSave.performClick();
		Intent lNext = null;
		// Polls up to 400 times with 50 ms of idling each, about 20 s, while the take is encoded.
		// If no activity is started in that time, the method returns null.
		for (int i = 0; i < 400 && lNext == null; i++) { idle(50); lNext = shadowOf(pActivity).getNextStartedActivity(); }
		return lNext;
	}

	/** Once the user starts, the screen sets up its key, voice and echo controls, which are views, on the main thread. */
	@Test
	public void theControlsAreSetUpOnTheMainThread() throws Exception {
		aDeviceWithTwoCamcorders();
		SNSong lSong = new SNSong();
		lSong.mSongName = "Paper Lanterns";
		lSong.mIsFree = true;
		lSong.mS3Key_Song_Original.mS3Key = "mr/101.m4a";
		// The accompaniment is copied into the S3 cache, so the screen finds it without a
		// download. REPLACE_EXISTING keeps the copy from throwing when a file from an earlier test
		// is already there.
		Files.copy(Paths.get("stubs/jmm-data/s3/mr/101.m4a"), Manager_File.getCacheFile(Manager_File.CacheSource.S3, "mr/101.m4a").toPath(), StandardCopyOption.REPLACE_EXISTING);
		SingRecordVideoSolo lScreen = new SingRecordVideoSolo(lSong, 555, JMLanguage.English, new SNItem());
		// The key listener is wrapped before the activity is built, so the key control's first
		// call is recorded.
		Boolean[] lOnMain = SingRecordAudioTest.keyControlSetUpOnTheMainThread(lScreen);
		org.robolectric.android.controller.ActivityController<Activity_Default> lActivity = Robolectric.buildActivity(Activity_Default.class, MLActivity.createIntent_Activity(RuntimeEnvironment.getApplication(), lScreen)).setup();
		idle(500);

		((View) lActivity.get().findViewById(R.id.posting_duetjoin_layout_btn_textview).getParent().getParent()).performClick();
		// Waits at most 100 × 50 ms for the key listener to be called. If it never is, lOnMain[0]
		// stays null and the assertion below fails.
		for (int i = 0; i < 100 && lOnMain[0] == null; i++) idle(50);
		// The activity is taken through pause, stop and destroy, then idled, before the check is
		// made.
		lActivity.pause().stop().destroy();
		idle(500);
		assertEquals(Boolean.TRUE, lOnMain[0]);
	}

	@Test
	public void aSavedTakeGoesThroughTheMixingStudioAndIsUploaded() throws Exception {
		aDeviceWithTwoCamcorders();
		SNSong lSong = new SNSong();
		lSong.mSongName = "Paper Lanterns";
		lSong.mIsFree = true;
		lSong.mS3Key_Song_Original.mS3Key = "mr/101.m4a";
		lSong.mS3Key_Lyrics.mS3Key = "lyrics/101.ass";
		lSong.mS3Key_Lyrics.mCloudFrontUrl = "https://127.0.0.1:" + Server_ApiStandIn.PORT + "/s3/lyrics/101.ass";
		// The accompaniment as the song download (song options) leaves it.
		Files.copy(Paths.get("stubs/jmm-data/s3/mr/101.m4a"), Manager_File.getCacheFile(Manager_File.CacheSource.S3, "mr/101.m4a").toPath(), StandardCopyOption.REPLACE_EXISTING);
		Activity_Default lActivity = Robolectric.buildActivity(Activity_Default.class, MLActivity.createIntent_Activity(RuntimeEnvironment.getApplication(), new SingRecordVideoSolo(lSong, 555, JMLanguage.English, new SNItem()))).setup().get();
		idle(500);

		((View) lActivity.findViewById(R.id.posting_duetjoin_layout_btn_textview).getParent().getParent()).performClick();
		// About 4 s of real time pass for the recorder, so the take has enough frames for the size
		// checks below.
		idle(4000);
		Intent lNext = pauseAndSave(lActivity);
		// The intent started by the save carries the mixing studio screen as its MLContent extra.
		SingMixingStudioVideoSolo lStudio = (SingMixingStudioVideoSolo) lNext.getParcelableExtra(MLActivity.INTENT_MLContent_MLContent);
		assertEquals(E_RecordMode.Video, lStudio.aRecordedData.mRecordMode);
		// The video file must exceed 51,200 bytes (50 KiB).
		assertEquals(true, Manager_MyRecord.getMp4File(lStudio.aRecordedData.mRecordFileName).length() > 51200);
		assertEquals(true, Manager_MyRecord.getAudioFile(lStudio.aRecordedData.mRecordFileName).length() > 0);

		Activity_Default lStudioActivity = Robolectric.buildActivity(Activity_Default.class, lNext).setup().get();
		idle(1000);
		// A second fixed numeric id is clicked. The next lines expect it to open the upload screen
		// for the same record.
		lStudioActivity.findViewById(781564 + 9).performClick();
		idle(500);
		SingUploadPostingVideoSolo lUp = SingRecordAudioTest.open(lStudioActivity, SingUploadPostingVideoSolo.class);
		assertEquals(lStudio.aRecordedData, lUp.aRecordedData);
		idle(1000);
		// The studio activity finishes once the upload screen has opened.
		assertEquals(true, lStudioActivity.isFinishing());

		// The upload mixes the voice taken from the video on the device and sends the video, the mix, the cover and the posting's messages; the mixed voice lasts as long as the take.
		SingRecordAudioTest.tap(lUp.titleBar, TitleBarLayout.TITLE_BUTTON_TYPE.TEXT);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit_textview).performClick();
		// Polls up to 300 × 100 ms, about 30 s, until the progress dialog shows the
		// LSA2.Contest.Apply46 text.
		for (int i = 0; i < 300 && !LSA2.Contest.Apply46.get().equals(lUp.progressDialog.progressText.getText().toString()); i++) idle(100);
		assertEquals(LSA2.Contest.Apply46.get(), lUp.progressDialog.progressText.getText().toString());
		// Try-with-resources closes the grabber, and with it the file, even when the assertion
		// fails.
		try (FFmpegFrameGrabber lTake = new FFmpegFrameGrabber(Manager_MyRecord.getMp4File(lUp.aRecordedData.mRecordFileName))) {
			lTake.start();
			// getLengthInTime is in microseconds, so dividing by 1e6 gives seconds. Block count ×
			// block size ÷ 44100 gives the mix's seconds. For a 4.0 s take, the product must lie
			// between 167,580 and 185,220 to be within the 0.2 s tolerance.
			assertEquals(lTake.getLengthInTime() / 1e6, lUp.player.mixer.reverb.minBlockCount * PcmMixer.DEFAULT_PCM_BLOCK_SIZE / 44100.0, 0.2);
		}
	}
}
