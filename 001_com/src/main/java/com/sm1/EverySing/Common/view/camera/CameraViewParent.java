/*
 * Builds a camera preview widget: a wrapper FrameLayout holds a MatchFrameLayout locked to the
 * video aspect ratio, which holds the SurfaceView, and a 40% black overlay is stacked above them.
 * The constructor picks a CamcorderProfile and probes each camera once, storing per facing the
 * camera id and the first supported size that equals one of the CameraView_VideoSize values. The
 * surface callbacks drive the camera's lifecycle: surfaceCreated runs init, which opens or
 * reconnects the camera, sets size, focus, exposure and display rotation, and starts the preview;
 * surfaceDestroyed runs destroy, which releases it. Orientation and camera-type changes resize the
 * inner layout from the stored size and may run init again. Subclasses decide which size list gets
 * probed.
 */
package com.sm1.EverySing.Common.view.camera;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Build;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.media.MediaExeptionThrowable;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Camera 화면에 찍힐 영상 해상도를 정해주는 클래스.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public abstract class CameraViewParent extends FrameLayout implements SurfaceHolder.Callback {
	/**
	 * 사용할 Camera
	 */
	public enum CameraType {
		/**
		 * Keys of mCameraMap; a type is only present when a camera of that facing offered a
		 * matching size.
		 */
		Front, Back
	}

	/**
	 * 녹화될 화면의 비율
	 */
	public enum CameraView_VideoSize
	{
		/**
		 * getCameraAvailableSize compares exact width and height against these, trying them in
		 * declaration order.
		 */
		VideoSize_720480(720, 480),
		VideoSize_640480(640, 480);
		
		public int mWidth, mHeight;
		
		CameraView_VideoSize(int Width,int Height){
			mWidth = Width; mHeight = Height;
		}
	}

	/**
	 * Measures itself as the largest rectangle with the set width:height ratio that fits inside
	 * the space it is offered.
	 */
	public static class MatchFrameLayout extends FrameLayout {
		/**
		 * Defaults give a 1:1 ratio, so the layout stays square until setAspectRatio is called.
		 */
		private float mAspectRatioWidth = 1;
		private float mAspectRatioHeight = 1;

		public float getAspectRatioWidth() {
			return mAspectRatioWidth;
		}

		public float getAspectRatioHeight() {
			return mAspectRatioHeight;
		}

		/**
		 * 화면 크기를 조정할 비율을 지정합니다.
		 */
		public void setAspectRatio(float mAspectRatioWidth, float mAspectRatioHeight) {
			this.mAspectRatioWidth = mAspectRatioWidth;
			this.mAspectRatioHeight = mAspectRatioHeight;
			// Posted to the view's message queue so the relayout runs after the current pass;
			// requestLayout makes onMeasure run again with the new ratio.
			post(new Runnable() {
				public void run() {
					postInvalidate();
					requestLayout();
					forceLayout();
				}
			});
		}

		public MatchFrameLayout(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			log("measur With: " + widthMeasureSpec + ", measur h:" + heightMeasureSpec);
			// getAspectSize returns a rect at left 0, so right equals the width; both sizes are
			// passed on as EXACTLY so the children fill the fitted box.
			Rect setSize = getAspectSize(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec), mAspectRatioWidth, mAspectRatioHeight);
			super.onMeasure(MeasureSpec.makeMeasureSpec(setSize.right, MeasureSpec.EXACTLY), //
					MeasureSpec.makeMeasureSpec(setSize.height(), MeasureSpec.EXACTLY));
		}
	}

	protected Context mContext = null;
	/**
	 * May be changed in the constructor to the type of camera id 0, if that camera got a map
	 * entry.
	 */
	protected CameraType mCameraType = CameraType.Front;

	protected CamcorderProfile mCamcorderProfile;

	protected MediaRecorder mRecorder;

	/**
	 * Filled once in the constructor; every lookup by mCameraType assumes an entry exists for the
	 * current type.
	 */
	protected HashMap<CameraType, CameraIDandVideoSize> mCameraMap;

	/**
	 * Decides whether stop halts the recorder and whether onSizeChanged reapplies the orientation
	 * or only resizes the wrapper.
	 */
	boolean mRecording = false;
	boolean mPreviewRunning = false;

	private void logp(CamcorderProfile p) {
		log("quality= " + p.quality);
		log("autoBitRate= " + p.audioBitRate);
		log("audioChannels= " + p.audioChannels);
		log("audioCodec= " + p.audioCodec);
		log("audioSampleRate= " + p.audioSampleRate);
		log("duration= " + p.duration);
		log("fileformat= " + p.fileFormat);
		log("videoBitRate= " + p.videoBitRate);
		log("videocodec= " + p.videoCodec);
		log("videoFrameHeight= " + p.videoFrameHeight);
		log("videoFrameRate= " + p.videoFrameRate);
		log("videoFrameWidth= " + p.videoFrameWidth);
	}

	private int mScreenOrientation;

	public CameraViewParent(Context context) {
		super(context);
		mContext = context;
		mScreenOrientation = getOrientationFromDisplay();

		// For models whose name contains this string, QUALITY_HIGH is used directly; other devices
		// try QUALITY_480P and fall back to QUALITY_HIGH when that call throws.
		if (android.os.Build.MODEL.contains("SHV-E160")) {
			log("galaxy note!");
			mCamcorderProfile = CamcorderProfile
					.get(CamcorderProfile.QUALITY_HIGH);
			logp(mCamcorderProfile);
		} else {
			try {
				log("480P");
				mCamcorderProfile = CamcorderProfile
						.get(CamcorderProfile.QUALITY_480P);
				logp(mCamcorderProfile);
			} catch (Throwable ex) {
				log("HIGH");
				mCamcorderProfile = CamcorderProfile
						.get(CamcorderProfile.QUALITY_HIGH);
				logp(mCamcorderProfile);
			}
		}
		// The wrapper is added before the overlay so the overlay draws on top of the preview.
		mFL_Wrapper = new FrameLayout(mContext);
		this.addView(mFL_Wrapper);
		mMFL = new MatchFrameLayout(mContext);
		mFL_Wrapper.addView(mMFL, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, Gravity.CENTER));
		mSV_CameraView = new SurfaceView(mContext) {
			@Override
			protected void onSizeChanged(int w, int h, int oldw, int oldh) {
				super.onSizeChanged(w, h, oldw, oldh);
				log("onSizeChanged (" + w + "," + h + ") from (" + oldw + ","
						+ oldh + ") ");
			}
		};

		mHolder = mSV_CameraView.getHolder();
		mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		// Registering this view as the holder callback ties opening and releasing the camera to
		// the surface's lifecycle.
		mHolder.addCallback(this);
		mMFL.addView(mSV_CameraView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);

		mCameraMap = new HashMap<CameraViewParent.CameraType, CameraIDandVideoSize>();
		// Keeps the first camera of each facing that yields a matching size; if one front camera
		// has none, a later front camera is still tried because containsKey stays false.
		for (int i = 0; i < Camera.getNumberOfCameras(); i++){
			Camera.CameraInfo cInfo = new Camera.CameraInfo();
			Camera.getCameraInfo(i, cInfo);
			if (mCameraMap.containsKey(CameraType.Front) == false && cInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT){
				log("Found Front Camera " + i + ", " + cInfo.orientation);
				CameraView_VideoSize r = getCameraAvailableSize(i);
				if (r != null) {
					mCameraMap.put(CameraType.Front, new CameraIDandVideoSize(r, i));
					// When camera 0 yields no entry, mCameraType keeps its Front default.
					if(i == 0)
						mCameraType = CameraType.Front;
				}
			}else if (mCameraMap.containsKey(CameraType.Back) == false && cInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK){
				log("Found Back Camera " + i + ", " + cInfo.orientation);
				CameraView_VideoSize r = getCameraAvailableSize(i);
				if (r != null) {
					log("Found Back Camera " + i + ", " +  r.mWidth + ", " + r.mHeight);
					mCameraMap.put(CameraType.Back, new CameraIDandVideoSize(r, i));
					if(i == 0)
						mCameraType = CameraType.Back;
				}
			}
		}
		// Full-size black view at 0.4 alpha, added last so it dims everything beneath it.
		mIV_Grad = new View(mContext);
		mIV_Grad.setBackgroundColor(0xFF000000);
		mIV_Grad.setAlpha(0.4f);
		this.addView(mIV_Grad, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
	}

	/**
	 * Pairs the camera id to open with the video size chosen for that camera.
	 */
	protected static class CameraIDandVideoSize {
		public CameraIDandVideoSize(CameraView_VideoSize size, int id) {
			mVideoSize = size;
			mCameraID = id;
		}

		public CameraView_VideoSize mVideoSize;
		protected int mCameraID;
	}

	/**
	 * Returning null makes getCameraAvailableSize fall back to the camera's supported preview
	 * sizes.
	 */
	protected abstract List<Camera.Size> getAvableSizeList(Camera.Parameters parameters);

	/**
	 * Opens the camera briefly and returns the first size in the supported list that equals any
	 * enum size, or null when none does; e.g. for the list [1280x720, 640x480, 720x480] it returns
	 * 640x480, because the outer loop follows list order.
	 */
	protected CameraView_VideoSize getCameraAvailableSize(int cameraID) {
		Camera c = Camera.open(cameraID);
		log("CameraId " + cameraID + "] getHorizontalViewAngle: "
				+ c.getParameters().getHorizontalViewAngle());
		log("CameraId " + cameraID + "] getVerticalViewAngle: "
				+ c.getParameters().getVerticalViewAngle());
		Camera.Parameters previewPara = c.getParameters();
		if (previewPara == null) {
			log("camera parameters null");
			return null;
		}

		Camera.CameraInfo cInfo = new Camera.CameraInfo();
		Camera.getCameraInfo(cameraID, cInfo);
		List<Camera.Size> supportedPreviewSizes = getAvableSizeList(previewPara);
		if (supportedPreviewSizes == null) // 지원 비디오 크기가 없으면 프리뷰 크기를 사용
		{
			log("camera supported video size is null");
			supportedPreviewSizes = previewPara.getSupportedPreviewSizes();
		}
		CameraView_VideoSize Target_size = null;
		for (int i = 0; i < supportedPreviewSizes.size(); i++) {
			log("CameraId " + cameraID + "] getSupportedVideoSizes[" + i
					+ "] size:" + supportedPreviewSizes.get(i).width + ", "
					+ supportedPreviewSizes.get(i).height);

			for (CameraView_VideoSize NeedSize : CameraView_VideoSize.values()) {
				log("cameratest check " + NeedSize.mWidth + ", " + NeedSize.mHeight);
				if (supportedPreviewSizes.get(i).width == NeedSize.mWidth
						&& supportedPreviewSizes.get(i).height == NeedSize.mHeight) {
					Target_size = NeedSize;
					log("cameratest 사용 " + NeedSize.mWidth + ", " + NeedSize.mHeight);
					break;
				}
			}
			// Stops at the first supported size that matched, so later sizes never override it.
			if (Target_size != null)
				break;
		}

		c.release();
		return Target_size;
	}

	/**
	 * Empty body, so every log call has no output, though its argument strings are still built.
	 */
	private static void log(String txt) {
	}

	/**
	 * Fits a Target_Width:Target_Height box to the original width, shrinking the width instead if
	 * the height would overflow. Example: 1080x1920 with target 480:720 gives height
	 * 1080*720/480=1620, which fits, so the rect is 1080x1620; 1920x1080 with 720:480 gives
	 * 1280>1080, so the height becomes 1080 and the width 720*1080/480=1620.
	 */
	public static Rect getAspectSize(int Original_Width, int Original_Height,
			float Target_Width, float Target_Height) {
		log("cameratest originalWidth=" + Original_Width + " originalHeight="
				+ Original_Height);
		Rect r = new Rect(0, 0, Original_Width, Original_Height);
		// Float arithmetic is truncated toward zero by the int cast.
		int ResultHeight = (int) (Original_Width * Target_Height / Target_Width);
		log("cameratest calculatedHeight=" + ResultHeight);

		if (ResultHeight > Original_Height) // 높이가 넘치면 높이에 맞추고 너비를 줄임
		{
			ResultHeight = Original_Height;
			r.right = (int) (Target_Width * ResultHeight / Target_Height);
		}

		r.bottom = ResultHeight;

		return r;
	}

	protected MatchFrameLayout mMFL;

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		log("Root onSizeChanged " + w + "," + h + " mRecording:" + mRecording);

		// When not recording, the stored orientation is reapplied without restarting the camera;
		// this resizes the wrapper and recomputes the aspect ratio.
		if (!mRecording) {
			setOrientation(mScreenOrientation, false); // 최초 설정 단계에서는 무조건
														// 화면 크기의 변경이 일어납니다.
														// Ori 설정을 자동으로
														// 수행시켜줘야해요.
		} else {
			// 녹화 중 화면 크기 변경 시
			log("MLCameraView width=" + getWidth() + " height=" + getHeight());
			// While recording, only the wrapper is resized to the new view size; the aspect ratio
			// and the camera are left alone.
			FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
					getWidth(), getHeight(), Gravity.TOP);
			mFL_Wrapper.setLayoutParams(p);
			forceLayout();
		}
	}

	private View mIV_Grad;

	private SurfaceView mSV_CameraView;

	protected SurfaceHolder mHolder;
	private FrameLayout mFL_Wrapper;

	/**
	 * Optional listener; each surface event is forwarded to it after this view has handled it.
	 */
	private SurfaceHolder.Callback mSurfaceCallback = null;

	public void setSurfaceCallBack(SurfaceHolder.Callback callback) {
		mSurfaceCallback = callback;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		log("surfaceCreated");
		// A failed init shows its message as a toast, and the listener is still notified.
		try {
			init();
		} catch (MediaExeptionThrowable e) {
			Tool_App.toastL(e.getMessage());
			e.printStackTrace();
		}
		if (mSurfaceCallback != null)
			mSurfaceCallback.surfaceCreated(holder);
	}

	/**
	 * 카메라 화면을 초기화하는 작업을 수행합니다.
	 */
	private void init() throws MediaExeptionThrowable {

		try {
			// If no map entry exists for mCameraType, this throws; the catch below wraps that as a
			// MediaExeptionThrowable.
			int mCameraID = mCameraMap.get(mCameraType).mCameraID;
			log("init " + mCamera + ", " + mCameraType + ", " + mCameraID);
			// A camera kept from an earlier init is reconnected instead of opened a second time;
			// destroy sets mCamera to null, so the camera is opened again after it.
			if (mCamera == null)
				mCamera = Camera.open(mCameraID);
			else
				mCamera.reconnect();
			mIsDestroyed = false;

			Camera.Parameters CameraSetting = mCamera.getParameters();
			CameraSetting.setPreviewSize(
					mCameraMap.get(mCameraType).mVideoSize.mWidth,
					mCameraMap.get(mCameraType).mVideoSize.mHeight);

			List<String> FocusModes = CameraSetting.getSupportedFocusModes();
			String modelLower = Build.BRAND.toLowerCase();
			// Continuous-video focus is preferred except on brands whose name contains "samsung";
			// otherwise auto is used if supported, and failing both the focus mode is left
			// unchanged.
			if (FocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)
					&& !modelLower.contains("samsung")) // 삼성 기기에서는 continuous-video 모드를 쓰지 않음
				CameraSetting
						.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
			else if (FocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO))
				CameraSetting.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);

			// A non-zero maximum means compensation is supported, and the exposure is then raised
			// by one step.
			if (CameraSetting.getMaxExposureCompensation() != 0)
				CameraSetting.setExposureCompensation(1);

			int degree = getDegree();

			android.hardware.Camera.CameraInfo cameraInfo = new android.hardware.Camera.CameraInfo();
			android.hardware.Camera.getCameraInfo(
					mCameraMap.get(mCameraType).mCameraID, cameraInfo);
			int result = 0;
			int rotation = cameraInfo.orientation;
			boolean isFront = (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT);

			// Example front camera with sensor orientation 270 in landscape (degree 90):
			// (270+90)%360=0, then (360-0)%360=0. Example back camera with orientation 90 in
			// portrait: (90-0+360)%360=90.
			if (isFront) { // front-facing camera
				result = (rotation + degree) % 360;
				result = (360 - result) % 360; // compensate the mirror
			} else { // back-facing
				result = (rotation - degree + 360) % 360;
			}

			// Parameters are applied before the preview display is attached, and the preview
			// starts last.
			mCamera.setParameters(CameraSetting);
			mCamera.setDisplayOrientation(result);
			log("setDisplayOri:" + result + ", info.Ori:" + cameraInfo.orientation);

			mCamera.setPreviewDisplay(mHolder);
			mCamera.startPreview();
			mPreviewRunning = true;
		} catch (Throwable e) {
			// Any failure is logged and shown as a toast, then rethrown, and callers also toast
			// the wrapped message.
			JMLog.uex(e);
			Tool_App.toastL(LSA.Error.EnvironmentalError.get());
			throw new MediaExeptionThrowable("Camera Init Failed", e,
					MediaExeptionThrowable.MediaExeptionType.Camera);
		}
	}

	/**
	 * 화면을 멈추고 프리뷰를 멈춥니다.
	 */
	public void stop() {
		// Stops the recorder if it is recording, then halts the preview but keeps the camera open.
		stop(null);

		if (mCamera != null) {
			mCamera.stopPreview();
		}

	}

	/**
	 * The Runnable is posted only when a recording was actually stopped; mRecorder is released
	 * whenever it is non-null, whether it was recording or not.
	 */
	public void stop(final Runnable run) {

		log("MLCameraView stop");

		if (mRecording) {
			// 녹화 중일 때만 mRecorder를 멈춤
			try {
				mRecorder.stop();
			} catch (Throwable ex) {
				JMLog.ex(ex);
			}
			mRecording = false;
			Tool_App.post(run);
		}

		if (mRecorder != null) {
			mRecorder.release();
		}

		// Only clears the flag; the one-argument stop does not stop the camera preview.
		mPreviewRunning = false;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		log("surfaceChanged " + width + ", " + height);

		// Restarts the preview on every surface change while a camera is open.
		if (mCamera != null) {
			mCamera.startPreview();
		}
		if (mSurfaceCallback != null)
			mSurfaceCallback.surfaceChanged(holder, format, width, height);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		log("surfaceDestroyed");
		destroy();
		if (mSurfaceCallback != null)
			mSurfaceCallback.surfaceDestroyed(holder);
	}

	private boolean mIsDestroyed = false;

	public boolean isDestroyed() {
		return mIsDestroyed;
	}

	/**
	 * 완전 Destory
	 */
	public void destroy() {
		// The flag is set before teardown; init clears it again once the camera opens
		// successfully.
		mIsDestroyed = true;
		stop();
		if (mCamera != null) {
			mCamera.stopPreview();
			// mCamera becomes null so the next init opens a new camera instead of reconnecting.
			mCamera.release();
			mCamera = null;
		}
	}

	/**
	 * 현재 화면 회전 상태를 얻어옵니다.
	 */
	public int getOrientation() {
		// On devices whose natural orientation is portrait, the stored orientation is returned as
		// is; otherwise it is shifted one step, e.g. a landscape-natural device at rotation 0 is
		// stored as PORTRAIT and reported as LANDSCAPE. Unknown values give UNSPECIFIED.
		int ret = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		Configuration config = mContext.getResources().getConfiguration();

		log("getOrientation() config. rotation:" + wm.getDefaultDisplay().getRotation());
		log("getOrientation() config. orientation:" + config.orientation);
		log("getOrientation() getDeviceDefaultOrientation:" + Tool_App.getDeviceDefaultOrientation());
		log("getOrientation() getDisplayOrientation:" + Tool_App.getDisplayOrientation());
		log("getOrientation() mScreenOrientation:" + mScreenOrientation);

		if (Tool_App.getDeviceDefaultOrientation() == Configuration.ORIENTATION_PORTRAIT) {
			ret = mScreenOrientation;
		} else {
			switch (mScreenOrientation) {
			case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
				ret = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
				break;
			case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
				ret = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
				break;
			case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
				ret = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
				break;
			case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
				ret = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
				break;
			default:
				ret = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
			}
		}
		log("getOrientation() ret:" + ret);

		return ret;
	}

	/**
	 * 화면 방향을 설정합니다. 카메라가 열려 있고 isForceResumeCamera 가 true 이면
	 * stop() 후 카메라를 다시 초기화합니다.
	 */
	public void setOrientation(int ori, boolean isForceResumeCamera) {

		log("setOrientation " + ori);

		// getDegree and getOrientation read this stored value, so it must be set before init or
		// the layout refresh.
		mScreenOrientation = ori;
		// Sizes the wrapper to this view's current size, anchored at the top.
		FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
				getWidth(), getHeight(), Gravity.TOP);
		mFL_Wrapper.setLayoutParams(p);
		forceLayout();

		refreshCameraViewLayout();

		// The camera is restarted only when it is already open and the caller asks for it;
		// otherwise only the layout changes.
		if (mCamera != null && isForceResumeCamera)
		{
			stop();

			try {
				init();
			} catch (MediaExeptionThrowable e) {
				Tool_App.toastL(e.getMessage());
				e.printStackTrace();
			}
		}
	}

	private void refreshCameraViewLayout() {
		try {
		// For the listed models, this is subtracted from the width (the long side) of the ratio;
		// e.g. 720x480 in portrait with 80 gives a 480:640 ratio.
		int Modify_With = 0;
		if (android.os.Build.MODEL.contains("SHV-E250")
				|| android.os.Build.MODEL.contains("SHW-M440")
				|| android.os.Build.MODEL.contains("GT-I9300")
				|| android.os.Build.MODEL.contains("SHV-E210")
				|| android.os.Build.MODEL.contains("SHV-E220")
				|| android.os.Build.MODEL.contains("SHV-E275")
				|| android.os.Build.MODEL.contains("SHW-M480")) {
			Modify_With = 80;
		} else if (android.os.Build.MODEL.contains("SHV-E120")) {
			Modify_With = 20;
		}

		// Portrait orientations swap the ratio so the box is taller than wide; UNSPECIFIED matches
		// no case and leaves the ratio unchanged.
		switch (getOrientation()) {
		case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
			mMFL.setAspectRatio(
					mCameraMap.get(mCameraType).mVideoSize.mHeight,
					mCameraMap.get(mCameraType).mVideoSize.mWidth
							- Modify_With);
			break;
		case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
			mMFL.setAspectRatio(
					mCameraMap.get(mCameraType).mVideoSize.mWidth
							- Modify_With,
					mCameraMap.get(mCameraType).mVideoSize.mHeight);
			break;
		case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
			mMFL.setAspectRatio(
					mCameraMap.get(mCameraType).mVideoSize.mWidth
							- Modify_With,
					mCameraMap.get(mCameraType).mVideoSize.mHeight);
			break;
		case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
			mMFL.setAspectRatio(
					mCameraMap.get(mCameraType).mVideoSize.mHeight,
					mCameraMap.get(mCameraType).mVideoSize.mWidth
							- Modify_With);
			break;
		}
		}catch(Throwable e){
			String err = "camera type:" + mCameraType.name() + ", orientation:" + getOrientation() + ", camera map size:" + mCameraMap.size();
			if(mCameraMap.get(mCameraType) != null && mCameraMap.get(mCameraType).mVideoSize != null)
				err += ", width:" + mCameraMap.get(mCameraType).mVideoSize.mWidth + ", height:" + mCameraMap.get(mCameraType).mVideoSize.mHeight;
			JMLog.uex(e, err);
		}
	}

	/**
	 * 사용가능한 CameraType 반환
	 */
	public Set<CameraType> getAvailableCameraTypes() {
		// Returns the map's live key set; it holds only facings that found a matching size.
		return mCameraMap.keySet();
	}

	public CameraType getCameraType() {
		return mCameraType;
	}

	/**
	 * 카메라 종류 설정
	 */
	public void setCameraType(CameraType cameraType) {
		log("setCameraType " + mCameraType + ", " + cameraType);
		// The new type is stored first so the init below opens that camera's id; destroy releases
		// the old camera before that.
		mCameraType = cameraType;
		destroy();
		try {
			init();
		} catch (MediaExeptionThrowable e) {
			e.printStackTrace();
			Tool_App.toastL(e.getMessage());
		}
		// Runs even when init failed, so the layout still follows the new type's size.
		refreshCameraViewLayout();
	}

	/**
	 * 현재 화면 회전 값을 화면 방향으로 변환해 전달.
	 */
	public int getOrientationFromDisplay() {
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		int ori = -1;
		switch (wm.getDefaultDisplay().getRotation()) {
		case Surface.ROTATION_0:
			ori = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			break;
		case Surface.ROTATION_90:
			ori = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
			break;
		case Surface.ROTATION_180:
			ori = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
			break;
		case Surface.ROTATION_270:
			ori = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
			break;
		default:
			ori = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
			break;
		}
		return ori;
	}

	public CameraView_VideoSize getCameraSize() {
		// Throws when no map entry exists for the current camera type.
		return mCameraMap.get(mCameraType).mVideoSize;
	}

	/**
	 * Converts the stored orientation into the display rotation in degrees used by init; any other
	 * value yields 0.
	 */
	protected int getDegree() {
		int degree = 0;

		switch (mScreenOrientation) {
		case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
			degree = 0;
			break;
		case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
			degree = 90;
			break;
		case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
			degree = 180;
			break;
		case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
			degree = 270;
			break;
		}

		return degree;
	}

	/**
	 * Null whenever no camera is open; set by init and cleared by destroy.
	 */
	protected Camera mCamera;

}
