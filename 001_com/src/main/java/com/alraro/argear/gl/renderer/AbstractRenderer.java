/*
 * Base GLSurfaceView renderer holding public drawing state: readiness and enable flags, plus
 * recording output settings that configure sets in one call.
 */
package com.alraro.argear.gl.renderer;

import android.opengl.GLSurfaceView;

import java.io.File;

public abstract class AbstractRenderer implements GLSurfaceView.Renderer {
    public boolean surfaceReady = false;
    public boolean enabled = true;
    public File outputFile = null;
    public boolean mirror = false;
    public int bitRate = 2000000;
    public boolean fullAspect = false;

    /**
     * GLCameraRenderer reads all four values when a recording starts and puts them into its
     * recorder config.
     */
    public void configure(File outputFile, int bitRate, boolean mirror, boolean fullAspect) {
        this.outputFile = outputFile;
        this.mirror = mirror;
        this.bitRate = bitRate;
        this.fullAspect = fullAspect;
    }

    public abstract void release();

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
