/*
 * Shows a live camera preview in a SurfaceView inside an aspect-ratio layout, and opens, orients
 * and releases the hardware camera around it. The constructor probes each camera once and stores,
 * in mCameraMap, the first front and the first back camera that offer one of the fixed video
 * sizes; every later step reads the entry for mCameraType from that map. The surface callbacks
 * drive the lifecycle: surface creation calls init to open the camera and start the preview, and
 * surface destruction calls destroy to stop any recording and release the camera. Orientation
 * changes recompute the preview's aspect ratio and can reopen the camera, and subclasses supply
 * the candidate size list used while probing.
 */
package com.sm1.EverySing.Common.view;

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
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.Common.LSA;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public abstract class CommonCameraView extends FrameLayout implements SurfaceHolder.Callback {
    /**
     * Keys of mCameraMap; a type is usable only if the constructor found a camera of that facing
     * with a supported size.
     */
    public enum CameraType{
        Front,
        Back
    }

    /**
     * The only preview sizes the view accepts; a camera offering neither of them is left out of
     * mCameraMap.
     */
    public enum CameraView_VideoSize{
        VideoSize_720480(720,480),
        VideoSize_640480(640,480);
        public int mWidth;
        public int mHeight;
        CameraView_VideoSize(int width , int height){
            mWidth = width;
            mHeight = height;
        }
    }
    /**
     * Pairs a camera id with the size chosen for it during probing, so init can open that id and
     * set that preview size.
     */
    public static class CameraIDandVideoSize{
        public CameraView_VideoSize mVideoSize;
        public int mCameraID;
        public CameraIDandVideoSize(CameraView_VideoSize videoSize, int cameraID){
            mVideoSize = videoSize;
            mCameraID = cameraID;
        }
    }
    public Context mContext = null;
    public Camera mCamera;
    public SurfaceHolder mHolder;
    /**
     * Cleared by stop(Runnable) once the recorder is stopped; onSizeChanged checks it so the
     * preview layout is only recentred, not resized, while recording.
     */
    public boolean mRecording = false;
    public SurfaceView mSV_CameraView;
    public FrameLayout mFL_Wrapper;
    public MatchFrameLayout mMatchFrameLayout;
    /**
     * Set true only after init starts the preview, and set false by stop(Runnable).
     */
    public boolean mPreviewRunning = false;
    /**
     * Optional listener that gets each surface event after this view has handled it.
     */
    public SurfaceHolder.Callback mSurfaceCallback = null;

    /**
     * stop(Runnable) stops it only while mRecording is true, but releases it whenever it is
     * non-null.
     */
    public MediaRecorder mRecorder;
    public CamcorderProfile mCamcorderProfile;
    public MLContent mMLContent = null;
    /**
     * Holds at most one entry per CameraType; if it is empty or lacks mCameraType, init's lookup
     * throws and the activity is finished.
     */
    public HashMap<CameraType,CameraIDandVideoSize> mCameraMap;
    public int mWidth = 0;
    public int mHeight = 0;

    /**
     * Set by destroy and cleared by init once the camera is open again.
     */
    public boolean mIsDestroyed = false;

    /**
     * One of the ActivityInfo screen-orientation constants, or -1 when the display rotation is
     * unknown; getDegree and getOrientation both read it.
     */
    public int mScreenOrientation;

    /**
     * Ends up as the facing of camera id 0 when that camera passes probing; otherwise it stays
     * Back, even on a device with no usable back camera.
     */
    public CameraType mCameraType = CameraType.Back;

    private void logp(CamcorderProfile prof){

    }

    public CommonCameraView(MLContent mlContent){
        super(mlContent.getMLActivity());
        mMLContent = mlContent;
        mContext = mlContent.getMLActivity();
        // Read from the current display rotation so init and the layout code have an orientation
        // before setOrientation is ever called.
        mScreenOrientation = getOrientationFromDisplay();

        // Devices whose model contains that string use QUALITY_HIGH directly; any other device
        // tries QUALITY_480P and falls back to QUALITY_HIGH if that lookup throws.
        if (Build.MODEL.contains("SHV-E160"))
            mCamcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
        else{
            try{
                mCamcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);

            }catch(Throwable t){
                mCamcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
            }
        }

        // View tree is this, then mFL_Wrapper, then mMatchFrameLayout, then the SurfaceView;
        // setOrientation and onSizeChanged recentre the wrapper as wrap_content.
        mFL_Wrapper = new FrameLayout(mContext);
        addView(mFL_Wrapper);

        mMatchFrameLayout = new MatchFrameLayout(mContext);
        mFL_Wrapper.addView(mMatchFrameLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mSV_CameraView = new SurfaceView(mContext){
            @Override
            public void onSizeChanged(int w, int h, int oldw, int oldh) {
                super.onSizeChanged(w, h, oldw, oldh);
            }
        };
        mHolder = mSV_CameraView.getHolder();
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Registering this view as the callback is what ties opening and releasing the camera to
        // the surface's lifetime.
        mHolder.addCallback(this);

        mMatchFrameLayout.addView(mSV_CameraView,FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mCameraMap = new HashMap<CameraType, CameraIDandVideoSize>();
        // A camera is probed only while its facing has no map entry yet, so a second front or back
        // camera is checked only if the earlier one failed probing.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (!mCameraMap.containsKey(CameraType.Front) && info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                CameraView_VideoSize videoSize = getCameraAvailableSize(i);
                if (videoSize != null) {
                    mCameraMap.put(CameraType.Front, new CameraIDandVideoSize(videoSize, i));
                    if(i == 0)
                        mCameraType = CameraType.Front;
                }
            }
            else if(!mCameraMap.containsKey(CameraType.Back) && info.facing == Camera.CameraInfo.CAMERA_FACING_BACK){
                CameraView_VideoSize videoSize = getCameraAvailableSize(i);
                if (videoSize != null) {
                    mCameraMap.put(CameraType.Back, new CameraIDandVideoSize(videoSize, i));
                    if(i == 0)
                        mCameraType = CameraType.Back;
                }
            }
        }
    }

    /**
     * Opens the camera briefly to confirm it can be opened, picks a size and releases it again;
     * returns null when the open throws or no listed size matches either enum value.
     */
    public CameraView_VideoSize getCameraAvailableSize(int cameraId) {
        Camera camera;
        Camera.Parameters params;
        try {
            /**
             * use to check if the camera is really available
             */
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            /**
             * The method will be caught if camera does not exist
             */
            e.printStackTrace();
            return null;
        }
        /**
         * read the parameters of the camera
         */
        params = camera.getParameters();
        if(params == null)
            return null;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);

        // The subclass list is used when it is non-null; a null list falls back to the camera's
        // supported preview sizes.
        List<Camera.Size> avableSizeList = getAvableSizeList(params);
        if(avableSizeList == null){
            avableSizeList = params.getSupportedPreviewSizes();
        }


        CameraView_VideoSize selected = null;

        // The camera's list order decides, not the enum order: for a list of 640x480 then 720x480,
        // the first entry matches and 640x480 is chosen.
        for(int i=0; i<avableSizeList.size(); i++) {
            for (CameraView_VideoSize videoSize : CameraView_VideoSize.values()) {
                if (avableSizeList.get(i).width == videoSize.mWidth && avableSizeList.get(i).height == videoSize.mHeight) {
                    selected = videoSize;
                    break;
                }
            }
            if (selected != null)
                break;
        }

        camera.release();
        return selected;
    }

    /**
     * Lets a subclass restrict the sizes checked during probing; returning null means the
     * supported preview sizes are used.
     */
    public abstract List<Camera.Size> getAvableSizeList(Camera.Parameters params);

    /**
     * Opens the selected camera, applies preview size, focus, exposure and display rotation, then
     * starts the preview on mHolder; any failure, including a missing map entry, is logged, shown
     * as a toast and ends the activity.
     */
    private void init() {
        try{
            int mID = mCameraMap.get(mCameraType).mCameraID;

            // After destroy mCamera is null, so a fresh open happens; after stop the object is
            // kept and only reconnected.
            if(mCamera == null)
                mCamera = Camera.open(mID);
            else
                mCamera.reconnect();
            mIsDestroyed = false;
            Camera.Parameters params = mCamera.getParameters();
            params.setPreviewSize(mCameraMap.get(mCameraType).mVideoSize.mWidth, mCameraMap.get(mCameraType).mVideoSize.mHeight);

            List<String> focusModes = params.getSupportedFocusModes();
            String brand = Build.BRAND.toLowerCase();
            // Continuous video focus is preferred except on brands containing samsung, which fall
            // to auto focus when offered; with neither, the mode is left as it was.
            if (focusModes.contains("continuous-video") && !brand.contains("samsung")) {
                params.setFocusMode("continuous-video");
            } else if (focusModes.contains("auto")) {
                params.setFocusMode("auto");
            }
            // A non-zero maximum means exposure compensation is supported, so it is raised by one
            // step.
            if (params.getMaxExposureCompensation() != 0) {
                params.setExposureCompensation(1);
            }

            int degrees = getDegree();
            final Camera.CameraInfo info =
                    new Camera.CameraInfo();
            Camera.getCameraInfo(mCameraMap.get(mCameraType).mCameraID, info);
            int result;
            // Example, landscape (90 degrees): a front sensor at 270 gives (270+90)%360 = 0 and
            // then (360-0)%360 = 0; a back sensor at 90 gives (90-90+360)%360 = 0; in portrait the
            // same back sensor gives 90.
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                result = (info.orientation + degrees) % 360;
                result = (360 - result) % 360;  // compensate the mirror
            } else {  // back-facing
                result = (info.orientation - degrees + 360) % 360;
            }

            // Parameters are applied before the preview is attached and started so the preview
            // opens at the chosen size.
            mCamera.setParameters(params);
            mCamera.setDisplayOrientation(result);
            mCamera.setPreviewDisplay(mHolder);
            mCamera.startPreview();
            mPreviewRunning = true;
        }catch(Throwable t){
            JMLog.uex(t);
            JMProject_AndroidApp.toastL(LSA.Error.EnvironmentalError.get());
            mMLContent.getMLActivity().finish();

        }
    }

    /**
     * Marks the view destroyed, stops recording and preview through stop(), then releases the
     * camera and nulls it so the next init opens it anew.
     */
    public void destroy() {
        mIsDestroyed = true;
        stop();
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Always measures itself at the full width it is offered, with a height derived from the
     * aspect ratio; the default 1:1 ratio gives a square.
     */
    public static class MatchFrameLayout extends FrameLayout {
        public float mAspectRatioWidth = 1.0f;
        public float mAspectRatioHeight = 1.0f;

        public MatchFrameLayout(Context context) {
            super(context);
        }



        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);

            // The offered height is ignored: with width 1080 and ratio 480:720, the height becomes
            // 1080*720/480 = 1620 even if the parent is shorter.
            Rect result = CommonCameraView.getAspectSizeFullWidth(width, height, mAspectRatioWidth, mAspectRatioHeight);

            int widthSpec = MeasureSpec.makeMeasureSpec(result.right, MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(result.height(), MeasureSpec.EXACTLY);
            super.onMeasure(widthSpec, heightSpec);
        }

        /**
         * Stores the ratio and posts the relayout, so the new size is measured on a later pass on
         * the view's thread rather than inside the current one.
         */
        public void setAspectRatio(float widthAspect, float heightAspect) {
            mAspectRatioWidth = widthAspect;
            mAspectRatioHeight = heightAspect;
            this.post(new Runnable() {
                @Override
                public void run() {
                    MatchFrameLayout.this.postInvalidate();
                    MatchFrameLayout.this.requestLayout();
                    MatchFrameLayout.this.forceLayout();
                }
            });
        }

        public float getAspectRatioWidth() {
            return mAspectRatioWidth;
        }
        public float getAspectRatioHeight() {
            return mAspectRatioHeight;
        }
    }

    /**
     * Fits the ratio inside the box: for 1000x500 at 4:3 the height 750 is too tall, so the width
     * becomes 500*4/3 = 666 and the height 500.
     */
    public static Rect getAspectSize(int witdh, int height, float mAspectRatioWidth, float mAspectRatioHeight) {
        int newHeight = (int) (witdh * mAspectRatioHeight / mAspectRatioWidth);
        int newWidth;
        if (newHeight > height) {
            newWidth = (int) (height * mAspectRatioWidth / mAspectRatioHeight);
            newHeight = height;
        } else {
            newWidth = witdh;
        }
        return new Rect(0,0,newWidth, newHeight);
    }

    /**
     * Keeps the full width and derives the height from the ratio without bounding it by the given
     * height.
     */
    public static Rect getAspectSizeFullWidth(int witdh, int height, float mAspectRatioWidth, float mAspectRatioHeight) {
        return new Rect(0, 0, witdh, (int) (witdh * mAspectRatioHeight / mAspectRatioWidth));
    }

    /**
     * Maps mScreenOrientation to clockwise display degrees for init; portrait and any unknown
     * value give 0.
     */
    public int getDegree(){
        int degrees = 0;
        switch (mScreenOrientation) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                degrees = 90;
                break;
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                degrees = 180;
                break;
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                degrees = 270;
                break;
        }
        return degrees;
    }


    /**
     * When not recording, the current orientation is reapplied without reconnecting the camera;
     * while recording, only the wrapper is recentred so the preview aspect ratio stays fixed.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!mRecording){
            setOrientation(mScreenOrientation,false);
        }
        else{
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            mFL_Wrapper.setLayoutParams(params);
            forceLayout();
        }
    }

    /**
     * Stores the orientation, recentres the wrapper and recomputes the aspect ratio; with
     * reConnectCamera and an open camera, stop and init rerun so the camera's display rotation
     * matches too.
     */
    public void setOrientation(int orientation, boolean reConnectCamera) {
        mScreenOrientation = orientation;
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        mFL_Wrapper.setLayoutParams(params);
        forceLayout();
        refreshCameraViewLayout();
        if(mCamera != null && reConnectCamera) {
            stop();
            init();
        }
    }

    /**
     * STOP without runnable.
     */
    public void stop() {
        stop(null);
        if (mCamera != null)
            mCamera.stopPreview();
    }

    /**
     * The callback is posted only when a recording was actually running; a failing recorder stop
     * is logged and the flag is still cleared.
     */
    public void stop(Runnable onStopCallBack) {
        if (mRecording) {
            try {
                mRecorder.stop();
            }catch(Throwable t){
                JMLog.ex(t);
            }
            mRecording = false;
            JMProject_AndroidApp.post(onStopCallBack);
        }
        if(mRecorder != null)
            mRecorder.release();

        // Only the flag is cleared here; stopping the preview itself is left to stop() and
        // destroy.
        mPreviewRunning = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,int height) {
        // Restarts the preview on the already opened camera before the outside listener is told of
        // the change.
        if(mCamera != null)
            mCamera.startPreview();
        if(mSurfaceCallback != null)
            mSurfaceCallback.surfaceChanged(holder, format, width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The camera is opened first, so an outside surfaceCreated listener already sees it
        // running.
        init();

        if(mSurfaceCallback != null)
            mSurfaceCallback.surfaceCreated(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is released before the outside listener is told the surface is gone.
        destroy();

        if(mSurfaceCallback != null)
            mSurfaceCallback.surfaceDestroyed(holder);
    }

    /**
     * Throws a NullPointerException if mCameraType has no map entry.
     */
    public CameraView_VideoSize getCameraSize(){
        return mCameraMap.get(mCameraType).mVideoSize;
    }

    /**
     * An unavailable type is ignored, but the current camera still goes through a full destroy and
     * init, and the layout is refreshed for its size.
     */
    public void setCameraType(CameraType type) {
        if(mCameraMap.containsKey(type))
            mCameraType = type;

        destroy();
        init();
        refreshCameraViewLayout();
    }

    public CameraType getCameraType() {
        return mCameraType;
    }

    /**
     * Toggles only when the other facing exists in the map; otherwise nothing happens and the
     * camera is not reopened.
     */
    public void switchCameraType(){
        if(mCameraType == CameraType.Back && mCameraMap.containsKey(CameraType.Front))
            setCameraType(CameraType.Front);
        else if(mCameraType == CameraType.Front && mCameraMap.containsKey(CameraType.Back))
            setCameraType(CameraType.Back);
    }

    /**
     * Returns the map's own key set, so it reflects the map rather than a snapshot of it.
     */
    public Set<CameraType> getAvailableCameraTypes(){
        return mCameraMap.keySet();
    }

    /**
     * Sets the preview aspect ratio from the selected video size, swapping width and height for
     * portrait. Listed models subtract a width correction of 80 (or 20 for one model), so 720x480
     * in portrait becomes 480:640. Failures are logged with the camera type, orientation and map
     * state.
     */
    private void refreshCameraViewLayout(){
        try {
            int appliedWidth = 0;
            if (Build.MODEL.contains("SHV-E250") ||
                    Build.MODEL.contains("SHW-M440") ||
                    Build.MODEL.contains("GT-I9300") ||
                    Build.MODEL.contains("SHV-E210") ||
                    Build.MODEL.contains("SHV-E220") ||
                    Build.MODEL.contains("SHV-E275") ||
                    Build.MODEL.contains("SHW-M480"))
                appliedWidth = 80;
            else if (Build.MODEL.contains("SHV-E120"))
                appliedWidth = 20;
            // Uses the natural-orientation-adjusted value, so a device that is landscape by
            // default gets the ratio of the opposite shape.
            switch (getOrientation()) {

                case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                    mMatchFrameLayout.setAspectRatio(mCameraMap.get(mCameraType).mVideoSize.mHeight, mCameraMap.get(mCameraType).mVideoSize.mWidth - appliedWidth);
                    break;
                case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                    mMatchFrameLayout.setAspectRatio(mCameraMap.get(mCameraType).mVideoSize.mHeight, mCameraMap.get(mCameraType).mVideoSize.mWidth - appliedWidth);
                    break;
                case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                    mMatchFrameLayout.setAspectRatio(mCameraMap.get(mCameraType).mVideoSize.mWidth - appliedWidth, mCameraMap.get(mCameraType).mVideoSize.mHeight);
                    break;
                case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                    mMatchFrameLayout.setAspectRatio(mCameraMap.get(mCameraType).mVideoSize.mWidth - appliedWidth, mCameraMap.get(mCameraType).mVideoSize.mHeight);
                    break;
            }
        } catch(Throwable t){
            String text = "camera type:" + mCameraType.name() + ", orientation:" + getOrientation() + ", camera map size:" + mCameraMap.size();
            if(mCameraMap.get(mCameraType) != null && mCameraMap.get(mCameraType).mVideoSize != null)
                text += ", width:" + mCameraMap.get(mCameraType).mVideoSize.mWidth + ", height:" + mCameraMap.get(mCameraType).mVideoSize.mHeight;
            JMLog.uex(t,text);
        }
    }

    public boolean isDestroyed(){
        return mIsDestroyed;
    }

    /**
     * Returns mScreenOrientation as is when the device's default orientation is portrait;
     * otherwise it shifts each value one step, so landscape becomes reverse portrait. Any other
     * value yields -1.
     */
    public int getOrientation(){
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Configuration config = mContext.getResources().getConfiguration();
        int rotation = windowManager.getDefaultDisplay().getRotation();
        int orientation = -1;
        if (JMProject_AndroidApp.getDeviceDefaultOrientation() == Configuration.ORIENTATION_PORTRAIT){
            orientation = mScreenOrientation;
        }
        else{
            switch(mScreenOrientation)
            {
                case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
            }
        }
        return orientation;
    }

    /**
     * Translates the display rotation into an ActivityInfo constant, with ROTATION_0 read as
     * portrait; any other rotation value gives -1.
     */
    public int getOrientationFromDisplay() {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager.getDefaultDisplay().getRotation();
        int orientation = -1;
        switch(rotation)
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
        }
        return orientation;
    }

    /**
     * Only one outside listener is kept; a new one replaces the old.
     */
    public void setSurfaceCallBack(SurfaceHolder.Callback callback){
        mSurfaceCallback = callback;
    }
}
