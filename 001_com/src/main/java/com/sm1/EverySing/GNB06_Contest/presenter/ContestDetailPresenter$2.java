package com.sm1.EverySing.GNB06_Contest.presenter;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.Common.LSA$Error;
import com.sm1.EverySing.GNB06_Contest.view.ContestDetailActivity;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Contest_Participation_Available;
import com.cyrerio.everysing.server.message.JMM_User_Verification_Get;
import com.cyrerio.everysing.server.structure.LSA2;

/**
 * Handles the participation-availability reply. A contest that is not running shows Apply20. A
 * running contest first needs the network, then requests the user's verification state, which
 * ContestDetailPresenter$3 handles. A failed reply shows the server's message.
 */
public class ContestDetailPresenter$2 implements OnJMMResultListener {
    public final ContestDetailPresenter presenter;
    public ContestDetailPresenter$2(ContestDetailPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onResult(JMM jmm) {
        JMM_Contest_Participation_Available reply = (JMM_Contest_Participation_Available) jmm;

        if (reply.isSuccess()) {
            ContestDetailActivity activity = (ContestDetailActivity) this.presenter.view;
            if (!reply.Reply_IsContestIng) {
                JMProject_AndroidApp.toast(LSA2.Contest.Apply20.get());
            } else {
                ContestDetailPresenter activityPresenter = (ContestDetailPresenter) activity.presenter;
                // The verification request is sent only when the network is available. Otherwise
                // the network-error text is shown.
                if (!JMProject_AndroidApp.isNetworkAvailable()) {
                    JMProject_AndroidApp.toast(LSA$Error.NetworkIsNotAvailable.get());
                } else {
                    Tool_App.createJMMSender(new JMM_User_Verification_Get()).setResultListener(new ContestDetailPresenter$3(activityPresenter)).start();
                }
            }
        } else {
            JMProject_AndroidApp.toast(reply.Reply_ZZ_ResultMessage);
        }
    }
}
