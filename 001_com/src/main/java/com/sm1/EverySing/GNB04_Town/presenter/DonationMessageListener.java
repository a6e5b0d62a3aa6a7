/*
 * Handles the reply to a single donation message request and, for a message of type Donate, opens
 * DialogDonateMsg with reply, song and profile click actions attached. The reply's thanks-sent
 * flag decides whether the dialog's reply button is shown. The new dialog is stored on the
 * AlarmActivity as donateMsgDialog, where DonationReplyListener later finds it.
 */
package com.sm1.EverySing.GNB04_Town.presenter;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.GNB04_Town.dialog.DialogDonateMsg;
import com.sm1.EverySing.GNB04_Town.view.AlarmActivity;
import com.cyrerio.everysing.server.dbstr_enum.E_DonationMessageType;
import com.cyrerio.everysing.server.message.JMM_Donation_Message_Get;
import com.cyrerio.everysing.server.structure.SNDonationMessage;

import app.town.feed.AlarmPostingClickListener;
import app.town.feed.AlarmReplyClickListener;
import app.town.feed.AlarmUserClickListener;

public class DonationMessageListener implements OnJMMResultListener {
    public final AlarmActivityPresenter presenter;

    public DonationMessageListener(AlarmActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(JMM jmm) {
        JMM_Donation_Message_Get get = (JMM_Donation_Message_Get) jmm;
        // A non-zero result code is ignored here: no dialog opens and no toast is shown.
        if (get.Reply_ZZ_ResultCode == 0) {
            SNDonationMessage msg = get.Reply_Donation_Message;
            if(msg.mDonationMessageType == E_DonationMessageType.Donate) {
                AlarmActivity activity = (AlarmActivity) presenter.view;
                activity.donateMsgDialog = new DialogDonateMsg(activity.getMLContent(), msg, get.Reply_Thanks_Message_Send)
                        .setSendClickListener(new AlarmReplyClickListener(activity, msg))
                        .setPostingClickListener(new AlarmPostingClickListener(activity, msg))
                        .setProfileClickListener(new AlarmUserClickListener(activity, msg))
                        .show();
            } else {
                // For any other message type the reply's result message is toasted when present,
                // and no dialog opens.
                if (get.Reply_ZZ_ResultMessage != null && !get.Reply_ZZ_ResultMessage.isEmpty()) {
                    JMProject_AndroidApp.toast(get.Reply_ZZ_ResultMessage);
                }
            }
        }
    }
}
