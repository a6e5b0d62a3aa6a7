/*
 * Handles a cover image set reply. Result code zero stores the returned URL on the club's cover
 * key and completes; any other code fails with NO_DATA. mIsDefaultCoverImg is not changed here, so
 * after a delete it stays true even once a new URL is set.
 */
package com.sm1.EverySing.GNB04_Town.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_Club_Image_Cover_Set;

import app.network.callback.LoadingCallback;

public class CoverImageSetCallback implements OnJMMResultListener {
    public final ClubInfoPresenter presenter;
    public final LoadingCallback callback;

    public CoverImageSetCallback(ClubInfoPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM iJMM) {
        JMM_Club_Image_Cover_Set reply = (JMM_Club_Image_Cover_Set) iJMM;
        if (reply.Reply_ZZ_ResultCode == 0) {
            presenter.club.mS3Key_CoverImage.mCloudFrontUrl = reply.Reply_CoverImgURL;
            callback.onComplete(false, presenter.loading);
        } else {
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
        }
    }
}
