/*
 * Shows the club level dialog. On click it logs an analytics event with the club UUID and builds a
 * DialogClubInfo in LEVEL mode on the header's content. It gives the dialog one button that only
 * closes it, then fills the activity-point and next-level text from the SNClub given at
 * construction.
 */
package app.town.listener;

import com.sm1.EverySing.Common.LSA2;
import android.view.View;

import com.sm1.EverySing.GNB04_Town.dialog.DialogClubInfo;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubMainHeader;
import com.cyrerio.everysing.server.structure.SNClub;

import app.analytics.AnalyticsEvents;

public class ClubLevelClick implements View.OnClickListener {

    public final ListViewItemClubMainHeader header;
    public final SNClub club;

    public ClubLevelClick(ListViewItemClubMainHeader listViewItemClubMainHeader, SNClub club) {
        this.header = listViewItemClubMainHeader;
        this.club = club;
    }

    @Override
    public void onClick(View v) {
        AnalyticsEvents.logEventWithParam("channel_club_btn_level", String.valueOf(this.club.mClubUUID));

        final DialogClubInfo dialog = new DialogClubInfo(this.header.getMLContent());
        dialog.setMode(DialogClubInfo.InfoMode.LEVEL);
        dialog.titleText.setText(LSA2.Town.Club23.get());
        // The only button closes the dialog; nothing is sent from this dialog.
        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        if (dialog.submitButton != null) {
            dialog.submitButton.setOnClickListener(cancelListener);
        }
        // The button label is the common dialog string, set after its listener is attached.
        dialog.submitButton.setText(LSA2.Common.Dialog5.get());

        // A next level of 0 selects the variant whose info text takes no arguments. For example,
        // mClubLevel_Next 0 uses Club26_1.get(), while mClubLevel_Next 3 with mClubPoint_Need 500
        // passes both 3 and 500 to Club26. The activity-point line is the same in both branches.
        if (this.club.mClubLevel_Next == 0) {
            String activityPointText = LSA2.Town.Club25.get(this.club.mClubPoint);
            String infoText = LSA2.Town.Club26_1.get();
            // Each text view is set only when its lookup returned non-null; otherwise the view
            // keeps whatever text it already had.
            if (activityPointText != null) {
                dialog.levelActivePointText.setText(activityPointText);
            }
            if (infoText != null) {
                dialog.levelInfoText.setText(infoText);
            }
        } else {
            String activityPointText = LSA2.Town.Club25.get(this.club.mClubPoint);
            String infoText = LSA2.Town.Club26.get(this.club.mClubLevel_Next, this.club.mClubPoint_Need);

            if (activityPointText != null) {
                dialog.levelActivePointText.setText(activityPointText);
            }
            if (infoText != null) {
                dialog.levelInfoText.setText(infoText);
            }
        }

        // Shown only after mode, title, button and texts are all set.
        dialog.show();
    }

}
