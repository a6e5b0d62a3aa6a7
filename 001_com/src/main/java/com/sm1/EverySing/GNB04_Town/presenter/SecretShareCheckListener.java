/*
 * Handles the reply to the secret share check sent for a type 5 notification. When the server
 * allows it, the secret posting opens by the UUID carried in the request object. Otherwise a
 * DialogBasic with localized HTML text is shown, its buttons set with OnlySubmit and its submit
 * action handled by AlarmDismissListener. A failed result code toasts the server message when
 * present.
 */
package com.sm1.EverySing.GNB04_Town.presenter;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB00_Posting.SecretPostingParent;
import com.sm1.EverySing.GNB04_Town.view.AlarmActivity;
import com.sm1.EverySing.GNB04_Town.view.AlarmDismissListener;
import com.cyrerio.everysing.server.message.JMM_UserPosting_SecretShare_Check;
import com.cyrerio.everysing.server.structure.LSA2;

public class SecretShareCheckListener implements OnJMMResultListener {
    public final AlarmActivityPresenter presenter;

    public SecretShareCheckListener(AlarmActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(final JMM jmm) {
        final JMM_UserPosting_SecretShare_Check get = (JMM_UserPosting_SecretShare_Check) jmm;
        if (get.Reply_ZZ_ResultCode == 0) {
            AlarmActivity activity = (AlarmActivity) presenter.view;
            if (get.Reply_Show) {
                // Call_UserPostingUUID is the value set before sending, read back from the same
                // message object that carries the reply.
                SecretPostingParent.openSecretPosting(get.Call_UserPostingUUID, true);
            } else {
                DialogBasic dialog = new DialogBasic(activity.getMLContent());
                dialog.hideButton(DialogBasic.ButtonLayout.OnlySubmit);
                DialogBasic submitDialog = dialog.setOnSubmitListener(new AlarmDismissListener(activity));
                submitDialog.setContentHtml(LSA2.Detail.Posting43.get());
                submitDialog.show();
            }
        } else {
            if (get.Reply_ZZ_ResultMessage != null && !get.Reply_ZZ_ResultMessage.isEmpty()) {
                JMProject_AndroidApp.toast(get.Reply_ZZ_ResultMessage);
            }
        }

    }
}
