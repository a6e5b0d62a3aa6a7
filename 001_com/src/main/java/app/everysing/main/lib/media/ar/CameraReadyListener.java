// Tells the camera SDK the preview size and side of a camera that has just opened.
package app.everysing.main.lib.media.ar;

import com.alraro.argearsdk.ARGearSDK;

import app.camera.ar.ArEffectManager;

public class CameraReadyListener {
    public final ArEffectManager effects;

    public CameraReadyListener(ArEffectManager effects) {
        this.effects = effects;
    }

    public void onCameraReady(int[] previewSize, boolean front) {
        ARGearSDK.CameraPreviewSize = previewSize;
        ARGearSDK.isCameraFacingFront = front;
    }
}
