/*
 * Submit handler for the cancel-request dialog. It points the presenter's loading field at the
 * header's content, asks the presenter to cancel the request with this uuid, and hands completion
 * to a ClubHeaderRefreshCallback for the header.
 */
package app.town.listener;

import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubMainHeader;
import com.sm1.EverySing.lib.MLContent_Loading;

public class ClubJoinRequestAcceptClickListener implements View.OnClickListener {
    public final ListViewItemClubMainHeader header;
    public final long uuid;
    public final DialogBasic dialog;

    public ClubJoinRequestAcceptClickListener(ListViewItemClubMainHeader header, long uuid, DialogBasic dialog) {
        this.header = header;
        this.uuid = uuid;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.header.aClubInfoPresenter.loading = (MLContent_Loading) this.header.getMLContent();
        this.header.aClubInfoPresenter.cancelJoinRequest(this.uuid, new ClubHeaderRefreshCallback(header));
        // The dialog closes as soon as the request is started, without waiting for its result.
        this.dialog.dismiss();
    }
}
