/*
 * Handles an emblem image delete reply by its result code. Zero clears the emblem URL on the
 * presenter's club, marks the club as using the default emblem and completes. Any other code fails
 * with RESULT_FAIL, while the matching set callback fails with NO_DATA.
 */
package com.sm1.EverySing.GNB04_Town.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_Club_Image_Emblem_Delete;

import app.network.callback.LoadingCallback;

public class EmblemImageDeleteCallback implements OnJMMResultListener {
    public final ClubInfoPresenter presenter;
    public final LoadingCallback callback;

    public EmblemImageDeleteCallback(ClubInfoPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM iJMM) {
        JMM_Club_Image_Emblem_Delete reply = (JMM_Club_Image_Emblem_Delete) iJMM;
        if (reply.Reply_ZZ_ResultCode == 0) {
            presenter.club.mS3Key_EmblemImage.mCloudFrontUrl = null;
            presenter.club.mIsDefaultEmblemImg = true;
            callback.onComplete(false, presenter.loading);
        } else {
            callback.onFailed(LoadingCallback.ErrorType.RESULT_FAIL, presenter.loading);
        }
    }
}
