/*
 * Handles the reply to a club modify request that changed the description. On success it stores
 * the new text in the presenter, copies it onto the club object shown in the club header, redraws
 * the club list and completes; on failure it reports NO_DATA. The presenter's view is cast to
 * ClubMain, so this callback only works when that view is a ClubMain.
 */
package com.sm1.EverySing.GNB04_Town.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.GNB04_Town.ClubMain;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubMainHeader;
import com.cyrerio.everysing.server.message.JMM_Club_Modify;
import com.cyrerio.everysing.server.structure.SNClub;

import app.network.callback.LoadingCallback;

public class ClubDescriptionModifyCallback implements OnJMMResultListener {
    public final ClubInfoPresenter presenter;
    public final String description;
    public final LoadingCallback callback;

    public ClubDescriptionModifyCallback(ClubInfoPresenter presenter, String description, LoadingCallback callback) {
        this.presenter = presenter;
        this.description = description;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM iJMM) {
        JMM_Club_Modify reply = (JMM_Club_Modify) iJMM;
        if (reply.isSuccess()) {
            // This field is written here and read back a few lines below through
            // clubMain.presenter. The header therefore gets the new text only when
            // clubMain.presenter is this same presenter.
            presenter.clubDescription = description;
            ClubMain clubMain = (ClubMain) presenter.view;
            ListViewItemClubMainHeader.ListViewItem_ClubMainHeader_Data headerData = clubMain.headerData;
            String clubDescription = clubMain.presenter.clubDescription;
            SNClub club = headerData.aSNClubInfo;
            // A missing header club is skipped, but the list is still redrawn.
            if (club != null) {
                club.mClubDescription = clubDescription;
            }
            clubMain.listView.notifyDataSetChanged();
            callback.onComplete(false, presenter.loading);
        } else {
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
        }
    }
}
