/*
 * Completes a finished sign-up. It records which login method was used, logs matching signup and
 * signin analytics events, requests a content refresh and closes the screen with RESULT_OK. No
 * pending SSO login means an e-mail sign-up; otherwise the SNS type picks the labels.
 */
package app.membership;

import android.app.Activity;
import android.view.View;

import app.analytics.AnalyticsEvents;
import com.sm1.EverySing.Common.MembershipJoinMain;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;

public class LoginMethodClick implements View.OnClickListener {
    private final MembershipJoinMain main;

    public LoginMethodClick(MembershipJoinMain main) {
        this.main = main;
    }

    public void onClick(View v) {
        // A null pending SSO login is treated as an e-mail account, stored as "Everysing".
        if (main.aUserTmpSSOLogin == null) {
            Manager_Pref.CUser_LastLoginMethod.set("Everysing");
            AnalyticsEvents.logEventWithParam("signup", "email");
            AnalyticsEvents.logEventWithParam("signin", "email");
        } else {
            // SNS 종류의 순서값으로 분기
            switch (main.aUserTmpSSOLogin.mSNS_Type.ordinal()) {
                case 3:
                    Manager_Pref.CUser_LastLoginMethod.set("CyreRio");
                    // aIsNation only chooses between the "cyrerio" and "smtownjapan" analytics
                    // labels. The stored method is "CyreRio" either way.
                    boolean isNation = main.aIsNation;
                    if (isNation) {
                        AnalyticsEvents.logEventWithParam("signup", "cyrerio");
                        AnalyticsEvents.logEventWithParam("signin", "cyrerio");
                    } else {
                        AnalyticsEvents.logEventWithParam("signup", "smtownjapan");
                        AnalyticsEvents.logEventWithParam("signin", "smtownjapan");
                    }
                    break;
                case 1:
                    Manager_Pref.CUser_LastLoginMethod.set("Facebook");
                    AnalyticsEvents.logEventWithParam("signup", "facebook");
                    AnalyticsEvents.logEventWithParam("signin", "facebook");
                    break;
                case 2:
                    Manager_Pref.CUser_LastLoginMethod.set("Google");
                    AnalyticsEvents.logEventWithParam("signup", "google");
                    AnalyticsEvents.logEventWithParam("signin", "google");
                    break;
                case 4:
                    Manager_Pref.CUser_LastLoginMethod.set("Kakaotalk");
                    AnalyticsEvents.logEventWithParam("signup", "kakaotalk");
                    AnalyticsEvents.logEventWithParam("signin", "kakaotalk");
                    break;
            }
        }

        // Runs after every branch, including unmatched ordinals, once the preference and analytics
        // work is done.
        Tool_App.postRefreshContents(-101);
        // The result is set on the main content's activity, while finish() is called on whichever
        // content is current.
        main.getMLContent().getMLActivity().setResult(Activity.RESULT_OK);
        Tool_App.getCurrentMLContent().getMLActivity().finish();
    }
}
