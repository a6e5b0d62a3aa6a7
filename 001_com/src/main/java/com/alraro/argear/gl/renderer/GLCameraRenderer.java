/*
 * Drives a camera preview through a native effects pipeline on the GL thread and feeds the result
 * to a video recorder or a still capture. Other threads only set fields and volatile request flags
 * (takePicture, startRecording, pauseRendering). onDrawFrame paces frames to frameRate, latches
 * the camera image, calls the native render and then services those requests. Recording is a
 * two-state machine in recordingState, started and stopped by whether recordingRequested is set,
 * and recorder callbacks are passed on to the ARGearRenderer. onSurfaceCreated must run before
 * onSurfaceChanged, which sizes the output and unpauses, and configureCamera must supply
 * previewSize before a recording starts.
 */
package com.alraro.argear.gl.renderer;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.os.Build;

import com.alraro.argear.SdkDefaults;
import com.alraro.argear.debug.AppInfo;
import com.alraro.argear.debug.Logger;
import com.alraro.argear.recorder.TextureRecorder;
import com.alraro.argear.utils.DeviceUtils;
import com.alraro.argear.utils.FileUtils;
import com.alraro.argearsdk.ARGearRenderer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLCameraRenderer extends AbstractRenderer implements TextureRecorder.Listener {
    public static final String TAG = GLCameraRenderer.class.getSimpleName();
    /**
     * Set by configureCamera and read at recording start, with index 1 passed before index 0, so
     * it must be non-null by then.
     */
    public int[] previewSize;
    public boolean audioMuted = false;

    /**
     * Written by caller threads and read and cleared on the GL thread. recordingRequested stays
     * true for the whole recording, and each drawn frame goes to the recorder while it holds.
     */
    public volatile boolean recordingRequested = false;
    public volatile boolean pictureRequested = false;
    /**
     * Starts true, so no camera image is latched until onSurfaceChanged clears it; pauseRendering
     * sets it afterwards.
     */
    public boolean paused = true;

    public boolean pendingFlag = false;
    public int orientation = 0;
    public int sensorRotation = 0;
    /**
     * Starts true, so the recording state machine is skipped until startRecording passes false.
     */
    public boolean recordingDisabled = true;

    /**
     * Only the exact value 1 matters: it makes the output height equal the output width in
     * onSurfaceChanged and setSavingArea.
     */
    public float aspectRatio = 16.f / 9.f;
    public SurfaceTexture surfaceTexture;
    public String picturePath = null;

    public TextureRecorder recorder;
    // 0: idle, 1: recording
    public int recordingState = -1;
    public int startIndex = 0;
    /**
     * onRecordingTimeUpdated compares recorder timestamps with startTime; startRecording changes
     * these two fields only when recording is enabled and audio is unmuted.
     */
    public long startTime = 0;
    public int currentIndex = -1;

    public boolean mirrored = true;
    public boolean recordingActive = false;
    public boolean keepAspect = false;

    /**
     * Frame pacing: onDrawFrame sleeps until 1000 / frameRate ms have passed since lastFrameTime,
     * so frameRate must be non-zero.
     */
    public long lastFrameTime = System.currentTimeMillis();
    public long frameRate = 30;

    public final Context context;
    public RectF savingRect;

    /**
     * Stays -1 until onSurfaceCreated creates the camera texture.
     */
    public int textureId = -1;
    public boolean renderFlip = true;
    /**
     * Computed in onSurfaceChanged and squared by setSavingArea; 0 means not yet known.
     */
    public int outputWidth = 0;
    public int outputHeight = 0;

    public final ARGearRenderer argearRenderer;

    public GLCameraRenderer(Context context, ARGearRenderer argearRenderer) {
        this.context = context;
        this.argearRenderer = argearRenderer;

        // Native setup gets the items directory, so FileUtils.init must have run first, or the
        // path is null.
        initialize(FileUtils.getItemsDir());

        if (SdkDefaults.isEnabled()) {
            recorder = new TextureRecorder();
            recorder.setListener(this);
            recordingState = 0;
        }
    }

    /**
     * The output height target is fixed at 720, and onSurfaceChanged derives the width from it.
     */
    private int getSaveHeight() {
        if (AppInfo.isLogEnabled()) Logger.debug(TAG, "getSaveHeight " + 720);

        return 720;
    }

    public void setRenderFlip(boolean flip) {
        renderFlip = flip;
    }

    /**
     * Logs only; stopping frame updates goes through pauseRendering.
     */
    public void pause() {
        if (AppInfo.isLogEnabled()) Logger.debug(TAG, "pause");
    }

    public void resume() {
        if (AppInfo.isLogEnabled()) Logger.debug(TAG, "resume");
    }

    /**
     * Native state is torn down before the SurfaceTexture is released, and nulling it makes
     * onDrawFrame only clear the screen from then on.
     */
    @Override
    public void release() {
        nativeDestroy();

        if (surfaceTexture != null) {
            surfaceTexture.release();
        }

        surfaceTexture = null;
    }

    // configuration ///////////////////////////////////////////////////////////////

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    /**
     * Consumes the request: returns null when recording is disabled, the recorder's video size
     * when enabled, and {0, 0} when none was pending. Because it clears recordingRequested, the
     * next onDrawFrame takes the stop branch and ends a running recording.
     */
    public int[] pollVideoSize() {
        if (recordingRequested) {
            recordingRequested = false;
            return recordingDisabled ? null : new int[]{recorder.getVideoWidth(), recorder.getVideoHeight()};
        } else {
            return new int[]{0, 0};
        }
    }

    public int getTextureId() {
        return textureId;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onDrawFrame(GL10 gl) {
        // The non-short-circuit & still needs both flags true; until then, or after release, the
        // frame is only cleared.
        if (!(surfaceReady & enabled) || surfaceTexture == null) {
            if (gl != null) {
                gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
            }
            return;
        }

        // Example: frameRate 30 gives a gap of 33 ms by integer division, so a frame arriving 10
        // ms after the last one sleeps 23 ms.
        final long gap = (1000 / frameRate);
        final long frameTime = System.currentTimeMillis() - lastFrameTime;

        if (frameTime < gap) {
            try {
                Thread.sleep(gap - frameTime);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Stamped after the sleep, so the next gap is measured from when this frame actually began
        // rendering.
        lastFrameTime = System.currentTimeMillis();

        // While paused, the last latched camera image is rendered again. An update failure is
        // logged and the frame still renders.
        if (!paused) {
            try {
                surfaceTexture.updateTexImage();
            } catch (Exception e) {
                if (AppInfo.isLogEnabled()) Logger.error(TAG, "onDrawFrame error " + e);
            }
        }

        // Get the Camera Render Texture
        // we'll use this render texture for video
        render(renderFlip);
        // This texture id, not the SurfaceTexture's, is what the recorder receives at the end of
        // the frame.
        int fboId = getLastTextureID();

        // A picture request takes precedence over recording for this frame: the state machine is
        // skipped, but a running recording still gets the frame at the end.
        if (pictureRequested) {
            nativeTakePicture(picturePath, orientation);
            pictureRequested = false;

        } else if (recordingRequested) {
            if (!recordingDisabled) {
                switch (recordingState) {
                    // Idle with a pending request: starts the recorder with this thread's current
                    // EGL context, using aspect 1 when fullAspect is set and 9/16 otherwise, then
                    // marks recording.
                    case 0:
                        if (AppInfo.isLogEnabled())
                            Logger.debug(TAG, "START recording " + previewSize[1] + " " + previewSize[0] + " " + outputFile);
                        recorder.setOverlay((Bitmap) null);
                        recorder.start(new TextureRecorder.Config(outputFile, previewSize[1], previewSize[0],
                                bitRate, orientation, sensorRotation, mirrored,
                                fullAspect ? 1f : 9f / 16f, savingRect, mirror,
                                EGL14.eglGetCurrentContext(), argearRenderer.mSurface));

                        recordingState = 1;
                        break;

                    case 1:
                        break;

                    default:
                        throw new RuntimeException("unknown status " + recordingState);
                }
            }
        } else {
            // No request pending: a running recording is stopped and the state returns to idle.
            if (!recordingDisabled) {
                switch (recordingState) {
                    case 1:
                        if (AppInfo.isLogEnabled()) Logger.debug(TAG, "STOP recording");
                        recorder.stop();
                        recordingState = 0;
                        break;

                    case 0:
                        break;

                    default:
                        throw new RuntimeException("unknown status " + recordingState);
                }
            }
        }

        // Checked after the state machine, so the frame that started the recording is fed as well.
        if (recordingRequested && !recordingDisabled) {
            // hand the rendered texture and the camera frame to the recorder
            recorder.setTextureId(fboId);
            recorder.onFrameAvailable(surfaceTexture);
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // Example: a 1080x1920 surface gives height 720 and width 720 * 1080 / 1920 = 405 in
        // integer math. A 640x480 surface would need width 960, so the width is clamped to 640 and
        // the height becomes 480.
        outputHeight = getSaveHeight();
        outputWidth = outputHeight * width / height;
        if (outputWidth > width) {
            outputWidth = width;
            outputHeight = (int) ((float) height / width * width);
        }

        // The native view size takes the values before the saving-area and square adjustments
        // below.
        setViewSize(width, height, outputWidth, outputHeight);

        if (savingRect != null) {
            // The compound assignment truncates the float product: width 405 with right 0.5
            // becomes 202.
            outputWidth *= savingRect.right;
        }
        if (aspectRatio == 1.f) {
            outputHeight = outputWidth;
        }

        if (AppInfo.isLogEnabled())
            Logger.debug(TAG, "onSurfaceChanged " + width + " " + height + " " + outputWidth + " " + outputHeight);

        // Drawing and camera updates start only here, after the output size is known.
        surfaceReady = true;
        paused = false;

        nativePauseRendering(false);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Cleared so frames drawn on a newly created context do nothing until onSurfaceChanged
        // runs.
        surfaceReady = false;

        if (gl != null) {
            gl.glClearColor(0f, 0f, 0f, 0f);
        }

        // The camera texture is wrapped in a new SurfaceTexture. Native GL setup gets 8 when the
        // model name contains lgModelName, compared case-insensitively, and 0 otherwise.
        textureId = GlTextureUtils.createTexture();
        surfaceTexture = new SurfaceTexture(textureId);
        if (android.os.Build.MODEL.toLowerCase().contains(DeviceUtils.lgModelName.toLowerCase())) {
            nativeGlInitialize(textureId, 8);
        } else {
            nativeGlInitialize(textureId, 0);
        }
    }

    // setup

    public void configureCamera(int[] videoSize, int[] previewSize, int sensorRotation, int facing) {
        // previewSize is kept for recording, while the native side gets videoSize[0] and
        // videoSize[1] as the preview dimensions.
        this.previewSize = previewSize;
        this.sensorRotation = sensorRotation;
        setCameraInfo(facing, videoSize[0], videoSize[1], sensorRotation);
    }

    /**
     * Switches to a SurfaceTexture supplied by the caller. The textureId argument goes only to
     * native setup, the textureId field keeps its old value, and the same model check chooses 8 or
     * 0.
     */
    public void attachTexture(int textureId, SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
        if (android.os.Build.MODEL.toLowerCase().contains(DeviceUtils.lgModelName.toLowerCase())) {
            nativeGlInitialize(textureId, 8);
        } else {
            nativeGlInitialize(textureId, 0);
        }
    }

    /**
     * orientation is shared with recording. The picture is taken on the next drawn frame, before
     * any recording step.
     */
    public void takePicture(String path, int orientation) {
        this.orientation = orientation;
        picturePath = path;
        pictureRequested = true;
    }

    /**
     * The native call receives disableFaceTracking, while pause only controls whether camera
     * images are latched.
     */
    public void pauseRendering(boolean pause, boolean disableFaceTracking) {
        if (AppInfo.isLogEnabled()) Logger.debug(TAG, "pauseRendering " + pause + " " + disableFaceTracking);
        paused = pause;
        nativePauseRendering(disableFaceTracking);
    }

    /**
     * All fields are written before the volatile recordingRequested, so the GL thread sees them
     * once it reads the flag. startIndex and startTime keep their earlier values when recording is
     * disabled or audio is muted.
     */
    public void startRecording(int fileIndex, int orientation, long argearTime,
                               boolean audioMuted, boolean mirrored, boolean disableRecording, boolean keepAspect) {
        if (AppInfo.isLogEnabled()) Logger.debug(TAG, "startRecording " + fileIndex + " " + disableRecording + " " + audioMuted);

        this.keepAspect = keepAspect;
        recordingDisabled = disableRecording;
        if (!recordingDisabled && !audioMuted) {
            startIndex = fileIndex;
            startTime = argearTime;
        }

        this.orientation = orientation;
        this.audioMuted = audioMuted;
        this.mirrored = mirrored;
        recordingRequested = true;
    }

    /**
     * area must be non-null. The square case applies here only once onSurfaceChanged has sized the
     * output; otherwise onSurfaceChanged applies it later.
     */
    public void setSavingArea(RectF area, float aspectRatio) {
        if (AppInfo.isLogEnabled()) Logger.debug(TAG, "setSavingRect " + area.left + " " + area.top + " " + area.right + " " + area.bottom + " " + aspectRatio);

        savingRect = area;
        setSavingRect(area.left, area.top, area.right, area.bottom);
        this.aspectRatio = aspectRatio;

        if (outputWidth > 0 && outputHeight > 0 && aspectRatio == 1.f) {
            outputHeight = outputWidth;
        }
    }

    ///////////////////////////////////////////////////////////////////////////////
    // Listener
    ///////////////////////////////////////////////////////////////////////////////

    @Override
    public void onVideoSizeChanged(int videoWidth, int videoHeight) {
        argearRenderer.videoSizeChanged(videoWidth, videoHeight);
    }

    @Override
    public void onRecordingTimeUpdated(boolean keyframe, long timestamp) {
        if (timestamp >= startTime) {
            argearRenderer.updateRecordingTime(keyframe, timestamp, true);
        } else {
            argearRenderer.updateRecordingTime(keyframe, timestamp, false);
        }
    }

    @Override
    public void onRecordingClosed() {
        if (AppInfo.isLogEnabled()) Logger.debug(TAG, "onTextureRecordingClosed");
        argearRenderer.cbRecorderClosed();
        recordingActive = false;
    }

    public native void initialize(String bundlePath);

    public native void addItem(String path);

    public native void setFilter(String path);

    public native boolean render(boolean renderFlip);

    public native void setViewSize(int width, int height, int width_, int height_);

    public native void setSavingRect(float left, float top, float right, float bottom);

    public native void nativeSetVignette(boolean vignette);

    public native void nativeSetBlurVignette(boolean blurVignette);

    public native void nativeChangeFilterStrength(float strength);

    public native void setBeautyParam(int type, float value);

    public native void setBeautyAllParam(float allParam[]);

    public native int nativeTakePicture(String path, int orientation);

    public native int getLastTextureID();

    public native int getLastFboID();

    public native void nativePauseRendering(boolean pause);

    public native void setItem(String path);

    private native void setCameraInfo(int facingType, int previewWidth, int previewHeight, int sensorOrientation);

    public native void setBulgeBeautyAllParam(float allParam[]);

    public native void setBulgeBeautyParam(int type, float value);

    public native void setBulgeFunType(int type);

    public native void setBulgeMode(boolean start);

    public native void setStartBulge(boolean start);

    public native void setFaceEffectLevel(int noseProgress, int cheekProgress, int lipsProgress, int unitType1, int unitType2);

    private native void nativeDestroy();

    /**
     * texTypeBug receives 8 or 0 from the model check in onSurfaceCreated and attachTexture.
     */
    private native void nativeGlInitialize(int textureID, int texTypeBug);

    public native boolean record(long argearTime, int cameraTime, int drawTime, int faceTime);

    public native void setExposure(float exposure);
}
