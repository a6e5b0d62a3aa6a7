/*
 * Wraps a native face-tracking library and one renderer behind static calls. The app calls
 * createEngine once to store the keys, set up context-based helpers, build the renderer and copy
 * bundled assets. After that it feeds camera frames or face rectangles and drives the GL
 * callbacks, which draw into the renderer's output texture. All state sits in public static fields
 * shared by every method: assetsReady and resumed together gate frame input and drawing, and most
 * getters and setters return null, 0 or -1, or do nothing, while no renderer exists. Asset copying
 * ends by extracting a zip archive whose password, when it is encrypted, is built from the stored
 * keys and the target folder name. destoryEngine pauses if needed, destroys the renderer and
 * clears the initialized flag, so a later createEngine runs the full setup again.
 */
package com.alraro.argearsdk;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.Image;

import com.alraro.argear.debug.AppInfo;
import com.alraro.argear.debug.Logger;
import com.alraro.argear.ApiUsageLogger;
import com.alraro.argear.BeautyPrefs;
import com.alraro.argear.utils.FileUtils;
import com.alraro.argear.utils.BlowfishDecryptor;
import com.alraro.argear.utils.HashUtils;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.io.ZipInputStream;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.unzip.UnzipUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;


public class ARGearSDK {
    /**
     * Native entry points bound to the library loaded in the static block. Most of the wrappers
     * below call them only once mRenderer exists, but setConfig, trackedFaceNum and
     * trackedFaceValidation call straight through.
     */
    public static native void initFaceInfo(String outPath);

    /**
     * setFaceRects passes a fixed five-row array here, with only the first faceNum rows filled.
     */
    public static native void feedFaceRects(int faceNum, int[][] rects);
    public static native void feedFaceRects2(int faceNum, int[][] rects);

    /**
     * processFrame supplies the raw frame bytes and the renderer's current orientation.
     */
    public static native boolean feedRawData(byte[] data, int orientation);

    /**
     * Receives the shared trackerConfig object after setTrackerConfig has filled every field.
     */
    public static native int setConfig(TrackerConfig config);

    public static native float getFaceLandmarks(int idx)[];

    public static native float getFaceLandmarkFromImg(String strImgPath)[];

    public static native float getFace3DLandmarks(int idx)[];

    public static native float getFaceAngle(int idx)[];

    public static native float getFaceAxesProjected(int idx)[];

    public static native double getRotationMat(int idx)[];

    public static native double getTranslationVec(int idx)[];

    public static native float getFaceRectProjected(int idx)[];

    public static native int getTrackedFaceNum();

    public static native boolean getFaceValidation(int idx);

    public static native int[] getTriggerInform(int idx);

    public static native boolean cropFaceImg( String inDir, String outDir );

    public static native void debugMode(boolean mode);

    static {
        // Loading in the static initializer binds the native methods the first time the class is
        // touched, before any of them can run.
        System.loadLibrary("argear");
    }

    /**
     * Set by initializeSDK. BeautyPrefs and ApiUsageLogger calls pass this value, so before
     * createEngine they receive null.
     */
    public static Context appContext = null;

    public static boolean sdkInitialized = false;
    /**
     * Written by setTrackerConfig and forwarded to startEngine on each drawn frame.
     */
    public static boolean isCameraFacingFront = false;
    public static ARGearRenderer mRenderer = null;
    /**
     * Holds width and height from setTrackerConfig. onDrawFrame passes this same array as both the
     * input and the result preview size.
     */
    public static int[] CameraPreviewSize = new int[2];
    /**
     * Nothing in this class assigns it after the initial -1. startEngine forwards it to the
     * renderer in place of its cameraRotation argument.
     */
    public static int CameraFixedOrientation = -1;
    /**
     * Set true by resumeEngine, which onSurfaceChanged calls, and false by pauseEngine. Together
     * with assetsReady it gates frame input, face rectangles and drawing.
     */
    public static boolean resumed = false;

    /**
     * Both keys are stored by createEngine on first setup. The no-context unzip builds the archive
     * password from them, and initializeSDK logs apiKey with the open_app event.
     */
    public static String apiKey = "";
    public static String secretKey = "";

