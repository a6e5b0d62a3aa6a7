package com.sm1.EverySing.lib;

import com.cyrelix.lib.android.AsyncTask_Void;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.Common.LSA$Error;
import com.sm1.EverySing.lib.manager.Manager_Login$ProfileSignInListener;
import com.cyrerio.everysing.server.message.JMM_User_SignIn_With_CyreRio;
import com.cyrerio.everysing.server.structure.SNDate;

import d.h.c.a.e.m_2;

import org.json.JSONObject;

import s.a.b.c0.g.f_2;
import s.a.b.y.j.b;

// Loads the user's profile with the OAuth token and signs in with it
public class MLContent_WebView$ProfileSignInTask extends AsyncTask_Void {
    public final String authHeader;
    public String profileResponse;
    public final MLContent_WebView view;

    public MLContent_WebView$ProfileSignInTask(MLContent_WebView tView, String tAuthHeader) {
        super();
        this.profileResponse = null;
        this.view = tView;
        this.authHeader = tAuthHeader;
    }

    @Override
    public void task2_InBackground() throws Throwable {
        try {
            f_2 lController = new f_2();
            b lGet = new b("https://api.login-partner.example/api/profile");
            lGet.addHeader("Authorization", this.authHeader);
            s.a.b.f_2 httpEntity = lController.execute(lGet).a();
            if (httpEntity != null) {
                this.profileResponse = m_2.P2(httpEntity);
                MLContent_WebView.log("lString: " + this.profileResponse);
            }
        } catch (Exception e) {
            JMLog.ex(e);
        }
    }

    @Override
    public void task9_InPostExecute(Throwable e, boolean tSuc) {
        super.task9_InPostExecute(e, tSuc);
        if (e != null) {
            JMLog.uex(e);
        } else if (this.profileResponse != null) {
            try {
                JSONObject jObject = new JSONObject(this.profileResponse);
                boolean profile_result = jObject.optBoolean("result");
                String message = jObject.optString("message");
                String code = jObject.optString("code");
                String data = jObject.optString("data");
                MLContent_WebView.log("result: " + profile_result);
                MLContent_WebView.log("message: " + message);
                MLContent_WebView.log("code: " + code);
                MLContent_WebView.log("data: " + data);
                JSONObject lSubObject = new JSONObject(data);
                String no = lSubObject.optString("no");
                String email = lSubObject.optString("email");
                String name = lSubObject.optString("name");
                int status = lSubObject.optInt("status");
                String birthday = lSubObject.optString("birth");
                String gender = lSubObject.optString("sex");
                String picture = lSubObject.optString("profile_picture");
                MLContent_WebView.log("no: " + no);
                MLContent_WebView.log("email: " + email);
                MLContent_WebView.log("name: " + name);
                MLContent_WebView.log("status: " + status);
                MLContent_WebView.log("birth: " + birthday);
                SNDate snDate;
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
                String genderCode;
                if (gender.compareTo("m") == 0) {
                    genderCode = "M";
                } else if (gender.compareTo("f") == 0) {
                    genderCode = "F";
                } else {
                    genderCode = "";
                }
                if (profile_result && status == 1) {
                    this.view.getMLContent();
                    boolean lLoginAfterMoveTab = this.view.aLoginAfterMoveTab;
                    JMM_User_SignIn_With_CyreRio l_JMM_Request = new JMM_User_SignIn_With_CyreRio();
                    l_JMM_Request.Call_Email = email;
                    l_JMM_Request.Call_CyreRio_ID = no;
                    l_JMM_Request.Call_CyreRio_PicturePath = picture;
                    if (email.length() <= 3) {
                        JMProject_AndroidApp.toastL(LSA$Error.EmailWrittenInNotSuitableFormat.get());
                    } else {
                        Tool_App.createJMMSender(l_JMM_Request).setResultListener(new Manager_Login$ProfileSignInListener(lLoginAfterMoveTab, snDate, email, genderCode, no, name, name, picture)).start();
                    }
                    this.view.getMLActivity().finish();
                }
            } catch (Throwable e2) {
                JMLog.uex(e2);
            }
        }
    }
}
