package com.sm1.EverySing.lib.donation;

import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.dialog.DialogBasic;

/**
 * Dismiss listener for the not-enough-coins dialog. It only closes the dialog and never uses main.
 */
public class DonationMain$5
        implements OnDialogResultListener
{
    public final DonationMain main;

    public DonationMain$5(DonationMain main)
    {
        this.main = main;
    }

    @Override
    public void onDialogResult(Dialog__Progenitor dialog)
    {
        ((DialogBasic)dialog).dismiss();
    }
}
