/*
 * Handles a tap on the club header by chaining presenter requests, each started from the previous
 * one's completion callback. First the member-count check runs; if canJoin is then false, a
 * warning dialog shows. Otherwise the user must pass email verification, after which the join
 * check runs. Its joinReputation result, together with header.joinRequired, picks the
 * cancel-request, leave or info dialog. The presenter's loading field is pointed at the header's
 * content before any request starts.
 */
package app.town.listener;

import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import android.view.View;

import app.network.callback.LoadingCallback;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubMainHeader;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_User;

public class ClubHeaderRefreshClickListener implements View.OnClickListener {
    public final ListViewItemClubMainHeader header;

    public ClubHeaderRefreshClickListener(ListViewItemClubMainHeader header) {
        this.header = header;
    }

    @Override
    public void onClick(View view) {
        this.header.aClubInfoPresenter.loading = (MLContent_Loading) header.getMLContent();
        this.header.aClubInfoPresenter.checkMemberNumberMax(this.header.clubUUID, new LoadingCallback() {
            @Override
            public void onComplete(boolean success, MLContent_Loading caller) {
                // canJoin is read inside the completion callback, after checkMemberNumberMax has
                // finished.
                if (!ClubHeaderRefreshClickListener.this.header.aClubInfoPresenter.canJoin) {
                    ListViewItemClubMainHeader.showWarningDialog(header);
                } else
                    Manager_User.requireEmailVerified((new Manager_User.UserCallback() {
                        @Override
                        public void onComplete2() {
                            ClubHeaderRefreshClickListener.this.header.aClubInfoPresenter.checkJoin(Manager_User.getUserUUID(), new LoadingCallback() {
                                @Override
                                public void onComplete(boolean success, MLContent_Loading caller) {
                                    // With joinReputation true, joinRequired chooses between
                                    // cancel-request and leave; with it false, the info dialog
                                    // shows.
                                    if (ClubHeaderRefreshClickListener.this.header.aClubInfoPresenter.joinReputation) {
                                        if (header.joinRequired)
                                            ListViewItemClubMainHeader.showCancelRequestDialog(header);
                                        else
                                            ListViewItemClubMainHeader.showLeaveDialog(header);
                                    } else
                                        ListViewItemClubMainHeader.showInfoDialog(header);
                                }
                            });
                        }
                    }));
            }
        });

    }
}
