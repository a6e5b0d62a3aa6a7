package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.Common.LSA$Error;
import com.sm1.EverySing.Common.LSA2$Common;
import com.sm1.EverySing.GNB00_UserChannel.presenter.UserInfoPresenter;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_Term_History_Update;

import app.network.callback.LoadingCallback;

/**
 * Presenter for the user's own info. userVerified starts true and changes only on a successful
 * verification reply.
 */
public class MyInfoPresenter extends UserInfoPresenter {

  public boolean userVerified = true;

  public MyInfoPresenter(MLContent_Loading aLoading)
  {
    super(aLoading) ;
  }

  /**
   * This is overridden with an empty body, so calling it here does nothing.
   */
  @Override
  public void clearLists() {
  }

  @Override
  public void resetUserChannel() {
  }

  /**
   * Sends the optional privacy-collection consent. When offline, only a toast is shown and the
   * callback is never called.
   */
  public void updatePrivacyAgreement(Boolean isAgree, final LoadingCallback callback) {
    if(JMProject_AndroidApp.isNetworkAvailable() ) {

      final JMM_User_Term_History_Update request = new JMM_User_Term_History_Update();
      request.Call_IsAgree_OptionalPrivacyCollect = isAgree;

      Tool_App.createJMMSender( request ).setResultListener( new OnJMMResultListener() {
        @Override public void onResult(JMM aJMM) {
          JMM_User_Term_History_Update message = (JMM_User_Term_History_Update)aJMM ;
          handleReply();
        }

        // On success, onComplete(false) is called if a callback was given. On failure there is
        // only a toast, so the callback never hears of it.
        private void handleReply() {
          if (request.Reply_ZZ_ResultCode == 0) {//성공
            if(callback != null)
              callback.onComplete(false, loadingView);
          }
          else {//실패
            String errorMessage = request.Reply_ZZ_ResultMessage;
            // Falls back to the generic dialog text when the server sends a null or empty message.
            if (errorMessage == null || errorMessage.isEmpty()) {
              errorMessage = LSA2$Common.Dialog18.get();
            }
            JMProject_AndroidApp.toast(errorMessage);
          }
        }
      }).start();
    } else {
      JMProject_AndroidApp.toast(LSA$Error.NetworkIsNotAvailable.get());
    }

  }

}
