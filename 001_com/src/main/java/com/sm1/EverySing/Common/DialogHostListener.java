/*
 * Handles the server reply to a request that sends a verification code to a guardian's email
 * during membership sign-up. On success it updates the sign-up screen's guardian step; on failure
 * it shows the server's message in a dialog. The join screen and its loading dialog are fixed at
 * construction, and the reply is dropped once that screen is destroyed.
 */
package com.sm1.EverySing.Common;

import android.view.View;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.dialog.DialogPageLoading;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_EverySing_RequestProtectorEmail;

import app.membership.DialogDismissClick;

public class DialogHostListener
implements OnJMMResultListener{

    public final MembershipJoinMain membershipJoinMain;
    public final DialogPageLoading loadingDialog;

    public DialogHostListener(MembershipJoinMain membershipJoinMain, DialogPageLoading loadingDialog){
        this.membershipJoinMain = membershipJoinMain;
        this.loadingDialog= loadingDialog;
    }
    
    @Override
    public void onResult(JMM jmm){
        // The cast assumes this listener is only registered for this message type; any other JMM
        // throws ClassCastException here.
        JMM_User_SignUp_With_EverySing_RequestProtectorEmail reply = (JMM_User_SignUp_With_EverySing_RequestProtectorEmail) jmm;
        if(membershipJoinMain.isDestroyed()){return;}// 화면이 이미 종료된 경우 응답 무시
        // The loading dialog is dismissed only after the destroyed check, so a closed screen's
        // dialog is never touched.
        loadingDialog.dismiss();
        // A result code of 0 counts as success; any other value, negative or positive, goes to the
        // failure dialog.
        if(reply.Reply_ZZ_ResultCode == 0){
            //보호자 인증번호 발송 성공
            MembershipJoinMain.startProtectorTimer(membershipJoinMain);
            // Name and email become read-only while the code-entry area is shown, emptied and
            // enabled, and the confirm button's text switches to the resend string.
            membershipJoinMain.protectorStep.etProtectorName.setEnabled(false);
            membershipJoinMain.protectorStep.etProtectorEmail.setEnabled(false);
            membershipJoinMain.protectorStep.llProtectorAuthlayout.setVisibility(View.VISIBLE);
            membershipJoinMain.protectorStep.tvProtectorEmailConfirm.setText(R.string.protector_verify_certification_resend);
            membershipJoinMain.protectorStep.etProtectorAuthCode.setEnabled(true);
            membershipJoinMain.protectorStep.etProtectorAuthCode.setText("");
            membershipJoinMain.protectorStep.tvProtectorAuthCodeWarn.setText("");
            membershipJoinMain.protectorStep.llProtectorAgree.setVisibility(View.VISIBLE);
        } else {
            //보호자 인증번호 발송 실패
            DialogBasic dialog = new DialogBasic(Tool_App.getCurrentMLContent());
            dialog.hideButton(DialogBasic.ButtonLayout.OnlySubmit);
            DialogDismissClick dialogDismissClick = new DialogDismissClick(this, dialog);
            // The dismiss listener is attached only when the dialog exposes a submit button.
            if(dialog.submitButton != null){
                dialog.submitButton.setOnClickListener(dialogDismissClick);
            }
            dialog.setContentType(DialogBasic.ContentType.TEXT);
            dialog.setContentHtml(reply.Reply_ZZ_ResultMessage);
            // Touches outside the dialog do not close it, so it stays up until its button is used.
            dialog.show().getDialog().setCanceledOnTouchOutside(false);
        }
    }
}
