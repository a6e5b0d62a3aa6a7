/*
 * Records camera video with audio to a file through MediaRecorder, building on CommonCameraView,
 * which supplies the camera, preview holder, selected camera entry and CamcorderProfile. The
 * expected order is makeRecord(filename) to configure and prepare, then startRecord and
 * stopRecord. resetRecord releases only the recorder; destroyCamera releases both recorder and
 * camera. The shared mRecording flag keeps start and stop from running twice. A setup or prepare
 * failure shows a toast, tears everything down and finishes the activity.
 */
package com.sm1.EverySing.Common.view;

import android.annotation.TargetApi;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Build;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.LSA;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class CommonRecorderView extends CommonCameraView {

	public CommonRecorderView(MLContent content) {
		super(content);
	}

	@Override
	public List<Camera.Size> getAvableSizeList(Camera.Parameters p) {
		return p.getSupportedVideoSizes();
	}

	public void destroyCamera() {
		if (mRecorder != null) {
			mRecorder.setPreviewDisplay(null);
			try {
				// The recorder is stopped only while recording. Stop or reset failures are printed
				// and release still runs.
				if (mRecording) {
					try {
						mRecorder.stop();
						mRecorder.reset();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					}
				}
				mRecorder.release();
				mRecorder = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (mCamera != null) {

			// The camera is locked again first, because makeRecord unlocks it to hand it to
			// MediaRecorder.
			mCamera.lock();
			mCamera.stopPreview();
			try {
				mCamera.setPreviewDisplay(null);
			} catch (IOException e) {
				e.printStackTrace();
			}
			mCamera.release();
			mCamera = null;
		}
		// The parent's own teardown runs only after the recorder and camera are released.
		super.destroy();
	}

	public void makeRecord(String filename) {

		// Does nothing while a recording is in progress.
		if (mRecording)
			return;

		try {
			mRecorder = new MediaRecorder();

			mRecorder.setPreviewDisplay(mHolder.getSurface());

			// Android requires Camera.unlock before MediaRecorder.setCamera can use the camera.
			mCamera.unlock();

			mRecorder.setCamera(mCamera);

			Camera.CameraInfo info = new Camera.CameraInfo();
			Camera.getCameraInfo(mCameraMap.get(mCameraType).mCameraID, info);
			// The front camera uses 270 for portrait and the back camera uses 90. Both use 0 for
			// landscape and 180 for reverse landscape. Any other orientation sets no hint.
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				switch (getOrientation()) {
				case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE: {
					mRecorder.setOrientationHint(0);
				}
					break;
				case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT: {
					mRecorder.setOrientationHint(270);
				}
					break;
				case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE: {
					mRecorder.setOrientationHint(180);
				}
					break;
				default: {
				}
					break;
				}
			} else {
				switch (getOrientation()) {
				case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE: {
					mRecorder.setOrientationHint(0);
				}
					break;
				case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT: {
					mRecorder.setOrientationHint(90);
				}
					break;
				case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE: {
					mRecorder.setOrientationHint(180);
				}
					break;
				default: {
				}
					break;
				}
			}

			// Sources are set before setProfile, because MediaRecorder requires the sources before
			// the output format and encoders that the profile applies.
			mRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
			mRecorder.setVideoSource(MediaRecorder.VideoSource.DEFAULT);

			// These writes change the shared profile object to MPEG-4 with H.264 video, the
			// selected camera's video size, 1,000,000 bps video and mono 44100 Hz audio.
			mCamcorderProfile.fileFormat = MediaRecorder.OutputFormat.MPEG_4;
			mCamcorderProfile.videoCodec = MediaRecorder.VideoEncoder.H264;

			mCamcorderProfile.videoFrameWidth = mCameraMap.get(mCameraType).mVideoSize.mWidth;
			mCamcorderProfile.videoFrameHeight = mCameraMap.get(mCameraType).mVideoSize.mHeight;
			mCamcorderProfile.videoBitRate = 1000000;// 비디오 비트레이트를 설정합니다

			mCamcorderProfile.audioChannels = 1;
			mCamcorderProfile.audioSampleRate = 44100;

			mRecorder.setProfile(mCamcorderProfile);
			mRecorder.setVideoSize(mCameraMap.get(mCameraType).mVideoSize.mWidth,
					mCameraMap.get(mCameraType).mVideoSize.mHeight);
			mRecorder.setOutputFile(filename);
		} catch (Throwable e) {
			mRecording = false;
			JMProject_AndroidApp.toastL(LSA.Error.CameraError.get());
			destroyCamera();
			mMLContent.getMLActivity().finish();
		}

		try {
			if (mRecorder != null)
				mRecorder.prepare();
		} catch (IOException e) {
			e.printStackTrace();

			mRecording = false;
			JMProject_AndroidApp.toastL(LSA.Error.CameraError.get());
			destroyCamera();
			mMLContent.getMLActivity().finish();
		} catch (IllegalStateException e) {
			e.printStackTrace();

			mRecording = false;
			JMProject_AndroidApp.toastL(LSA.Error.CameraError.get());
			destroyCamera();
			mMLContent.getMLActivity().finish();
		}
	}

	public void startRecord() {
		try {
			// mRecording becomes true even if it already was. If start throws, the flag is left
			// unchanged.
			if (!mRecording)
				mRecorder.start(); // Recording is now started
			mRecording = true;
		} catch (IllegalStateException e) {
			JMProject_AndroidApp.toast("startRecord IllegalStateException");
			e.printStackTrace();
			return;
		}

		long now = System.currentTimeMillis();
		Date date = new Date(now);
		SimpleDateFormat sdf = new SimpleDateFormat("mm:ss:SSS");
		sdf.format(date);
	}

	public void stopRecord() {
		try {
			// Also catches RuntimeException, which MediaRecorder.stop throws when no valid data
			// was recorded. On either failure mRecording stays true.
			if (mRecording)
				mRecorder.stop();
			mRecording = false;
		} catch (IllegalStateException e) {
			JMProject_AndroidApp.toast("stopRecord IllegalStateException");
			e.printStackTrace();
			return;
		} catch (RuntimeException e) {
			JMProject_AndroidApp.toast("stopRecord RuntimeException");
			e.printStackTrace();
			return;
		}

		long now = System.currentTimeMillis();
		Date date = new Date(now);
		SimpleDateFormat sdf = new SimpleDateFormat("mm:ss:SSS");
		sdf.format(date);
	}

	/**
	 * The recorder is released, and it must be non-null when not recording. While recording, it is
	 * stopped first, then mRecording is cleared.
	 */
	public void resetRecord() {

		try {
			// An IllegalStateException from stop or reset is printed and release still follows.
			// One from release skips clearing mRecording.
			if (!mRecording || mRecorder != null) {
				if (mRecording) {
					try {
						mRecorder.stop();
						mRecorder.reset();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					}
				}
				mRecorder.release();
				mRecorder = null;
			}
			mRecording = false;
		} catch (IllegalStateException e) {
			JMProject_AndroidApp.toast("resetRecord IllegalStateException");
			e.printStackTrace();
			return;
		}

		long now = System.currentTimeMillis();
		Date date = new Date(now);
		SimpleDateFormat sdf = new SimpleDateFormat("mm:ss:SSS");
		sdf.format(date);
	}

}
