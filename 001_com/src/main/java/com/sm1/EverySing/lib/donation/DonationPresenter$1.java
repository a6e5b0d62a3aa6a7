package com.sm1.EverySing.lib.donation;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_Tambourine_Get;

import app.network.callback.LoadingCallback;

/**
 * Result of the balance request from requestCheckMyCoin. tambourineInfo is stored before the
 * callback runs so onComplete can read it.
 */
public class DonationPresenter$1
        implements OnJMMResultListener
{
    public final DonationPresenter presenter;
    public final LoadingCallback callback;

    public DonationPresenter$1(DonationPresenter presenter, LoadingCallback callback)
    {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM jmm)
    {
        JMM_User_Tambourine_Get request = (JMM_User_Tambourine_Get)jmm;
        if (request.isSuccess())
        {
            presenter.tambourineInfo = request.Reply_TambourineInfo;
            // hasMorePage is passed as true unless the reply says the list has ended.
            if (request.isNoMoreList()) {
                callback.onComplete(false, presenter.content);
            } else {
                callback.onComplete(true, presenter.content);
            }
        }
        else
        {
            // Every unsuccessful reply is reported as NO_DATA.
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.content);
        }
    }
}
