/*
 * Handles the reply to the user age-state request on the contest apply screen. It clears the
 * view's loading state, toasts the server message when the result code is nonzero, and otherwise
 * submits the application through the presenter the view holds when the reply marks the user over
 * 19, or asks the view for parents verification.
 */
package com.sm1.EverySing.GNB06_Contest.presenter;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_AgeState_Get;
import com.cyrerio.everysing.server.structure.LSA2;

import app.contest.ui.ContestApplyView;

public class AgeStateResultListener implements OnJMMResultListener {

    public AgeStateResultListener(ContestApplyPresenter presenter) {
        this.presenter = presenter;
    }

    public final ContestApplyPresenter presenter;

    @Override
    public void onResult(JMM jmm) {
        // The cast throws ClassCastException if the reply is not a JMM_User_AgeState_Get.
        JMM_User_AgeState_Get get = (JMM_User_AgeState_Get) jmm;

        ((ContestApplyView) this.presenter.callback).setLoading(false);

        if (get.Reply_ZZ_ResultCode != 0) {
            String resultMessage = get.Reply_ZZ_ResultMessage;
            // A null or empty server message falls back to the text of LSA2.Common.Dialog18.
            if (resultMessage == null || resultMessage.isEmpty()) {
                resultMessage = LSA2.Common.Dialog18.get();
            }
            JMProject_AndroidApp.toast(resultMessage);
            return;
        }

        ContestApplyView view = (ContestApplyView) this.presenter.callback;
        if (get.Reply_AgeState_Over_19) {
            ((ContestApplyPresenter) view.presenter).submitApplication();
        } else {
            view.showParentsVerification();
        }

    }
}
