/*
 * Lets a club manager replace or remove the club's cover image, and applies the change to the
 * server only when the check button is pressed. Two fields hold the pending change: coverFile is
 * the locally picked image, and coverDeleted is set once the user confirms removal. Within this
 * class, coverFile is only deleted and reset to null. The check button chooses one of three paths:
 * a picked file goes through CoverUploadTask, which uploads it and then sends a set request; a
 * confirmed deletion sends a delete request; with no pending change the screen simply closes. Back
 * and title-bar exits ask for confirmation while a change is pending.
 */
package com.sm1.EverySing.GNB04_Town;

import com.sm1.EverySing.GNB04_Town.presenter.CoverImageDeleteCallback;
import com.sm1.EverySing.GNB04_Town.presenter.CoverImageSetCallback;
import com.sm1.EverySing.Common.LSA2;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.message.JMM_Club_Image_Cover_Delete;
import com.cyrerio.everysing.server.structure.SNClub;

import app.network.callback.LoadingCallback;
import app.club.listener.ClubCoverActivityResultListener;
import app.club.listener.ClubCoverImagePickListener;
import app.club.listener.ClubCoverLoadedCallback;
import app.analytics.AnalyticsEvents;
import app.analytics.PermissionRequester;
import app.core.ContentStack;

import java.io.File;
import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.asynctask.AsyncTaskProgressDialog;
import com.cyrerio.everysing.server.message.JMM_Club_Image_Cover_Set;

public class ClubManageChangeCover extends MLContent_Loading {
    public View rootView = null;

    public ImageView coverImageView = null;

    public TextView uploadTextView = null;
    public TextView deleteTextView = null;
    /**
     * Stored so the same listener object that pickCoverImage registers on the activity stays
     * reachable from this screen.
     */
    public PreferenceManager.OnActivityResultListener activityResultListener = null;
    public ClubInfoPresenter aClubInfoPresenter = null;
    /**
     * Written by CoverUploadTask on its background thread and read in its post-execute step as the
     * key for the set request.
     */
    public String tempS3Key = null;
    /**
     * Non-null means a picked image is waiting for upload. A non-null file wins over coverDeleted
     * when the check button is pressed.
     */
    public File coverFile = null;
    /**
     * Becomes true only after the delete dialog is confirmed, and is never reset here. It decides
     * whether the check button sends a delete request and whether exiting needs confirmation.
     */
    public boolean coverDeleted = false;

    public ClubManageChangeCover() {}

    /**
     * on0Create reads aClubInfoPresenter.club without a null check, so an instance built with the
     * no-argument constructor needs this field set before creation.
     */
    public ClubManageChangeCover(ClubInfoPresenter clubInfoPresenter) {
        this.aClubInfoPresenter = clubInfoPresenter;
    }

    /**
     * Static entry point to the same confirm-and-exit path used by the back key.
     */
    public static void requestExit(ClubManageChangeCover cover) {
        cover.exitWithConfirm();
    }

    /**
     * Registers the result listener before the storage permission request starts the picture
     * chooser, so the listener is in place when the chooser returns. The listener is not removed
     * in this method.
     */
    public static void pickCoverImage(ClubManageChangeCover cover) {
        cover.activityResultListener = new ClubCoverActivityResultListener(cover);
        cover.getMLContent().getMLActivity().addOnActivityResultListener(cover.activityResultListener);
        PermissionRequester.requestStorage(new ClubCoverImagePickListener(cover), PermissionRequester.StorageMode.CHOICE_PICTURE);
    }

