/*
 * Handles the server reply to a rating insert for the duet-guest upload screen. It shows one of
 * two toasts depending on the result code, and closes that screen's result dialog in both cases.
 */
package com.sm1.EverySing.GNB00_Singing;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.message.JMM_SongUpload_Rating_Insert;
import com.cyrerio.everysing.server.structure.LSA2;

public class RatingInsertResultListener implements OnJMMResultListener
{
    /**
     * Screen whose resultDialog is closed. resultDialog must be set before a reply arrives,
     * because both branches call dismiss on it without a null check.
     */
    public final SingUploadPostingVideoDuetGuestParent parent;

    public RatingInsertResultListener(SingUploadPostingVideoDuetGuestParent parent) {
        this.parent = parent;
    }

    @Override public void onResult(JMM aMessage)
    {
        JMM_SongUpload_Rating_Insert tMSG = (JMM_SongUpload_Rating_Insert)aMessage;
        if(tMSG.Reply_ZZ_ResultCode == 0)
        {
            // Only a result code of 0 copies the current song UUID pref into the previous one, so
            // a failed insert leaves the previous value unchanged.
            Manager_Pref.Eval_Dialog_SongUUID_Pre.set(Manager_Pref.Eval_Dialog_SongUUID_Now.get());
            JMProject_AndroidApp.toast(LSA2.Song.Recorded16.get());
            parent.resultDialog.dismiss();
        }
        else
        {
            JMProject_AndroidApp.toast(LSA2.Song.Recorded17.get());
            parent.resultDialog.dismiss();
        }
    }
}
