/*
 * Opens the member terms page in SettingTermsDetail, titled with the LSA2 My.Setting80 string,
 * after logging the user_terms screen view. The QA easter egg preference selects the test host,
 * otherwise the live host, and common query parameters are appended.
 */
package app.membership;

import android.view.View;

import app.analytics.AnalyticsEvents;
import com.sm1.EverySing.Common.MembershipJoinMain;
import com.sm1.EverySing.GNB05_My.SettingTermsDetail;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.LSA2;

public class UserTermsClick implements View.OnClickListener {
    private final MembershipJoinMain main;

    public UserTermsClick(MembershipJoinMain main) {
        this.main = main;
    }

    public void onClick(View v) {
        AnalyticsEvents.logScreenView("user_terms");
        main.getMLActivity().startActivity(new SettingTermsDetail(LSA2.My.Setting80.get()
                , Tool_App.appendCommonQueryParams(Manager_Pref.CZZ_EasterEgg_IsQA.get()
                    ? "https://webview-test.service.example/user/member_agree.html"
                    : "https://board.service.example/user/member_agree.html")
                , false));
    }
}
