package com.sm1.EverySing.GNB00_PartnerChannel.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_ZZ_Fuji_Channel_Get_Information;

import app.network.callback.LoadingCallback;

/**
 * Result listener for channel info. On success it overwrites banner, videos and title with the
 * reply's values.
 */
public class FujiPresenter$1 implements OnJMMResultListener {
    public final FujiPresenter presenter;
    public final LoadingCallback callback;

    public FujiPresenter$1(FujiPresenter fujiPresenter, LoadingCallback loadingCallback) {
        this.presenter = fujiPresenter;
        this.callback = loadingCallback;
    }

    @Override // com.cyrelix.lib.core.structure.message.OnJMMResultListener
    public void onResult(JMM jmm) {
        final JMM_ZZ_Fuji_Channel_Get_Information reply = (JMM_ZZ_Fuji_Channel_Get_Information) jmm;
        if (reply.isSuccess()) {
            this.presenter.banner = reply.Reply_Banner;
            // videos becomes the reply's own vector, replacing the earlier one rather than merging
            // with it.
            this.presenter.videos = reply.Reply_List_Videos;
            this.presenter.title = reply.Reply_Title;
            // false because channel info has no further pages.
            this.callback.onComplete(false, null);
        } else {
            this.callback.onFailed(LoadingCallback.ErrorType.NO_DATA, null);
        }
    }
}
