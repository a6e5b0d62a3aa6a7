package com.sm1.EverySing.GNB00_Singing.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_Song_Get_ExternalLink;

import app.network.callback.LoadingCallback;

/**
 * Handles the external link reply and stores the YouTube URL on the presenter.
 */
public class SingingPresenter$4 implements OnJMMResultListener {

    public final SingingPresenter presenter;
    public final LoadingCallback callback;

    public SingingPresenter$4(SingingPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM jmm) {
        JMM_Song_Get_ExternalLink reply = (JMM_Song_Get_ExternalLink) jmm;

        if (reply.Reply_ZZ_ResultCode == 0) {
            // Only a URL longer than five characters is stored; shorter replies leave youtubeUrl
            // unchanged.
            if (reply.Reply_URL_YouTube.length() > 5){
                presenter.youtubeUrl = reply.Reply_URL_YouTube;
                callback.onComplete(false, presenter.loading);
            }
        } else {
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
        }
    }
}
