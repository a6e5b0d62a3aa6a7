package com.sm1.EverySing.GNB06_Contest.presenter;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.GNB05_My.IdentityVerification;
import com.sm1.EverySing.GNB06_Contest.view.ContestBenefitDialog;
import com.sm1.EverySing.GNB06_Contest.view.ContestDetailActivity;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.message.JMM_User_Verification_Get;

import app.contest.callback.LoadingStarter;
import app.main.feature.contest.ui.BenefitDialogListener;
import app.main.feature.contest.ui.VerificationResultListener;

/**
 * Final step before joining. A verified user sees the benefit dialog only when the preference is
 * on and the stored message is non-empty; otherwise participation starts at once. An unverified
 * user is sent to identity verification first.
 */
public class ContestDetailPresenter$3 implements OnJMMResultListener {
    public final ContestDetailPresenter presenter;
    public ContestDetailPresenter$3(ContestDetailPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onResult(JMM jmm) {
        JMM_User_Verification_Get reply = (JMM_User_Verification_Get) jmm;

        if (reply.isSuccess()) {
            LoadingStarter view = this.presenter.view;
            boolean verified = reply.Reply_IsUserVerified;
            ContestDetailActivity activity = (ContestDetailActivity) view;
            if (verified) {
                if (Manager_Pref.CZZ_Show_Contest_Benefit_Dialog.get()) {
                    // This is the message from the last successful loadDetail. It is null if no
                    // reply has been stored yet, and that case starts participation directly.
                    String message = ((ContestDetailPresenter) activity.presenter).benefitPopupMessage;
                    if (message != null && !message.isEmpty()) {
                        new ContestBenefitDialog(activity.getMLContent(), message, new BenefitDialogListener(activity)).show();
                    } else {
                        activity.startParticipation();
                    }
                } else {
                    activity.startParticipation();
                }
            } else {
                // unverified users go through identity verification first
                activity.getMLActivity().startActivityForResult(new IdentityVerification(), 1);
                // The verification screen is started with request code 1, and
                // VerificationResultListener receives its result on the activity.
                activity.getMLActivity().addOnActivityResultListener(new VerificationResultListener(activity));
            }
        } else {
            JMProject_AndroidApp.toast(reply.Reply_ZZ_ResultMessage);
        }
    }
}
