package com.sm1.EverySing.GNB00_UserChannel.presenter;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Upload_Cancel;

import app.network.callback.LoadingCallback;

/**
 * Reports an upload-cancel result. The presenter argument is not stored, and the callback receives
 * no loading view.
 */
public class UserInfoPresenter$8 implements OnJMMResultListener {
    public final LoadingCallback callback;

    public UserInfoPresenter$8(UserInfoPresenter presenter, LoadingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(JMM jmm) {
        JMM_UserPosting_Upload_Cancel reply =((JMM_UserPosting_Upload_Cancel)jmm);
        if(reply.Reply_ZZ_ResultCode == 0) {
            // Result
            callback.onComplete(false, null);
        } else {
            // Error
            callback.onFailed((LoadingCallback.ErrorType.NO_DATA), null);
        }

        // A non-empty server message is toasted on success and on failure alike, after the
        // callback.
        if(reply.Reply_ZZ_ResultMessage != null && !reply.Reply_ZZ_ResultMessage.isEmpty()) {
            JMProject_AndroidApp.toast(reply.Reply_ZZ_ResultMessage);
        }
    }
}