    /**
     * Does nothing until createEngine has built the renderer.
     */
    public static void UseBeautyCam(Boolean useBeauty){
        if(mRenderer != null)
            mRenderer.BeautyRender(useBeauty);
    }
    /**
     * Plain value holder handed to native setConfig. Boolean settings are carried as ints, 1 or 0.
     */
    public static class TrackerConfig
    {
        public int cameraOrientation;
        public int imageWidth;
        public int imageHeight;
        public int isFrontFacing;
        public float verticalFov;
        public float horizontalFov;
        public float framePerSecond;
        public float detectionFps;

        public int maxNumFaces;
        public int asyncFaceDetection;
    }
    /**
     * One shared instance, overwritten field by field on each setTrackerConfig call.
     */
    public static TrackerConfig trackerConfig = new TrackerConfig();

    /**
     * onDrawFrame calls this on every drawn frame. Only cameraPreviewSize, resultCameraPreviewSize
     * and cameraFacingFront reach the renderer; the rotation comes from CameraFixedOrientation.
     */
    public static void startEngine(final int[] cameraPreviewSize, final int[] resultCameraPreviewSize, final int cameraRotation, final boolean cameraFacingFront) {
        if (mRenderer != null) {
            mRenderer.startRender(cameraPreviewSize, resultCameraPreviewSize, CameraFixedOrientation, cameraFacingFront);
        }
        Logger.debug(logTag, "---- startEngine ");
    }

    /**
     * A null path is ignored completely, unlike setItem, which clears the item. Only a path that
     * is actually applied is logged as an item_selection event.
     */
    public static void addItem(String itemPath) {
        if (mRenderer != null){
            if( itemPath != null) {
                mRenderer.addItem(itemPath);
                ApiUsageLogger.getInstance(appContext).logEvent("item_selection", itemPath);
            }
        }
    }

    /**
     * Once initialized, a repeat call only retries asset copying if an earlier copy never
     * finished; the keys are not replaced. On first setup the order matters. The keys are stored
     * before initializeSDK so the open_app event carries the new apiKey. initializeSDK sets
     * appContext and FileUtils, which copyBundleAssets needs. A failed copy surfaces as a
     * RuntimeException.
     */
    public static void createEngine(Context context, String apikey, String secretkey) {
        Logger.enabled = DEBUGMODE;
        if(sdkInitialized){
            if(!assetsReady){
                copyBundleAssets();
                ARGearSDK.debugMode(DEBUGMODE);
            }
            return;
        }
        apiKey = apikey;
        secretKey = secretkey;
        initializeSDK(context);
        mRenderer = new ARGearRenderer(context);
        copyBundleAssets();
        ARGearSDK.debugMode(DEBUGMODE);

        Logger.debug(logTag, "---- createEngine ");
    }

    /**
     * Same flow as the three-argument overload, but it first sets DEBUGMODE. Because the flag is
     * static, later three-argument calls keep that choice.
     */
    public static void createEngine(Context context, String apikey, String secretkey, boolean isDebugMode) {
        DEBUGMODE = isDebugMode;
        Logger.enabled = DEBUGMODE;
        if(sdkInitialized){
            if(!assetsReady){
                copyBundleAssets();
                ARGearSDK.debugMode(DEBUGMODE);
            }
            return;
        }
        apiKey = apikey;
        secretKey = secretkey;
        initializeSDK(context);
        mRenderer = new ARGearRenderer(context);
        copyBundleAssets();
        ARGearSDK.debugMode(DEBUGMODE);
        Logger.debug(logTag, "---- createEngine ");
    }

    /**
     * The engine is paused first so the renderer receives onActivityPause before destroy.
     * assetsReady and openAppLogged are left as they are. If anything throws, the error is only
     * logged, and the remaining fields keep their values, so sdkInitialized can stay true.
     */
    public static void destoryEngine() {
        try {
            if (resumed) {
                pauseEngine();
            }
            if (mRenderer != null) {
                mRenderer.destroy();
            }
            mRenderer = null;
            unzipBuffer = null;
            sdkInitialized = false;
        }catch(Exception e){
            if (AppInfo.isLogEnabled()) {
                Logger.error(logTag, "destoryEngine error " + e);
            }
        }
    }

    public static String getAPIKey(){
        return apiKey;
    }
    /**
     * These per-face getters call native code only after the renderer exists and return null
     * before that; idx is passed through unchecked.
     */
    public static float[] get3DLandmark(int idx){
        if (mRenderer != null)
            return getFace3DLandmarks(idx);
        return null;
    }

    public static float[] getAngle(int idx){
        if (mRenderer != null)
            return getFaceAngle(idx);
        return null;
    }

