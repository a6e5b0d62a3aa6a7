/*
 * Click handler that only logs the "feed_staruser_list" analytics event, the same one
 * StarUserFilterOnClickListener sends, and neither changes nor reloads the list.
 */
package app.feed.staruser;

import android.view.View;

import com.sm1.EverySing.GNB07_Feed.view.EverySingStarUserList;

import app.analytics.AnalyticsEvents;

public class StarUserListLogClickListener implements View.OnClickListener {
    public final EverySingStarUserList starUserList;

    public StarUserListLogClickListener(EverySingStarUserList starUserList) {
        this.starUserList = starUserList;
    }

    @Override
    public void onClick(View view) {
        AnalyticsEvents.logEvent("feed_staruser_list");
    }
}
