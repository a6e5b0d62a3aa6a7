// Marks a PlayerController ready (autoPlayPending) once its MediaPlayer has prepared.
package app.core.audio;

import android.media.MediaPlayer;

public class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final PlayerController controller;

    public MediaPreparedListener(PlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        controller.autoPlayPending = true;
    }
}
