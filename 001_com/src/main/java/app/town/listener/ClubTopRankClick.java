package app.town.listener;

import com.sm1.EverySing.Common.LSA2;
import android.view.View;

import com.sm1.EverySing.GNB04_Town.dialog.DialogClubInfo;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubMainHeader;
import com.cyrerio.everysing.server.structure.SNClub;

import app.analytics.AnalyticsEvents;

/**
 * Shows the club top-rank dialog. It uses the same event name, title string and close-only button
 * as the ranking listener, but sets TOP_RANK mode and writes the club's ranking into
 * topRankInfoText. The SNClub given at construction supplies both the UUID and the ranking.
 */
public class ClubTopRankClick implements View.OnClickListener {

    public final ListViewItemClubMainHeader header;
    public final SNClub club;

    public ClubTopRankClick(ListViewItemClubMainHeader listViewItemClubMainHeader, SNClub club) {
        this.header = listViewItemClubMainHeader;
        this.club = club;
    }

    @Override
    public void onClick(View v) {
        AnalyticsEvents.logEventWithParam("channel_club_btn_ranking", String.valueOf(this.club.mClubUUID));

        final DialogClubInfo dialog = new DialogClubInfo(this.header.getMLContent());
        dialog.setMode(DialogClubInfo.InfoMode.TOP_RANK);
        dialog.titleText.setText(LSA2.Town.Club20.get());
        // The single button just dismisses the dialog.
        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        if (dialog.submitButton != null) {
            dialog.submitButton.setOnClickListener(cancelListener);
        }
        dialog.submitButton.setText(LSA2.Common.Dialog5.get());

        // The ranking is rendered by String.valueOf, e.g. 3 shows as "3".
        String text = String.valueOf(this.club.mClubRanking);
        if (text != null) {
            // topRankInfoText is the view filled in TOP_RANK mode, unlike rankInfoText in the RANK
            // listener.
            dialog.topRankInfoText.setText(text);
        }

        dialog.show();
    }

}
