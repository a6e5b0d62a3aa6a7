package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_Profile_Delete;

import app.network.callback.LoadingCallback;

/**
 * Profile image delete listener.
 */
public class MyInfoPresenter$2 implements OnJMMResultListener {
  public final LoadingCallback callback;

  public final MyInfoPresenter presenter;

   public MyInfoPresenter$2(MyInfoPresenter presenter, final LoadingCallback callback) {
    this.presenter = presenter;
    this.callback = callback;
  }

  @Override
  public void onResult(JMM aJMM) {
    JMM_User_Profile_Delete request = (JMM_User_Profile_Delete) aJMM;
    // On success the image URL is cleared and the default-image flag is set in place, so mUser and
    // mS3Key_Image must be non-null.
    if (request.Reply_ZZ_ResultCode == 0) {
      this.presenter.userChannel.mUser.mS3Key_Image.mCloudFrontUrl = null;
      this.presenter.userChannel.mUser.mIsDefaultProfileImg = true;
      this.callback.onComplete(false, this.presenter.loadingView);
      return;
    }
    // Failure here is reported as RESULT_FAIL, not NO_DATA.
    this.callback.onFailed(LoadingCallback.ErrorType.RESULT_FAIL, this.presenter.loadingView);
  }
}
