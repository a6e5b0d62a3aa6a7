package com.sm1.EverySing.GNB00_Singing;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.message.JMM_SongUpload_Rating_Insert;
import com.cyrerio.everysing.server.structure.LSA2;

/**
 * Reply to the rating insert. It is ignored once the content is destroyed.
 */
public class SingMixingStudioParent$29 implements OnJMMResultListener
{
    public final SingMixingStudioParent parent;

    public SingMixingStudioParent$29(SingMixingStudioParent parent)
    {
        this.parent = parent;
    }

    @Override
    public void onResult(final JMM jmm_) {
        JMM_SongUpload_Rating_Insert jmm = (JMM_SongUpload_Rating_Insert)jmm_;

        if(!parent.isDestroyed()) {
            if (jmm.Reply_ZZ_ResultCode == 0) {
                // Copying Now into Pre makes showEvalDialog skip the rating for this song next
                // time. Any other result code shows the server message, and the dialog closes
                // either way.
                Manager_Pref.Eval_Dialog_SongUUID_Pre.set(Manager_Pref.Eval_Dialog_SongUUID_Now.get());
                JMProject_AndroidApp.toast(LSA2.Song.Recorded16.get());

                if(parent.saveDialog!=null)
                    parent.saveDialog.dismiss();
            } else { // insert error, submit error
                JMProject_AndroidApp.toast(jmm.Reply_ZZ_ResultMessage);

                if(parent.saveDialog!=null)
                    parent.saveDialog.dismiss();
            }
        }
    }
}
