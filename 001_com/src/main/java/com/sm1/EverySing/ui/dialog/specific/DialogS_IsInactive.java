/*
 * Tells a user that their account is inactive, with two centered lines of text and submit and
 * cancel buttons. Cancel only closes the dialog. Submit closes it and asks the server to send an
 * activation verification email for the user's UUID. When the reply arrives, a second, submit-only
 * dialog reports that the mail was sent, using the nickname and email stored at construction, and
 * its submit button closes that dialog and finishes the current activity.
 */
package com.sm1.EverySing.ui.dialog.specific;

import android.graphics.Color;
import android.view.Gravity;

import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.message.JMM_User_Send_EverySing_ActiveVerificationEmail;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNUser;

public class DialogS_IsInactive extends Dialog_Basic {
    /**
     * Copied from the user when the dialog is built and used later in the sent-mail message, so
     * that message shows the values the user had at that moment.
     */
    private String mNickName;
    private String mEmail;
    private long mUserUUID;

    static void log(String pLog) {
        JMLog.e("DialogS_IsInactive] " + pLog);
    }

    public DialogS_IsInactive(final SNUser pUser) {
        mNickName = pUser.mNickName;
        mEmail = pUser.mEmail;

        final MLScalableLayout lSL_DialogView = new MLScalableLayout(getMLContent(), 200, 100);

        // The two lines split the 200 by 100 layout into halves. Each line spans x 20 to 180, the
        // first from y 0 to 50 and the second from 50 to 100, with text size 11 scaled together
        // with the layout.
        final MLTextView lTV_Text1 = lSL_DialogView.addNewTextView(LSA.Inactive.LongTimeLogin_App.get(mNickName), 11, 20, 0, 160, 50);
        lTV_Text1.setTextColor(Color.WHITE);
        lTV_Text1.setGravity(Gravity.CENTER);
        lSL_DialogView.setScale_TextSize(lTV_Text1.getView(), 11);

        final MLTextView lTV_Text2 = lSL_DialogView.addNewTextView(LSA.Inactive.RestorationButton_App.get(), 11, 20, 50, 160, 50);
        lTV_Text2.setTextColor(Color.WHITE);
        lTV_Text2.setGravity(Gravity.CENTER);
        lSL_DialogView.setScale_TextSize(lTV_Text2.getView(), 11);

        init(null, lSL_DialogView.getView(), false, Dialog_Basic.MLDialog_Basic_Style.SubmitAndCancel);
        Dialog_Basic lDB_Final = this;
        lDB_Final.setOnCancelListener(new OnDialogResultListener<Dialog_Basic>() { @Override
        public void onDialogResult(Dialog_Basic pDialog) {
            pDialog.dismiss();
        }});
        // The value returned by setOnSubmitListener is used to chain the submit label and the
        // outside-touch setting onto this dialog.
        lDB_Final.setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() { @Override
        public void onDialogResult(Dialog_Basic pDialog) {
            pDialog.dismiss();


            final JMM_User_Send_EverySing_ActiveVerificationEmail jmm = new JMM_User_Send_EverySing_ActiveVerificationEmail();
            // Uses the UUID straight from the user passed in, which the listener can reach because
            // the parameter is final.
            jmm.Call_ZZ_UserUUID = pUser.mUserUUID;
            Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_User_Send_EverySing_ActiveVerificationEmail>(){@Override public void onResult(JMM_User_Send_EverySing_ActiveVerificationEmail jmm){
                // The reply is only logged. The sent-mail dialog below opens whatever
                // Reply_ZZ_ResultCode holds.
                log("DialogS_IsInactive jmm Reply_ZZ_ResultCode=" + jmm.Reply_ZZ_ResultCode);
                log("DialogS_IsInactive jmm Reply_ZZ_ResultMessage =" + jmm.Reply_ZZ_ResultMessage );

                final Dialog_Basic lDB_Final = new Dialog_Basic(LSA.Inactive.RestorationMailSent_App.get(mNickName, mEmail), Dialog_Basic.MLDialog_Basic_Style.OnlySubmit);
                lDB_Final.setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() { @Override
                public void onDialogResult(Dialog_Basic pDialog) {
                    lDB_Final.dismiss();

                    // 액티비티 종료
                    getMLActivity().finish();
                }});

                // Outside touches are turned off, so a tap outside cannot close this dialog
                // without the submit path that also finishes the activity.
                lDB_Final.show().getDialog().setCanceledOnTouchOutside(false);
            }}).start();

        }})
        .setSubmitText(LSA.Mail.Confirm.get())
        .getDialog().setCanceledOnTouchOutside(false)
        ;
    }

}
