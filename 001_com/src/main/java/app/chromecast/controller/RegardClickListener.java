/*
 * Skips the rest of the current singing segment by seeking the cast player to that segment's end.
 */
package app.chromecast.controller;

import android.view.View;

import com.cyrelix.lib.core.JMLog;

import app.analytics.ChromecastManager;

public class RegardClickListener implements View.OnClickListener{

    public final ChromecastControllerView controllerView;

    public RegardClickListener(ChromecastControllerView controllerView) {
        this.controllerView = controllerView;
    }

    @Override
    public void onClick(View v) {

        // Reads values written by SeekbarUpdateTask; for example, at 25000 inside a 20000–30000
        // segment the player seeks to 30000. Any failure is logged and dropped.
        if(controllerView.inSingingSection) {
            ChromecastManager manager = ChromecastManager.getInstance();
            int sectionEnd = controllerView.sectionEnd;
            try {
                manager.getCastPlayer().seekTo(sectionEnd);
            } catch (Throwable e) {
                JMLog.ex(e);
            }
        }
    }
}
