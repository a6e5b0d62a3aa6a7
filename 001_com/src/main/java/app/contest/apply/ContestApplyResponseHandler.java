/*
 * Handles the server reply to the contest entry request sent by ContestUploadCallback, and both
 * outcomes clear the apply view's loading state. A failure logs a cancel analytics event. A reply
 * with result code 0 logs completion, turns the progress dialog into a done message whose button
 * opens the user's channel, and writes the returned apply key into the local record JSON. Any
 * other result code only shows the server's message as a toast.
 */
package app.contest.apply;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LocalJSON;
import com.sm1.EverySing.GNB06_Contest.presenter.ContestApplyPresenter;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.cyrerio.everysing.server.message.JMM_Contest_Apply;
import com.cyrerio.everysing.server.structure.LSA2;

import app.contest.ui.ContestApplyView;
import app.analytics.AnalyticsEvents;
import app.network.request.ResponseCallback;

import java.io.IOException;

public class ContestApplyResponseHandler extends ResponseCallback {
    public final ContestApplyPresenter presenter;

    public ContestApplyResponseHandler(ContestApplyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Throwable error, String body) {
        AnalyticsEvents.logEventWithParam("contest_enter_upload_cancel", Long.toString(this.presenter.contest.mContestUUID.mUUID));
        ((ContestApplyView)this.presenter.callback).setLoading(false);
    }

    @Override
    public void onSuccess(Object objMessage) {
        JMM_Contest_Apply resultMsg = (JMM_Contest_Apply)objMessage;
        ((ContestApplyView)this.presenter.callback).setLoading(false);
        // Result code 0 is the only success case; every other code falls to the toast branch.
        if(resultMsg.Reply_ZZ_ResultCode == 0) {
            AnalyticsEvents.logEventWithParam("contest_enter_complete", Long.toString(this.presenter.contest.mContestUUID.mUUID));
            AnalyticsEvents.logScreenView("contest_apply_step5_complete");
            // The dialog may already be null, since the upload cancel path clears it, so its texts
            // change only while it still exists.
            if(this.presenter.progressDialog != null) {
                this.presenter.progressDialog.setProgressText(LSA2.Contest.Apply46.get());
                this.presenter.progressDialog.setInfoText(LSA2.Contest.Apply45.get());
                this.presenter.progressDialog.knowText.setText(LSA2.My.Channel18.get());
                this.presenter.progressDialog.knowText.setOnClickListener(new OpenMyChannelClickListener(this));
            }

            long contestApplyKey = resultMsg.Reply_ContestApplyKey;
            // store the apply key in the local record info
            if(Manager_MyRecord.getRecordFile(this.presenter.userRecorded.mRecordFileName).exists()) {
                LocalJSON localJSON = this.presenter.recordedState.loadJson(this.presenter.userRecorded.mRecordFileName);
                localJSON.mSnContestRecorded.mContestApplyKey = contestApplyKey;
                String recordFileName = this.presenter.userRecorded.mRecordFileName;
                try {
                    Manager_MyRecord.saveLocalJSON(recordFileName, localJSON);
                } catch(IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            JMProject_AndroidApp.toast(resultMsg.Reply_ZZ_ResultMessage);
        }

    }

}
