/*
 * Handles the confirm button of a club join dialog by asking the header's club presenter to send a
 * join request. When the request completes, it closes the dialog, logs an analytics event with the
 * club UUID and shows a toast built from the club name. It then posts refresh events. The header
 * supplies both the presenter and the content used for loading.
 */
package app.town.listener;

import com.sm1.EverySing.Common.LSA2;
import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubMainHeader;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;

import app.analytics.AnalyticsEvents;
import app.network.callback.LoadingCallback;

public class ClubApplyClick implements View.OnClickListener {

    public final ListViewItemClubMainHeader header;
    public final DialogBasic dialog;

    public ClubApplyClick(ListViewItemClubMainHeader listViewItemClubMainHeader, DialogBasic dialog) {
        this.header = listViewItemClubMainHeader;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The presenter's loading field is set to the header's content before the request goes
        // out, so the presenter holds the same content passed as the request's first argument; the
        // cast requires that content to be an MLContent_Loading.
        this.header.aClubInfoPresenter.loading = (MLContent_Loading) this.header.getMLContent();
        // The second argument is an empty string; onComplete below does not read isSuccessful, so
        // its steps do not depend on that flag.
        this.header.aClubInfoPresenter.requestJoinClub(header.getMLContent(), "", new LoadingCallback() {

            @Override
            public void onComplete(boolean isSuccessful, MLContent_Loading loading) {
                dialog.dismiss();

                // The club UUID and name are read from the presenter's club when the callback
                // runs, not when the click happened.
                AnalyticsEvents.logEventWithParam("channel_club_apply", String.valueOf(ClubApplyClick.this.header.aClubInfoPresenter.club.mClubUUID));

                JMProject_AndroidApp.toast(LSA2.Town.Club39.get(ClubApplyClick.this.header.aClubInfoPresenter.club.mClubName));
                // Posts both refreshes, club state then my main, the same pair the header refresh
                // callback uses.
                Tool_App.postRefreshContents(Tool_App.RefreshContents_ClubStateChanged);
                Tool_App.postRefreshContents(Tool_App.RefreshContents_MyMain);
            }
        });
    }

}
