/*
 * Click listener that MyChannelBadgeLoadCallback attaches to each competition badge on the channel
 * badge screen. It compares the viewed channel's user UUID with the signed-in user's, and on a
 * match hands this badge to MyChannelBadgeMain.onBadgeClicked. On another user's channel the click
 * does nothing.
 */
package app.my.listener;

import android.view.View;

import com.sm1.EverySing.GNB05_My.MyChannelBadgeMain;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNBadge;

public class MyChannelBadgeClickListener implements View.OnClickListener
{
    public final MyChannelBadgeMain channelBadgeMain;
    public final SNBadge badge;

    public MyChannelBadgeClickListener(MyChannelBadgeMain channelBadgeMain, SNBadge badge)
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
