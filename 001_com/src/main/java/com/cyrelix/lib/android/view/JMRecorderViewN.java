/*
 * Records microphone audio and camera video to a file path, letting MediaRecorder drive the camera
 * itself instead of opening one. prepare() builds and configures a recorder, then adds a new
 * full-size Preview child. That Preview's surfaceCreated sets the preview display and calls
 * MediaRecorder.prepare, so start must wait until this has happened. When the surface is
 * destroyed, the recorder is released; if the surface comes back, Preview builds a new recorder
 * and prepares it. Recorder error and info calls are passed on to the listeners that have been
 * set.
 */
package com.cyrelix.lib.android.view;

import android.app.Activity;
import android.content.Context;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.media.MediaRecorder.OnErrorListener;
import android.media.MediaRecorder.OnInfoListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;

public class JMRecorderViewN extends FrameLayout implements OnInfoListener, OnErrorListener {

	public static final int ERROR_FailToInit = 4096;
	public static final int INFO_CAMERA_SURFACE_CREATED = 256;

	
	public MediaRecorder mMediaRecorder = null;
	
	public Preview mSurfaceView = null;
	
	public long mRecordStartTime = 0;
	public long mRecordEndTime = 0;
	public boolean mRecording = false;
	
	public int mVideoWidth = 160;
	public int mVideoHeight = 120;
	public int mVideoFrameRate = 30;
	public int mMaxDuration = 60000;
	
	public String mSource = null;
	
	public Activity mActivity = null;

	public boolean mUseFrontCamera = false;
	public int mCameraOrientation = 0;
	
	/**
	 * Adds no child view. Nothing is shown or recorded until prepare() is called.
	 */
	public JMRecorderViewN (final Activity activity, String source, boolean useFrontCamera) {
		super (activity);
		mActivity = activity;
		mSource = source;
		mUseFrontCamera = useFrontCamera;
	}

	public int getCameraOrientation() {
		return mCameraOrientation;
	}
	
	public void createMediaRecorder(){
		// A recorder built in place of another (reset, or prepare again) takes the old Preview out
		// with its callback, so that surface can't prepare or release the new recorder.
		if (mMediaRecorder != null && mSurfaceView != null) {
			mSurfaceView.mHolder.removeCallback(mSurfaceView);
			removeView(mSurfaceView);
		}
		mMediaRecorder = new MediaRecorder();
		mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

		// The high-quality profile supplies codecs and bit rates. Only its frame size is replaced,
		// with mVideoWidth and mVideoHeight.
		CamcorderProfile profile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH );
		profile.videoFrameWidth = mVideoWidth;
		profile.videoFrameHeight = mVideoHeight;
		
		mMediaRecorder.setProfile(profile);
		mMediaRecorder.setMaxDuration(mMaxDuration);
		// The output is given as a path string, where JMRecorderView uses a file descriptor.
		mMediaRecorder.setOutputFile(mSource);
		mMediaRecorder.setOnErrorListener(this);
		mMediaRecorder.setOnInfoListener(this);
		
		// A new Preview child is added for every recorder built, in place of the one taken out
		// above. Its surface callback completes preparation.
		mSurfaceView = new Preview( getContext(), mMediaRecorder );
		addView( mSurfaceView, new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT) );

	}
	
	public int getRecordDuration(){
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

		super.onMeasure(MeasureSpec.makeMeasureSpec(width, widthMode),MeasureSpec.makeMeasureSpec(height, heightMode));
		setMeasuredDimension(width, height);
	}
	
	public void prepare() {
		// Only builds the recorder and adds a Preview. The actual MediaRecorder.prepare runs
		// later, in that Preview's surfaceCreated.
		createMediaRecorder();
	}
	
	/**
	 * Stops any recording, logging an exception from stop, then resets and releases the recorder
	 * and sets the field to null. Preview.surfaceCreated checks for that null to build a new
	 * recorder.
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

	}
	
	/**
	 * The released recorder is still referenced when createMediaRecorder runs. Its non-null check
	 * therefore removes the old Preview before a new one is added. A null recorder or any failure
	 * is reported as ERROR_FailToInit, and the call throws if no listener is set.
	 */
	public void reset(String source){
		try {
			stop();
			mMediaRecorder.reset();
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
		// For example, 45 becomes 45000 ms. It only takes effect when the next recorder is built.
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

	public void setVideoSize(int width, int height) {
		mVideoWidth = width;
		mVideoHeight = height;
	}
	
	public void start() {
		// Needs the recorder to have been prepared by Preview.surfaceCreated. A call while
		// recording is ignored, and the start time is set only after MediaRecorder.start returns.
		if (mRecording==false) {
			mMediaRecorder.start();
			mRecording = true;
			mRecordStartTime = JMDate.getCurrentTime();	
		}
	}

	public void stop() {
		if (mRecording==true) {
			try {
				mMediaRecorder.stop();	
			} finally {
				mRecording = false;
				mRecordEndTime = JMDate.getCurrentTime();
			}
		}
	}

	
	/**
	 * An inner class, so its callbacks act on the outer view's recorder and fields. The
	 * constructor's mr argument is not kept; surfaceCreated uses whatever mMediaRecorder holds at
	 * that time.
	 */
	public class Preview extends SurfaceView implements SurfaceHolder.Callback{
		public SurfaceHolder mHolder;
			
		public Preview(Context context, MediaRecorder mr  ){
			super(context);
			mHolder = getHolder();
			mHolder.addCallback(this  );
			mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		}
		
		public Surface getSurface(){
			return mHolder.getSurface();
		}

		@Override
		public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {

		}

		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			JMLog.lib("surfaceCreated "+mSource);
			// A surface that comes back after surfaceDestroyed released the recorder gets a new
			// one. This Preview stays in place of the extra one the build adds.
			if (mMediaRecorder == null) {
				createMediaRecorder();
				removeView(mSurfaceView);
				mSurfaceView = this;
			}
			// MediaRecorder needs the preview surface before prepare.
			mMediaRecorder.setPreviewDisplay( mHolder.getSurface() );
			try {
				mMediaRecorder.prepare();
			} catch ( Exception ex ) {
				// A failed prepare() releases the recorder and tells the error listener, if one is
				// set, so that start() is not called on the released recorder.
				release();
				if (mOnJMRecorderViewErrorListener!=null) {
					mOnJMRecorderViewErrorListener.onJMRecorderViewError(ERROR_FailToInit);
				}
			}
		}


		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			// Releases the outer recorder, stopping any recording in progress, whenever this
			// surface goes away.
			release();
		}
	}
}
