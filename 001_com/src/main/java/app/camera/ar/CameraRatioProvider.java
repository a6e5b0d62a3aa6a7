// The camera behind the face-effect preview, as the recording screens see it.
package app.camera.ar;

public interface CameraRatioProvider {
    void applyRatio();

    void release();
}
