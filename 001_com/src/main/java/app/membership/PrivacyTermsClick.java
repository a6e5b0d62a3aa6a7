/*
 * Opens the privacy agreement document in SettingTermsDetail, titled with
 * R.string.My_Premium_Footer_2, after logging the privacy_terms screen view. The QA easter egg
 * preference chooses the test or live host, and Tool_App.appendCommonQueryParams adds the shared
 * query parameters to that address.
 */
package app.membership;

import android.view.View;

import app.analytics.AnalyticsEvents;
import com.sm1.EverySing.Common.MembershipJoinMain;
import com.sm1.EverySing.GNB05_My.SettingTermsDetail;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;

public class PrivacyTermsClick implements View.OnClickListener {
    private final MembershipJoinMain main;

    public PrivacyTermsClick(MembershipJoinMain main) {
        this.main = main;
    }

    public void onClick(View v) {
        AnalyticsEvents.logScreenView("privacy_terms");
        String headerText = main.getMLActivity().getResources().getString(R.string.My_Premium_Footer_2);
        main.getMLActivity().startActivity(new SettingTermsDetail(headerText
                , Tool_App.appendCommonQueryParams(Manager_Pref.CZZ_EasterEgg_IsQA.get()
                    ? "https://webview-test.service.example/user/privacy_agree.html"
                    : "https://board.service.example/user/privacy_agree.html")
                , false));
    }
}
