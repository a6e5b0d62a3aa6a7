/*
 * Closes a club dialog and opens the club join description screen on the content stack, handing it
 * the header's club presenter so that screen works on the same club.
 */
package app.town.listener;

import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB04_Town.ClubJoinDescription;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubMainHeader;

import app.core.ContentStack;

public class ClubDescriptionClick implements View.OnClickListener {

    public final ListViewItemClubMainHeader header;
    public final DialogBasic dialog;

    public ClubDescriptionClick(ListViewItemClubMainHeader listViewItemClubMainHeader, DialogBasic dialog) {
        this.header = listViewItemClubMainHeader;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the new content is opened.
        this.dialog.dismiss();
        ContentStack.openContent(new ClubJoinDescription(this.header.aClubInfoPresenter));
    }

}
