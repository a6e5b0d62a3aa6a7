/*
 * Upload callback that leaves the apply screen once the recording upload ends, with no contest
 * entry request. A cancel dismisses and clears the presenter's progress dialog. A finish,
 * successful or not, deletes the temporary mix file and finishes the activity, and start and
 * progress events are ignored.
 */
package app.contest.apply;

import com.sm1.EverySing.GNB06_Contest.presenter.ContestApplyPresenter;
import com.sm1.EverySing.lib.manager.Manager_File;

import app.contest.ui.ContestApplyView;
import app.analytics.RecordingUploader;

public class ExitAfterUploadCallback implements RecordingUploader.UploadCallback {
    public final ContestApplyPresenter presenter;

    public ExitAfterUploadCallback(ContestApplyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCancel() {
        if(this.presenter.progressDialog != null) {
            this.presenter.progressDialog.dismiss();
            this.presenter.progressDialog = null;
        }

    }

    @Override
    public void onFinish(boolean success, long postingUUID) {
        if(Manager_File.getTempMixFile().exists()) {
            Manager_File.getTempMixFile().delete();
        }

        ((ContestApplyView)this.presenter.callback).activity.finish();
    }

    @Override
    public void onProgress(int percentage) {
    }

    @Override
    public void onStart() {
    }
}
