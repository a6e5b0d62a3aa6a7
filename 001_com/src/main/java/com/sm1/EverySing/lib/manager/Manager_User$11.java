package com.sm1.EverySing.lib.manager;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.Common.LSA$Basic;
import com.sm1.EverySing.Common.LSA$Error;
import com.sm1.EverySing.Common.asynctask.AsyncTaskIndeterminateDialog;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_Service_Google_Get;

import java.io.IOException;

/**
 * Background task for requireGoogleService. It fetches the user's linked Google email and routes
 * on the answer.
 */
public class Manager_User$11 extends AsyncTaskIndeterminateDialog {
    public Manager_User$11(MLContent content, Manager_User.UserCallback userCallback, boolean useYoutubeFlow) {
        super(content);
        this.googleServiceRequest = null;
        this.callback = userCallback;
        this.useYoutubeFlow = useYoutubeFlow;
    }

    public JMM_User_Service_Google_Get googleServiceRequest = null;
    public final Manager_User.UserCallback callback;
    public final boolean useYoutubeFlow;

    @Override
    public void task2_InBackground() throws Throwable {
        JMM_User_Service_Google_Get request = new JMM_User_Service_Google_Get();
        this.googleServiceRequest = request;
        request.Call_Target_UserUUID = Manager_User.getUserUUID();
        // Waits up to 60000 ms. A failed send and an unsuccessful reply both throw and are
        // reported in task9.
        if (Tool_App.sendJMMWithTimeout(this.googleServiceRequest, 60000) && this.googleServiceRequest.isSuccess()) {
            return;
        }
        throw new IOException("JMM_User_Service_Google_Get failure");
    }

    @Override
    public void task9_InPostExecute(Throwable t, boolean bCanceled) {
        super.task9_InPostExecute(t, bCanceled);
        if (bCanceled) {
            JMProject_AndroidApp.toast(LSA$Basic.Cancel.get());
        } else if (t != null) {
            JMProject_AndroidApp.toast(LSA$Error.FailedByUnknownReason.get());
            JMLog.uex(t);
        } else {
            JMM_User_Service_Google_Get request = this.googleServiceRequest;
            // A non-empty email means the account is linked, so callback runs if given.
            if (request.Reply_Email_Google != null && !request.Reply_Email_Google.isEmpty()) {
                Manager_User.UserCallback userCallback = this.callback;
                if (userCallback != null) {
                    userCallback.onComplete2();
                    return;
                }
                return;
            }
            JMM_User_Service_Google_Get checkedRequest = this.googleServiceRequest;
            if (checkedRequest.Reply_Email_Google == null || checkedRequest.Reply_Email_Google.isEmpty()) {
                // With no email, the YouTube flow offers certification; otherwise the user is
                // asked to log in.
                if (this.useYoutubeFlow) {
                    Manager_User.requireYoutubeCertification(this.callback);
                } else {
                    Manager_User.showLoginRequiredDialog();
                }
            }
        }
    }
}
