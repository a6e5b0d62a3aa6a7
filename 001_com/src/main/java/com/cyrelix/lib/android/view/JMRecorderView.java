/*
 * Shows a full-size camera preview and records microphone audio plus camera video into the given
 * file descriptor. The constructor adds a SurfaceView and listens to it; when its surface is
 * created, surfaceCreated opens the first camera facing the requested way, configures and unlocks
 * it, and then createMediaRecorder builds and prepares a recorder on it. After a successful
 * prepare the info listener gets INFO_CAMERA_SURFACE_CREATED, and start and stop may then be used.
 * Recorder errors are passed on to the error listener, and set-up failures go to
 * OnJMRecorderViewErrorListener as ERROR_FailToInit. Destroying the surface releases both the
 * recorder and the camera.
 */
package com.cyrelix.lib.android.view;

import android.app.Activity;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.media.MediaRecorder.OnErrorListener;
import android.media.MediaRecorder.OnInfoListener;
import android.os.Build;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;

import java.io.FileDescriptor;
import java.io.IOException;

public class JMRecorderView extends FrameLayout implements SurfaceHolder.Callback, OnInfoListener, OnErrorListener {

	public static final int ERROR_FailToInit = 4096;
	/**
	 * Passed as the what argument of onInfo once the recorder has been prepared, so callers can
	 * tell this call apart from the recorder's own info calls.
	 */
	public static final int INFO_CAMERA_SURFACE_CREATED = 256;
	/**
	 * The number of prepare attempts createMediaRecorder makes before it gives up.
	 */
	public static final int Camera_Retry = 5;

	public Camera mCamera = null;
	public MediaRecorder mMediaRecorder = null;
	
	public SurfaceView mSurfaceView = null;
	
	/**
	 * Set from JMDate.getCurrentTime by start and stop. getRecordDuration divides their difference
	 * by 1000.
	 */
	public long mRecordStartTime = 0;
	public long mRecordEndTime = 0;
	public boolean mRecording = false;
	
	/**
	 * Frame size written into the recorder profile. onMeasure also uses it for the default width
	 * and the aspect ratio.
	 */
	public int mVideoWidth = 160;
	public int mVideoHeight = 120;
	public int mVideoFrameRate = 30;
	/**
	 * In milliseconds. setMaxDuration takes seconds and converts them.
	 */
	public int mMaxDuration = 60000;
	
	public FileDescriptor mSource = null;
	
	public Activity mActivity = null;

	public boolean mUseFrontCamera = false;
	/**
	 * Copied from CameraInfo.orientation of the camera that was opened. It stays 0 until
	 * surfaceCreated opens one.
	 */
	public int mCameraOrientation = 0;
	
