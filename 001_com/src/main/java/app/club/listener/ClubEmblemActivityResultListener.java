/*
 * Handles the picker result for the club emblem screen, as ClubCoverActivityResultListener does
 * for the cover. It unregisters the stored listener and takes the first returned path as the new
 * emblem file. It then sets emblemDeleted and shows the file in the emblem view, or shows a toast
 * when no usable path came back.
 */
package app.club.listener;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.GNB04_Town.ClubManageChangeEmblem;

import java.io.File;
import java.util.ArrayList;

public class ClubEmblemActivityResultListener implements PreferenceManager.OnActivityResultListener {

    public final ClubManageChangeEmblem emblem;

    public ClubEmblemActivityResultListener(ClubManageChangeEmblem emblem) {
        this.emblem = emblem;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // The stored listener is removed and the field cleared before the request code is checked,
        // so this runs at most once per registration.
        emblem.getMLActivity().removeOnActivityResultListener(emblem.activityResultListener);
        emblem.activityResultListener = null;

        // Only request code 7677, as started by ClubEmblemImagePickListener, is handled. A null
        // Intent ends the call with no toast.
        if (requestCode == 7677)
            if (data != null) {
                ArrayList<String> croppedImagesList = data.getStringArrayListExtra("SELECTED_GALLARY_IMAGES");

                // All three checks must pass. A null list, an empty list or a null first entry
                // leads to the toast instead, and emblemFile keeps its earlier value.
                if (croppedImagesList != null && croppedImagesList.size() > 0 && croppedImagesList.get(0) != null) {
                    emblem.emblemFile = new File(croppedImagesList.get(0));
                    File emblemFile = emblem.emblemFile;
                    if (emblemFile != null) {
                        emblem.emblemDeleted = true;
                        emblem.emblemImageView.setClubEmblemImage(emblemFile);
                    }
                }
                else{
                    JMProject_AndroidApp.toast(LSA2.My.Channel15_1.get());
                }

            }
        // Returns false on every path.
        return false;
    }
}
