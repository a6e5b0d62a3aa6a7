package com.sm1.EverySing.GNB05_My;

import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.Common.LSA$Error;
import com.sm1.EverySing.Common.dialog.AsyncTask_IndeterminateProgress_OnMLContent;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_SignUpCheck_NickName_Duplicated;

/**
 * Classifies the current nickname into a NickNameStatus off the UI thread, then shows its message
 * in post-execute.
 */
public class MyChannelInfoModify$ClubNameChecker$1 extends AsyncTask_IndeterminateProgress_OnMLContent
{
    public final MyChannelInfoModify.NicknameFocusListener focusListener;

    public MyChannelInfoModify$ClubNameChecker$1(MyChannelInfoModify.NicknameFocusListener focusListener, MLContent content, long delay) {
        super(content, delay);
        this.focusListener = focusListener;
    }

    @Override
    public void task2_InBackground() throws Throwable {
        MyChannelInfoModify screen = focusListener.getOwner();
        String nickName = screen.nicknameEdit.getText().toString().trim();
        // An empty nickname stays silent (S0) until the user has typed, then asks for a nickname
        // (S2).
        if(nickName.length() <= 0) {
            if(screen.hasTypedNickname == false) {
                screen.nickNameStatus = MyChannelInfoModify.NickNameStatus.S0_Initial;
            } else {
                screen.nickNameStatus = MyChannelInfoModify.NickNameStatus.S2_NickName_TypeNickname;
            }
        } else if( nickName.length() > 0 && nickName.length() <= 2 ) {
            screen.nickNameStatus = MyChannelInfoModify.NickNameStatus.S3_NickName_TooShort;
        } else if( nickName.length() > 20 ) {
            screen.nickNameStatus = MyChannelInfoModify.NickNameStatus.S4_NickName_TooLong;
        } else {
            JMM_User_SignUpCheck_NickName_Duplicated dup = new JMM_User_SignUpCheck_NickName_Duplicated();
            // Reads the field again, so it may differ from nickName if the text changed meanwhile.
            dup.Call_NickName = screen.nicknameEdit.getText().toString().trim();
            Tool_App.sendDefaultJMM(dup);
            // A failed request is reported as a network error, never as a duplicate.
            if (dup.isSuccess() == false) {
                screen.nickNameStatus = MyChannelInfoModify.NickNameStatus.S9_NetworkError;
            } else if (dup.Reply_IsDuplicated) {
                screen.nickNameStatus = MyChannelInfoModify.NickNameStatus.S5_NickName_IsAlreadyRegistered;
            } else {
                screen.nickNameStatus = MyChannelInfoModify.NickNameStatus.S1_Valid;
            }
        }
    }

    @Override
    public void task9_InPostExecute(Throwable throwable, boolean isCanceled) {
        super.task9_InPostExecute(throwable, isCanceled);
        // A cancelled task leaves the warning as it was. An exception shows a toast and is logged
        // without touching the warning.
        if(isCanceled){
            return;
        }else if(throwable != null){
            JMProject_AndroidApp.toast(LSA$Error.FailedByUnknownReason.get());
            JMLog.uex(throwable);
        }else{
            MyChannelInfoModify screen = focusListener.getOwner();
            String message = screen.nickNameStatus.message;
            // S0 and S1 have empty messages and hide the warning.
            if(message.length() > 0){
                screen.nicknameWarnText.setVisibility(View.VISIBLE);
                screen.nicknameWarnText.setText(message);
            }else{
                screen.nicknameWarnText.setVisibility(View.GONE);
            }
        }
    }
}
