package app.sing.callback;

import com.sm1.EverySing.GNB00_Singing.SingRecordVideoParent;

import app.everysing.main.lib.media.ar.ArGLView;

/**
 * Holds the video recording screen for an ArGLView listener, and overrides none of the interface's
 * methods.
 */
public class GLViewListener implements ArGLView.Listener {
    public final SingRecordVideoParent videoParent;

    public GLViewListener(SingRecordVideoParent videoParent) {
        this.videoParent = videoParent;
    }
}
