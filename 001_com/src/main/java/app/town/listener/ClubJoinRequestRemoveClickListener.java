/*
 * Submit handler for the remove-request dialog: it asks the header to remove the join request
 * identified by requestUUID, then dismisses the dialog.
 */
package app.town.listener;

import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubMainHeader;

public class ClubJoinRequestRemoveClickListener implements View.OnClickListener {
    public final ListViewItemClubMainHeader header;
    public final long requestUUID;
    public final long clubUUID;
    public final DialogBasic dialog;

    public ClubJoinRequestRemoveClickListener(ListViewItemClubMainHeader header, long requestUUID, long clubUUID, DialogBasic dialog) {
        this.header = header;
        this.requestUUID = requestUUID;
        this.clubUUID = clubUUID;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Removal is started first; the dialog is dismissed right after removeJoinRequest returns.
        this.header.removeJoinRequest(requestUUID);
        this.dialog.dismiss();
    }
}
