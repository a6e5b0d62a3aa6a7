package com.sm1.EverySing.lib.manager;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.dialog.DialogPageLoading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_SignIn_With_EverySing;

import app.analytics.AnalyticsEvents;

/**
 * Result handler for email sign-in. rememberLogin is passed through to applyLoginUser.
 */
public class Manager_Login$1 implements OnJMMResultListener {
    public final DialogPageLoading loading;
    public final boolean rememberLogin;
    public final boolean finishAfterLogin;

    public Manager_Login$1(DialogPageLoading loading, boolean rememberLogin, boolean finishAfterLogin) {
        this.loading = loading;
        this.rememberLogin = rememberLogin;
        this.finishAfterLogin = finishAfterLogin;
    }

    @Override
    public void onResult(final JMM message) {
        final JMM_User_SignIn_With_EverySing postbody = (JMM_User_SignIn_With_EverySing)message;

        // A cancelled loading dialog drops the reply entirely.
        if (loading.isCanceled()) {
            return;
        }
        loading.dismiss();

        if (0 == postbody.Reply_ZZ_ResultCode) {

            // Records the last login method as "Everysing" and completes the flow.
            Manager_User.applyLoginUser(postbody.Reply_User, postbody.Reply_FavoritePurchases, rememberLogin);
            Manager_Pref.CUser_LastLoginMethod.setValue("Everysing");
            AnalyticsEvents.logEventWithParam("signin", "email");
            AnalyticsEvents.setUserId(Manager_User.getUserUUID());
            Manager_Login.finishLoginFlow(finishAfterLogin);

        } else if (-101 == postbody.Reply_ZZ_ResultCode) {

            // Unlike the social sign-ins, -101 shows the server message here instead of starting
            // membership join.
            JMProject_AndroidApp.toast(postbody.Reply_ZZ_ResultMessage);

        } else if (-10 == postbody.Reply_ZZ_ResultCode) {
            // 비활성화 계정
            if (postbody.Reply_IsInactive) {
                // For -10, an inactive account gets the activation dialog. Any other -10 shows the
                // message as a toast.
                new Manager_Login.InActiveDialog(Tool_App.getCurrentMLContent(), postbody.Reply_User).show();
            } else {
                JMProject_AndroidApp.toast(postbody.Reply_ZZ_ResultMessage);
            }

        } else if (-20 == postbody.Reply_ZZ_ResultCode) {
            // For -20, the server message is shown in a dialog. Result codes not handled here give
            // no feedback.
            final DialogBasic dialog = new DialogBasic(Tool_App.getCurrentMLContent());
            dialog.setContentHtml(postbody.Reply_ZZ_ResultMessage);
            dialog.hideButton(DialogBasic.ButtonLayout.OnlySubmit);
            dialog.setOnSubmitListener(new OnDialogResultListener() {
                @Override
                public void onDialogResult(Dialog__Progenitor dialog) {
                    DialogBasic thisDialog = (DialogBasic) dialog;
                    thisDialog.dismiss();
                }
            }).show();
            dialog.show();
        }
    }
}
