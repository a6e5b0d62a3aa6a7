/*
 * A FrameLayout that holds a full-size SurfaceView and, once that surface exists, opens a camera
 * and builds a MediaRecorder that previews onto it and writes to the given file descriptor.
 * surfaceCreated does this setup on a background thread. It retries Camera.open on old platforms,
 * and prepare on all of them, up to Camera_Retry times with half-second pauses. When setup
 * succeeds it signals readiness to the info listener with INFO_CAMERA_SURFACE_CREATED. Size,
 * frame-rate and duration setters take effect only for a recorder built after they are called.
 * start and stop time each take, and release, also run from surfaceDestroyed, waits for setup and
 * then frees the recorder before the camera.
 */
package com.sm1.EverySing.ui.view;

import android.app.Activity;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Build;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;

import java.io.FileDescriptor;
import java.io.IOException;

public class JMRecorderView extends FrameLayout implements SurfaceHolder.Callback, MediaRecorder.OnInfoListener, MediaRecorder.OnErrorListener
{
	/**
	 * Attempt count for both the old-platform Camera.open loop and the prepare loop. Every failed
	 * attempt except the last is followed by a 500 ms sleep, so giving up costs 4 sleeps, about 2
	 * seconds of waiting.
	 */
	private static final int	Camera_Retry = 5;

	/**
	 * The only code sent to OnJMRecorderViewErrorListener. It is sent when the camera cannot be
	 * opened, prepare keeps failing, setup throws, or reset throws.
	 */
	public static final int		ERROR_FailToInit = 0x1000;

	public interface OnJMRecorderViewErrorListener
	{
		public void onJMRecorderViewError(int pErrorCode);
	}

	/**
	 * Custom what-value passed with extra 0 once the camera is open and the recorder prepared. It
	 * reaches the same listener as the MediaRecorder codes that onInfo forwards, so the listener
	 * tells the two apart by this value.
	 */
	public static final int		INFO_CAMERA_SURFACE_CREATED = 0x100;

	Camera						mCamera = null;
	MediaRecorder				mMediaRecorder = null;

	SurfaceView					mSurfaceView = null;

	/**
	 * Stamps from JMDate.getCurrentTime, set by start and stop. getRecordDuration divides their
	 * difference by 1000 and truncates, so stamps 61500 apart give 61.
	 */
	long						mRecordStartTime = 0;
	long						mRecordEndTime = 0;

	boolean						mRecording = false;

	/**
	 * Default 160x120, a 4:3 frame. onMeasure derives the view's aspect ratio from these, and
	 * createMediaRecorder copies them into the recorder.
	 */
	int							mVideoWidth = 160;
	int							mVideoHeight = 120;
	int							mVideoFrameRate = 30;
	/**
	 * Milliseconds, the unit MediaRecorder.setMaxDuration takes. setMaxDuration converts from
	 * seconds, so 90 becomes 90000.
	 */
	int							mMaxDuration = 60 * 1000;		// 기본 _ 60초
	FileDescriptor				mSource = null;

	Activity					mActivity = null;

	boolean						mUseFrontCamera = false;
	/**
	 * Degrees taken from CameraInfo.orientation on newer platforms, or fixed at 90 for back and 0
	 * for front on older ones. It is only exposed through getCameraOrientation and is not applied
	 * to the camera here.
	 */
	int							mCameraOrientation = 0;

	/**
	 * Set by surfaceCreated and cleared in the thread's finally block and by release. release
	 * interrupts and joins it before freeing the camera and recorder.
	 */
	private Thread				mThread_SurfaceCreate = null;

	OnJMRecorderViewErrorListener			mOnJMRecorderViewErrorListener = null;
	MediaRecorder.OnInfoListener			mOnInfoListener = null;
	MediaRecorder.OnErrorListener			mOnErrorListener = null;

	/**
	 * Only meaningful after stop. While a take is running, mRecordEndTime still holds the previous
	 * take's stamp, or 0.
	 */
	public int getRecordDuration()
	{
		return (int)((mRecordEndTime - mRecordStartTime) / 1000);
	}

	public boolean isRecording()
	{
		return mRecording;
	}