	public JMRecorderView (final Activity activity, FileDescriptor source, boolean useFrontCamera) {
		super (activity);
		mActivity = activity;
		mSource = source;
		mUseFrontCamera = useFrontCamera;
		mSurfaceView = new SurfaceView( activity );
		// Older Android versions need the push-buffer type on camera preview surfaces. Later
		// versions set it themselves.
		mSurfaceView.getHolder().setType( SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS );
		mSurfaceView.getHolder().addCallback( JMRecorderView.this);

		addView( mSurfaceView, new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT) );
	}

	public int getCameraOrientation() {
		return mCameraOrientation;
	}
	
	/**
	 * Needs mCamera to be opened and unlocked already, as surfaceCreated does, because setCamera
	 * hands the camera to the recorder. The sources are set before setProfile and the output
	 * before prepare, which is the order MediaRecorder requires.
	 */
	private void createMediaRecorder() throws IllegalStateException, IOException{
		
		mMediaRecorder = new MediaRecorder();
		mMediaRecorder.setCamera(mCamera);

		mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

		CamcorderProfile profile;
		// The low-quality profile supplies codecs and bit rates. Only its frame size is replaced
		// below, with mVideoWidth and mVideoHeight.
		profile = CamcorderProfile.get(CamcorderProfile.QUALITY_LOW);
		
		// The audio codec is changed to AAC only when Build.MODEL exactly equals this model
		// string.
		if ("SHW-M100S".compareTo( Build.MODEL ) == 0) {
			profile.audioCodec = MediaRecorder.AudioEncoder.AAC;
		}		
		profile.videoFrameWidth = mVideoWidth;
		profile.videoFrameHeight = mVideoHeight;
		
		mMediaRecorder.setProfile(profile);
		mMediaRecorder.setMaxDuration(mMaxDuration);
		mMediaRecorder.setPreviewDisplay( mSurfaceView.getHolder().getSurface() ); 
		mMediaRecorder.setOutputFile(mSource);
		mMediaRecorder.setOnErrorListener(this);
		mMediaRecorder.setOnInfoListener(this);
		JMLog.lib("Log Source Path "+mSource);
		
		// Retry prepare a few times; report failure once all attempts are used up
		int cnt = 0;
		// Success sets cnt to the limit to leave the loop. After the last failure the error
		// listener is called and the unprepared recorder is released.
		while (cnt<Camera_Retry) {
			try {
				mMediaRecorder.prepare();
				cnt = Camera_Retry;
			} catch (Exception ex) {
				JMLog.ex( ex );
			
				// With Camera_Retry at 5, failures one to four each sleep 500 ms on the calling
				// thread before trying again. The fifth failure reports and returns, so up to
				// about 2 s is spent sleeping.
				if (++cnt>=Camera_Retry) {
					if (mOnJMRecorderViewErrorListener==null) {
	            		throw new IllegalStateException("ErrorListener Not Initialized ");
	            	}
	            	mOnJMRecorderViewErrorListener.onJMRecorderViewError(ERROR_FailToInit);
	            	mMediaRecorder.release();
	            	mMediaRecorder = null;
	            	return;
				}
				
				// An interrupt is ignored.
				try {Thread.sleep(500);}catch (InterruptedException ex2){}
			}
		}	
	}
	
	public int getRecordDuration(){
		// Whole seconds, rounded down. For example, a start at 1000 and an end at 3500 give 2500 /
		// 1000 = 2.
		return (int) ((mRecordEndTime - mRecordStartTime) / 1000);
	}

	public boolean isRecording() {
		return mRecording;
	}
	
	@Override
	public void onError(MediaRecorder mr, int what, int extra) {
		if (mOnErrorListener!=null) {
			mOnErrorListener.onError(mr, what, extra);
		}
	}

	@Override
	public void onInfo(MediaRecorder mr, int what, int extra) {
		if (mOnInfoListener!=null) {
			mOnInfoListener.onInfo(mr, what, extra);
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		if (widthMode != MeasureSpec.EXACTLY) {
			width = mVideoWidth;
			if (widthMode == MeasureSpec.AT_MOST) {
				width = Math.min(width, MeasureSpec.getSize(widthMeasureSpec));
			}
		}
		int height = MeasureSpec.getSize(heightMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		if (heightMode != MeasureSpec.EXACTLY) {
			int scaledHeight = (int) (width * (float) mVideoHeight / mVideoWidth);
			if (heightMode == MeasureSpec.AT_MOST && scaledHeight > height) {
				width = (int) ((float) width * height / scaledHeight);
			} else {
				height = scaledHeight;
			}
		}

		// Measuring through super sizes the SurfaceView child. setMeasuredDimension then fixes
		// this view's own size to the computed values.
		super.onMeasure(MeasureSpec.makeMeasureSpec(width, widthMode),MeasureSpec.makeMeasureSpec(height, heightMode));
		setMeasuredDimension(width, height);
	}
	
	/**
	 * Stops any recording first, and only logs an exception from stop, so the recorder and camera
	 * are still freed. The recorder is released before the camera is. Each field is set to null,
	 * so a second call releases nothing.
	 */
	public void release(){
		JMLog.lib("released");
		try {
			stop();
		} catch (RuntimeException ex) {
			JMLog.ex( ex );
		}
		if (mMediaRecorder!=null) {
			JMLog.lib("MediaRecorder release");
			mMediaRecorder.reset();
			mMediaRecorder.release();
			mMediaRecorder = null;
		}
		if (mCamera!=null) {
			JMLog.lib("Camera release");
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;	
		}
	}
	
	/**
	 * Rebuilds the recorder for a new output on the camera that is still open. A null recorder or
	 * any failure in the rebuild is reported as ERROR_FailToInit.
	 */
	public void reset(FileDescriptor source){
		try {
			stop();
			mMediaRecorder.release();
			mSource = source;
			createMediaRecorder();
		}catch (Exception ex) {
			ex.printStackTrace();
			if (mOnJMRecorderViewErrorListener==null) {
        		throw new IllegalStateException("ErrorListener Not Initialized ");
        	}
        	mOnJMRecorderViewErrorListener.onJMRecorderViewError(ERROR_FailToInit);
		}

	}

	public void setMaxDuration(int seconds) {
		// For example, 30 becomes 30000 ms. It only takes effect the next time createMediaRecorder
		// runs, from surfaceCreated or reset.
		mMaxDuration = seconds * 1000;
	}

	public OnErrorListener mOnErrorListener = null; 
	public void setOnErrorListener(OnErrorListener listener) {
		mOnErrorListener = listener;
	}
	
	public OnInfoListener mOnInfoListener = null; 
	public void setOnInfoListener(OnInfoListener listener) {
		mOnInfoListener = listener;
	}

	public interface OnJMRecorderViewErrorListener {
        public void onJMRecorderViewError(int errorCode);
	}
	
	public OnJMRecorderViewErrorListener mOnJMRecorderViewErrorListener = null;
	public void setOnJMRecorderViewErrorListener(OnJMRecorderViewErrorListener listener) {
		mOnJMRecorderViewErrorListener = listener;
	}
	
	public void setVideoFrameRate(int fr) {
		mVideoFrameRate = fr;
	}

	/**
	 * Takes effect on the next measure pass, and reaches the recorder only when it is next built.
	 */
	public void setVideoSize(int width, int height) {
		mVideoWidth = width;
		mVideoHeight = height;
	}
	
	/**
	 * Needs a prepared recorder; mMediaRecorder is null if every prepare attempt failed. A call
	 * while recording is ignored. The flag and start time are set only after MediaRecorder.start
	 * returns.
	 */
	public void start() {
		if (mRecording==false) {
			mMediaRecorder.start();
			mRecording = true;
			mRecordStartTime = JMDate.getCurrentTime();	
		}
	}

	public void stop() {
		if (mRecording==true) {
			// MediaRecorder.stop() throws when nothing valid was recorded. The flag is still
			// cleared.
			try {
				mMediaRecorder.stop();	
			} finally {
				mRecording = false;
				mRecordEndTime = JMDate.getCurrentTime();
			}
		}
	}

    /************************/
	/*** Interface method ***/
	/************************/	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		JMLog.lib("StarCall surfaceChanged");
	}

	@SuppressWarnings("deprecation")
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		JMLog.lib("surfaceCreated");
		try {
			int numberOfCameras = Camera.getNumberOfCameras();
			CameraInfo cameraInfo  = new CameraInfo();
			JMLog.lib("Camera Test "+numberOfCameras);
			// The loop ends at the first camera that matches, because opening one makes mCamera
			// non-null.
			for (int i=0; i<numberOfCameras && mCamera==null; i++){
				Camera.getCameraInfo(i, cameraInfo);
				JMLog.lib("Camera Test "+i+", "+mUseFrontCamera+", "+cameraInfo.facing);
				if (mUseFrontCamera) {
					if(cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT){
						mCameraOrientation = cameraInfo.orientation;
						mCamera = Camera.open(i);
						JMLog.lib("Camera open front");
						final Camera.Parameters parameters;
			            parameters = mCamera.getParameters();
			            
			            // The first supported preview size and rate are used, whatever the device
			            // lists first. Auto focus is only set when the camera supports it.
			            parameters.setPreviewSize(parameters.getSupportedPreviewSizes().get(0).width, parameters.getSupportedPreviewSizes().get(0).height);
			            parameters.setPreviewFrameRate(parameters.getSupportedPreviewFrameRates().get(0));
			            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
			            	parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO );
			            }
			            
			            mCamera.setParameters(parameters);
			            // Unlocking lets the MediaRecorder take over the camera through setCamera.
			            mCamera.unlock();
					}
				} else {
					if(cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK){
						mCameraOrientation = cameraInfo.orientation;
						mCamera = Camera.open(i);
						
						Camera.Parameters parameters = mCamera.getParameters();
			            
						JMLog.lib("Camera open back "+parameters.getSupportedPictureSizes().get(0).width+", "+parameters.getSupportedPictureSizes().get(0).height);
			            parameters.setPreviewSize(parameters.getSupportedPreviewSizes().get(0).width, parameters.getSupportedPreviewSizes().get(0).height);
			            parameters.setPreviewFrameRate(parameters.getSupportedPreviewFrameRates().get(0));
			            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO );
			            
			            mCamera.setParameters(parameters);
			            mCamera.unlock();
					}
				}
			}
			
			// If no camera faces the requested way, mCamera stays null, no recorder is built and
			// neither listener is called.
			if (mCamera!=null) {
				createMediaRecorder();
				// mMediaRecorder is null when createMediaRecorder gave up and has already reported
				// the failure, so the info call follows only a successful prepare.
				if (mOnInfoListener!=null && mMediaRecorder!=null) {
					mOnInfoListener.onInfo( mMediaRecorder, INFO_CAMERA_SURFACE_CREATED, 0 );
				}
			}
		}catch (Exception ex) {
			// Any failure in opening, configuring or building goes to the init-error listener.
			// Without that listener, the IllegalStateException leaves the surface callback.
			JMLog.ex( ex );
        	if (mOnJMRecorderViewErrorListener==null) {
        		throw new IllegalStateException("ErrorListener Not Initialized ");
        	}
        	mOnJMRecorderViewErrorListener.onJMRecorderViewError(ERROR_FailToInit);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		JMLog.lib("StarCall surfaceDestroyed");
		// Both the camera and the recorder are released here. A later surfaceCreated opens the
		// camera and builds the recorder again.
		this.release();
	}
}