    @Override
    public void on0Create() {
        super.on0Create();
        AnalyticsEvents.logScreenView("club_management_cover");

        TitleBarLayout titleBarLayout = new TitleBarLayout(getMLActivity());
        titleBarLayout
                .setTitleType(TitleBarLayout.TITLE_TYPE.BACK, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestExit(ClubManageChangeCover.this);
                    }
                })
                .addCheckButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No new image picked: delete the cover if requested, otherwise just close
                        if (null == coverFile) {
                            if (true == coverDeleted) {
                                // When offline, the failure goes straight to this callback with
                                // the presenter's loading content and no request is sent.
                                // Otherwise the callback is handed to CoverImageDeleteCallback.
                                LoadingCallback aFunc = new ClubCoverLoadedCallback(ClubManageChangeCover.this);
                                if (!JMProject_AndroidApp.isNetworkAvailable()) {
                                    aFunc.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, aClubInfoPresenter.loading);
                                } else {
                                    JMM_Club_Image_Cover_Delete aM = new JMM_Club_Image_Cover_Delete();
                                    // The delete request carries only the club UUID.
                                    aM.Call_ClubUUID = aClubInfoPresenter.club.mClubUUID;
                                    Tool_App.createJMMSender(aM)
                                            .setResultListener(new CoverImageDeleteCallback(aClubInfoPresenter, aFunc))
                                            .start();
                                }
                            } else {
                                ContentStack.popContentWith(true);
                            }
                            return;
                        }

                        // Reaching this line means a picked file exists, so it is uploaded even if
                        // coverDeleted was set earlier. The progress dialog is created as
                        // non-modal.
                        ClubManageChangeCover.CoverUploadTask mAsyncTaskProgressDialog = new ClubManageChangeCover.CoverUploadTask(ClubManageChangeCover.this, getMLContent(), false);
                        mAsyncTaskProgressDialog.setProgressLabels(false, null, LSA2.Song.Upload_Posting23.get());
                        mAsyncTaskProgressDialog.executeAsyncTask();
                    }
                })
                .setTitleText(LSA2.Town.Club72.get());
        getRoot().addView(titleBarLayout);


        LayoutInflater inflater = (LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.club_manage_change_cover_layout, getRoot(), false);
        getRoot().addView(rootView);

        coverImageView = (ImageView) rootView.findViewById(R.id.club_manage_change_cover_layout_cover_imageview);


        uploadTextView = (TextView) rootView.findViewById(R.id.club_manage_change_cover_layout_upload_textview);
        uploadTextView.setText(LSA2.Town.Club94.get());
        uploadTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only from the warning dialog's callback, never directly from
                // the tap.
                Tool_App.showRecordingWarningDialog(getMLContent(), () -> pickCoverImage(ClubManageChangeCover.this));
            }
        });

        deleteTextView = (TextView) rootView.findViewById(R.id.club_manage_change_cover_layout_delete_textview);
        deleteTextView.setText(LSA2.Town.Club95.get());
        deleteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogBasic dialog = new DialogBasic(getMLContent());
                dialog.setContentHtml(LSA2.Town.Club101.get());
                dialog.setOnSubmitListener(new OnDialogResultListener<DialogBasic>() {
                    @Override
                    public void onDialogResult(DialogBasic dialog) {
                        dialog.dismiss();

                        // Deletion wins over a picked file: the local copy is removed and cleared,
                        // so the check button takes the delete path instead of uploading.
                        if (null != coverFile) {
                            coverFile.delete();
                            coverFile = null;
                        }

                        // Only the preview changes here; the server's cover is removed when the
                        // check button is pressed.
                        coverImageView.setImageResource(R.drawable.club_default_pattern);
                        coverDeleted = true;
                    }
                }).show();
            }
        });

        SNClub snClub = aClubInfoPresenter.club;
        // Assumes mS3Key_CoverImage is never null; only the URL inside it is null-checked.
        String s3url = snClub.mS3Key_CoverImage.mCloudFrontUrl;

        if (null == s3url) {
            coverImageView.setImageResource(R.drawable.club_default_pattern);

        } else {
            // A club flagged as using the default cover shows the local pattern even when a URL
            // exists.
            boolean isDefaultCoverImg = snClub.mIsDefaultCoverImg;
            if (isDefaultCoverImg) {
                coverImageView.setImageResource(R.drawable.club_default_pattern);
                coverImageView.setImageResource(R.drawable.club_default_pattern);

            } else {
                // The image is requested at full display width and at the fixed height from the
                // layout dimension, matching the preview area.
                int screenWidth = Tool_App.getDisplayWidth();
                int canvasHeight = (int) getMLActivity().getResources().getDimension(R.dimen.club_manage_change_cover_layout_cover_imageview_height);
                Manager_Glide.getInstance().loadUrlWithoutAnimation(coverImageView, s3url, screenWidth, canvasHeight);
            }
        }
    }


    @Override
    public void on3Resume() {
        super.on3Resume();
    }

    @Override
    public void on7Pause() {
        super.on7Pause();
    }

    @Override
    public void on9Destroy() {
        super.on9Destroy();
    }

    @Override
    public boolean onPressed_Back() {
        exitWithConfirm();

        return true;
    }

    @Override
    public void onRefreshContents(int eventCode, Object... args) {
        super.onRefreshContents(eventCode, args);
    }


    /**
     * With nothing pending it closes at once. Otherwise, confirming the dialog deletes any picked
     * local file before closing, and the server state is left unchanged.
     */
    public final void exitWithConfirm() {
        if (null == coverFile && false == coverDeleted) {
            ContentStack.popContentWith(true);
        } else {

            DialogBasic dialog = new DialogBasic(getMLContent());
            dialog.setContentHtml(LSA2.Town.Feed14.get());
            dialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);
            dialog.setOnSubmitListener(new OnDialogResultListener<DialogBasic>() {
                @Override
                public void onDialogResult(DialogBasic dialog) {
                    dialog.dismiss();

                    if (null != coverFile) {
                        coverFile.delete();
                    }

                    ContentStack.popContentWith(true);
                }
            }).show();
        }
    }

    /**
     * Runs two steps in order: a background upload of coverFile that yields tempS3Key, then, on
     * success, a set request that carries that key. It holds the screen instance because it reads
     * and writes that screen's fields.
     */
    public static class CoverUploadTask extends AsyncTaskProgressDialog {
        public final ClubManageChangeCover this__ClubManageChangeCover;

        public CoverUploadTask(ClubManageChangeCover cover, MLContent a0Activity, boolean a1IsModal) {
            super(a0Activity, a1IsModal);

            this__ClubManageChangeCover = cover;
        }

        @Override
        public void task2_InBackground() throws Throwable {
            // Only 0 and 100 are published, because no progress listener is passed to the upload.
            publishProgress(0);

            this__ClubManageChangeCover.tempS3Key = Tool_App.uploadTempFileToS3(this__ClubManageChangeCover.coverFile, null);

            publishProgress(100);
        }

        @Override
        public void task9_InPostExecute(Throwable throwable, boolean isCanceled) {
            super.task9_InPostExecute(throwable, isCanceled);

            // On an exception or a cancel, nothing beyond the superclass handling runs, and the
            // picked file is kept so the user can retry.
            if (null == throwable && false == isCanceled) {
                ClubInfoPresenter aClubInfoPresenter = this__ClubManageChangeCover.aClubInfoPresenter;
                Long long_ClubUUID = Long.valueOf(this__ClubManageChangeCover.aClubInfoPresenter.club.mClubUUID);
                String string_TempS3Key = this__ClubManageChangeCover.tempS3Key;
                LoadingCallback aFunc = new LoadingCallback() {
                    @Override
                    public void onComplete(boolean isSuccess, MLContent_Loading content) {
                        if (null != this__ClubManageChangeCover.coverFile) {
                            this__ClubManageChangeCover.coverFile.delete();
                        }
                        Tool_App.postRefreshContents(Tool_App.RefreshContents_ClubStateChanged);
                        this__ClubManageChangeCover.stopLoading();
                        ContentStack.popContentWith(true);
                    }

                    @Override
                    public void onFailed(ErrorType errorType, MLContent_Loading content) {
                        super.onFailed(errorType, content);

                        JMProject_AndroidApp.toast(LSA2.My.Channel15_1.get());

                        this__ClubManageChangeCover.stopLoading();
                    }

                };
                // When offline, this reports the failure through aFunc without sending the
                // request, so the same toast-and-stay handling applies.
                if (!JMProject_AndroidApp.isNetworkAvailable()) {
                    aFunc.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, aClubInfoPresenter.loading);
                } else {
                    JMM_Club_Image_Cover_Set aM = new JMM_Club_Image_Cover_Set();
                    aM.Call_ClubUUID = long_ClubUUID.longValue();
                    aM.Call_TempS3Key = string_TempS3Key;

                    Tool_App.createJMMSender(aM)
                            .setResultListener(new CoverImageSetCallback(aClubInfoPresenter, aFunc))
                            .start();
                }

            }
        }
    }
}
