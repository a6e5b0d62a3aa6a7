/*
 * A close-only listener: clicking dismisses the dialog passed in, and the header argument is
 * dropped in the constructor.
 */
package app.town.listener;

import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubMainHeader;

public class ClubDismissClickSix implements View.OnClickListener {

    public final DialogBasic dialog;

    public ClubDismissClickSix(ListViewItemClubMainHeader header, DialogBasic dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }

}
