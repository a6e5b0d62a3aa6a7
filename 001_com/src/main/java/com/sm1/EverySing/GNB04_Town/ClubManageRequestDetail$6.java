package com.sm1.EverySing.GNB04_Town;

import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.dialog.DialogBasic;

/**
 * Submit handler for the state dialog. It only dismisses the dialog and assumes the dialog is a
 * DialogBasic.
 */
public class ClubManageRequestDetail$6 implements OnDialogResultListener {
    public final ClubManageRequestDetail action;

    public ClubManageRequestDetail$6(ClubManageRequestDetail action) {
        this.action = action;
    }

    @Override
    public void onDialogResult(Dialog__Progenitor mDialog__Progenitor) {
        ((DialogBasic) mDialog__Progenitor).dismiss();
    }
}
