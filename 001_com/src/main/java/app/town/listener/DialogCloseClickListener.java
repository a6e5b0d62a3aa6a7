/*
 * On tap, dismisses the dialog given to the constructor; only the dialog is kept, not the header.
 */
package app.town.listener;

import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubMainHeader;

public class DialogCloseClickListener implements View.OnClickListener {
    public final DialogBasic dialog;

    public DialogCloseClickListener(ListViewItemClubMainHeader header, DialogBasic dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
