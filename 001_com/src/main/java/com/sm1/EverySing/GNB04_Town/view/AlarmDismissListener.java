/*
 * Closes the DialogBasic it receives as a result; the AlarmActivity passed to the constructor is
 * kept in a final field, but the result handler does not read it.
 */
package com.sm1.EverySing.GNB04_Town.view;

import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.dialog.DialogBasic;

public class AlarmDismissListener implements OnDialogResultListener<DialogBasic> {
    public final AlarmActivity activity;

    public AlarmDismissListener(AlarmActivity activity){
        this.activity=activity;
    }
    @Override
    public void onDialogResult(DialogBasic dialog) {
        dialog.dismiss();
    }
}
