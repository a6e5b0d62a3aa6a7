package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_User_Modify;
import com.cyrerio.everysing.server.structure.SNDate;

import app.network.callback.LoadingCallback;

/**
 * Result listener for a user modify request.
 */
public class MyInfoPresenter$1 implements OnJMMResultListener {
  public final LoadingCallback callback;
  public final MyInfoPresenter presenter;

  public final SNDate date;

  public MyInfoPresenter$1(MyInfoPresenter presenter, final SNDate date, final LoadingCallback callback) {
    this.presenter = presenter;
    this.date = date;
    this.callback = callback;
  }

  @Override
  public void onResult(JMM aJMM) {
    JMM_User_Modify message = (JMM_User_Modify) aJMM;
    // On success, the reply user replaces the channel's user and is applied as the login user
    // before onComplete, so the callback sees the new data.
    if (message.isSuccess()) {
      this.presenter.userChannel.mUser = message.Reply_User;
      Manager_User.applyLoginUser(this.presenter.userChannel.mUser, Manager_User.UserDataKey.mSong_Favorites, true);
      this.callback.onComplete(false, this.presenter.loadingView);
      return;
    }
    // On failure the channel user stays unchanged.
    this.callback.onFailed(LoadingCallback.ErrorType.NO_DATA, this.presenter.loadingView);
  }
}
