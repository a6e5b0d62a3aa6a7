/*
 * Click handler for a donation message on the alarm screen that sends a reply insert request for
 * that message's id. It treats the screen's presenter as an AlarmActivityPresenter. When there is
 * no network it shows a toast and stops; otherwise it sends the request, and the result goes to
 * DonationReplyListener.
 */
package app.town.feed;

import com.sm1.EverySing.GNB04_Town.presenter.DonationReplyListener;
import com.sm1.EverySing.Common.LSA2;
import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.GNB04_Town.presenter.AlarmActivityPresenter;
import com.sm1.EverySing.GNB04_Town.view.AlarmActivity;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Donation_Message_Reply_Insert;
import com.cyrerio.everysing.server.structure.SNDonationMessage;

import app.club.ui.presenter.AlarmScreenContract;

public class AlarmReplyClickListener implements View.OnClickListener {

    public final AlarmActivity activity;
    public final SNDonationMessage message;

    public AlarmReplyClickListener(AlarmActivity activity, SNDonationMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        AlarmScreenContract presenter = activity.presenter;
        // The message id is read before the presenter checks, so a null message throws here first.
        long messageUUID = message.mMessageUUID;

        // The cast throws unless the presenter is an AlarmActivityPresenter. A null presenter passes
        // the cast and then hits the explicit throw.
        AlarmActivityPresenter alarmPresenter = (AlarmActivityPresenter) presenter;
        if (alarmPresenter == null) throw new NullPointerException();
        // The network check comes after the presenter checks, so a missing presenter throws even
        // when offline.
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            JMProject_AndroidApp.toast(LSA2.Common.Loading2.get());
            return;
        }

        JMM_Donation_Message_Reply_Insert insertReplyRequest = new JMM_Donation_Message_Reply_Insert();
        // Only the message id is set on the request.
        insertReplyRequest.Call_MessageUUID = messageUUID;
        // The reply result is delivered to DonationReplyListener with the presenter.
        Tool_App.createJMMSender(insertReplyRequest).setResultListener(new DonationReplyListener(alarmPresenter)).start();
    }
}
