package com.sm1.EverySing.lib.donation;

import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB05_My.ItemShop;

/**
 * Submit listener for the not-enough-coins dialog. It opens the item shop so the user can get more
 * coins, then closes the dialog.
 */
public class DonationMain$6
        implements OnDialogResultListener
{
    public final DonationMain main;

    public DonationMain$6(DonationMain main)
    {
        this.main = main;
    }

    @Override
    public void onDialogResult(Dialog__Progenitor dialog)
    {
        DialogBasic basic = (DialogBasic)dialog;
        main.activity.startActivity(new ItemShop(true, 2, true, true));
        basic.dismiss();
    }
}
