/*
 * Shows a live camera preview in a box fitted to the chosen camera's video size, and records it
 * with MediaRecorder to an MP4 temp file. The constructor builds the views (root FrameLayout,
 * wrapper, MatchFrameLayout, SurfaceView, plus a dark overlay), picks a CamcorderProfile, and
 * probes every camera for a usable size. The SurfaceHolder callbacks drive the camera's lifecycle:
 * surfaceCreated opens or reconnects it through init, and surfaceDestroyed releases it through
 * destroy. startRecord needs init to have opened mCamera first, and stop ends recording. The
 * shared mScreenOrientation feeds the preview rotation, the recording orientation hint and the
 * preview box's aspect ratio.
 */
package com.sm1.EverySing.ui.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.CPlayer_Video_Record;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.cyrerio.everysing.server.structure.LSA;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MLCameraView extends MLCommonView<FrameLayout> implements SurfaceHolder.Callback {

	// Debug logging; intentionally a no-op.
	private static void log(String pLog) {
	}
	
	
//------------------------------------------------------------------------------------------------------------------------
//	CameraType.
//------------------------------------------------------------------------------------------------------------------------	
	public enum CameraType {
		Front,
		Back;
	}
	
	
//------------------------------------------------------------------------------------------------------------------------
//	MatchFrameLayout.
//------------------------------------------------------------------------------------------------------------------------	
	public static class MatchFrameLayout extends FrameLayout {
		/**
		 * Both parts start at 1, so the box is square until setAspectRatio is first called.
		 */
		private float mAspectRatioWidth = 1.0f;
		private float mAspectRatioHeight = 1.0f;
		
		public MatchFrameLayout(Context context) {
			super(context);
		}
		
		public float getAspectRatioWidth() {
			return mAspectRatioWidth;
		}
		
		public float getAspectRatioHeight() {
			return mAspectRatioHeight;
		}
		
		/**
		 * Only the ratio matters, not the units, so callers pass raw pixel sizes such as 720 and
		 * 480. The relayout is posted to the view's message queue so onMeasure runs again with the
		 * new ratio.
		 */
		public void setAspectRatio(float pAspectRatioWidth, float pAspectRatioHeight) {
		
			mAspectRatioWidth = pAspectRatioWidth;
			mAspectRatioHeight = pAspectRatioHeight;
			
			post(new Runnable() {
				@Override
				public void run() {
					postInvalidate();
					requestLayout();
					forceLayout();
				}
			});			
		}
		
		/**
		 * Fits the largest box with the stored ratio inside the offered size, using only the spec
		 * sizes and not their modes. Example: offered 1080x1920 with ratio 480:720 gives a height
		 * of 1080*720/480=1620, which fits, so the box is 1080x1620. Offered 1920x1080 with ratio
		 * 720:480 gives 1280, which is too tall, so the width becomes 1080*720/480=1620 and the
		 * box is 1620x1080.
		 */
		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			
			log("measur With: " + widthMeasureSpec + ", measur h:" + heightMeasureSpec  );
			int originalWidth = MeasureSpec.getSize(widthMeasureSpec);
			int originalHeight = MeasureSpec.getSize(heightMeasureSpec);
			
			log("cameratest originalWidth="+originalWidth+" originalHeight="+originalHeight);

			int calculatedHeight = (int) (originalWidth * mAspectRatioHeight / mAspectRatioWidth);
			
			log("cameratest calculatedHeight="+calculatedHeight);
			
			final int finalWidth, finalHeight;
			
			if( calculatedHeight >  originalHeight) {
				finalWidth = (int) (originalHeight * mAspectRatioWidth / mAspectRatioHeight);
				finalHeight = originalHeight;
			}
			else {
				finalWidth = originalWidth;
				finalHeight = calculatedHeight;
			}
			
			log("cameratest finalWidth="+finalWidth+" finalHeight="+finalHeight);
			
			log("onMeasure (" + mAspectRatioWidth + ", " + mAspectRatioHeight + ") (" + finalWidth + ", " + finalHeight + ") (" + originalWidth + ", " + originalHeight + ") ");
				
			// EXACTLY specs force the children, including the SurfaceView, to fill the fitted box.
			super.onMeasure(MeasureSpec.makeMeasureSpec(finalWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(finalHeight, MeasureSpec.EXACTLY));
		}
		
	}

//------------------------------------------------------------------------------------------------------------------------
//	CameraView_VideoSize.
//------------------------------------------------------------------------------------------------------------------------	
	public enum CameraView_VideoSize {
		/**
		 * Only sizes listed here can be chosen for preview and recording. getCameraAvailableSize
		 * takes the first size in the camera's own list that matches any entry, so the camera's
		 * list order decides the choice, not the order here.
		 */
		VideoSize_720480(720, 480),
		VideoSize_640480(640, 480),;
		
		public int mWidth;
		public int mHeight;
		
		CameraView_VideoSize(int pWidth, int pHeight) {
			mWidth = pWidth;
			mHeight = pHeight;
		}
	}

//------------------------------------------------------------------------------------------------------------------------
//	member. 
//------------------------------------------------------------------------------------------------------------------------
	private Camera mCamera;	
	private MediaRecorder mRecorder;
	/**
	 * Guards startRecord against double starts, and tells stop whether MediaRecorder.stop must be
	 * called.
	 */
	boolean mRecording = false;
	boolean mPreviewRunning = false;
		
	private CPlayer_Video_Record mParent;
	
	/**
	 * Set by destroy and cleared by init once a camera is open again.
	 */
	private boolean mIsDestroyed = false;
	private CamcorderProfile mCamcorderProfile;
	private CameraType mCameraType = CameraType.Back;	
	private FrameLayout mFL_Wrapper;
	private MatchFrameLayout mMFL;
	private SurfaceView mSV_CameraView; 
	private SurfaceHolder mHolder;
	/**
	 * Holds at most one camera per type, and only cameras that support one of the
	 * CameraView_VideoSize sizes. Most methods read mCameraMap.get(mCameraType) and expect an
	 * entry to be there.
	 */
	private HashMap<CameraType, CameraIDandVideoSize> mCameraMap;
	private View mIV_Grad;

	
	/**
	 * Holds an ActivityInfo.SCREEN_ORIENTATION_* value, first taken from the display rotation.
	 */
	private int mScreenOrientation;

//------------------------------------------------------------------------------------------------------------------------
//	initialize. 
//------------------------------------------------------------------------------------------------------------------------	
	public MLCameraView(MLContent pMLContent, final CPlayer_Video_Record pParent) {
		super(pMLContent);
			
		mScreenOrientation = getOrientationFromDisplay(); 

		mParent = pParent;
		
		// When not recording, a size change re-applies the current orientation, which resizes the
		// wrapper and recomputes the aspect ratio without restarting the camera. While recording,
		// only the wrapper is resized, so the preview geometry stays fixed under the running
		// recorder.
		setView(new FrameLayout(getMLActivity()) {
			@Override
			protected void onSizeChanged(int pW, int pH, int pOldw, int pOldh) {
				super.onSizeChanged(pW, pH, pOldw, pOldh);
				
				log("Root onSizeChanged " + pW + "," + pH + " mRecording:" + mRecording);
				if(mRecording == false) {
					setOrientation(mScreenOrientation, false);
				}
				else {
					log("MLCameraView width=" + getView().getWidth() + " height=" + getView().getHeight());
					FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(getView().getWidth(), getView().getHeight(), Gravity.TOP);
					mFL_Wrapper.setLayoutParams(fl);
					getView().forceLayout();
				}
			}
		});
		
		// Models whose name contains this substring use QUALITY_HIGH. All others try QUALITY_480P
		// and fall back to QUALITY_HIGH if that lookup throws. startRecord later overwrites the
		// format, codec, size and rates of whichever profile is chosen.
		if(Build.MODEL.contains("SHV-E160")) {
			log("galaxy note!");
			mCamcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
			
			logp(mCamcorderProfile);
		}
		else {
			try {
				log("480P");
				mCamcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
				
				logp(mCamcorderProfile);
			}
			catch (Throwable e) {
				log("HIGH");
				mCamcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
				
				logp(mCamcorderProfile);
			}
		}

		mFL_Wrapper = new FrameLayout(getMLActivity());
		
		getView().addView(mFL_Wrapper);
		mMFL = new MatchFrameLayout(getMLActivity());
		
		mFL_Wrapper.addView(mMFL, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.TOP));

		mSV_CameraView = new SurfaceView(getMLActivity()) {
			
			@Override
			protected void onSizeChanged(int pW, int pH, int pOldw, int pOldh) {
				super.onSizeChanged(pW, pH, pOldw, pOldh);
				log("onSizeChanged (" + pW + "," + pH + ") from (" + pOldw + "," + pOldh + ") ");
			}
		};
		
		mHolder = mSV_CameraView.getHolder();
		// Push buffers are the surface type the camera preview needs on older platform levels.
		mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		// Registering here means the surface's creation and destruction open and release the
		// camera.
		mHolder.addCallback(this);
		
		mMFL.addView(mSV_CameraView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		
		// Each camera is opened briefly to probe its sizes. The first front and the first back
		// camera with a matching size are kept. mCameraType defaults to Back but switches to the
		// type of camera 0 if that camera qualified. Example: if camera 0 is front-facing and
		// supports 640x480, the view starts on Front.
		mCameraMap = new HashMap<CameraType, CameraIDandVideoSize>();
		for(int i = 0; i < Camera.getNumberOfCameras(); i++) {
			CameraInfo newInfo = new CameraInfo();
			Camera.getCameraInfo(i, newInfo);
			
			if(mCameraMap.containsKey(CameraType.Front) == false && newInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				
				log("Found Front Camera " + i + ", " + newInfo.orientation);
				
				CameraView_VideoSize vs = getCameraAvailableSize(i);
				
				if(vs != null)
				{
					mCameraMap.put(CameraType.Front, new CameraIDandVideoSize(vs, i));
					if(i == 0) {
						mCameraType = CameraType.Front;
					}
				}
			}
			else if(mCameraMap.containsKey(CameraType.Back) == false && newInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
				
				log("Found Back Camera " + i + ", " + newInfo.orientation);
				
				CameraView_VideoSize vs = getCameraAvailableSize(i);
				
				if(vs != null)
				{
					log("Found Back Camera " + i + ", " + vs.mWidth + ", " + vs.mHeight);
					mCameraMap.put(CameraType.Back, new CameraIDandVideoSize(vs, i));
					if(i == 0) {
						mCameraType = CameraType.Back;
					}
				}
			}
			
		}
		
		// A 40%-opaque black layer, added after the wrapper so it draws over the preview.
		mIV_Grad = new View(getMLActivity());
		mIV_Grad.setBackgroundColor(Color.BLACK);
		mIV_Grad.setAlpha(0.4f);
		getView().addView(mIV_Grad, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}
	
	
	/**
	 * Pairs a camera's index for Camera.open with the size picked for it.
	 */
	private static class CameraIDandVideoSize {
		private CameraView_VideoSize mVideoSize;
		private int mCameraID;
		
		public CameraIDandVideoSize(CameraView_VideoSize pVideoSize, int pCameraID) {
			mVideoSize = pVideoSize;
			mCameraID = pCameraID;
		}
	}

	
	/**
	 * Opens the camera, lists its supported video sizes (or its preview sizes when that list is
	 * null), and returns the first one equal to a CameraView_VideoSize, or null if none match.
	 * Camera.open throws if the camera is busy, so the probe has to run before init holds the
	 * camera. Example: a list of 1280x720, 640x480, 720x480 returns 640x480.
	 */
	private CameraView_VideoSize getCameraAvailableSize(int pCameraId)
	{
		CameraView_VideoSize ret = null;
		
		Camera c = Camera.open(pCameraId);
		
		log("CameraId " + pCameraId + "] getHorizontalViewAngle: " + c.getParameters().getHorizontalViewAngle());
		log("CameraId " + pCameraId + "] getVerticalViewAngle: " + c.getParameters().getVerticalViewAngle());
		
		Camera.Parameters parameters = c.getParameters();
		
		if(parameters != null)
		{
			List<Size> v = parameters.getSupportedVideoSizes();
			
			if( v == null ) {
				log("camera supported video size is null");
				v = parameters.getSupportedPreviewSizes();
			}
			for(int j=0; j<v.size(); j++)
			{
				log("CameraId " + pCameraId + "] getSupportedVideoSizes[" + j + "] size:" + v.get(j).width +", " +v.get(j).height );
				
				for(CameraView_VideoSize vs : CameraView_VideoSize.values()) {
					log("cameratest check " + vs.mWidth + ", " + vs.mHeight);
					if(v.get(j).width == vs.mWidth && v.get(j).height == vs.mHeight) {
						log("cameratest 사용 " + vs.mWidth + ", " + vs.mHeight);
						ret = vs;
						break;
					}
				}
				
				// Stops the outer scan once the inner loop has found a match.
				if(ret != null) {
					break;
				}
			}
			
			
		}
		else
		{
			log("camera parameters null");
			return null;
		}
		
		// Frees the probe camera so init can open it again later.
		c.release();
		
		return ret;
	}
	
	
	/**
	 * Dumps every profile field through log, which does nothing.
	 */
	private void logp(CamcorderProfile profile) 
	{
		log("quality= "+profile.quality);
		log("autoBitRate= "+profile.audioBitRate);
		log("audioChannels= "+profile.audioChannels);
		log("audioCodec= "+profile.audioCodec);
		log("audioSampleRate= "+profile.audioSampleRate);
		log("duration= "+profile.duration);
		log("fileformat= "+profile.fileFormat);
		log("videoBitRate= "+profile.videoBitRate);
		log("videocodec= "+profile.videoCodec);
		log("videoFrameHeight= "+profile.videoFrameHeight);
		log("videoFrameRate= "+profile.videoFrameRate);
		log("videoFrameWidth= "+profile.videoFrameWidth);
	}
	
	/**
	 * Needs an open mCamera from init. The steps follow MediaRecorder's required order: unlock,
	 * then setCamera, then the sources, then setProfile, then the size and output file, then
	 * prepare, then start. Any failure logs the chosen size, shows an error toast and finishes the
	 * activity.
	 */
	public void startRecord() {
		
		log("Recording Started " + mRecording);
		
		if(mRecording == false) {
			try {
				mRecorder = new MediaRecorder();
				
				mRecorder.setPreviewDisplay(mHolder.getSurface());
				
				// Unlocking hands the camera to MediaRecorder. Without it, setCamera or start
				// fails while this process still holds the lock.
				mCamera.unlock();
				mRecorder.setCamera(mCamera);
				
				CameraInfo info = new CameraInfo();
				android.hardware.Camera.getCameraInfo(mCameraMap.get(mCameraType).mCameraID, info);
				log("cameratest info.facing="+info.facing);
				
				// The hint is chosen from getOrientation. Portrait gets 270 for front cameras and
				// 90 for back cameras, and landscape and reverse landscape get 0 and 180 for both.
				// Other values, such as reverse portrait or -1, set no hint.
				if(info.facing == CameraInfo.CAMERA_FACING_FRONT){					
					//video recorder
					switch(getOrientation()) {
					case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
						mRecorder.setOrientationHint(0);
						break;
						
					case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
						mRecorder.setOrientationHint(270);
						break;
						
					case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
						mRecorder.setOrientationHint(180);
						break;
					}
				}
				else{
					
					switch(getOrientation()) {
					case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
						mRecorder.setOrientationHint(0);
						break;
						
					case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
						mRecorder.setOrientationHint(90);
						break;
						
					case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
						mRecorder.setOrientationHint(180);
						break;
					}
				}
				
				// The sources must be set before setProfile, which reads the profile into the
				// recorder.
				mRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
				mRecorder.setVideoSource(MediaRecorder.VideoSource.DEFAULT);
				// These writes change the shared mCamcorderProfile, so they carry over to later
				// recordings: MP4 with H.264 at the camera's chosen size, 500,000 bps video, and
				// mono 44,100 Hz audio.
				mCamcorderProfile.fileFormat = MediaRecorder.OutputFormat.MPEG_4;
				mCamcorderProfile.videoCodec = MediaRecorder.VideoEncoder.H264;
				mCamcorderProfile.videoFrameWidth = mCameraMap.get(mCameraType).mVideoSize.mWidth; 
				mCamcorderProfile.videoFrameHeight = mCameraMap.get(mCameraType).mVideoSize.mHeight; 
				mCamcorderProfile.videoBitRate = 500000;
				mCamcorderProfile.audioChannels = 1;
				mCamcorderProfile.audioSampleRate = 44100;
				
				mRecorder.setProfile(mCamcorderProfile);
				// Set again after setProfile so the chosen camera size is the one applied.
				mRecorder.setVideoSize(mCameraMap.get(mCameraType).mVideoSize.mWidth, mCameraMap.get(mCameraType).mVideoSize.mHeight);
				mRecorder.setOutputFile(Manager_File.getFile_RecordTempFile_Video_mp4().getPath()); 
				
				mRecorder.prepare();
				mRecorder.start();
				
				mRecording = true;
			}
			catch (Throwable e) {
				mRecording = false;
				JMLog.uex(e, "Size("+mCameraMap.get(mCameraType).mVideoSize.mWidth+","+mCameraMap.get(mCameraType).mVideoSize.mHeight+")");
				Tool_App.toastL(LSA.Error.CameraError.get());
				getMLActivity().finish();
			}
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		log("surfaceCreated");
		init();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Restarts the preview after a surface change, but only once init has opened a camera.
		log("surfaceChanged " + width + ", " + height);
		
		if(mCamera != null) {
			mCamera.startPreview();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		log("surfaceDestroyed");
		destroy();
	}
	
	/**
	 * Opens the camera for mCameraType, or reconnects the one already held. It then sets the
	 * preview size to the chosen video size, picks a focus mode, adds one step of exposure
	 * compensation, rotates the preview for the screen, binds the holder and starts the preview.
	 * Any failure shows an environment error toast and finishes the activity.
	 */
	private void init() {
		try {
			log("init " + mCamera + ", " + mCameraType + ", " + mCameraMap.get(mCameraType).mCameraID);
			if(mCamera == null) {				
				mCamera = Camera.open(mCameraMap.get(mCameraType).mCameraID);
			}
			else {
				// Reconnect takes the lock back after MediaRecorder has unlocked the camera, for
				// example when stop is followed by init in setOrientation.
				mCamera.reconnect();				
			}
			
			mIsDestroyed = false;
			
			Parameters lParameters = mCamera.getParameters();
			log("init " + mCameraMap.get(mCameraType).mVideoSize.mWidth + ", " + mCameraMap.get(mCameraType).mVideoSize.mHeight);
			lParameters.setPreviewSize(mCameraMap.get(mCameraType).mVideoSize.mWidth, mCameraMap.get(mCameraType).mVideoSize.mHeight);
			
			List<String> lFocusModes = lParameters.getSupportedFocusModes();
	        
	        String brand = Build.BRAND.toLowerCase();
	        
	        // Continuous video focus is preferred, except when the brand contains "samsung". In
	        // that case, or when continuous focus is missing, autofocus is used if supported;
	        // otherwise the focus mode is left unchanged.
	        if(lFocusModes.contains(Parameters.FOCUS_MODE_CONTINUOUS_VIDEO) && !brand.contains("samsung"))
	        {
	        	lParameters.setFocusMode(Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
	        }
	        else if(lFocusModes.contains(Parameters.FOCUS_MODE_AUTO))
	        {
	        	lParameters.setFocusMode(Parameters.FOCUS_MODE_AUTO);
	        }
	        
	        lParameters.setExposureCompensation(1);
			
			mCamera.setParameters(lParameters);
			
			final int degrees;
			
			// Turns the screen orientation into the display's rotation in degrees, so landscape
			// (rotation 90) gives 90 and reverse landscape gives 270.
			switch (mScreenOrientation) {
			case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
				degrees = 90;
				break;
			case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
				degrees = 270;
				break;
			case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
				degrees = 0;
				break;
			case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
				degrees = 180;
				break;
			default:
				degrees = 0;
				break;
			}
			
			CameraInfo info = new CameraInfo();
			Camera.getCameraInfo(mCameraMap.get(mCameraType).mCameraID, info);
			
			int result;
			// Front cameras mirror the preview, so the sum is negated. Example: front sensor 270
			// in portrait gives (270+0)%360=270, then (360-270)%360=90. Back sensor 90 in
			// landscape gives (90-90+360)%360=0.
			if(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				result = (info.orientation + degrees) % 360;
				result = (360 - result) % 360;
			}
			else {
				result = (info.orientation - degrees + 360) % 360;
			}
			
			mCamera.setDisplayOrientation(result);
			log("setDisplayOri:"+result+", info.Ori:"+info.orientation);
			mCamera.setPreviewDisplay(mHolder);
			mCamera.startPreview();
			
			mPreviewRunning = true;
		}
		catch (Throwable e) {
			JMLog.uex(e);
			Tool_App.toastL(LSA.Error.EnvironmentalError.get());
			getMLActivity().finish();
		}
	}
	
	/**
	 * Ends any recording without a callback, then halts the preview so the camera can be
	 * reconfigured or released.
	 */
	public void stop() {
		stop(null);
		if(mCamera != null) {
			mCamera.stopPreview();
		}
	}
	
	/**
	 * The runnable is posted only when a recording was actually stopped. MediaRecorder.stop can
	 * throw, for example when no data was captured yet, so the error is logged and cleanup
	 * continues. The recorder is released whenever one exists.
	 */
	public void stop(final Runnable pRunnable) {
		
		log("MLCameraView stop");
		if(mRecording) {
			try {
				mRecorder.stop();
			}
			catch (Throwable e) {
				JMLog.ex(e);
			}
			mRecording = false;
			
			Tool_App.post(pRunnable);
		}
		
		if(mRecorder != null) {
			mRecorder.release();
		}
		
		mPreviewRunning = false;		
	}
	
	public boolean isDestroyed() {
		return mIsDestroyed;
	}
	
	/**
	 * Releases the camera and clears mCamera, so the next init opens a camera instead of
	 * reconnecting.
	 */
	public void destroy() {
				
		mIsDestroyed = true;
		
		stop();
		
		if(mCamera != null) {
			mCamera.release();
			mCamera = null;		
		}
	}

	/**
	 * Converts mScreenOrientation into the orientation used for recording hints and the aspect
	 * ratio. On devices whose natural orientation is portrait, the value is returned unchanged. On
	 * other devices it is shifted a quarter turn, so PORTRAIT (rotation 0) becomes LANDSCAPE.
	 * Values not covered return -1, which none of the callers' cases match. The window manager and
	 * configuration reads only feed logs.
	 */
	public int getOrientation() {
		
		WindowManager windowManager = (WindowManager) getMLActivity().getSystemService(Activity.WINDOW_SERVICE);
		Configuration config = getMLActivity().getResources().getConfiguration();
		int rotation = windowManager.getDefaultDisplay().getRotation();
		
		log("getOrientation() config. rotation:" + rotation);
		log("getOrientation() config. orientation:" + config.orientation);
		log("getOrientation() getDeviceDefaultOrientation:" + Tool_App.getDeviceDefaultOrientation());
		log("getOrientation() getDisplayOrientation:" + Tool_App.getDisplayOrientation());
		log("getOrientation() mScreenOrientation:" + mScreenOrientation);
		
		int ret = -1;
		
		if( Tool_App.getDeviceDefaultOrientation() == Configuration.ORIENTATION_PORTRAIT )
		{
			ret = mScreenOrientation;
		}
		else
		{
			switch (mScreenOrientation)
		    {
		    case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
		        ret = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
		        break;
		    case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
		        ret = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
		        break;
		    case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
		        ret = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
		        break;
		    case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
		        ret = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		        break;
		    default:
		    	break;
		    }
		}
		
		log("getOrientation() ret:" + ret);
		return ret;
	}
	
	/**
	 * Stores the new orientation, sizes the wrapper to the root's current size, and recomputes the
	 * aspect ratio. Only when pCameraInit is true and a camera is open does it restart the camera
	 * with stop and init, which applies the new display rotation.
	 */
	public void setOrientation(int pScreenOrientation, boolean pCameraInit) {
		
		log("setOrientation " + pScreenOrientation);
		
		mScreenOrientation = pScreenOrientation;
		
		FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(getView().getWidth(), getView().getHeight(), Gravity.TOP);
		mFL_Wrapper.setLayoutParams(fl);
		getView().forceLayout();
		
		refreshCameraViewLayout();
		
		if(mCamera != null && pCameraInit == true)
		{			
			stop();
			init();
		}
		
	}
	
	/**
	 * Sets the preview box ratio from the chosen camera size, swapping width and height in
	 * portrait. Models whose name contains one of the listed substrings have subValue taken off
	 * the width part. Example: 720x480 in portrait gives 480:720, or 480:640 when subValue is 80.
	 * Errors, such as a missing map entry, are logged with the camera type, orientation and size
	 * instead of being thrown.
	 */
	private void refreshCameraViewLayout() {
		
		try {
			
			int subValue = 0;
			
			if(Build.MODEL.contains("SHV-E250") || Build.MODEL.contains("SHW-M440") || Build.MODEL.contains("GT-I9300") 
					|| Build.MODEL.contains("SHV-E210") || Build.MODEL.contains("SHV-E220") || Build.MODEL.contains("SHV-E275") 
					|| Build.MODEL.contains("SHW-M480")) {
				subValue = 80;
			}
			else if(Build.MODEL.contains("SHV-E120")) {
				subValue =  20;
			}
	
			switch (getOrientation()) {
			case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
				mMFL.setAspectRatio(mCameraMap.get(mCameraType).mVideoSize.mWidth - subValue, mCameraMap.get(mCameraType).mVideoSize.mHeight);
				break;
				
			case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
				mMFL.setAspectRatio(mCameraMap.get(mCameraType).mVideoSize.mWidth - subValue, mCameraMap.get(mCameraType).mVideoSize.mHeight);
				break;
				
			case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
				mMFL.setAspectRatio(mCameraMap.get(mCameraType).mVideoSize.mHeight, mCameraMap.get(mCameraType).mVideoSize.mWidth - subValue);
				break;
				
			case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
				mMFL.setAspectRatio(mCameraMap.get(mCameraType).mVideoSize.mHeight, mCameraMap.get(mCameraType).mVideoSize.mWidth - subValue);
				break;
			}
		}
		catch (Throwable e) {
			String message = "camera type:"+mCameraType.name()+", orientation:"+getOrientation()+", camera map size:"+mCameraMap.size();
			if( mCameraMap.get(mCameraType) != null && mCameraMap.get(mCameraType).mVideoSize != null ) {
				message = message + ", width:"+mCameraMap.get(mCameraType).mVideoSize.mWidth+", height:"+mCameraMap.get(mCameraType).mVideoSize.mHeight;
			}
			JMLog.uex(e, message);
		}
		
	}
	
	/**
	 * Returns the map's live key set, so it shows only the cameras that passed the size probe.
	 */
	public Set<CameraType> getAvailableCameraTypes() {
		return mCameraMap.keySet();
	}
	
	public CameraType getCameraType() {
		return mCameraType;
	}
	/**
	 * destroy must come before init: it clears mCamera, so init opens the new camera's ID instead
	 * of reconnecting the old one. The layout is then refreshed for the new camera's size.
	 */
	public void setCameraType(CameraType pCameraType) {
		
		log("setCameraType " + mCameraType + ", " + pCameraType);
		
		mCameraType = pCameraType;
		destroy();
		init();
		refreshCameraViewLayout();
	}
	
	/**
	 * Maps Surface rotations to orientation constants as if the natural orientation were portrait;
	 * getOrientation corrects this for other devices. Unknown rotations return
	 * SCREEN_ORIENTATION_UNSPECIFIED.
	 */
	@SuppressWarnings("deprecation")
	public int getOrientationFromDisplay(){
		WindowManager windowManager = (WindowManager) getMLActivity().getSystemService(Context.WINDOW_SERVICE);
	    
		Display display = windowManager.getDefaultDisplay();
	    int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
	    
	    switch (display.getRotation())
	    {
	    case Surface.ROTATION_0:
	        orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	        break;
	    case Surface.ROTATION_90:
	        orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
	        break;
	    case Surface.ROTATION_180:
	        orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
	        break;
	    case Surface.ROTATION_270:
	        orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
	        break;
	    default:
	    	break;
	    }
	    
	    return orientation;
	}
	
	/**
	 * Reads the size chosen for the current camera type, which needs an entry for that type in
	 * mCameraMap.
	 */
	public CameraView_VideoSize getCameraSize() {
		return mCameraMap.get(mCameraType).mVideoSize;
	}
}
