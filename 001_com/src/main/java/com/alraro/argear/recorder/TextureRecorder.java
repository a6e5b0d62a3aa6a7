// Records the camera renderer's output texture to an H.264 MP4 file through MediaCodec and MediaMuxer.
package com.alraro.argear.recorder;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Use start once on the GL thread, then onFrameAvailable for each frame, then stop; encoder being
 * null marks that nothing is recording, and the public fields are the state these calls share.
 */
public class TextureRecorder {
    /**
     * Callbacks run on whichever thread calls start, onFrameAvailable or stop.
     */
    public interface Listener {
        void onVideoSizeChanged(int videoWidth, int videoHeight);

        /**
         * keyframe comes from BUFFER_FLAG_KEY_FRAME; timestamp is the sample's presentation time
         * in microseconds.
         */
        void onRecordingTimeUpdated(boolean keyframe, long timestamp);

        void onRecordingClosed();
    }

    public static class Config {
        public final File outputFile;
        public final int width;
        public final int height;
        public final int bitRate;
        public final int orientation;
        public final int sensorRotation;
        public final boolean mirrored;
        public final float aspect;
        public final RectF savingRect;
        public final boolean mirror;
        public final EGLContext sharedContext;
        public final Surface previewSurface;

        public Config(File outputFile, int width, int height, int bitRate, int orientation, int sensorRotation, boolean mirrored,
                      float aspect, RectF savingRect, boolean mirror, EGLContext sharedContext, Surface previewSurface) {
            this.outputFile = outputFile;
            this.width = width;
            this.height = height;
            this.bitRate = bitRate;
            this.orientation = orientation;
            this.sensorRotation = sensorRotation;
            this.mirrored = mirrored;
            this.aspect = aspect;
            this.savingRect = savingRect;
            this.mirror = mirror;
            this.sharedContext = sharedContext;
            this.previewSurface = previewSurface;
        }
    }

    /**
     * Pass-through shaders: the vertex keeps its position, and the fragment samples uTex at the
     * interpolated coordinate.
     */
    public static final String VERTEX_SHADER = "attribute vec4 aPos; attribute vec2 aTex; varying vec2 vTex;"
            + " void main() { gl_Position = aPos; vTex = aTex; }";
    public static final String FRAGMENT_SHADER = "precision mediump float; varying vec2 vTex; uniform sampler2D uTex;"
            + " void main() { gl_FragColor = texture2D(uTex, vTex); }";

