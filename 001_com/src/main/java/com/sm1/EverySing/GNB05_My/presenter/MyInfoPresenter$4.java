package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_Profile_Set;

import app.network.callback.LoadingCallback;

/**
 * Profile image set listener that only reports the outcome. The channel user's image URL is left
 * as it was.
 */
public class MyInfoPresenter$4 implements OnJMMResultListener {
  public final LoadingCallback callback;
  public final MyInfoPresenter presenter;

   public MyInfoPresenter$4(MyInfoPresenter presenter, final LoadingCallback callback) {
      this.presenter = presenter;
      this.callback = callback;
  }

  @Override
  public void onResult(JMM aJMM) {
      JMM_User_Profile_Set request = (JMM_User_Profile_Set) aJMM;

      // Result code 0 means success; any other code means NO_DATA.
      if (request.Reply_ZZ_ResultCode == 0) {
          this.callback.onComplete(false, this.presenter.loadingView);
      } else {
          this.callback.onFailed(LoadingCallback.ErrorType.NO_DATA, this.presenter.loadingView);
      }

  }
}
