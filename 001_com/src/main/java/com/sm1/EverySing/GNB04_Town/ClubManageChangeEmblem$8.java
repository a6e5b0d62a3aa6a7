package com.sm1.EverySing.GNB04_Town;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.LSA2$My;
import com.sm1.EverySing.Common.asynctask.AsyncTaskProgressDialog;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter$28;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Club_Image_Emblem_Set;

import app.network.callback.LoadingCallback;
import app.core.ContentStack;

/**
 * Uploads the picked emblem as a temporary file in the background. Then, in the post-execute step,
 * it sends the set request with the returned key.
 */
public class ClubManageChangeEmblem$8 extends AsyncTaskProgressDialog {
    public final ClubManageChangeEmblem this__ClubManageChangeEmblem;

    public ClubManageChangeEmblem$8(ClubManageChangeEmblem emblem, MLContent a0Activity, boolean a1IsModal) {
        super(a0Activity, a1IsModal);

        this__ClubManageChangeEmblem = emblem;
    }

    @Override
    public void task2_InBackground() throws Throwable {
        // This task is passed to the upload call, and no progress is published here directly.
        this__ClubManageChangeEmblem.tempS3Key = Tool_App.uploadTempFileToS3(this__ClubManageChangeEmblem.emblemFile, this);
    }

    @Override
    public void task9_InPostExecute(Throwable throwable, boolean isCanceled) {
        super.task9_InPostExecute(throwable, isCanceled);

        // On an error or a cancel, nothing is sent and the screen stays open with its pending
        // image.
        if (null == throwable && false == isCanceled) {
            ClubInfoPresenter aClubInfoPresenter = this__ClubManageChangeEmblem.aClubInfoPresenter;
            // Boxing and unboxing leave the UUID unchanged.
            Long long_ClubUUID = Long.valueOf(this__ClubManageChangeEmblem.aClubInfoPresenter.club.mClubUUID);
            String string_TempS3Key = this__ClubManageChangeEmblem.tempS3Key;
            LoadingCallback aFunc = new LoadingCallback() {
                @Override
                public void onComplete(boolean isSuccess, MLContent_Loading content) {
                    // The refresh is posted and the screen closes whatever isSuccess is.
                    Tool_App.postRefreshContents(2000);
                    ContentStack.popContentWith(true);
                }

                @Override
                public void onFailed(ErrorType errorType, MLContent_Loading content) {
                    super.onFailed(errorType, content);
                    JMProject_AndroidApp.toast(LSA2$My.Channel15_1.get());
                }
            };
            if (!JMProject_AndroidApp.isNetworkAvailable()) {
                aFunc.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, aClubInfoPresenter.loading);
            } else {
                JMM_Club_Image_Emblem_Set aM = new JMM_Club_Image_Emblem_Set();
                aM.Call_ClubUUID = long_ClubUUID.longValue();
                aM.Call_TempS3Key = string_TempS3Key;
                Tool_App.createJMMSender(aM)
                        .setResultListener(new ClubInfoPresenter$28(aClubInfoPresenter, aFunc))
                        .start();
            }

        }
    }
}
