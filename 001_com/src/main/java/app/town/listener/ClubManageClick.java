package app.town.listener;

import android.view.View;

import com.sm1.EverySing.GNB04_Town.ClubManageMain;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubMainHeader;

import app.core.ContentStack;

/**
 * Opens club management, passing the header's container and its presenter.
 */
public class ClubManageClick implements View.OnClickListener {

    public final ListViewItemClubMainHeader header;

    public ClubManageClick(ListViewItemClubMainHeader listViewItemClubMainHeader) {
        this.header = listViewItemClubMainHeader;
    }

    @Override
    public void onClick(View v) {
        ContentStack.openContent(new ClubManageMain(this.header.getContainer(), this.header.aClubInfoPresenter));
    }

}