	/**
	 * Read by onMeasure on the next layout pass and by createMediaRecorder. A recorder that is
	 * already prepared keeps its old size.
	 */
	public void setVideoSize(int pWidth, int pHeight)
	{
		mVideoWidth = pWidth;
		mVideoHeight = pHeight;
	}

	public void setVideoFrameRate(int pFrameRate)
	{
		mVideoFrameRate = pFrameRate;
	}

	/**
	 * Takes seconds and only affects a recorder built afterwards, by surfaceCreated or reset.
	 */
	public void setMaxDuration(int pMaxDurationSec)
	{
		mMaxDuration = pMaxDurationSec * 1000;
	}

	public int getCameraOrientation()
	{
		return mCameraOrientation;
	}

	/**
	 * Setup runs off the UI thread because opening and preparing can block and retry for seconds.
	 * The holder argument is unused; the recorder takes its surface from mSurfaceView.
	 */
	@Override
	public void surfaceCreated(final SurfaceHolder holder)
	{
		JMLog.e("surface 1");

		mThread_SurfaceCreate = new Thread()
		{
			@Override
			public void run()
			{
				super.run();

				try
				{
					JMLog.e("surface 2");

					// Camera.getNumberOfCameras and Camera.open(int) exist only from API 9. Below
					// that, the default camera is opened with retries and the facing is picked
					// through the string parameter camera-id.
					if(Build.VERSION.SDK_INT < 9)
					{
						int lRetryCount = 0;

						while(lRetryCount < Camera_Retry)
						{
							JMLog.e("surface try " + lRetryCount);

							try
							{
								mCamera = Camera.open();
								// Setting the count to the limit ends the loop on success without
								// a break.
								lRetryCount = Camera_Retry;
							}
							catch(Throwable e)
							{
								JMLog.ex(e);

								// On the fifth failure, report ERROR_FailToInit and abandon setup.
								// If no listener is set, the thread ends with an
								// IllegalStateException instead.
								if(++lRetryCount >= Camera_Retry)
								{
									if(mOnJMRecorderViewErrorListener == null)
									{
										throw new IllegalStateException("ErrorListener Not Initialized ");
									}

									// 재시도 횟수만큼 카메라를 열지 못했다면 에러를 날려보자
									mOnJMRecorderViewErrorListener.onJMRecorderViewError(ERROR_FailToInit);
									return;
								}

								try
								{
									Thread.sleep(500);		// 0.5초 Sleep
								}
								catch(InterruptedException e1) { }
							}
						}

						JMLog.e("surface 3");

						if(mUseFrontCamera == false)
						{
							mCameraOrientation = 90;
						}
						else
						{
							mCameraOrientation = 0;
						}

						// The preview size is taken from mVideoWidth and mVideoHeight as they
						// stand.
						Camera.Parameters lParameters = mCamera.getParameters();
						lParameters.set("camera-id", mUseFrontCamera ? 2 : 1);
						lParameters.setPreviewSize(mVideoWidth, mVideoHeight);
						lParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);

						mCamera.setParameters(lParameters);
						// unlock lets MediaRecorder take the camera through setCamera in
						// createMediaRecorder.
						mCamera.unlock();
					}
					else
					{
						// Scans cameras until one with the wanted facing is opened; the mCamera ==
						// null test stops the loop at the first match. If none matches, mCamera
						// stays null and setup ends with no recorder and no callback.
						int lNumberOfCameras = Camera.getNumberOfCameras();
						Camera.CameraInfo lCameraInfo = new Camera.CameraInfo();
						JMLog.e("Camera Test " + lNumberOfCameras);

						for(int i = 0; i < lNumberOfCameras && mCamera == null; i++)
						{
							Camera.getCameraInfo(i, lCameraInfo);

							JMLog.e("Camera Test " + i + ", " + mUseFrontCamera + ", " + lCameraInfo.facing);
							if(mUseFrontCamera == true)
							{
								// Facing 1 is the front-facing value of Camera.CameraInfo.
								if(lCameraInfo.facing == 1)
								{
									mCameraOrientation = lCameraInfo.orientation;
									mCamera = Camera.open(i);
									JMLog.lib("Camera open front");

									Camera.Parameters lParameters = mCamera.getParameters();
									// Takes the first listed supported preview size and frame
									// rate, and sets auto focus only when it is offered.
									lParameters.setPreviewSize(lParameters.getSupportedPreviewSizes().get(0).width, lParameters.getSupportedPreviewSizes().get(0).height);
									lParameters.setPreviewFrameRate(lParameters.getSupportedPreviewFrameRates().get(0));
									if(lParameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO))
									{
										lParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
									}

									mCamera.setParameters(lParameters);
									mCamera.unlock();
								}
							}
							else
							{
								if(lCameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK)
								{
									mCameraOrientation = lCameraInfo.orientation;
									mCamera = Camera.open(i);

									Camera.Parameters lParameters = mCamera.getParameters();

									JMLog.lib("Camera open back " + lParameters.getSupportedPreviewSizes().size());
									// Takes the first supported size narrower than 600 pixels, in
									// list order. With 1280x720, 640x480 and 352x288 listed it
									// picks 352x288; if none qualifies, the camera's default
									// preview size is kept.
									for(int i2 = 0; i2 < lParameters.getSupportedPreviewSizes().size(); i2++)
									{
										JMLog.lib("Camera size " + i2 + ": " + lParameters.getSupportedPreviewSizes().get(i2).width + ", " + lParameters.getSupportedPreviewSizes().get(i2).height);

										// 가로 사이즈가 600 미만인 첫 번째 Camera Preview 화면 사이즈로 설정함.
										if(lParameters.getSupportedPreviewSizes().get(i2).width < 600)
										{
											JMLog.lib("Camera size setting " + i2 + ": " + lParameters.getSupportedPreviewSizes().get(i2).width + ", " + lParameters.getSupportedPreviewSizes().get(i2).height);
											lParameters.setPreviewSize(lParameters.getSupportedPreviewSizes().get(i2).width, lParameters.getSupportedPreviewSizes().get(i2).height);
											break;
										}
									}

									lParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);

									mCamera.setParameters(lParameters);
									mCamera.unlock();
								}
							}
						}
					}

					JMLog.e("Camera " + mCamera);

					// The ready notice goes out only if createMediaRecorder did not give up and
					// leave mMediaRecorder null.
					if(mCamera != null)
					{
						createMediaRecorder();

						if(mOnInfoListener != null && mMediaRecorder != null)
						{
							mOnInfoListener.onInfo(mMediaRecorder, INFO_CAMERA_SURFACE_CREATED, 0);
						}
					}
				}
				catch(Exception e)
				{
					JMLog.ex(e);

					if(mOnJMRecorderViewErrorListener == null)
					{
						throw new IllegalStateException("ErrorListener Not Initialized ");
					}

					mOnJMRecorderViewErrorListener.onJMRecorderViewError(ERROR_FailToInit);
				}
				finally
				{
					// Cleared whether setup succeeded or failed, so release finds no thread to
					// join once setup is over.
					mThread_SurfaceCreate = null;
				}
			};
		};

		mThread_SurfaceCreate.start();
	}

	/**
	 * Configures in the order MediaRecorder requires: camera and sources, then format and encoders
	 * or a whole profile, then limits, preview surface and output, then prepare. After the fifth
	 * prepare failure it reports the error, releases the recorder and leaves mMediaRecorder null
	 * without throwing.
	 */
	private void createMediaRecorder() throws IllegalStateException, IOException
	{
		mMediaRecorder = new MediaRecorder();
		mMediaRecorder.setCamera(mCamera);
		mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

		// Below API 8, CamcorderProfile is not available, so format, encoders, frame rate and size
		// are set one by one. mVideoFrameRate is used only on this path.
		if(Build.VERSION.SDK_INT < 8)
		{
			mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
			mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
			mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.DEFAULT);
			mMediaRecorder.setVideoFrameRate(mVideoFrameRate);
			mMediaRecorder.setVideoSize(mVideoWidth, mVideoHeight);
		}
		else
		{
			// Profile at quality index 0, with its frame size overridden and its own frame rate
			// kept. For one device model, matched by exact name, the audio codec is forced to AAC.
			CamcorderProfile pf = CamcorderProfile.get(0);

			if(Build.MODEL.compareTo("SHW-M100S") == 0)
			{
				pf.audioCodec = MediaRecorder.AudioEncoder.AAC;
			}

			pf.videoFrameWidth = mVideoWidth;
			pf.videoFrameHeight = mVideoHeight;
			mMediaRecorder.setProfile(pf);
		}

		mMediaRecorder.setMaxDuration(mMaxDuration);

		// The surface already exists here, because this runs from surfaceCreated or later from
		// reset.
		mMediaRecorder.setPreviewDisplay(mSurfaceView.getHolder().getSurface());
		mMediaRecorder.setOutputFile(mSource);

		mMediaRecorder.setOnErrorListener(this);
		mMediaRecorder.setOnInfoListener(this);

		JMLog.lib("Log Source Path " + mSource);
		int lRetryCount = 0;

		while(lRetryCount < Camera_Retry)
		{
			try
			{
				mMediaRecorder.prepare();
				lRetryCount = Camera_Retry;
			}
			catch(Exception e)
			{
				JMLog.ex(e);

				if(++lRetryCount >= Camera_Retry)
				{
					if(mOnJMRecorderViewErrorListener == null)
					{
						throw new IllegalStateException("ErrorListener Not Initialized ");
					}

					// 재시도 횟수만큼 준비하지 못했다면 에러를 날려보자
					mOnJMRecorderViewErrorListener.onJMRecorderViewError(ERROR_FailToInit);
					mMediaRecorder.release();
					mMediaRecorder = null;
					return;
				}

				try
				{
					Thread.sleep(500);		// 0.5초 Sleep
				}
				catch(InterruptedException e1) { }
			}
		}
	}

	/**
	 * The output target is fixed here and changed only by reset. The SurfaceView fills this
	 * layout, and its callbacks drive camera setup and teardown.
	 */
	public JMRecorderView(Activity pActivity, FileDescriptor pTargetPath, boolean pUseFrontCamera)
	{
		super(pActivity);

		mActivity = pActivity;
		mSource = pTargetPath;
		mUseFrontCamera = pUseFrontCamera;

		mSurfaceView = new SurfaceView(pActivity);
		mSurfaceView.getHolder().addCallback(this);
		addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	@Override
	public void surfaceChanged(SurfaceHolder pHolder, int pFormat, int pWidth, int pHeight)
	{
		JMLog.lib("StarCall surfaceChanged");
	}

	/**
	 * A lost surface tears everything down. A later surfaceCreated opens the camera again and
	 * builds a fresh recorder.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder arg0)
	{
		JMLog.lib("StarCall surfaceDestroyed");
		release();
	}

	/**
	 * Order matters. The setup thread is joined first so it cannot open a camera after teardown.
	 * Recording is then stopped, and the recorder is reset and released before the camera it uses
	 * is stopped and released. A RuntimeException from MediaRecorder.stop is logged and teardown
	 * continues.
	 */
	public void release()
	{
		JMLog.lib("released");

		Thread lThread = mThread_SurfaceCreate;
		if(lThread != null)
		{
			// An interrupt during a retry sleep is swallowed by that loop's empty catch, which
			// then moves on to the next attempt.
			lThread.interrupt();
			mThread_SurfaceCreate = null;
			try
			{
				lThread.join();
			}
			catch(InterruptedException e) { }
		}

		try
		{
			stop();
		}
		catch(RuntimeException e)
		{
			JMLog.ex(e);
		}

		if(mMediaRecorder != null)
		{
			JMLog.lib("MediaRecorder release");

			mMediaRecorder.reset();
			mMediaRecorder.release();
			mMediaRecorder = null;
		}

		if(mCamera != null)
		{
			JMLog.lib("Camera release");

			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}
	}

	/**
	 * Keeps the mVideoHeight/mVideoWidth aspect ratio unless the parent fixes a side. For 160x120
	 * video with AT_MOST 320 wide and AT_MOST 200 tall, the width is min(160, 320) = 160 and the
	 * height is 120 * 160 / 160 = 120, which fits.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int lBGWidth;
		int widthMode, widthSize;
		int heightMode, heightSize, height;

		widthMode = MeasureSpec.getMode(widthMeasureSpec);
		widthSize = MeasureSpec.getSize(widthMeasureSpec);
		switch (widthMode)
		{
			case MeasureSpec.EXACTLY:
				/* Parent has told us how big to be. So be it. */
				lBGWidth = widthSize;
				break;
			case MeasureSpec.AT_MOST:
				/* Child can be as big as it wants, up to the size. */
				lBGWidth = Math.min(mVideoWidth, widthSize);
				break;
			case MeasureSpec.UNSPECIFIED:
				/* Child can be as big as it wants. */
				lBGWidth = mVideoWidth;
				break;
			default:
				lBGWidth = mVideoWidth;
				break;
		}

		heightMode = MeasureSpec.getMode(heightMeasureSpec);
		heightSize = MeasureSpec.getSize(heightMeasureSpec);
		switch (heightMode)
		{
			case MeasureSpec.EXACTLY:
				height = heightSize;
				break;
			case MeasureSpec.AT_MOST:
				height = (int) (mVideoHeight * (float) lBGWidth / mVideoWidth);
				// Example: a height limit of AT_MOST 90 against a computed 120 makes the width 160
				// * 90 / 120 = 120 and the height 90.
				if (!(height > heightSize))
					break;
				/* Too tall: shrink the width to keep the aspect ratio. */
				lBGWidth = (int) (lBGWidth * (float) heightSize / height);
				height = heightSize;
				break;
			case MeasureSpec.UNSPECIFIED:
				height = (int) (mVideoHeight * (float) lBGWidth / mVideoWidth);
				break;
			default:
				height = (int) (mVideoHeight * (float) lBGWidth / mVideoWidth);
				break;
		}

		// Children are measured with the parent's modes but the computed sizes, so the SurfaceView
		// fills the chosen box.
		super.onMeasure(MeasureSpec.makeMeasureSpec(lBGWidth, widthMode),
						MeasureSpec.makeMeasureSpec(height, heightMode));

		setMeasuredDimension(lBGWidth, height);
	}

	/**
	 * Needs a prepared recorder, which exists only after setup or reset has succeeded. A second
	 * call while already recording is ignored.
	 */
	public void start()
	{
		if(mRecording == false)
		{
			mMediaRecorder.start();
			mRecording = true;
			mRecordStartTime = JMDate.getCurrentTime();
		}
	}

	/**
	 * The finally block clears mRecording and stamps the end time even if MediaRecorder.stop
	 * throws, so isRecording is false afterwards either way.
	 */
	public void stop()
	{
		if(mRecording == true)
		{
			try
			{
				mMediaRecorder.stop();
			}
			finally
			{
				mRecording = false;
				mRecordEndTime = JMDate.getCurrentTime();
			}
		}
	}

	/**
	 * Keeps the open camera: it stops any take, releases the old recorder and prepares a new one
	 * that writes to pTargetPath. If prepare gives up, mMediaRecorder is left null.
	 */
	public void reset(FileDescriptor pTargetPath)
	{
		try
		{
			stop();
			mMediaRecorder.release();
			mSource = pTargetPath;
			createMediaRecorder();
		}
		catch(Exception e)
		{
			JMLog.ex(e);

			if(mOnJMRecorderViewErrorListener == null)
			{
				throw new IllegalStateException("ErrorListener Not Initialized ");
			}

			mOnJMRecorderViewErrorListener.onJMRecorderViewError(ERROR_FailToInit);
		}
	}

	public void setOnJMRecorderViewErrorListener(OnJMRecorderViewErrorListener pOnJMRecorderViewErrorListener)
	{
		mOnJMRecorderViewErrorListener = pOnJMRecorderViewErrorListener;
	}

	public void setOnInfoListener(MediaRecorder.OnInfoListener pOnInfoListener)
	{
		mOnInfoListener = pOnInfoListener;
	}

	/**
	 * Relays recorder events, such as the max-duration notice, to the caller's listener. That
	 * listener also receives INFO_CAMERA_SURFACE_CREATED, delivered on the setup thread.
	 */
	@Override
	public void onInfo(MediaRecorder pRecorder, int pWhat, int pExtra)
	{
		if(mOnInfoListener != null)
		{
			mOnInfoListener.onInfo(pRecorder, pWhat, pExtra);
		}
	}

	public void setOnErrorListener(MediaRecorder.OnErrorListener pOnErrorListener)
	{
		mOnErrorListener = pOnErrorListener;
	}

	@Override
	public void onError(MediaRecorder pRecorder, int pWhat, int pExtra)
	{
		if(mOnErrorListener != null)
		{
			mOnErrorListener.onError(pRecorder, pWhat, pExtra);
		}
	}
}
