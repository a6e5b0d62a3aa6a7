package com.sm1.EverySing.GNB04_Town;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.LSA2$My;
import com.sm1.EverySing.Common.asynctask.AsyncTaskProgressDialog;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter$29;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Club_Image_Cover_Set;

import app.network.callback.LoadingCallback;
import app.core.ContentStack;

/**
 * Uploads the picked cover as a temporary file in the background. Then, in the post-execute step,
 * it sends the set request with the returned key.
 */
public class ClubManageChangeCover$8 extends AsyncTaskProgressDialog {
    public final ClubManageChangeCover this__ClubManageChangeCover;

    public ClubManageChangeCover$8(ClubManageChangeCover cover, MLContent a0Activity, boolean a1IsModal) {
        super(a0Activity, a1IsModal);

        this__ClubManageChangeCover = cover;
    }

    @Override
    public void task2_InBackground() throws Throwable {
        // Only two progress points are published, one on each side of the upload.
        publishProgress(0);

        this__ClubManageChangeCover.tempS3Key = Tool_App.uploadTempFileToS3(this__ClubManageChangeCover.coverFile, null);

        publishProgress(100);
    }

    @Override
    public void task9_InPostExecute(Throwable throwable, boolean isCanceled) {
        super.task9_InPostExecute(throwable, isCanceled);

        // On an error or a cancel, nothing is sent and the screen stays open with its pending
        // image.
        if (null == throwable && false == isCanceled) {
            ClubInfoPresenter aClubInfoPresenter = this__ClubManageChangeCover.aClubInfoPresenter;
            // Boxing and unboxing leave the UUID unchanged.
            Long long_ClubUUID = Long.valueOf(this__ClubManageChangeCover.aClubInfoPresenter.club.mClubUUID);
            String string_TempS3Key = this__ClubManageChangeCover.tempS3Key;
            LoadingCallback aFunc = new LoadingCallback() {
                @Override
                public void onComplete(boolean isSuccess, MLContent_Loading content) {
                    // The refresh is posted and the screen closes whatever isSuccess is.
                    Tool_App.postRefreshContents(2000);
                    this__ClubManageChangeCover.stopLoading();
                    ContentStack.popContentWith(true);
                }

                @Override
                public void onFailed(ErrorType errorType, MLContent_Loading content) {
                    // The toast is shown and loading stops, but the screen stays open, so check
                    // can be pressed again with the same file.
                    super.onFailed(errorType, content);

                    JMProject_AndroidApp.toast(LSA2$My.Channel15_1.get());

                    this__ClubManageChangeCover.stopLoading();
                }

            };
            if (!JMProject_AndroidApp.isNetworkAvailable()) {
                aFunc.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, aClubInfoPresenter.loading);
            } else {
                JMM_Club_Image_Cover_Set aM = new JMM_Club_Image_Cover_Set();
                aM.Call_ClubUUID = long_ClubUUID.longValue();
                aM.Call_TempS3Key = string_TempS3Key;

                Tool_App.createJMMSender(aM)
                        .setResultListener(new ClubInfoPresenter$29(aClubInfoPresenter, aFunc))
                        .start();
            }

        }
    }
}
