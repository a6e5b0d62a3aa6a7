/*
 * Click handler that logs the "feed_staruser_list" analytics event, sets isInitialized to true and
 * reloads the list. The flag is set before reloadUsers, so the reload sees the new value.
 */
package app.feed.staruser;

import android.view.View;

import com.sm1.EverySing.GNB07_Feed.view.EverySingStarUserList;

import app.analytics.AnalyticsEvents;

public class StarUserFilterOnClickListener implements View.OnClickListener {
    public final EverySingStarUserList starUserList;

    public StarUserFilterOnClickListener(EverySingStarUserList starUserList) {
        this.starUserList = starUserList;
    }

    @Override
    public void onClick(View view) {
        AnalyticsEvents.logEvent("feed_staruser_list");
        this.starUserList.isInitialized = true;
        this.starUserList.reloadUsers();
    }
}
