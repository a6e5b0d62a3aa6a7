package app.sing.callback;

import com.sm1.EverySing.Common.dialog.DialogPageLoading;
import com.sm1.EverySing.GNB00_Singing.SingMixingStudioParent;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;

/**
 * Handles the end of a record save. It detaches itself from Manager_MyRecord, uploads the
 * recording, dismisses the given loading dialog and closes the studio activity.
 */
public class RecordFinishWithLoadingListener implements Manager_MyRecord.Listener {
    public final SingMixingStudioParent studio;
    public final DialogPageLoading loadingDialog;

    public RecordFinishWithLoadingListener(SingMixingStudioParent studio, DialogPageLoading loadingDialog) {
        this.studio = studio;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onFinished() {
        // Detaching before the other steps leaves the shared slot free for the next save.
        Manager_MyRecord.mListener = null;
        studio.uploadRecord();
        loadingDialog.dismiss();
        studio.getMLActivity().finish();
    }
}
