// GL surface of the face-effect preview: each frame is drawn by the camera SDK.
package app.everysing.main.lib.media.ar;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.alraro.argearsdk.ARGearSDK;
import com.sm1.EverySing.GNB00_Singing.SingRecordVideoParent;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The view is its own renderer, so the three GL callbacks below run on the GLSurfaceView render
 * thread and pass straight to the static ARGearSDK calls.
 */
public class ArGLView extends GLSurfaceView implements GLSurfaceView.Renderer {
    /** Callbacks of the preview; the recording screen registers one. */
    public interface Listener {
    }

    public final SingRecordVideoParent parent;
    public Listener listener;
    /**
     * A one-element texture id array handed to the SDK on every frame; this class never fills it.
     */
    public final int[] texIds = new int[1];

    public ArGLView(Context context, SingRecordVideoParent parent) {
        super(context);
        this.parent = parent;
        // Requests an OpenGL ES 2.0 context; GLSurfaceView accepts this only before setRenderer.
        setEGLContextClientVersion(2);
        setRenderer(this);
    }

    public void setGLViewListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        ARGearSDK.onSurfaceCreated(gl, config);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        ARGearSDK.onSurfaceChanged(gl, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        ARGearSDK.onDrawFrame(gl, texIds);
    }
}
