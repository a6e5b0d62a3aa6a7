/*
 * Runs when the submit button of a header dialog is tapped. It asks the club presenter to cancel
 * the join request identified by uuid, then chooses the next dialog from the header's state. If
 * joinRequired is false, the leave dialog shows. Otherwise a member-count check runs, and its
 * canJoin result picks either the warning dialog or the cancel-request dialog.
 */
package app.town.listener;

import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import android.view.View;

import app.network.callback.LoadingCallback;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubMainHeader;
import com.sm1.EverySing.lib.MLContent_Loading;

public class ClubJoinAcceptClickListener implements View.OnClickListener {
    public final ListViewItemClubMainHeader header;
    public final long uuid;
    public final DialogBasic dialog;

    public ClubJoinAcceptClickListener(ListViewItemClubMainHeader header, long uuid, DialogBasic dialog) {
        this.header = header;
        this.uuid = uuid;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Set before the request so that the presenter holds the header's content while the
        // request runs.
        this.header.aClubInfoPresenter.loading = (MLContent_Loading) this.header.getMLContent();
        this.header.aClubInfoPresenter.cancelJoinRequest(this.uuid, new LoadingCallback() {
            @Override
            public void onComplete(boolean success, MLContent_Loading caller) {
                if (!ClubJoinAcceptClickListener.this.header.joinRequired) {
                    ListViewItemClubMainHeader.showLeaveDialog(header);
                } else
                    ClubJoinAcceptClickListener.this.header.aClubInfoPresenter.checkMemberNumberMax(ClubJoinAcceptClickListener.this.header.clubUUID, new LoadingCallback() {
                        @Override
                        public void onComplete(boolean success, MLContent_Loading caller) {
                            if (ClubJoinAcceptClickListener.this.header.aClubInfoPresenter.canJoin) {
                                ListViewItemClubMainHeader.showWarningDialog(header);
                            } else
                                ListViewItemClubMainHeader.showCancelRequestDialog(header);
                        }
                    });
                // This runs in the cancel request's callback, right after the member-count check
                // is started, so dismissal does not wait for that check to finish.
                dialog.dismiss();
            }
        });
    }
}
