/*
 * Opens the key and gender dialog for the song shown in the controller when the key control button
 * is clicked. The dialog is kept in ChromecastManager.keyControlDialog, which blocks a second
 * dialog until the dismiss callback clears that field.
 */
package app.chromecast.controller;

import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import android.view.View;

import com.sm1.EverySing.GNB01_Chromecast.dialog.DialogChromeCastKeyControl;
import com.sm1.EverySing.lib.Tool_App;

import app.analytics.ChromecastManager;
import app.core.duet.SongRequest;

public class KeyControlClickListener implements View.OnClickListener{

    public final ChromecastControllerView controllerView;

    public KeyControlClickListener(ChromecastControllerView controllerView) {
        this.controllerView = controllerView;
    }

    @Override
    public void onClick(View v) {
        // The button is disabled when the song isn't the user's, so such clicks do nothing.
        if (v.isEnabled()) {
            final ChromecastManager manager = ChromecastManager.getInstance();
            SongRequest songData = controllerView.songData;
            // only one key control dialog at a time
            if (manager.keyControlDialog == null) {
                DialogChromeCastKeyControl dialog = new DialogChromeCastKeyControl(Tool_App.getCurrentMLContent());
                manager.keyControlDialog = dialog;
                dialog.enabled = true;
                dialog.songKeyData = songData;
                // Reads songData.mSong, so setSongData must have supplied a song before the button
                // is clicked.
                dialog.setKeyPosition(songData.mSong.mMidiKeyVariation, songData.mSongKey);
                dialog.setGenderState(songData.mSong.mSongGender_FMD, songData.mKeyGender);
                manager.keyControlDialog.setOnDismissListener(new OnDialogResultListener<DialogChromeCastKeyControl>() {
                    @Override
                    public void onDialogResult(DialogChromeCastKeyControl dialogInterface) {
                        manager.keyControlDialog = null;
                    }
                });
                manager.keyControlDialog.show();
            }
        }
    }
}