    public Listener listener;
    public Bitmap overlay;
    /**
     * Bound as GL_TEXTURE_2D in onFrameAvailable, so it must be a 2D texture that the shared
     * context can see.
     */
    public int textureId;
    public int videoWidth;
    public int videoHeight;
    public MediaCodec encoder;
    public MediaMuxer muxer;
    /**
     * Stays -1 until the encoder reports its output format and the muxer gets its track.
     */
    public int trackIndex = -1;
    /**
     * Samples are written only after the muxer has started, which happens on
     * INFO_OUTPUT_FORMAT_CHANGED.
     */
    public boolean muxerStarted = false;
    public Surface inputSurface;
    public EGLDisplay eglDisplay = EGL14.EGL_NO_DISPLAY;
    public EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
    public EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;
    public int program;
    public FloatBuffer vertices;
    /**
     * One info object is reused for every dequeued buffer.
     */
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setOverlay(Bitmap overlay) {
        this.overlay = overlay;
    }

    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    /** Must run on the GL thread of the shared context. */
    public void start(Config config) {
        // The IOException becomes unchecked, so callers need no throws clause.
        try { startEncoder(config); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    private void startEncoder(Config config) throws IOException {
        // Sizes are rounded down to even numbers, which AVC encoders commonly need: 721 by 1281
        // becomes 720 by 1280.
        videoWidth = config.width / 2 * 2;
        videoHeight = config.height / 2 * 2;
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, videoWidth, videoHeight);
        // With surface input, frames come in through inputSurface, not through byte buffers.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, config.bitRate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        // At 30 frames per second, a one-second interval asks for a key frame about every 30
        // frames.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        // The input surface has to be made after configure and before start.
        inputSurface = encoder.createInputSurface();
        encoder.start();
        try {
            muxer = new MediaMuxer(config.outputFile.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (IOException | RuntimeException e) {
            encoder.stop();
            encoder.release();
            encoder = null;
            inputSurface.release();
            inputSurface = null;
            throw e;
        }
        // The hint must be set before muxer.start, which drain calls; MediaMuxer accepts 0, 90,
        // 180 or 270.
        muxer.setOrientationHint(config.orientation);

        // Takes the display current on the calling thread, which is why start needs the GL thread.
        eglDisplay = EGL14.eglGetCurrentDisplay();
        // EGL_RECORDABLE_ANDROID asks for a config that can render into the encoder's surface.
        int[] attribs = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGLExt.EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        EGL14.eglChooseConfig(eglDisplay, attribs, 0, configs, 0, 1, count, 0);
        // Sharing with config.sharedContext lets this context draw textureId, which belongs to the
        // renderer.
        eglContext = EGL14.eglCreateContext(eglDisplay, configs[0], config.sharedContext,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, configs[0], inputSurface, new int[]{EGL14.EGL_NONE}, 0);

        // With mirror, the u coordinates 0 and 1 swap, which flips the picture sideways.
        float left = config.mirror ? 1f : 0f;
        float right = config.mirror ? 0f : 1f;
        // Four vertices of x, y, u, v in triangle-strip order: bottom left, bottom right, top
        // left, top right.
        float[] quad = {-1f, -1f, left, 0f, 1f, -1f, right, 0f, -1f, 1f, left, 1f, 1f, 1f, right, 1f};
        // Four bytes per float; glVertexAttribPointer reads it as a direct buffer in native order.
        vertices = ByteBuffer.allocateDirect(quad.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertices.put(quad).position(0);
        if (listener != null) {
            listener.onVideoSizeChanged(videoWidth, videoHeight);
        }
    }

    /** Draws the current texture into the encoder; must run on the GL thread of the shared context. */
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Frames that come before start or after stop are dropped.
        if (encoder == null) {
            return;
        }
        // The caller's surfaces and context are saved so they can be restored after drawing into
        // the encoder.
        EGLSurface drawSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW);
        EGLSurface readSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_READ);
        EGLContext previous = EGL14.eglGetCurrentContext();
        EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
        // The program is built on the first frame, inside the recorder's context; stop sets it to
        // 0, so the next recording builds a new one.
        if (program == 0) {
            program = createProgram();
        }
        GLES20.glViewport(0, 0, videoWidth, videoHeight);
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        int pos = GLES20.glGetAttribLocation(program, "aPos");
        int tex = GLES20.glGetAttribLocation(program, "aTex");
        // Each vertex is 16 bytes; position 0 gives x and y, position 2 gives u and v.
        vertices.position(0);
        GLES20.glVertexAttribPointer(pos, 2, GLES20.GL_FLOAT, false, 16, vertices);
        GLES20.glEnableVertexAttribArray(pos);
        vertices.position(2);
        GLES20.glVertexAttribPointer(tex, 2, GLES20.GL_FLOAT, false, 16, vertices);
        GLES20.glEnableVertexAttribArray(tex);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // Must come before the swap: the SurfaceTexture timestamp in nanoseconds becomes the
        // frame's encoded time.
        EGLExt.eglPresentationTimeANDROID(eglDisplay, eglSurface, surfaceTexture.getTimestamp());
        EGL14.eglSwapBuffers(eglDisplay, eglSurface);
        // Restoring lets the caller keep drawing on its own surface.
        EGL14.eglMakeCurrent(eglDisplay, drawSurface, readSurface, previous);
        // Drains without blocking, so each frame returns at once.
        drain(false);
    }

    /**
     * Compiles both shaders, links them into a new program and returns its name.
     */
    public int createProgram() {
        int vs = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER);
        GLES20.glShaderSource(vs, VERTEX_SHADER);
        GLES20.glCompileShader(vs);
        int fs = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER);
        GLES20.glShaderSource(fs, FRAGMENT_SHADER);
        GLES20.glCompileShader(fs);
        int p = GLES20.glCreateProgram();
        GLES20.glAttachShader(p, vs);
        GLES20.glAttachShader(p, fs);
        GLES20.glLinkProgram(p);
        return p;
    }

    /** Moves encoded frames to the muxer; with endOfStream it waits for the last one. */
    public void drain(boolean endOfStream) {
        if (endOfStream) {
            // With surface input, end of stream has to be signalled this way, not through an input
            // buffer.
            encoder.signalEndOfInputStream();
        }
        while (true) {
            // While ending it waits up to 10000 microseconds, or 10 ms, per try; mid-recording it
            // waits 0, so it never blocks.
            int index = encoder.dequeueOutputBuffer(bufferInfo, endOfStream ? 10000 : 0);
            // Mid-recording, an empty queue ends the drain; at the end it keeps waiting for the
            // end-of-stream buffer.
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream) {
                    return;
                }
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The format comes before the first data buffer, so the track is added and the
                // muxer started here.
                trackIndex = muxer.addTrack(encoder.getOutputFormat());
                muxer.start();
                muxerStarted = true;
            } else if (index >= 0) {
                ByteBuffer data = encoder.getOutputBuffer(index);
                boolean config = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                // Codec config buffers are skipped, since the format given to addTrack already
                // holds them; empty buffers are skipped too.
                if (data != null && muxerStarted && !config && bufferInfo.size > 0) {
                    muxer.writeSampleData(trackIndex, data, bufferInfo);
                    if (listener != null) {
                        listener.onRecordingTimeUpdated((bufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0, bufferInfo.presentationTimeUs);
                    }
                }
                // Every buffer taken out is given back, written or not, or the encoder runs out of
                // output buffers.
                encoder.releaseOutputBuffer(index, false);
                // The end-of-stream buffer is the last one, so draining stops here.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }

    public void stop() {
        if (encoder == null) {
            return;
        }
        // finally releases everything even when the last drain throws.
        try {
            drain(true);
        } finally {
            encoder.stop();
            encoder.release();
            encoder = null;
            // A muxer that never started is not stopped, as MediaMuxer.stop throws when it has not
            // started.
            if (muxerStarted) {
                muxer.stop();
            }
            muxer.release();
            muxer = null;
            muxerStarted = false;
            // Only the recorder's own surface and context are destroyed; the display came from the
            // caller's thread and is left as is.
            EGL14.eglDestroySurface(eglDisplay, eglSurface);
            EGL14.eglDestroyContext(eglDisplay, eglContext);
            eglSurface = EGL14.EGL_NO_SURFACE;
            eglContext = EGL14.EGL_NO_CONTEXT;
            inputSurface.release();
            // Set to 0 so the next recording builds a program in its own new context.
            program = 0;
            if (listener != null) {
                listener.onRecordingClosed();
            }
        }
    }
}