    public static Context getApplicationContext() {
        return appContext;
    }

    public static float[] getAxesProjected(int idx) {
        if (mRenderer != null) {
            return getFaceAxesProjected(idx);
        }
        return null;
    }

    /**
     * Reads the persisted value from preferences rather than from the renderer, so it works
     * without a renderer but needs appContext.
     */
    public static int getBeautyParam(int idx) {
        return BeautyPrefs.getInstance(appContext).getBeautyValue(idx);
    }

    /**
     * Returns the renderer's field directly, so callers share the renderer's own SurfaceTexture.
     */
    public static SurfaceTexture getCameraSurfaceTexture() {
        if (mRenderer != null)
            return mRenderer.mCameraSurfaceTexture;
        return null;
    }

    /**
     * -1 marks "no renderer", since a real texture id is never negative.
     */
    public static int getCameraTexID() {
        if (mRenderer != null)
            return mRenderer.getCameraTexID();
        return -1;
    }

    /**
     * Returns null for any path; getFaceLandmarkFromImage is the call that reaches native code.
     */
    public static float[] getFaceInfoFromImage(String path) {
        return null;
    }

    public static float[] getFaceLandmarkFromImage(String path) {
        if (mRenderer != null) {
            return getFaceLandmarkFromImg(path);
        }
        return null;
    }

    public static float[] getLandmark(int idx){
        if (mRenderer != null)
            return getFaceLandmarks(idx);
        return null;
    }

    public static float[] getRectProjected(int idx){
        if (mRenderer != null)
            return getFaceRectProjected(idx);
        return null;
    }

    public static double[] getRotationMatrix(int idx){
        if (mRenderer != null)
            return getRotationMat(idx);
        return null;
    }

    public static double[] getTranslationVector(int idx){
        if (mRenderer != null)
            return getTranslationVec(idx);
        return null;
    }

    /**
     * 0 is returned when no renderer exists.
     */
    public static int getTriggerFlag() {
        if (mRenderer != null)
            return mRenderer.getTriggerFlag();
        return 0;
    }

    /**
     * Native trigger data for face idx, or null before the renderer exists.
     */
    public static int[] getTriggerInfo(int idx) {
        if (mRenderer != null) {
            return getTriggerInform(idx);
        }
        return null;
    }

