/*
 * Handles a tap on a club leader: it logs an analytics event whose parameter is the club's UUID as
 * a string, then opens the leader's user channel.
 */
package app.town.feed;

import android.view.View;

import app.analytics.AnalyticsEvents;

import com.sm1.EverySing.GNB00_UserChannel.UserChannelParent;
import com.cyrerio.everysing.server.structure.SNClub;
import com.cyrerio.everysing.server.structure.SNUser_ClubLeader;

public class ClubLeaderClickListener implements View.OnClickListener {

    public final ClubMainHeaderLayout header;

    public final SNClub club;

    public final SNUser_ClubLeader leader;

    public ClubLeaderClickListener(ClubMainHeaderLayout header, SNClub club, SNUser_ClubLeader leader) {
        this.header = header;
        this.club = club;
        this.leader = leader;
    }

    @Override
    public void onClick(View view) {
        // The event is logged before navigation, so it is recorded even if opening the channel
        // fails.
        AnalyticsEvents.logEventWithParam("channel_club_btn_leader", String.valueOf(club.mClubUUID));

        UserChannelParent.openUserChannel(leader.mUserUUID, true);
    }
}
