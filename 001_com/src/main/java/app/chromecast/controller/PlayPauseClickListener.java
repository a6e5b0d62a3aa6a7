/*
 * Each click on the play/pause button calls ChromecastManager.startPlayback, whatever the current
 * playback state.
 */
package app.chromecast.controller;

import android.view.View;

import app.analytics.ChromecastManager;

public class PlayPauseClickListener implements View.OnClickListener {

    public final ChromecastControllerView controllerView;

    public PlayPauseClickListener(ChromecastControllerView controllerView) {
        this.controllerView = controllerView;
    }

    @Override
    public void onClick(View view) {

        ChromecastManager.getInstance().startPlayback();
    }
}
