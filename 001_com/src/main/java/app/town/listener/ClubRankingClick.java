/*
 * Shows the club ranking dialog. On click it logs the ranking analytics event with the club UUID,
 * then opens a DialogClubInfo in RANK mode whose single button only closes it. The club's ranking
 * number is written into the rank text view.
 */
package app.town.listener;

import com.sm1.EverySing.Common.LSA2;
import android.view.View;

import com.sm1.EverySing.GNB04_Town.dialog.DialogClubInfo;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubMainHeader;
import com.cyrerio.everysing.server.structure.SNClub;

import app.analytics.AnalyticsEvents;

public class ClubRankingClick implements View.OnClickListener {

    public final ListViewItemClubMainHeader header;
    public final SNClub club;

    public ClubRankingClick(ListViewItemClubMainHeader listViewItemClubMainHeader, SNClub club) {
        this.header = listViewItemClubMainHeader;
        this.club = club;
    }

    @Override
    public void onClick(View v) {
        AnalyticsEvents.logEventWithParam("channel_club_btn_ranking", String.valueOf(this.club.mClubUUID));

        final DialogClubInfo dialog = new DialogClubInfo(this.header.getMLContent());
        dialog.setMode(DialogClubInfo.InfoMode.RANK);
        dialog.titleText.setText(LSA2.Town.Club20.get());
        // The button only dismisses; the dialog sends nothing.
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

        // The ranking is shown exactly as String.valueOf renders it, e.g. mClubRanking 12 becomes
        // "12", with no localized wrapper text.
        String text = String.valueOf(this.club.mClubRanking);
        if (text != null) {
            // In RANK mode the number goes to rankInfoText, the view this mode fills.
            dialog.rankInfoText.setText(text);
        }

        dialog.show();
    }

}
