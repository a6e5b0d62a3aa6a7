/*
 * Handles the reply to sending a thanks reply for a donation message. On success it toasts a
 * confirmation and hides the reply button of the dialog stored in the AlarmActivity's
 * donateMsgDialog, so that dialog must have been opened first. If the server reports no success it
 * toasts a generic message. A failed result code toasts the server's message when present.
 */
package com.sm1.EverySing.GNB04_Town.presenter;

import android.widget.Toast;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.GNB04_Town.view.AlarmActivity;
import com.cyrerio.everysing.server.message.JMM_Donation_Message_Reply_Insert;
import com.cyrerio.everysing.server.structure.LSA2;

public class DonationReplyListener implements OnJMMResultListener {
    public final AlarmActivityPresenter presenter;

    public DonationReplyListener(AlarmActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(JMM jmm) {
        JMM_Donation_Message_Reply_Insert get = (JMM_Donation_Message_Reply_Insert) jmm;
        if (get.Reply_ZZ_ResultCode == 0) {
            AlarmActivity activity = (AlarmActivity) presenter.view;
            boolean isSuccess = get.Reply_IsSuccess;
            if (isSuccess) {
                Toast.makeText(activity.context, LSA2.Contest.Notification8_1.get(), Toast.LENGTH_SHORT).show();
                // Passing true hides the send button, so no second reply can be started from this
                // dialog.
                activity.donateMsgDialog.updateSendButton(isSuccess);
            } else {
                String message = LSA2.Common.Dialog18.get();
                Toast.makeText(activity.context, message, Toast.LENGTH_SHORT).show();
            }
        } else {
            if (get.Reply_ZZ_ResultMessage != null && !get.Reply_ZZ_ResultMessage.isEmpty()) {
                JMProject_AndroidApp.toast(get.Reply_ZZ_ResultMessage);
            }
        }
    }
}