    /**
     * The first call creates a random UUID and persists it, and later calls return the stored
     * value. This relies on getAppUuid returning a non-null string, since isEmpty is called on it.
     */
    public static String getUUID() {
        String uuid = BeautyPrefs.getInstance(appContext).getAppUuid();
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            BeautyPrefs.getInstance(appContext).setAppUuid(uuid);
        }
        return uuid;
    }

    /**
     * Both version getters return the same constant.
     */
    public static String GetVersion() {
        return SDK_VERSION;
    }

    public static String getVersion() {
        return SDK_VERSION;
    }

    /**
     * A null context fails here with a NullPointerException before any field changes. The
     * 4096-byte direct buffer allocated here is the one the first unzip overload copies through.
     * The openAppLogged guard means open_app is logged at most once per process, even across
     * destroy and create.
     */
    public static void initializeSDK(Context context) {
        java.util.Objects.requireNonNull(context, "context");

        unzipBuffer = ByteBuffer.allocateDirect(4096);
        AppInfo.init(context);
        FileUtils.init(context);
        appContext = context;

        sdkInitialized = true;

        if(!openAppLogged){
            openAppLogged = true;
            ApiUsageLogger.getInstance(context).logEvent("open_app", apiKey);
        }
    }

    /**
     * Reads the same flag as isSdkInitialized.
     */
    public static boolean isCreated() {
        return sdkInitialized;
    }

    /**
     * Without a renderer this reports false rather than asking native code.
     */
    public static boolean isFaceRequired(){
        if(mRenderer == null)
            return false;
        return mRenderer.isFaceRequired();
    }

    /**
     * isRendering and isResumed both report the resumed flag.
     */
    public static boolean isRendering() {
        return resumed;
    }

    public static boolean isResumed() {
        return resumed;
    }

    public static boolean isSdkInitialized() {
        return sdkInitialized;
    }

    /**
     * Draws only once assets are ready and the engine is resumed. The output texture id is written
     * into texIds[0], or 0 when the renderer has no texture array, so texIds needs at least one
     * slot. Exceptions thrown while drawing are logged and swallowed, so a failing frame does not
     * stop the GL thread.
     */
    public static void onDrawFrame(GL10 gl, int[] texIds) {
        if (assetsReady && resumed) {
            if( CameraPreviewSize != null)
                startEngine(CameraPreviewSize, CameraPreviewSize, 90, isCameraFacingFront);
            try {
                    if (mRenderer != null) {
                        mRenderer.onDrawFrame(gl);
                        if (mRenderer.desTextureID() != null)
                            texIds[0] = mRenderer.desTextureID()[0];
                        else texIds[0] = 0;
                    }
            } catch (Exception e){
                if (AppInfo.isLogEnabled()) {
                    Logger.error(logTag, "onDrawFrame error " + e);
                }
            }
        }
    }

    /**
     * Resuming before forwarding the size means frames are accepted as soon as the surface has
     * dimensions.
     */
    public static void onSurfaceChanged(GL10 gl, int width, int height) {
        resumeEngine();
        if (mRenderer != null)
            mRenderer.onSurfaceChanged(gl, width, height);
    }

    /**
     * Does nothing when no renderer exists.
     */
    public static void onSurfaceCreated(GL10 gl, EGLConfig config) {
        if (mRenderer != null)
            mRenderer.onSurfaceCreated(gl, config);
    }

    /**
     * Forwards straight to the renderer without touching resumed. Unlike pauseEngine, it needs
     * mRenderer to be non-null.
     */
    public static void pause() {
        mRenderer.pause();
    }

    /**
     * resumed is cleared first, so frame input and drawing stop before the renderer itself pauses.
     */
    public static void pauseEngine() {
        resumed = false;
        if (mRenderer != null) {
            mRenderer.onActivityPause();
        }
        Logger.debug(logTag, "---- pauseEngine ");
    }

    /**
     * Returns false without calling native code while assets are not ready or the engine is
     * paused.
     */
    public static boolean processFrame(byte[] imageData) {
        if (assetsReady && resumed) {
            return feedRawData(imageData, ARGearRenderer.getCurrOrientation());
        }
        return false;
    }

    /**
     * Only plane 0 is copied. The array is sized by the buffer's capacity, and reading it advances
     * the buffer's position.
     */
    public static boolean processFrame(Image image) {
        if (assetsReady && resumed) {
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] data = new byte[buffer.capacity()];
            buffer.get(data);
            return processFrame(data);
        }
        return false;
    }

    /**
     * Returns the first element of the renderer's FBO array, or 0 when no renderer exists.
     */
    public static int renderingFboID() {
        if (mRenderer != null)
            return mRenderer.desFboID()[0];
        return 0;
    }

    /**
     * Same pattern for the output texture, reading element 0 of desTextureID.
     */
    public static int renderingTexID() {
        if (mRenderer != null)
            return mRenderer.desTextureID()[0];
        return 0;
    }

    /**
     * Like pause, this forwards directly and needs a non-null renderer.
     */
    public static void resume() {
        mRenderer.resume();
    }

    /**
     * The renderer is resumed before resumed turns true, the reverse order of pauseEngine.
     */
    public static void resumeEngine() {
        if (mRenderer != null) {
            mRenderer.onActivityResume();
        }
        resumed = true;
        Logger.debug(logTag, "---- resumeEngine ");
    }

    /**
     * The whole array goes to the renderer, then the first 16 entries are persisted as truncated
     * ints; for example, 42.9 is stored as 42. values must hold at least 16 entries, or an
     * ArrayIndexOutOfBoundsException occurs after the renderer has already been updated. Nothing
     * is persisted while no renderer exists.
     */
    public static void setBeautyAllParam(float[] values) {
        if (mRenderer != null) {
            mRenderer.setBeautyAllParam(values);
            for(int i = 0; i < 16; i ++)
            {
                BeautyPrefs.getInstance(appContext).setBeautyValue(i, (int)values[i]);
            }
        }
    }

    /**
     * The persisted copy is truncated. Setting 35.9 sends 35.9 to the renderer but stores 35,
     * which getBeautyParam then returns.
     */
    public static void setBeautyParam(int idx, float value) {
        if (mRenderer != null) {
            mRenderer.setBeautyParam(idx, value);
            BeautyPrefs.getInstance(appContext).setBeautyValue(idx, (int)value);
        }
    }

    public static void setBlurVignette(boolean isOn) {
        if (mRenderer != null)
            mRenderer.setBlurVignette(isOn);
    }

    /**
     * Bulge values go only to the renderer and, unlike the beauty values, are not persisted.
     */
    public static void setBulgeBeautyAllParam(float[] values) {
        if (mRenderer != null)
            mRenderer.setBulgeBeautyAllParam(values);
    }

    public static void setBulgeBeautyParam(int idx, float value) {
        if (mRenderer != null)
            mRenderer.setBulgeBeautyParam(idx, value);
    }

    public static void setBulgeFunType(int type) {
        if (mRenderer != null)
            mRenderer.setBulgeFunType(type);
    }

    public static void setBulgeMode(boolean isOn) {
        if (mRenderer != null)
            mRenderer.setBulgeMode(isOn);
    }

    public static void setCameraTexture(int texId, SurfaceTexture surfaceTexture) {
        if (mRenderer != null)
            mRenderer.setCameraTexture(texId, surfaceTexture);
    }

    public static void setDrawLandmarkInfo(int type) {
        if (mRenderer != null)
            mRenderer.setDrawLandmarkInfo(type);
    }

    public static void setEyeEffectLevel(int stage) {
        if (mRenderer != null)
            mRenderer.setEyeEffectLevel(stage);
    }

    public static void setFaceEffectLevel(int stage) {
        if (mRenderer != null)
            mRenderer.setFaceEffectLevel(stage);
    }

    public static void setFaceEffectType(int type) {
        if (mRenderer != null)
            mRenderer.setFaceEffectType(type);
    }

    public static void setFaceNoseEffectLevel(int stage) {
        if (mRenderer != null)
            mRenderer.setFaceNoseEffectLevel(stage);
    }

    /**
     * At most five faces are forwarded. For example, with seven detected faces only the first five
     * rectangles are copied and faceNum becomes 5. The array always has five rows, and any unused
     * rows stay zero.
     */
    public static void setFaceRects(Camera.Face[] faces) {
        if (assetsReady && resumed) {
            int MaxFaceNum = 5;
            int faceNum = faces.length;
            if (faceNum > MaxFaceNum)
                faceNum = MaxFaceNum;
            int[][] rectArr = new int[MaxFaceNum][4];
            for (int i = 0; i < faceNum; i++) {
                rectArr[i][0] = faces[i].rect.left;
                rectArr[i][1] = faces[i].rect.top;
                rectArr[i][2] = faces[i].rect.right;
                rectArr[i][3] = faces[i].rect.bottom;
            }
            feedFaceRects(faceNum, rectArr);
        }
    }

    /**
     * Passes the caller's count and array unchanged, without the five-face cap applied in
     * setFaceRects.
     */
    public static void setFaceRects2(int faceNum, int[][] rectArr) {
        if (assetsReady && resumed) {
            Logger.debug(logTag, "---- setFaceRects() ");

            feedFaceRects2(faceNum, rectArr);
        }
    }

    /**
     * Does nothing before the renderer exists.
     */
    public static void startRecordVideo(File targetFile, int fps, boolean separatedAudio, boolean hdVideo) {
        if (mRenderer != null) {
            mRenderer.startRecordVideo(targetFile, fps, separatedAudio, hdVideo);
        }
    }

    /**
     * A null path is sent as an empty string rather than being ignored.
     */
    public static void setFilter(String filterPath) {
        if (mRenderer != null){
            if(filterPath != null)
                mRenderer.setFilter(filterPath);
            else
                mRenderer.setFilter("");
        }
    }

    public static void setFilterStrength(int strength) {
        if (mRenderer != null)
            mRenderer.changeFilterStrength(strength);
    }

    /**
     * A null path is sent as an empty string, and only non-null paths are logged as item_selection
     * events.
     */
    public static void setItem(String itemPath) {
        if(mRenderer != null)
        {
            if( itemPath != null) {
                mRenderer.setItem(itemPath);
                ApiUsageLogger.getInstance(appContext).logEvent("item_selection", itemPath);
            }
            else
                mRenderer.setItem("");
        }
    }

    public static void setSkinEffectLevel(int stage) {
        if (mRenderer != null)
            mRenderer.setSkinEffectLevel(stage);
    }

    public static void setStartBulge(boolean isOn) {
        if (mRenderer != null)
            mRenderer.setStartBulge(isOn);
    }

    /**
     * maxNumFaces is always 5, matching the cap in setFaceRects, and asyncFaceDetection is always
     * on. The preview size stored here is what onDrawFrame later hands to startEngine. setConfig
     * runs even when no renderer exists.
     */
    public static void setTrackerConfig(int imageWidth, int imageHeight, float verticalFov, float horizontalFov, float detectionFps, int cameraOrientation, boolean isFrontFacing, float framePerSecond) {
        trackerConfig.imageWidth = imageWidth;
        trackerConfig.imageHeight = imageHeight;
        trackerConfig.isFrontFacing = isFrontFacing?1:0;
        trackerConfig.cameraOrientation = cameraOrientation;
        trackerConfig.verticalFov = verticalFov;
        trackerConfig.horizontalFov = horizontalFov;
        trackerConfig.framePerSecond = framePerSecond;
        trackerConfig.detectionFps = detectionFps;
        trackerConfig.maxNumFaces = 5;
        trackerConfig.asyncFaceDetection = 1;
        isCameraFacingFront = isFrontFacing;

        CameraPreviewSize[0] = imageWidth;
        CameraPreviewSize[1] = imageHeight;

        setConfig(trackerConfig);
    }

    public static void setVignette(boolean isOn) {
        if (mRenderer != null)
            mRenderer.setVignette(isOn);
    }

    public static void stopRecordVideo() {
        if (mRenderer != null)
            mRenderer.stopRecordVideo();
    }

    public static void takePicture(String path) {
        if (mRenderer != null)
            mRenderer.takePicture(path);
    }

    public static int trackedFaceNum() {
        return getTrackedFaceNum();
    }

    public static boolean trackedFaceValidation(int idx){
        return getFaceValidation(idx);
    }

    /**
     * manifest.json and original.png go to the item bundle directory, and the rest go to .bundles
     * under the files directory. Then native code receives the bundle directory and the license
     * archive is extracted. Any exception becomes a RuntimeException and leaves assetsReady false,
     * so the next createEngine retries. unzip reports most failures through its return value,
     * which this method does not check.
     */
    public static void copyBundleAssets() {
        String bundleDir = FileUtils.getFilesDir() + "/.bundles";
        // One scratch buffer is reused for every asset copy.
        byte[] tmpBuffer = new byte[4096];
        try {
            // Copy manifest.json
            FileUtils.copyAsset(getApplicationContext(), "manifest.json", FileUtils.getItemBundleDir() + "/" + "manifest.json", tmpBuffer);
            FileUtils.copyAsset(getApplicationContext(), "original.png", FileUtils.getItemBundleDir() + "/" + "original.png", tmpBuffer);
            // Copy Binary files
            FileUtils.copyAsset(getApplicationContext(), "alraro_license_logo.zip", bundleDir + "/" + "alraro_license_logo.zip", tmpBuffer);
            FileUtils.copyAsset(getApplicationContext(), "lol08_83.dat", bundleDir + "/" + "lol08_83.dat", tmpBuffer);
            FileUtils.copyAsset(getApplicationContext(), "lol08_11.dat", bundleDir + "/" + "lol08_11.dat", tmpBuffer);
            FileUtils.copyAsset(getApplicationContext(), "mask_light_60_14.dat", bundleDir + "/" + "mask_light_60_14.dat", tmpBuffer);
            FileUtils.copyAsset(getApplicationContext(), "alpha.png", bundleDir + "/" + "alpha.png", tmpBuffer);
            FileUtils.copyAsset(getApplicationContext(), "alpha_eye.png", bundleDir + "/" + "alpha_eye.png", tmpBuffer);
            FileUtils.copyAsset(getApplicationContext(), "alpha_mouth_wrinkle.png", bundleDir + "/" + "alpha_mouth_wrinkle.png", tmpBuffer);
            FileUtils.copyAsset(getApplicationContext(), "alpha_dark_circle.png", bundleDir + "/" + "alpha_dark_circle.png", tmpBuffer);
            FileUtils.copyAsset(getApplicationContext(), "alpha_mask.png", bundleDir + "/" + "alpha_mask.png", tmpBuffer);

            initFaceInfo(FileUtils.getBundleDir());
            unzip(bundleDir + "/alraro_license_logo.zip" , "alraro_license_logo");
            assetsReady = true;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Either argument may be null. The output stream is closed before the zip stream.
     */
    public static void closeStreams(ZipInputStream inZip, OutputStream os) throws IOException {
        if (os != null)
            os.close();

        if (inZip != null)
            inZip.close( true );
    }

    /**
     * Extracts every entry of zipFile into getFilesDir() + extractFolder + separator and returns
     * false if any entry was skipped, any header was null or any exception occurred. Entries
     * written before a failure stay on disk. It copies through unzipBuffer, so initializeSDK must
     * have run.
     */
    public static boolean unzip(String zipFile, String extractFolder) {
        Logger.debug(logTag, "Zip - Start unzip: " + zipFile);
        FileOutputStream os = null;
        ZipFile zip = null;
        ZipInputStream inputStreamRaw = null;
        boolean success = true;

        // Makes sure the files directory exists before the destination folder is built under it.
        File mapFile = new File( FileUtils.getFilesDir() );
        if (!mapFile.exists()) {
            mapFile.mkdirs();
        }


        // For extractFolder "alraro_license_logo" this gives getFilesDir() +
        // "alraro_license_logo" + separator.
        String unzipLocation = FileUtils.getFilesDir() + extractFolder + System.getProperty("file.separator");
        String unzipSrcLocation = zipFile;

        Logger.debug(logTag, "Zip - Do unzip: " + zipFile);

        File destDir = new File( unzipLocation );
        if (!destDir.exists()) {
            destDir.mkdirs();
        }

        try {
            zip = new ZipFile(unzipSrcLocation);
            // Encrypted archives take a password derived from the keys and the target folder name
            if( zip.isEncrypted() )
            {
                // split takes a regex, so the dot is quoted, and [0] keeps the text before the
                // first dot, or the whole string if there is none. For example, if decryption
                // yields "abc.xyz" and extractFolder is "logo", the password is the SHA-1 of
                // "abclogo".
                zip.setPassword(HashUtils.sha1( BlowfishDecryptor.decrypt(secretKey, apiKey + ".TldpadpTmTlzmflt").split( Pattern.quote( "." ) )[0] + extractFolder ));
            }
            // A raw List is returned, so each element is cast to FileHeader below.
            List headers = zip.getFileHeaders();
            int sz = headers.size();

            if (sz > 0) {
                for( int i = 0; i < sz; i++ )
                {
                    FileHeader item = (FileHeader)headers.get(i);

                    if (item != null) {
                        File unzipFile = new File(unzipLocation + item.getFileName());
                        // Each entry is resolved first and skipped if it lands outside the
                        // destination. For example, an entry named "../x" resolves above destDir
                        // and is skipped, which marks the run as failed while the remaining
                        // entries continue.
                        if (!isInsideFolder(destDir, unzipFile)) {
                            success = false;
                            Logger.warn(logTag, "Zip -  entry outside target folder: " + item.getFileName());
                            continue;
                        }
                        if (item.isDirectory()) {
                            unzipFile.mkdirs();
                        } else {
                            File dir = unzipFile.getParentFile();
                            if( !dir.exists() ) {
                                dir.mkdirs();
                            }
                            // The streams live in the outer variables so the finally block can
                            // close the last pair if copying throws.
                            inputStreamRaw = zip.getInputStream( item );

                            os = new FileOutputStream(unzipFile);
                            FileUtils.copyStream(os, inputStreamRaw, unzipBuffer);

                            closeStreams(inputStreamRaw, os);
                            // Attributes are applied after the streams are closed, so they
                            // describe the finished file.
                            UnzipUtil.applyFileAttributes(item, unzipFile);
                            Logger.debug(logTag, "Zip -  Done unzip: " + unzipFile.getPath() + " " + item.getFileName());
                        }
                    } else {
                        success = false;
                        Logger.warn(logTag, "Zip -  file header is null. Shouldn't be here");
                    }
                }
            }
        } catch (Exception e) {
            success = false;
            e.printStackTrace();
            if( AppInfo.isLogEnabled() ) {
                Logger.error(logTag, "error extracting: " + extractFolder);
            }
        } finally {
            try {
                closeStreams(inputStreamRaw, os);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return success;
    }

    /**
     * Self-contained variant: it initializes FileUtils from the given context, builds the password
     * from the given keys instead of the stored ones, and uses the target-folder layout and entry
     * checks of the first overload.
     */
    public static boolean unzip(Context context, String api_key, String sec_key, String zipFile, String extractFolder) {
        Logger.debug(logTag, "Zip - Start unzip: " + zipFile);

        FileUtils.init(context);
        // This replaces the shared buffer that the first overload also uses.
        unzipBuffer = ByteBuffer.allocateDirect(4096);
        FileOutputStream os = null;
        ZipFile zip = null;
        ZipInputStream inputStreamRaw = null;
        boolean success = true;

        File mapFile = new File( FileUtils.getFilesDir() );
        if (!mapFile.exists()) {
            mapFile.mkdirs();
        }

        String unzipLocation = FileUtils.getFilesDir() + extractFolder + System.getProperty("file.separator");
        String unzipSrcLocation = zipFile;

        Logger.debug(logTag, "Zip - Do unzip: " + zipFile);

        File destDir = new File( unzipLocation );
        if (!destDir.exists()) {
            destDir.mkdirs();
        }

        try {
            zip = new ZipFile(unzipSrcLocation);
            // Encrypted archives take a password derived from the keys and the target folder name
            if( zip.isEncrypted() )
            {
                zip.setPassword(HashUtils.sha1( BlowfishDecryptor.decrypt(sec_key, api_key + ".TldpadpTmTlzmflt").split( Pattern.quote( "." ) )[0] + extractFolder ));
            }
            List headers = zip.getFileHeaders();
            int sz = headers.size();

            if (sz > 0) {
                for( int i = 0; i < sz; i++ )
                {
                    FileHeader item = (FileHeader)headers.get(i);

                    if (item != null) {
                        File unzipFile = new File(unzipLocation + item.getFileName());
                        if (!isInsideFolder(destDir, unzipFile)) {
                            success = false;
                            Logger.warn(logTag, "Zip -  entry outside target folder: " + item.getFileName());
                            continue;
                        }
                        if (item.isDirectory()) {
                            unzipFile.mkdirs();
                        } else {
                            File dir = unzipFile.getParentFile();
                            if( !dir.exists() ) {
                                dir.mkdirs();
                            }
                            inputStreamRaw = zip.getInputStream( item );

                            os = new FileOutputStream(unzipFile);
                            FileUtils.copyStream(os, inputStreamRaw, unzipBuffer);

                            closeStreams(inputStreamRaw, os);
                            UnzipUtil.applyFileAttributes(item, unzipFile);
                            Logger.debug(logTag, "Zip -  Done unzip: " + unzipFile.getPath() + " " + item.getFileName());
                        }
                    } else {
                        success = false;
                        Logger.warn(logTag, "Zip -  file header is null. Shouldn't be here");
                    }
                }
            }
        } catch (Exception e) {
            success = false;
            e.printStackTrace();
            if( AppInfo.isLogEnabled() ) {
                Logger.error(logTag, "error extracting: " + extractFolder);
            }
        } finally {
            try {
                closeStreams(inputStreamRaw, os);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Clearing the shared field leaves the first overload without a buffer until initializeSDK
        // allocates one again.
        unzipBuffer = null;
        return success;
    }

    /**
     * Canonical paths resolve ".." and symbolic links before comparing. Appending the separator
     * stops a sibling folder with the same prefix from matching; for example, /data/app_x/file
     * starts with "/data/app" but not with "/data/app/". An IOException propagates into the
     * caller's catch block.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String base = folder.getCanonicalPath();
        String path = file.getCanonicalPath();
        return path.equals(base) || path.startsWith(base + File.separator);
    }

    /**
     * Allocated by initializeSDK or the context overload of unzip, and set to null by
     * destoryEngine and at the end of the context overload.
     */
    public static ByteBuffer unzipBuffer;

    /**
     * Becomes true only after copyBundleAssets gets through every step, and destoryEngine does not
     * reset it.
     */
    public static boolean assetsReady = false;
    /**
     * Keeps open_app to one event per process.
     */
    public static boolean openAppLogged = false;
    /**
     * createEngine copies this into Logger.enabled and passes it to native debugMode.
     */
    public static boolean DEBUGMODE = false;

    public static final String logTag = ARGearSDK.class.getSimpleName();

    public static final int FACE_TYPE_NORMAL = 0;
    public static final int FACE_TYPE_OVAL = 1;
    public static final int FACE_TYPE_ROUND = 2;
    public static final int FACE_TYPE_SQUARE = 3;
    public static final int FACE_TYPE_HEART = 4;
    public static final int FACE_TYPE_DIAMOND = 5;


    /**
     * Both version getters return this value.
     */
    private static final String SDK_VERSION = "1.0.12";
}
