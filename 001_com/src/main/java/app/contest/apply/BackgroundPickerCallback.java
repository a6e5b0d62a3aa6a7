/*
 * Picks background images for a contest entry once the requested permission is granted.
 * onPermissionGranted registers a one-shot activity result listener on the apply view's activity,
 * then opens a picker chosen by the recording's duet mode. When that picker returns with request
 * code 3005 and RESULT_OK, the listener stores the chosen paths in the presenter's thumbnailPaths
 * and relabels the thumbnail button. A denied permission opens no picker and registers no
 * listener.
 */
package app.contest.apply;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.ImageOneChoiceFromGallary;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.view.image.E_CropType;
import com.sm1.EverySing.GNB00_Singing.SingUploadPostingBackground;
import com.sm1.EverySing.GNB06_Contest.presenter.ContestApplyPresenter;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetMode;
import com.cyrerio.everysing.server.structure.LSA2;

import app.contest.ui.ContestApplyView;
import app.analytics.AnalyticsEvents;
import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;

public class BackgroundPickerCallback implements PermissionListener {
    /**
     * Shared presenter; this class reads and writes its imageResultListener, thumbnailPaths and
     * callback view.
     */
    public final ContestApplyPresenter presenter;

    public BackgroundPickerCallback(ContestApplyPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Denial leaves thumbnailPaths and the button label as they were.
     */
    @Override
    public void onPermissionDenied(ArrayList<String> result) {
    }

    @Override
    public void onPermissionGranted() {
        // The listener removes itself on its first result of any request code, so each new pick
        // needs a new grant again.
        this.presenter.imageResultListener = new PreferenceManager.OnActivityResultListener() {
            @Override
            public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                ((ContestApplyView) presenter.callback).activity.removeOnActivityResultListener(presenter.imageResultListener);
                // Clearing the field keeps the presenter from holding a listener that is no longer
                // registered.
                presenter.imageResultListener = null;
                // 3005 matches the request code passed to both pickers below. A cancelled pick leaves the earlier selection and label
                // unchanged.
                if (requestCode == 3005 && resultCode == Activity.RESULT_OK) {
                    // Each mode reads its paths under the extra key that pairs with the picker
                    // started for that mode further down. A missing key yields null, which the
                    // label check below treats as no selection.
                    if (presenter.userRecorded.mDuetMode != E_DuetMode.Solo) {
                        presenter.thumbnailPaths = data.getStringArrayListExtra("SELECTED_GALLARY_IMAGES");
                    } else {
                        JMProject_AndroidApp.toast(LSA2.Song.Upload_Image9.get());
                        presenter.thumbnailPaths = data.getStringArrayListExtra("sing_upload_posting_backgroundimage");
                    }

                    ContestApplyView applyView = (ContestApplyView) presenter.callback;
                    ArrayList<String> imagePaths = presenter.thumbnailPaths;
                    // the button text tells whether background images were chosen
                    if (imagePaths != null && imagePaths.size() > 0) {
                        applyView.changeThumbnailText.setText(LSA2.Song.Upload_Posting2_1.get());
                    } else {
                        applyView.changeThumbnailText.setText(LSA2.Song.Upload_Posting2.get());
                    }
                }

                // Returning false means, in the OnActivityResultListener contract, that the result
                // was not handled.
                return false;
            }
        };
        ((ContestApplyView) presenter.callback).activity.addOnActivityResultListener(this.presenter.imageResultListener);
        // Any mode other than Solo uses the general gallery chooser; Solo recordings use the
        // upload background screen.
        if (this.presenter.userRecorded.mDuetMode != E_DuetMode.Solo) {
            E_CropType cropType = E_CropType.QUARDANGLE_LANDSCAPE;
            ((ContestApplyView) this.presenter.callback).activity.startActivityForResult(new ImageOneChoiceFromGallary(2, LSA.My.BackgroundImages.get()), 3005);
        } else {
            AnalyticsEvents.logScreenView("my_recorded_upload_bg");
            ((ContestApplyView)this.presenter.callback).activity.startActivityForResult(new SingUploadPostingBackground(), 3005);
        }

    }
}
