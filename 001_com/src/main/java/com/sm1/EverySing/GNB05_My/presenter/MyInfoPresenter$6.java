package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_Profile_Cover_Delete;

import app.network.callback.LoadingCallback;

/**
 * Cover image delete listener.
 */
public class MyInfoPresenter$6 implements OnJMMResultListener {
  public final LoadingCallback callback;

  public final MyInfoPresenter presenter;

   public MyInfoPresenter$6(MyInfoPresenter presenter, final LoadingCallback callback) {
    this.presenter = presenter;
    this.callback = callback;
  }

  @Override
  public void onResult(JMM aJMM) {
    JMM_User_Profile_Cover_Delete request = (JMM_User_Profile_Cover_Delete) aJMM;
    // On success the cover URL is cleared and the default-cover flag is set in place. Failure
    // reports RESULT_FAIL, like the profile image delete.
    if (request.Reply_ZZ_ResultCode == 0) {
      this.presenter.userChannel.mUser.mS3Key_CoverImage.mCloudFrontUrl = null;
      this.presenter.userChannel.mUser.mIsDefaultCoverImg = true;
      this.callback.onComplete(false, this.presenter.loadingView );
      return;
    }
    this.callback.onFailed(LoadingCallback.ErrorType.RESULT_FAIL, this.presenter.loadingView );
  }
}
