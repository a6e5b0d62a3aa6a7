/*
 * Opens the key-control dialog for a booked song, keeping at most one open through the shared
 * ChromecastManager.keyControlDialog slot. The click fills the new dialog from the item's booked
 * JSON: the song, the stored key gender and the saved key variation. It then sets the key position
 * and gender state from them. If reading those values fails, the dialog is dismissed and the slot
 * emptied; otherwise a dismiss listener empties the slot so a later click can open a new dialog.
 */
package app.chromecast.booked;

import android.view.View;

import com.sm1.EverySing.GNB01_Chromecast.dialog.DialogChromeCastKeyControl;
import com.sm1.EverySing.GNB01_Chromecast.view.listview_item.ListViewItemChromecastBookedSong;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrerio.everysing.server.structure.SNSong;

import app.analytics.ChromecastManager;

import java.io.IOException;

import org.json.JSONObject;

public class BookedSongKeyListener implements View.OnClickListener {

    public final ListViewItemChromecastBookedSong song;

    public BookedSongKeyListener(ListViewItemChromecastBookedSong song) {
        this.song = song;
    }

    @Override
    public void onClick(View view) {
        final ChromecastManager manager = ChromecastManager.getInstance();

        JSONObject reserveInfo = song.bookedData;

        // While a dialog is held in the slot, further clicks are ignored.
        if (manager.keyControlDialog == null) {
            manager.keyControlDialog = new DialogChromeCastKeyControl(Tool_App.getCurrentMLContent());
            manager.keyControlDialog.reserveInfo = reserveInfo;

            try {
                SNSong tempSong = new SNSong();
                tempSong.fromJSON(manager.keyControlDialog.reserveInfo.optString("mSong", ""));

                // A missing "mSongKeyInfo" gives an empty gender string rather than an error.
                manager.keyControlDialog.keyGender = manager.keyControlDialog.reserveInfo.optString("mSongKeyInfo", "");
                // "mSongKeyVariation" must hold a decimal integer. parseInt throws
                // NumberFormatException otherwise, which the catch below handles.
                manager.keyControlDialog.savedKeyIndex = Integer.parseInt(manager.keyControlDialog.reserveInfo.optString("mSongKeyVariation"));

                // savedKeyIndex must be parsed before this call, which reads it; for example
                // "mSongKeyVariation" of "2" gives savedKeyIndex 2 here.
                manager.keyControlDialog.setKeyPosition(tempSong.mMidiKeyVariation, manager.keyControlDialog.savedKeyIndex);
                manager.keyControlDialog.setGenderState(tempSong.mSongGender_FMD, manager.keyControlDialog.keyGender);
            } catch (IOException | NumberFormatException e1) {
                // Emptying the slot on failure lets the next click try again; otherwise the guard
                // above would block every later click.
                manager.keyControlDialog.dismiss();
                manager.keyControlDialog = null;
                e1.printStackTrace();
                return;
            }

            manager.keyControlDialog.setOnDismissListener(new OnDialogResultListener<DialogChromeCastKeyControl>() {
                @Override
                public void onDialogResult(DialogChromeCastKeyControl dialog) {
                    // Emptying the slot on dismiss is what lets the guard above open a new dialog.
                    manager.keyControlDialog = null;
                }
            });
            manager.keyControlDialog.show();
        }
    }
}
