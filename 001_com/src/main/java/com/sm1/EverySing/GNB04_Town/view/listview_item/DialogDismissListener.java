/*
 * Dismisses the DialogBasic handed to its result callback; the constructor accepts a
 * ListViewItemClubMainHeader but keeps no reference to it.
 */
package com.sm1.EverySing.GNB04_Town.view.listview_item;

import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.dialog.DialogBasic;

public class DialogDismissListener implements OnDialogResultListener<DialogBasic> {

    public DialogDismissListener(ListViewItemClubMainHeader listViewItemClubMainHeader) {

    }

    @Override
    public void onDialogResult(DialogBasic dialog) {
        dialog.dismiss();
    }
}
