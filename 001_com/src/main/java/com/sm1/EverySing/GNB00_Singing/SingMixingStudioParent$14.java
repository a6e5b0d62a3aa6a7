package com.sm1.EverySing.GNB00_Singing;

import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;

/**
 * Dismiss listener for the save-result dialog. Any dismissal finishes the activity.
 */
public class SingMixingStudioParent$14 implements OnDialogResultListener
{
    public final SingMixingStudioParent parent;

    public SingMixingStudioParent$14(SingMixingStudioParent parent)
    {
        this.parent = parent;
    }

    public void onDialogResult(final Dialog__Progenitor dialog)
    {
        finishActivity();
    }

    public void finishActivity() {
        parent.getMLActivity().finish();
    }
}
