/*
 * Records video from the camera held by CameraViewParent into a file with MediaRecorder.
 * makeRecord builds and prepares the recorder, startRecord starts it and sets mRecording, and
 * destroyCamera releases the recorder and then the camera. makeRecord must run before startRecord,
 * since startRecord calls mRecorder directly.
 */
package com.sm1.EverySing.Common.view.camera;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Build;

import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.media.MediaExeptionThrowable;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class RecorderView extends CameraViewParent {

	public RecorderView(Context cont) {
		super(cont);
	}

	private static void log(String log) {
	}
	
	/**
	 * Does nothing while mRecording is set, and the thumbnail argument is used as the recorder's
	 * output file path. On any Throwable it calls destroyCamera, leaving mCamera null, and throws
	 * MediaExeptionThrowable of type Camera.
	 */
	public void makeRecord(String thumbnail) throws MediaExeptionThrowable {
		log("Recording Started " + mRecording);
		if (mRecording)
			return;
		
		try {
			mRecorder = new MediaRecorder();
			mRecorder.setPreviewDisplay(mHolder.getSurface());
			// MediaRecorder can only use the camera after it is unlocked; destroyCamera locks it
			// again.
			mCamera.unlock();
			mRecorder.setCamera(mCamera);
			
			Camera.CameraInfo info = new Camera.CameraInfo();
			Camera.getCameraInfo(mCameraMap.get(mCameraType).mCameraID, info);

			log("cameratest info.facing=" + info.facing);
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				
				int rotation = getOrientation();
				// getOrientation codes map to hints: 0 gives 0, 1 gives 270 here, 8 gives 180, and
				// any other code leaves the hint unset.
				switch (rotation) {
				case 0:
					mRecorder.setOrientationHint(0);
					break;
				case 1:
					mRecorder.setOrientationHint(270);
					break;
				case 8:
					mRecorder.setOrientationHint(180);
					break;
				default:
					break;
				}
			} else {
				int rotation = getOrientation();
				// The back camera differs only for code 1, which gives 90 instead of 270.
				switch (rotation) {
				case 0:
					mRecorder.setOrientationHint(0);
					break;
				case 1:
					mRecorder.setOrientationHint(90);
					break;
				case 8:
					mRecorder.setOrientationHint(180);
					break;
				default:
					break;
				}
			}

			// Both sources are set before setProfile, which applies the output format, encoders
			// and rates.
			mRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
			mRecorder.setVideoSource(MediaRecorder.VideoSource.DEFAULT);

			mCamcorderProfile.fileFormat = MediaRecorder.OutputFormat.MPEG_4;
			mCamcorderProfile.videoCodec = MediaRecorder.VideoEncoder.H264;
			mCamcorderProfile.videoFrameWidth = mCameraMap.get(mCameraType).mVideoSize.mWidth;
			mCamcorderProfile.videoFrameHeight = mCameraMap.get(mCameraType).mVideoSize.mHeight;
			// 1 * 1000 * 1000 is 1,000,000 bits per second; audio below is mono at 44,100 Hz.
			mCamcorderProfile.videoBitRate = 1 * 1000 * 1000;
			mCamcorderProfile.audioChannels = 1;
			mCamcorderProfile.audioSampleRate = 44100;

			// The shared mCamcorderProfile is edited in place, so these values remain in it after
			// this call.
			mRecorder.setProfile(mCamcorderProfile);
			mRecorder.setVideoSize(mCameraMap.get(mCameraType).mVideoSize.mWidth, mCameraMap.get(mCameraType).mVideoSize.mHeight);
			mRecorder.setOutputFile(thumbnail);
			
			mRecorder.prepare();
		} catch (Throwable t) {
			mRecording = false;
			JMLog.uex(t, "Size(" + mCameraMap.get(mCameraType).mVideoSize.mWidth  + "," + mCameraMap.get(mCameraType).mVideoSize.mHeight + ")");
			Tool_App.toastL(LSA.Error.CameraError.get());
			destroyCamera();
			Tool_App.toastL(LSA.Error.EnvironmentalError.get());
			throw new MediaExeptionThrowable("Camera Init Failed", t, MediaExeptionThrowable.MediaExeptionType.Camera);
		}
	}

	public void startRecord() {
		
		
		// mRecording becomes true only after start returns, so an exception from start leaves it
		// false.
		mRecorder.start();
		
		long time = System.currentTimeMillis();
		Date date = new Date(time);
		SimpleDateFormat formatter = new SimpleDateFormat("mm:ss:SSS");
		String str = formatter.format(date);

		mRecording = true;
	}

	/**
	 * Releases the recorder before relocking the camera, since the recorder was given the unlocked
	 * camera; both fields are nulled so repeated calls skip them.
	 */
	public void destroyCamera() {
		if (mRecorder != null) {
			mRecorder.setPreviewDisplay(null);
			mRecorder.release();
			mRecorder = null;
		}
		
		if (mCamera != null) {
			mCamera.lock(); // 카메라를 잠근다.
			mCamera.stopPreview();// 프리뷰를 중단한다.
			try {
				mCamera.setPreviewDisplay(null);
			} catch (IOException e) {
				e.printStackTrace();
			}
			mCamera.release();// 카메라 객체를 반환한다.
			mCamera = null;
		}
		
		super.destroy();
	}
	
	@Override
	protected List<Camera.Size> getAvableSizeList(Camera.Parameters parameters) {
		return parameters.getSupportedVideoSizes();
	}


	
}
