package com.sm1.EverySing.GNB00_Singing;

import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.GNB05_My.MyRecordMain;

import app.analytics.AnalyticsEvents;

/**
 * Cancel on the logged-in save-result dialog. Logs save_complete and opens the user's record list.
 */
public class SingMixingStudioParent$16 implements OnDialogResultListener
{
    public final SingMixingStudioParent parent;

    public SingMixingStudioParent$16(SingMixingStudioParent parent)
    {
        this.parent = parent;
    }

    public void onDialogResult(Dialog__Progenitor dialog)
    {
        openMyRecords();
    }

    public void openMyRecords() {
        AnalyticsEvents.logEvent("save_complete");
        parent.getMLActivity().startActivity(new MyRecordMain());
    }
}
