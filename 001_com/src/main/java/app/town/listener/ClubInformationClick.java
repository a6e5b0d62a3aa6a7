/*
 * Opens the club information screen on the content stack when clicked, passing the header's club
 * presenter so the new screen reads the same club data as the header.
 */
package app.town.listener;

import android.view.View;

import com.sm1.EverySing.GNB04_Town.ClubInformationMain;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubMainHeader;

import app.core.ContentStack;

public class ClubInformationClick implements View.OnClickListener {

    public final ListViewItemClubMainHeader header;

    public ClubInformationClick(ListViewItemClubMainHeader listViewItemClubMainHeader) {
        this.header = listViewItemClubMainHeader;
    }

    @Override
    public void onClick(View v) {
        // The presenter is read from the header at click time, not at construction.
        ContentStack.openContent(new ClubInformationMain(this.header.aClubInfoPresenter));
    }

}
