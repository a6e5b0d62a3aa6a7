package app.sing.callback;

import com.sm1.EverySing.Common.dialog.DialogPageLoading;
import com.sm1.EverySing.GNB00_Singing.SingMixingStudioParent;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;

/**
 * Runs when the record save reports that it is finished. It clears the shared save listener,
 * starts the upload, closes the loading dialog and finishes the studio activity.
 */
public class RecordFinishListener implements Manager_MyRecord.Listener {
    public final SingMixingStudioParent studio;
    public final DialogPageLoading loadingDialog;

    public RecordFinishListener(SingMixingStudioParent studio, DialogPageLoading loadingDialog) {
        this.studio = studio;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onFinished() {
        // The static slot is emptied first, so this listener does not fire again for a later save.
        Manager_MyRecord.mListener = null;
        studio.uploadRecord();
        loadingDialog.dismiss();
        studio.getMLActivity().finish();
    }
}
