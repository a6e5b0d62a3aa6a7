/*
 * Tap listener that MyChannelBadgeLoadCallback attaches to each reward badge in the active grid.
 * It compares the viewed channel's user UUID with the signed-in user's, and on a match passes this
 * badge to MyChannelBadgeMain.onBadgeClicked. On another user's channel a tap does nothing.
 */
package app.my.listener;

import android.view.View;

import com.sm1.EverySing.GNB05_My.MyChannelBadgeMain;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNBadge;

public class MyChannelBadgeTapListener implements View.OnClickListener
{
    public final MyChannelBadgeMain channelBadgeMain;
    public final SNBadge badge;

    public MyChannelBadgeTapListener(MyChannelBadgeMain channelBadgeMain, SNBadge badge)
    {
        this.channelBadgeMain = channelBadgeMain;
        this.badge = badge;
    }

    @Override
    public void onClick(View v)
    {
        // only the channel owner opens the badge detail
        if (channelBadgeMain.aUserUUID == Manager_User.userData.mUser.mUserUUID)
            MyChannelBadgeMain.onBadgeClicked(channelBadgeMain, badge);
    }
}
