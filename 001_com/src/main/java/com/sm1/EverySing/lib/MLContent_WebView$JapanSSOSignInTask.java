package com.sm1.EverySing.lib;

import android.net.Uri;

import com.cyrelix.lib.android.AsyncTask_Void;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.lib.manager.Manager_Login$JapanSSOSignInListener;
import com.cyrerio.everysing.server.message.JMM_User_SignIn_With_CyreRio_Japan;
import com.cyrerio.everysing.server.structure.SNDate;

// Signs in with the account data passed in the query of the sign-on URL
public class MLContent_WebView$JapanSSOSignInTask extends AsyncTask_Void {
    public final MLContent_WebView view;
    public final Uri uri;

    public MLContent_WebView$JapanSSOSignInTask(MLContent_WebView tView, Uri uri) {
        super();
        this.view = tView;
        this.uri = uri;
    }

    @Override
    public void task2_InBackground() throws Throwable {
    }

    @Override
    public void task9_InPostExecute(Throwable tThrowable, boolean tSucc) {
        super.task9_InPostExecute(tThrowable, tSucc);
        if (tThrowable != null) {
            JMLog.uex(tThrowable);
        } else if (this.uri != null) {
            try {
                String aResult = this.uri.getQueryParameter("result");
                String message = this.uri.getQueryParameter("message");
                SNDate snDate;
                if (aResult.equals("OK")) {
                    String email = this.uri.getQueryParameter("email");
                    String nickname = this.uri.getQueryParameter("nickname");
                    String name = this.uri.getQueryParameter("name");
                    String birthday = this.uri.getQueryParameter("birthday");
                    String gender = this.uri.getQueryParameter("gender");
                    String[] birthday_sns = new String[3];
                    if (birthday.length() == 8) {
                        birthday_sns[0] = birthday.substring(0, 4);
                        birthday_sns[1] = birthday.substring(4, 6);
                        birthday_sns[2] = birthday.substring(6, 8);
                        snDate = new SNDate(Integer.parseInt(birthday_sns[0]), Integer.parseInt(birthday_sns[1]), Integer.parseInt(birthday_sns[2]));
                        MLContent_WebView.log("birthday_sns[0]: " + birthday_sns[0]);
                        MLContent_WebView.log("birthday_sns[1]: " + birthday_sns[1]);
                        MLContent_WebView.log("birthday_sns[2]: " + birthday_sns[2]);
                    } else {
                        snDate = new SNDate();
                    }
                    if (gender.compareTo("M") == 0) {
                        aResult = "M";
                    } else if (gender.compareTo("F") == 0) {
                        aResult = "F";
                    } else {
                        aResult = "";
                    }
                    this.view.getMLContent();
                    boolean lLoginAfterMoveTab = this.view.aLoginAfterMoveTab;
                    JMM_User_SignIn_With_CyreRio_Japan l_JMM_Request = new JMM_User_SignIn_With_CyreRio_Japan();
                    l_JMM_Request.Call_Email = email;
                    Tool_App.createJMMSender(l_JMM_Request).setResultListener(new Manager_Login$JapanSSOSignInListener(lLoginAfterMoveTab, snDate, email, aResult, "", name, nickname, "")).start();
                    this.view.getMLActivity().finish();
                } else {
                    JMProject_AndroidApp.toast(message);
                }
            } catch (Throwable e2) {
                JMLog.uex(e2);
            }
        }
    }
}
