package app.sing.callback;

import com.sm1.EverySing.Common.dialog.DialogPageLoading;
import com.sm1.EverySing.GNB00_Singing.SingMixingStudioParent;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.sm1.EverySing.lib.manager.Manager_User;

import java.io.IOException;

/**
 * Runs after the user check completes. It shows a loading dialog, installs a save listener and
 * saves the record file. When the save reports that it is done, the listener uploads the
 * recording, closes the dialog and finishes the studio.
 */
public class RecordStartListener implements Manager_User.UserCallback {
    public final SingMixingStudioParent studio;

    public RecordStartListener(SingMixingStudioParent studio) {
        this.studio = studio;
    }

    @Override
    public void onComplete2() {
        DialogPageLoading loadingDialog = new DialogPageLoading(Tool_App.getCurrentMLContent(), null);
        loadingDialog.show();
        try {
            // Installed before saveRecordFile is called, so it is already in place when the save
            // reports that it has finished.
            Manager_MyRecord.mListener = new Manager_MyRecord.Listener() {
                @Override
                public void onFinished() {
                    // The listener clears itself first, so a later save cannot reach it.
                    Manager_MyRecord.mListener = null;
                    studio.uploadRecord();
                    loadingDialog.dismiss();
                    studio.getMLActivity().finish();
                }
            };
            studio.saveRecordFile();
        } catch (IOException e) {
            // On a failed save, the dialog closes, the save listener is removed and the studio
            // stays open.
            loadingDialog.dismiss();
            Manager_MyRecord.mListener = null;
            e.printStackTrace();
        }
    }
}
