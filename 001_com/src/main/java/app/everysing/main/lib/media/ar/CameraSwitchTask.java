// Switches the face-effect preview to the other camera on the camera thread.
package app.everysing.main.lib.media.ar;

import com.alraro.argearsdk.ARGearSDK;

import app.camera.ar.ArGearRenderer;

public class CameraSwitchTask implements Runnable {
    public final ArGearRenderer renderer;
    public final int facing;
    public final int cameraId;

    public CameraSwitchTask(ArGearRenderer renderer, int facing, int cameraId) {
        this.renderer = renderer;
        this.facing = facing;
        this.cameraId = cameraId;
    }

    @Override
    public void run() {
        // Opens the new camera first, then clears isSwitching so another switch may begin, and
        // resumes the engine last, once the new camera is open.
        renderer.openCameraNow(facing, cameraId);
        renderer.isSwitching.set(false);
        ARGearSDK.resumeEngine();
    }
}
