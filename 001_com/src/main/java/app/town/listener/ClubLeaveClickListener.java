/*
 * On tap, shows a one-button text dialog with the Club33 title and Club34 content; its submit
 * action is a DialogDismissListener built for the header.
 */
package app.town.listener;

import com.sm1.EverySing.Common.LSA2;
import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubMainHeader;
import com.sm1.EverySing.GNB04_Town.view.listview_item.DialogDismissListener;

public class ClubLeaveClickListener implements View.OnClickListener {
    public final ListViewItemClubMainHeader header;

    public ClubLeaveClickListener(ListViewItemClubMainHeader header) {
        this.header = header;
    }

    @Override
    public void onClick(View view) {
        ListViewItemClubMainHeader header = this.header;
        DialogBasic dialog = new DialogBasic(header.getMLContent());
        dialog.setContentType(DialogBasic.ContentType.TEXT);
        dialog.titleView.setText(LSA2.Town.Club33.get());
        dialog.setContentHtml(LSA2.Town.Club34.get());
        dialog.hideButton(DialogBasic.ButtonLayout.OnlySubmit);
        // The submit listener is set in the same expression that shows the dialog, so it is in
        // place before the dialog appears.
        dialog.setOnSubmitListener(new DialogDismissListener(header)).show();
    }
}
