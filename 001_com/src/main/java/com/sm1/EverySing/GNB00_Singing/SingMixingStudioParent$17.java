package com.sm1.EverySing.GNB00_Singing;

import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.LoginMain;

/**
 * Submit on the logged-out save-result dialog. Opens login, then closes the dialog.
 */
public class SingMixingStudioParent$17 implements OnDialogResultListener
{
    public final SingMixingStudioParent parent;

    public SingMixingStudioParent$17(SingMixingStudioParent parent)
    {
        this.parent = parent;
    }

    public void onDialogResult(Dialog__Progenitor dialog)
    {
        parent.getMLActivity().startActivity(new LoginMain());
        dialog.dismiss();
    }
}
