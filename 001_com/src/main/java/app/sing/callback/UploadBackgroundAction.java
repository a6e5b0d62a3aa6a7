package app.sing.callback;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.ImageOneChoiceFromGallary;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.view.image.E_CropType;
import com.sm1.EverySing.GNB00_Singing.SingUploadPostingAudioParent;
import com.sm1.EverySing.GNB00_Singing.SingUploadPostingBackground;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetMode;
import com.cyrerio.everysing.server.structure.LSA2;

import java.util.ArrayList;

import app.analytics.AnalyticsEvents;
import com.gun0912.tedpermission.PermissionListener;

/**
 * Runs once the requested permission is granted. It lets the user pick background images for an
 * audio upload and applies the picked paths to the header view. Non-solo recordings use a
 * single-choice gallery picker, and solo recordings use the background screen. A one-shot
 * activity-result listener is registered before the picker starts, and it reads the result for
 * request code 3005.
 */
public class UploadBackgroundAction implements PermissionListener {
    public final SingUploadPostingAudioParent audioParent;

    public UploadBackgroundAction(SingUploadPostingAudioParent audioParent) {
        this.audioParent = audioParent;
    }

    @Override
    public void onPermissionGranted() {
        audioParent.activityResultListener = new PreferenceManager.OnActivityResultListener() {
            @Override
            public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
                // The listener removes itself on the first result it sees, whatever the code, so
                // it handles one result at most.
                audioParent.getMLActivity().removeOnActivityResultListener(audioParent.activityResultListener);
                audioParent.activityResultListener = null;
                // 3005 matches the request code used by both launches below. A cancelled or other
                // result changes nothing.
                if (requestCode == 3005 && resultCode == Activity.RESULT_OK) {
                    // The mode check is repeated here because each picker returns its paths under
                    // a different extra key.
                    if (audioParent.getUserRecorded().mDuetMode != E_DuetMode.Solo) {
                        audioParent.selectedPaths = intent.getStringArrayListExtra("SELECTED_GALLARY_IMAGES");
                        audioParent.headerView.setSlideBackgroundImages(audioParent.selectedPaths);
                    } else {
                        // Solo results also show a toast before the paths are applied.
                        JMProject_AndroidApp.toast(LSA2.Song.Upload_Image9.get());
                        audioParent.selectedPaths = intent.getStringArrayListExtra("sing_upload_posting_backgroundimage");
                        audioParent.headerView.setSlideBackgroundImages(audioParent.selectedPaths);
                    }
                }
                return false;
            }
        };
        // Registered before the picker is launched, so the result cannot arrive without a
        // listener.
        audioParent.getMLActivity().addOnActivityResultListener(audioParent.activityResultListener);
        if (audioParent.getUserRecorded().mDuetMode != E_DuetMode.Solo) {
            E_CropType cropType = E_CropType.QUARDANGLE_LANDSCAPE;
            audioParent.getMLActivity().startActivityForResult(
                    new ImageOneChoiceFromGallary(2, LSA.My.BackgroundImages.get()),
                    3005
            );
        } else {
            AnalyticsEvents.logScreenView("my_recorded_upload_bg");
            // Logs the screen view, then opens the background screen for the same request code.
            audioParent.getMLActivity().startActivityForResult(new SingUploadPostingBackground(), 3005);
        }
    }

    @Override
    public void onPermissionDenied(ArrayList<String> deniedList) {
    }
}
