package app.town.listener;

import android.view.View;

import com.sm1.EverySing.GNB04_Town.ClubMainMemberList;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubMainHeader;
import com.cyrerio.everysing.server.structure.SNClub;

import app.core.ContentStack;
import app.analytics.AnalyticsEvents;

/**
 * Opens the member list for the club passed in, not for a club read from the header.
 */
public class ClubMemberListClick implements View.OnClickListener {

    public final ListViewItemClubMainHeader header;
    public final SNClub club;

    public ClubMemberListClick(ListViewItemClubMainHeader listViewItemClubMainHeader, SNClub club) {
        this.header = listViewItemClubMainHeader;
        this.club = club;
    }

    @Override
    public void onClick(View v) {
        // Logs the tap with the club UUID first, then opens the list with that club's name and
        // UUID.
        AnalyticsEvents.logEventWithParam("channel_club_btn_member", String.valueOf(this.club.mClubUUID));
        ContentStack.openContent(new ClubMainMemberList(this.header.aClubInfoPresenter, this.club.mClubName, this.club.mClubUUID));
    }

}
