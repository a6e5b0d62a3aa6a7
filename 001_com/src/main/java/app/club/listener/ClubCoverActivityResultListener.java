/*
 * Handles the gallery picker's result for the club cover screen. It unregisters the screen's
 * stored listener and takes the first path from the returned string list as the cover file. It
 * then sets coverDeleted and loads the file into the cover image view through Glide, at full
 * display width and a fixed dimension height. It pairs with ClubCoverImagePickListener, which
 * starts the picker with the same request code.
 */
package app.club.listener;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.sm1.EverySing.GNB04_Town.ClubManageChangeCover;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;

import java.io.File;
import java.util.ArrayList;

public class ClubCoverActivityResultListener implements PreferenceManager.OnActivityResultListener {

    public final ClubManageChangeCover cover;

    public ClubCoverActivityResultListener(ClubManageChangeCover cover) {
        this.cover = cover;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Unregisters whatever listener the cover screen holds in activityResultListener and nulls
        // that field before any check, so the registration is spent even when the request code or
        // data does not match.
        cover.getMLActivity().removeOnActivityResultListener(cover.activityResultListener);
        cover.activityResultListener = null;

        // Only request code 7678, the code ClubCoverImagePickListener starts the picker with, is
        // handled. resultCode is not consulted, so a null data Intent is what skips the update.
        if (requestCode == 7678)
            if (data != null) {
                ArrayList<String> croppedImagesList = data.getStringArrayListExtra("SELECTED_GALLARY_IMAGES");
                if (croppedImagesList != null) {
                    if (croppedImagesList.size() > 0) {
                        String selectedString = croppedImagesList.get(0);
                        if (selectedString != null) {
                            cover.coverFile = new File(selectedString);
                        }
                    }
                }

                // When the list is null or empty, or its first entry is null, coverFile keeps its
                // earlier value, so an earlier picked file is reloaded and coverDeleted is set
                // again.
                File imageFile = cover.coverFile;

                if (imageFile != null) {
                    cover.coverDeleted = true;
                    int displayWidth = Tool_App.getDisplayWidth();
                    // getDimension returns pixels as a float and the cast truncates, e.g. 180.6
                    // becomes 180.
                    int imageHeight = (int) cover.getMLActivity().getResources()
                            .getDimension(R.dimen.club_manage_change_cover_layout_cover_imageview_height);
                    if (cover.coverFile != null) {
                        Manager_Glide.getInstance().loadFileWithoutAnimation(cover.coverImageView, cover.coverFile, displayWidth, imageHeight);
                    } else {
                        Manager_Glide.getInstance().loadFileWithoutAnimation(cover.coverImageView, imageFile, displayWidth, imageHeight);
                    }
                }
            }
        return false;
    }
}
