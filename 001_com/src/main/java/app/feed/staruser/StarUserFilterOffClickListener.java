/*
 * Click handler that sets the star user list's isInitialized to false and reloads it;
 * StarUserFilterOnClickListener does the same with true and also logs an analytics event.
 */
package app.feed.staruser;

import android.view.View;

import com.sm1.EverySing.GNB07_Feed.view.EverySingStarUserList;

public class StarUserFilterOffClickListener implements View.OnClickListener {
    public final EverySingStarUserList starUserList;

    public StarUserFilterOffClickListener(EverySingStarUserList starUserList) {
        this.starUserList = starUserList;
    }

    @Override
    public void onClick(View view) {
        this.starUserList.isInitialized = false;
        this.starUserList.reloadUsers();
    }
}
