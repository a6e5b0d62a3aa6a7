/*
 * Provides the base for audio posting screens. On create it builds a header card showing the
 * signed-in user's nickname and profile image, but does not place it in any layout; subclasses add
 * it to headerFrame. Tapping the card's background button first shows a recording warning, and
 * only after confirmation starts the storage-permission request that opens the picture chooser.
 */
package com.sm1.EverySing.GNB00_Singing;

import android.preference.PreferenceManager;
import android.view.View;

import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;

import com.sm1.EverySing.lib.manager.Manager_Partner;
import app.filter.view.PostingThumbnailLayout;
import app.sing.callback.UploadBackgroundAction;
import app.analytics.PermissionRequester;

import java.util.ArrayList;

abstract public class SingUploadPostingAudioParent extends SingUploadPostingParent
{
    public PostingThumbnailLayout headerView = null;
    /**
     * A shared list that subclasses pass by reference to RecordingUploader as extraFilePaths.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public PreferenceManager.OnActivityResultListener activityResultListener = null;

    public SingUploadPostingAudioParent()
    {
        super();
    }

    @Override
    public void on0Create()
    {
        super.on0Create();
        headerView = new PostingThumbnailLayout(getMLActivity());
        // The picture chooser opens only from the warning dialog's onFinished callback, never
        // directly from the tap.
        headerView.setOnSetBackgroundBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                Tool_App.showRecordingWarningDialog(getMLContent(), new Tool_App.OnConfirmListener() {
                    @Override
                    public void onFinished() {
                        SingUploadPostingAudioParent.openPictureChooser(SingUploadPostingAudioParent.this);
                    }
                });
            }
        });
        headerView.setTitleText(null);

        // The profile image, or the default one, serves as both the blurred background and the
        // thumbnail.
        headerView.setNicknameText(Manager_User.userData.mUser.mNickName);
        headerView.setBackgroundBlurImage(Manager_User.getProfileImageWithDefault());
        headerView.setThumbnailImage(Manager_User.getProfileImageWithDefault());
    }

    // open picture chooser
    public static void openPictureChooser(SingUploadPostingAudioParent singUploadPostingAudioChorus) {
        // Storage permission is requested first. The chooser result reaches the screen through
        // UploadBackgroundAction.
        PermissionRequester.requestStorage( new UploadBackgroundAction(singUploadPostingAudioChorus), PermissionRequester.StorageMode.CHOICE_PICTURE);
    }

    @Override
    public void on9Destroy()
    {
        super.on9Destroy();
    }
    @Override
    public boolean isTemporaryRecord() {
        // A recording counts as temporary only while the song's promotion date is available. The
        // guest screen overrides this to always return true.
        return Manager_Partner.isPromotionAvailableDate(getSong().mPromotion);
    }
    @Override
    public boolean isDuet() {
        return false;
    }
}
