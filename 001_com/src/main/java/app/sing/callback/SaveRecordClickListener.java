package app.sing.callback;

import android.view.View;

import com.sm1.EverySing.GNB00_Singing.SingMixingStudioParent;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;

import java.io.IOException;

/**
 * Handles the save button in the mixing studio. It stops playback, installs a save listener and
 * saves the record file. When the save reports that it is done, the listener clears itself and
 * uploads the recording, then finishes the studio activity.
 */
public class SaveRecordClickListener implements View.OnClickListener {
    public final SingMixingStudioParent studio;

    public SaveRecordClickListener(SingMixingStudioParent studio) {
        this.studio = studio;
    }

    @Override
    public void onClick(View view) {
        try {
            // The player may be null, so it is stopped only when present.
            if (studio.player != null) {
                studio.player.stop();
            }
            // Set before saveRecordFile so the completion callback finds it in place.
            Manager_MyRecord.mListener = new Manager_MyRecord.Listener() {
                @Override
                public void onFinished() {
                    Manager_MyRecord.mListener = null;
                    // With CZZ_DelYoutube set, the upload goes ahead without a login check.
                    // Otherwise upload and finish wait for requireLogin to complete.
                    if (Manager_Pref.CZZ_DelYoutube.get()) {
                        studio.uploadRecord();
                        studio.getMLActivity().finish();
                    } else {
                        // The login callback is where the upload and the finish happen, so neither
                        // runs until login completes.
                        Manager_User.requireLogin(new Manager_User.UserCallback() {
                            @Override
                            public void onComplete2() {
                                studio.uploadRecord();
                                studio.getMLActivity().finish();
                            }
                        });
                    }
                }
            };
            studio.saveRecordFile();
        } catch (IOException e) {
            // An IOException from the save is only printed. No upload starts and the studio stays
            // open.
            e.printStackTrace();
        }
    }
}
