package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.Common.LSA2$Common;
import com.cyrerio.everysing.server.message.JMM_User_Verification_Get;

import app.network.callback.LoadingCallback;

/**
 * Verification listener. The callback may be null.
 */
public class MyInfoPresenter$7 implements OnJMMResultListener {
	public final LoadingCallback callback;
    public final MyInfoPresenter presenter;

	public MyInfoPresenter$7(MyInfoPresenter presenter, final LoadingCallback callback) {
       this.presenter = presenter;
       this.callback = callback;
	}

	@Override
	public void onResult(JMM aJMM) {
		JMM_User_Verification_Get message = (JMM_User_Verification_Get) aJMM;

        // On failure, userVerified keeps its previous value (true at start). A toast shows the
        // server message, or the generic text if that is empty.
        if(message.Reply_ZZ_ResultCode ==  0){
            this.presenter.userVerified = message.Reply_IsUserVerified;
        }else{
            String errorMessage = message.Reply_ZZ_ResultMessage;
            if (errorMessage == null || errorMessage.isEmpty())
                errorMessage = LSA2$Common.Dialog18.get();
            JMProject_AndroidApp.toast( errorMessage );
        }

        // This runs after both success and failure, always passing false, so the caller must read
        // userVerified to learn the outcome.
        if (this.callback != null) {
			this.callback.onComplete(false, this.presenter.loadingView);
		}
	}
}
