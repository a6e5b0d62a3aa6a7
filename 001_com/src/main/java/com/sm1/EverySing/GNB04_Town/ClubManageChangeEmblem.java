/*
 * Lets a club manager replace or remove the club's emblem and applies the change to the server
 * only when the check button is pressed. Pending state lives in emblemFile, the picked image,
 * which this class only deletes or clears, and in emblemDeleted, which is set after the user
 * confirms removal. On the check button, a picked file is uploaded by EmblemUploadTask and then
 * sent as a set request. A confirmed deletion sends a delete request, and with nothing pending the
 * screen just closes. Leaving with a pending change asks for confirmation and discards the local
 * file.
 */
package com.sm1.EverySing.GNB04_Town;

import com.sm1.EverySing.GNB04_Town.presenter.EmblemImageDeleteCallback;
import com.sm1.EverySing.GNB04_Town.presenter.EmblemImageSetCallback;
import com.sm1.EverySing.Common.LSA2;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.CommonEmblemCircleImageView;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Club_Image_Emblem_Delete;
import com.cyrerio.everysing.server.structure.SNClub;

import app.network.callback.LoadingCallback;
import app.club.listener.ClubEmblemActivityResultListener;
import app.club.listener.ClubEmblemImagePickListener;
import app.club.listener.ClubEmblemCallback;
import app.analytics.AnalyticsEvents;
import app.analytics.PermissionRequester;
import app.core.ContentStack;

import java.io.File;
import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.asynctask.AsyncTaskProgressDialog;
import com.cyrerio.everysing.server.message.JMM_Club_Image_Emblem_Set;

public class ClubManageChangeEmblem extends MLContent_Loading {
    public View rootView = null;

    public CommonEmblemCircleImageView emblemImageView = null;

    public TextView uploadTextView = null;
    public TextView deleteTextView = null;

    /**
     * Kept in a field so the listener that pickEmblemImage registers on the activity stays
     * reachable from this screen.
     */
    public PreferenceManager.OnActivityResultListener activityResultListener = null;
    public ClubInfoPresenter aClubInfoPresenter = null;
    /**
     * Filled by EmblemUploadTask in the background and read after the upload as the key for the
     * set request.
     */
    public String tempS3Key = null;
    /**
     * Non-null means a picked image awaits upload. The confirmed delete dialog clears it, so
     * deletion wins over an earlier pick.
     */
    public File emblemFile = null;
    /**
     * Set only by the confirmed delete dialog and never reset here. It selects the delete path on
     * the check button and triggers the exit confirmation.
     */
    public boolean emblemDeleted = false;

    public ClubManageChangeEmblem() {}

    /**
     * on0Create dereferences aClubInfoPresenter, so the no-argument constructor leaves this screen
     * unusable unless the field is assigned first.
     */
    public ClubManageChangeEmblem(ClubInfoPresenter clubInfoPresenter) {
        this.aClubInfoPresenter = clubInfoPresenter;
    }

    public static void requestExit(ClubManageChangeEmblem emblem) {
        emblem.exitWithConfirm();
    }

    /**
     * Adds the activity result listener before requesting storage permission for the chooser, so
     * the picked result has a receiver. Nothing here removes the listener again.
     */
    public static void pickEmblemImage(ClubManageChangeEmblem emblem) {
        emblem.activityResultListener = new ClubEmblemActivityResultListener(emblem);
        emblem.getMLContent().getMLActivity().addOnActivityResultListener(emblem.activityResultListener);
        PermissionRequester.requestStorage(new ClubEmblemImagePickListener(emblem), PermissionRequester.StorageMode.CHOICE_PICTURE);
    }

