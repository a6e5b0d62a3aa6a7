package com.sm1.EverySing.lib.donation;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.GNB05_My.IdentityVerification;
import com.cyrerio.everysing.server.message.JMM_User_Verification_Get;
import com.cyrerio.everysing.server.structure.LSA2;

import app.donator.drawer.DonationLoginResultListener;

/**
 * Result of the verification check. A verified user goes straight to checkAndDonate. An unverified
 * user is sent to identity verification with request code 1.
 */
public class DonationPresenter$3
        implements OnJMMResultListener
{
    public final DonationPresenter presenter;

    public DonationPresenter$3(DonationPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onResult(JMM jmm)
    {
        JMM_User_Verification_Get request = (JMM_User_Verification_Get)jmm;
        if (request.Reply_ZZ_ResultCode == 0)
        {
            DonationMain main = (DonationMain)presenter.donationTarget;
            if (request.Reply_IsUserVerified)
            {
                main.presenter.checkAndDonate();
            }
            else
            {
                main.activity.startActivityForResult(new IdentityVerification(), 1);
                // DonationLoginResultListener is registered so the flow can continue when
                // verification returns.
                main.activity.addOnActivityResultListener(new DonationLoginResultListener(main));
            }
        }
        else
        {
            String message = request.Reply_ZZ_ResultMessage;
            // A null or empty server message falls back to the generic Dialog18 text.
            if ((message == null) || (message.isEmpty())) {
                message = LSA2.Common.Dialog18.get();
            }
            JMProject_AndroidApp.toast(message);
        }
    }
}
