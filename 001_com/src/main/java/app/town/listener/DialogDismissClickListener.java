/*
 * Closes its dialog on any tap of the view it is attached to; the header passed in is not kept.
 */
package app.town.listener;

import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubMainHeader;

public class DialogDismissClickListener implements View.OnClickListener {
    public final DialogBasic dialog;

    public DialogDismissClickListener(ListViewItemClubMainHeader header, DialogBasic dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