    @Override
    public void on0Create() {
        super.on0Create();
        AnalyticsEvents.logScreenView("club_management_emblem");

        TitleBarLayout titleBarLayout = new TitleBarLayout(getMLActivity());
        titleBarLayout
                .setTitleType(TitleBarLayout.TITLE_TYPE.BACK, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestExit(ClubManageChangeEmblem.this);
                    }
                })
                .addCheckButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No new image picked: delete the emblem if requested, otherwise just close
                        if (null == emblemFile) {
                            if (true == emblemDeleted) {
                                // ClubEmblemCallback receives the outcome. When offline it is
                                // failed at once with the presenter's loading content and no
                                // delete request is sent.
                                LoadingCallback aFunc = new ClubEmblemCallback(ClubManageChangeEmblem.this);
                                if (!JMProject_AndroidApp.isNetworkAvailable()) {
                                    aFunc.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, aClubInfoPresenter.loading);
                                } else {
                                    JMM_Club_Image_Emblem_Delete aM = new JMM_Club_Image_Emblem_Delete();
                                    aM.Call_ClubUUID = aClubInfoPresenter.club.mClubUUID;
                                    Tool_App.createJMMSender(aM)
                                            .setResultListener(new EmblemImageDeleteCallback(aClubInfoPresenter, aFunc))
                                            .start();
                                }
                            } else {
                                ContentStack.popContentWith(true);
                            }
                            return;
                        }

                        // A picked file exists here, so it is uploaded even if emblemDeleted was
                        // set earlier. The progress dialog is non-modal.
                        ClubManageChangeEmblem.EmblemUploadTask mAsyncTaskProgressDialog = new ClubManageChangeEmblem.EmblemUploadTask(ClubManageChangeEmblem.this, getMLContent(), false);
                        mAsyncTaskProgressDialog.setProgressLabels(false, null, LSA2.Song.Upload_Posting23.get());
                        mAsyncTaskProgressDialog.executeAsyncTask();
                    }
                })
                .setTitleText(LSA2.Town.Club71.get());
        getRoot().addView(titleBarLayout);


        LayoutInflater inflater = (LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.club_manage_change_emblem_layout, getRoot(), false);
        getRoot().addView(rootView);

        emblemImageView = (CommonEmblemCircleImageView) rootView.findViewById(R.id.club_manage_change_emblem_layout_emblem_imageview);


        uploadTextView = (TextView) rootView.findViewById(R.id.club_manage_change_emblem_layout_upload_textview);
        uploadTextView.setText(LSA2.Town.Club83.get());
        uploadTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser is opened only through the warning dialog's callback.
                Tool_App.showRecordingWarningDialog(getMLContent(), () -> pickEmblemImage(ClubManageChangeEmblem.this));
            }
        });

        deleteTextView = (TextView) rootView.findViewById(R.id.club_manage_change_emblem_layout_delete_textview);
        deleteTextView.setText(LSA2.Town.Club89.get());
        deleteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogBasic dialog = new DialogBasic(getMLContent());
                dialog.setContentHtml(LSA2.Town.Club90.get());
                dialog.setOnSubmitListener(new OnDialogResultListener<DialogBasic>() {
                    @Override
                    public void onDialogResult(DialogBasic dialog) {
                        dialog.dismiss();

                        if (null != emblemFile) {
                            emblemFile.delete();
                            emblemFile = null;
                        }

                        // Resets only the preview; the server emblem is removed when the check
                        // button is pressed.
                        emblemImageView.deleteClubEmblemImage();
                        emblemDeleted = true;
                    }
                }).show();
            }
        });

        SNClub snClub = aClubInfoPresenter.club;
        // Unlike the club reference in the upload task, this one is null-checked; with no club,
        // the view keeps its layout default.
        if (snClub != null) {
            emblemImageView.setClubEmblemImage(snClub);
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
     * Closes immediately when nothing is pending. Otherwise, confirming the dialog discards the
     * local file and closes without contacting the server.
     */
    public final void exitWithConfirm() {
        if (null == emblemFile && false == emblemDeleted) {
            ContentStack.popContentWith(true);
        } else {

            DialogBasic dialog = new DialogBasic(getMLContent());
            dialog.setContentHtml(LSA2.Town.Feed14.get());
            dialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);
            dialog.setOnSubmitListener(new OnDialogResultListener<DialogBasic>() {
                @Override
                public void onDialogResult(DialogBasic dialog) {
                    dialog.dismiss();

                    if (null != emblemFile) {
                        emblemFile.delete();
                    }

                    ContentStack.popContentWith(true);
                }
            }).show();
        }
    }

    /**
     * Uploads emblemFile in the background to get tempS3Key. Only when that succeeds and was not
     * cancelled does it send the set request from the post-execute step.
     */
    public static class EmblemUploadTask extends AsyncTaskProgressDialog {
        public final ClubManageChangeEmblem this__ClubManageChangeEmblem;

        public EmblemUploadTask(ClubManageChangeEmblem emblem, MLContent a0Activity, boolean a1IsModal) {
            super(a0Activity, a1IsModal);

            this__ClubManageChangeEmblem = emblem;
        }

        @Override
        public void task2_InBackground() throws Throwable {
            // Passes this task to the upload, unlike the cover task, which passes null and
            // publishes only 0 and 100.
            this__ClubManageChangeEmblem.tempS3Key = Tool_App.uploadTempFileToS3(this__ClubManageChangeEmblem.emblemFile, this);
        }

        @Override
        public void task9_InPostExecute(Throwable throwable, boolean isCanceled) {
            super.task9_InPostExecute(throwable, isCanceled);

            if (null == throwable && false == isCanceled) {
                ClubInfoPresenter aClubInfoPresenter = this__ClubManageChangeEmblem.aClubInfoPresenter;
                Long long_ClubUUID = Long.valueOf(this__ClubManageChangeEmblem.aClubInfoPresenter.club.mClubUUID);
                String string_TempS3Key = this__ClubManageChangeEmblem.tempS3Key;
                LoadingCallback aFunc = new LoadingCallback() {
                    @Override
                    public void onComplete(boolean isSuccess, MLContent_Loading content) {
                        if (null != this__ClubManageChangeEmblem.emblemFile) {
                            this__ClubManageChangeEmblem.emblemFile.delete();
                        }
                        Tool_App.postRefreshContents(Tool_App.RefreshContents_ClubStateChanged);
                        ContentStack.popContentWith(true);
                    }

                    @Override
                    public void onFailed(ErrorType errorType, MLContent_Loading content) {
                        super.onFailed(errorType, content);
                        JMProject_AndroidApp.toast(LSA2.My.Channel15_1.get());
                    }
                };
                // Offline, aFunc.onFailed is called directly, so the user sees the same toast and
                // no request is sent.
                if (!JMProject_AndroidApp.isNetworkAvailable()) {
                    aFunc.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, aClubInfoPresenter.loading);
                } else {
                    JMM_Club_Image_Emblem_Set aM = new JMM_Club_Image_Emblem_Set();
                    aM.Call_ClubUUID = long_ClubUUID.longValue();
                    aM.Call_TempS3Key = string_TempS3Key;
                    Tool_App.createJMMSender(aM)
                            .setResultListener(new EmblemImageSetCallback(aClubInfoPresenter, aFunc))
                            .start();
                }

            }
        }
    }
}
