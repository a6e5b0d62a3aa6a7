/*
 * Click handler that logs a screen-view analytics event and then starts a terms detail screen from
 * the FanduApply activity. It passes a localized title, a fixed terms page address and false.
 */
package partner.channel;

import android.view.View;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.GNB00_PartnerChannel.FanduApply;
import com.sm1.EverySing.GNB05_My.SettingTermsDetail;

import app.analytics.AnalyticsEvents;

public class FanduTermsClickListener implements View.OnClickListener {
    public final FanduApply fanduApply;
    public FanduTermsClickListener(FanduApply fanduApply){
        this.fanduApply = fanduApply;
    }

    @Override
    public void onClick(View v) {
        AnalyticsEvents.logScreenView("fantasticduo_terms");
        this.fanduApply.getMLActivity().startActivity(new SettingTermsDetail(LSA2.Detail.PartnerChannel30.get(), "https://www.karaoke.example/html/fd/fantasticduo_agree.jsp", false));
    }
}
