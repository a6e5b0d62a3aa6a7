/*
 * Opens the detail screen for a join request in the management list. The screen receives the list
 * item's club presenter and request type, the request itself, and the row data's context and
 * index. It therefore works on the same presenter object that the list item holds.
 */
package app.town.listener;

import android.view.View;

import app.core.ContentStack;
import com.sm1.EverySing.GNB04_Town.ClubManageRequestDetail;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubManageRequest;
import com.cyrerio.everysing.server.structure.SNClubJoinRequest;

public class ClubManageRequestDetailClickListener implements View.OnClickListener {
    public final ListViewItemClubManageRequest listView;
    public final SNClubJoinRequest request;
    public final ListViewItemClubManageRequest.ListViewItem_ClubManageRequest_Data data;

    public ClubManageRequestDetailClickListener(ListViewItemClubManageRequest listView, SNClubJoinRequest request, ListViewItemClubManageRequest.ListViewItem_ClubManageRequest_Data data) {
        this.listView = listView;
        this.request = request;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        ContentStack.openContent(new ClubManageRequestDetail(this.listView.aClubInfoPresenter, this.request, this.data.mContext, this.listView.requestType, this.data.aIndex));
    }
}
