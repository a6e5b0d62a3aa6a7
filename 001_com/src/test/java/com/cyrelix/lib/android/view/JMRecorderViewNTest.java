/*
 * Registers a back camera with a high-quality profile, builds and prepares a JMRecorderViewN, and
 * then calls its Preview surface callbacks directly. It checks that recording resumes after the
 * surface returns, that repeated resets leave only the preview, and that MediaRecorder info and a
 * prepare failure reach the view's listeners. The failure case uses a shadow recorder whose
 * prepare throws.
 */
package com.cyrelix.lib.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaRecorder;

// The file recorder view gets its recorder back when its preview surface returns, and passes on what the recorder reports.
@RunWith(RobolectricTestRunner.class)
public class JMRecorderViewNTest {

	// A shown view with its recorder built, for a back camera that has a high-quality profile.
	private static JMRecorderViewN newPreparedView() {
		// Camera 0 is registered as back-facing.
		Camera.CameraInfo lInfo = new Camera.CameraInfo(); lInfo.facing = Camera.CameraInfo.CAMERA_FACING_BACK; ShadowCamera.addCameraInfo(0, lInfo);
		// Registers a QUALITY_HIGH profile for camera 0.
		ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH, ShadowCamcorderProfile.createProfile(0, CamcorderProfile.QUALITY_HIGH, 2, 2, 1000000, 15, 640, 480, 3, 96000, 44100, 1));
		Activity lActivity = Robolectric.buildActivity(Activity.class).setup().get();
		// The recording is written to take.mp4 in the Activity's cache directory.
		JMRecorderViewN lView = new JMRecorderViewN(lActivity, lActivity.getCacheDir() + "/take.mp4", false);
		lActivity.setContentView(lView);
		// prepare builds the recorder that the tests reach through mMediaRecorder.
		lView.prepare();
		return lView;
	}

	@Test
	public void surfaceBackFromBackgroundRecordsAgain() {
		JMRecorderViewN lView = newPreparedView();
		JMRecorderViewN.Preview lPreview = lView.mSurfaceView;
		// The test calls surfaceCreated itself, with the preview's own holder.
		lPreview.surfaceCreated(lPreview.mHolder);

		lPreview.surfaceDestroyed(lPreview.mHolder);
		// The surface is destroyed and created again, as when the app goes to the background and
		// back; start must then record, and the view still holds one child.
		lPreview.surfaceCreated(lPreview.mHolder);
		lView.start();

		assertTrue(lView.isRecording());
		assertEquals(1, lView.getChildCount());
	}

	@Test
	public void aResetRecorderShowsOnlyItsOwnPreview() {
		JMRecorderViewN lView = newPreparedView();
		lView.reset(lView.mSource);
		// A second reset with the same source still leaves exactly one child, the view's own
		// preview.
		lView.reset(lView.mSource);

		assertEquals(1, lView.getChildCount());
		assertSame(lView.mSurfaceView, lView.getChildAt(0));
	}

	@Test
	public void reachingTheMaximumDurationReachesTheInfoListener() {
		JMRecorderViewN lView = newPreparedView();
		int[] lWhat = {0};
		// The listener keeps the last "what" code it receives.
		lView.setOnInfoListener((mr, what, extra) -> lWhat[0] = what);

		// The shadow returns the info listener the view set on its MediaRecorder; calling it shows
		// that the view passes the event on.
		Shadows.shadowOf(lView.mMediaRecorder).getInfoListener().onInfo(lView.mMediaRecorder, MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED, 0);

		assertEquals(MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED, lWhat[0]);
	}

	// A recorder whose prepare step fails, as it does for a camera that another app holds.
	@Implements(MediaRecorder.class)
	public static class ShadowBusyCameraRecorder extends ShadowMediaRecorder {
		@Implementation
		protected void prepare() { throw new IllegalStateException("camera busy"); }
	}

	@Test
	@Config(shadows = ShadowBusyCameraRecorder.class)
	public void failedPrepareReachesTheErrorListener() {
		JMRecorderViewN lView = newPreparedView();
		int[] lCode = {0};
		lView.setOnJMRecorderViewErrorListener(code -> lCode[0] = code);

		// Creating the surface triggers the failing prepare, which reaches the error listener as
		// ERROR_FailToInit.
		lView.mSurfaceView.surfaceCreated(lView.mSurfaceView.mHolder);

		assertEquals(JMRecorderViewN.ERROR_FailToInit, lCode[0]);
	}
}
