/*
 * Drives the upload step of a contest entry. clear stops playback and, 100 ms later on a timer
 * thread, starts the recording upload. When the upload succeeds, it sends the entry request with
 * the posting UUID, the contest UUID and the selected voice types, and the reply goes to
 * ContestApplyResponseHandler. setCount pushes upload progress into the presenter's progress
 * dialog, and setMessage cancels that dialog and shows an error toast.
 */
package app.contest.apply;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.GNB06_Contest.presenter.ContestApplyPresenter;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.cyrerio.everysing.server.structure.LSA2;

import app.contest.ui.ContestApplyView;
import app.contest.ui.VoiceTypeSelectAdapter;
import app.analytics.RecordingUploader;
import app.network.request.RequestManager;
import app.network.callback.ResultListener;
import app.util.text.StringUtils;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class ContestUploadCallback implements ResultListener {
    public final ContestApplyPresenter presenter;
    public final RecordingUploader uploader;

    public ContestUploadCallback(ContestApplyPresenter presenter, RecordingUploader uploader) {
        this.presenter = presenter;
        this.uploader = uploader;
    }

    @Override
    public void clear() {
        // Without a player controller, nothing is stopped or uploaded.
        if(this.presenter.playerController == null) {
            return;
        }

        this.presenter.playerController.stop();
        // The one-shot timer waits 100 ms after the stop before uploading, and it is cancelled on
        // its first run so its thread ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                uploader.uploadRecording(true, new RecordingUploader.UploadCallback() {
                    @Override
                    public void onCancel() {
                        if(presenter.progressDialog != null) {
                            presenter.progressDialog.dismiss();
                            presenter.progressDialog = null;
                        }

                    }

                    @Override
                    public void onFinish(boolean success, long postingUUID) {
                        // The temporary mix file is removed whether or not the upload succeeded.
                        if(Manager_File.getTempMixFile().exists()) {
                            Manager_File.getTempMixFile().delete();
                        }

                        // A failed upload ends here, with no entry request sent.
                        if(success) {
                            ((ContestApplyView)presenter.callback).setLoading(true);

                            var url = com.sm1.EverySing.lib.Tool_App.SERVER_API_Domain + "/Contest/Entrance_Insert.sm";

                            var parameters = new HashMap<String, Object>();
                            parameters.put("Call_UserPostingUUID", postingUUID);
                            parameters.put("Call_ContestUUID", presenter.contest.mContestUUID.getUUID());

                            VoiceTypeSelectAdapter voiceTypes = ((ContestApplyView)presenter.callback).typeAdapter;
                            String voiceTypeUuids = "";

                            // comma-separated list of the selected voice type UUIDs
                            for(int j = 0; j < voiceTypes.selectedUuids.size(); ++j) {
                                // The first UUID goes in without a leading comma.
                                if(voiceTypeUuids.equals("")) {
                                    voiceTypeUuids = StringUtils.newBuilderWithString(voiceTypeUuids).append(voiceTypes.selectedUuids.get(j).mUUID).toString();
                                } else {
                                    voiceTypeUuids = StringUtils.newBuilderPair(voiceTypeUuids, ",").append(voiceTypes.selectedUuids.get(j).mUUID).toString();
                                }
                            }

                            parameters.put("Call_VoiceTypeUUIDs", voiceTypeUuids);
                            RequestManager requestManager = RequestManager.getInstance();
                            ContestApplyView applyView = (ContestApplyView)presenter.callback;
                            ContestApplyResponseHandler responseHandler = new ContestApplyResponseHandler(presenter);
                            // The reply reaches ContestApplyResponseHandler, which clears the
                            // loading state set above.
                            requestManager.request(applyView.activity, 1, url, parameters, responseHandler);
                        }

                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onProgress(int pg) {
                    }
                });
            }
        }, 100L);
    }

    @Override
    public void setCount(int i) {
        if(this.presenter.progressDialog != null) {
            this.presenter.progressDialog.current = i;
            // Any pending updater post is cancelled before posting again, so the dialog redraws
            // with the newest count.
            JMProject_AndroidApp.postCancel(this.presenter.progressDialog.updater);
            JMProject_AndroidApp.post(this.presenter.progressDialog.updater);
        }

    }

    @Override
    public void setMessage(String http_error) {
        if(this.presenter.progressDialog != null) {
            this.presenter.progressDialog.cancel();
        }

        JMProject_AndroidApp.toast(LSA2.Contest.Apply42_1.get());
    }
}
