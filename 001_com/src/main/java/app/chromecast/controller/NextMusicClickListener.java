/*
 * Handles the next button: it either resends the current song through ChromecastManager or asks
 * the cast player to skip, depending on the controller's nextEnabled flag and the song list.
 */
package app.chromecast.controller;

import android.view.View;

import app.analytics.ChromecastManager;

public class NextMusicClickListener implements View.OnClickListener{

    public final ChromecastControllerView controllerView;

    public NextMusicClickListener(ChromecastControllerView controllerView) {
        this.controllerView = controllerView;
    }

    @Override
    public void onClick(View v) {

        if (!v.isEnabled()) {
            return;
        }

        // Both nextEnabled and a non-null, non-empty song list are needed; for example, with
        // nextEnabled true but an empty list, the click falls through to next().
        if (controllerView.nextEnabled && ChromecastManager.getInstance().getSongList() != null && ChromecastManager.getInstance().getSongList().length() > 0) {
            ChromecastManager.getInstance().sendCurrentSong();
        } else {
            try {
                ChromecastManager.getInstance().getCastPlayer().next();
            } catch (com.google.android.libraries.cast.companionlibrary.cast.exceptions.CastException e) {
                e.printStackTrace();
            } catch (com.google.android.libraries.cast.companionlibrary.cast.exceptions.TransientNetworkDisconnectionException e) {
                e.printStackTrace();
            } catch (com.google.android.libraries.cast.companionlibrary.cast.exceptions.NoConnectionException e) {
                e.printStackTrace();
            }
        }

    }
}
