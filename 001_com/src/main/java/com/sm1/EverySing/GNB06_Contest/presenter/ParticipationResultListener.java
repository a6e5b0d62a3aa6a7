/*
 * Handles the participation check reply. It requires a successful reply, a contest in progress and
 * tambourine use, then fetches the user's terms state for the contest. The terms reply leads to
 * one of three steps: submitting the application, opening the terms screen with a
 * TermsResultListener, or showing parents verification when only protector verification is
 * missing.
 */
package com.sm1.EverySing.GNB06_Contest.presenter;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Contest_Participation_Available;
import com.cyrerio.everysing.server.message.JMM_Contest_User_Terms_Get;
import com.cyrerio.everysing.server.structure.LSA2;
import com.sm1.EverySing.GNB06_Contest.view.ContestTermView;

import app.contest.ui.ContestApplyView;
import app.contest.ui.TermsResultListener;

public class ParticipationResultListener implements OnJMMResultListener {

    public ParticipationResultListener(ContestApplyPresenter contestApplyPresenter) {
        this.presenter = contestApplyPresenter;
    }

    public final ContestApplyPresenter presenter;

    @Override
    public void onResult(JMM jmm) {
        JMM_Contest_Participation_Available get = (JMM_Contest_Participation_Available) jmm;

        if (!get.isSuccess()) {
            JMProject_AndroidApp.toast(get.Reply_ZZ_ResultMessage);
            return;
        }

        ContestApplyView view = (ContestApplyView) this.presenter.callback;
        // A contest not in progress and a contest without tambourine use each end with their own
        // toast, and no request is sent.
        if (!get.Reply_IsContestIng) {
            JMProject_AndroidApp.toast(LSA2.Contest.Apply20.get());
            return;
        } else if (!get.Reply_IsTambourineUse)
            JMProject_AndroidApp.toast(LSA2.Contest.Notification11.get());
        else {
            final ContestApplyPresenter applyPresenter = (ContestApplyPresenter) view.presenter;
            ((ContestApplyView) applyPresenter.callback).setLoading(true);
            JMM_Contest_User_Terms_Get termsGet = new JMM_Contest_User_Terms_Get();
            // presenter.contest must already be set by the contest reply, or this throws.
            termsGet.Call_ContestUUID = applyPresenter.contest.mContestUUID.mUUID;

            Tool_App.createJMMSender(termsGet).setResultListener(new OnJMMResultListener() {
                @Override
                public void onResult(JMM jmm) {
                    JMM_Contest_User_Terms_Get get = (JMM_Contest_User_Terms_Get) jmm;
                    ((ContestApplyView) applyPresenter.callback).setLoading(false);
                    if (get.Reply_ZZ_ResultCode == 0) {
                        boolean isAgree = get.Reply_IsAgree;
                        boolean protectorVerified = get.Reply_ProtectorVerified;

                        ContestApplyView view2 = (ContestApplyView) applyPresenter.callback;
                        // Both flags true submits the application. A user who has not agreed gets
                        // the terms screen with request code 1, and its listener is handed
                        // protectorVerified so verification can still follow. A user who agreed
                        // but is unverified goes straight to parents verification.
                        if (isAgree && protectorVerified) {
                            ((ContestApplyPresenter) view2.presenter).submitApplication();
                        } else if (!isAgree) {
                            view2.activity.startActivityForResult(new ContestTermView(view2.contestUuid), 1);
                            view2.activity.addOnActivityResultListener(new TermsResultListener(view2, protectorVerified));
                        } else if (!protectorVerified) {
                            view2.showParentsVerification();
                        }
                    } else {
                        JMProject_AndroidApp.toast(get.Reply_ZZ_ResultMessage);
                    }
                }
            }).start();
        }
    }
}
