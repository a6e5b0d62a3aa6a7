package com.sm1.EverySing.GNB00_Singing;

import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;

import app.sing.callback.UserCheckFinishListener;
import app.analytics.AnalyticsEvents;

/**
 * Submit on the logged-in save-result dialog. Uploads directly when CZZ_DelYoutube is set,
 * otherwise after the email or Google account check. The dialog closes in both cases.
 */
public class SingMixingStudioParent$15 implements OnDialogResultListener
{
    public final SingMixingStudioParent parent;

    public SingMixingStudioParent$15(SingMixingStudioParent parent)
    {
        this.parent = parent;
    }


    public void onDialogResult(Dialog__Progenitor dialog)
    {
        uploadAfterSave();
    }

    public void uploadAfterSave() {
        AnalyticsEvents.logEvent("save_upload");
        if (Manager_Pref.CZZ_DelYoutube.get()) {
            parent.uploadRecord();
        } else {
            Manager_User.requireEmailOrGoogle(new UserCheckFinishListener(this));
        }
        parent.dialog.dismiss();
    }
}
