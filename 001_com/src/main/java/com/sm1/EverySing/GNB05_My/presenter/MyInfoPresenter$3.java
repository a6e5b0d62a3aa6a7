package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_Profile_Set;

import app.network.callback.LoadingCallback;

/**
 * Profile image set listener. On result code 0, it stores Reply_ProfileImgURL on the channel user
 * before onComplete.
 */
public class MyInfoPresenter$3 implements OnJMMResultListener {
  public final LoadingCallback callback;

  public final MyInfoPresenter presenter;

   public MyInfoPresenter$3(MyInfoPresenter presenter, final LoadingCallback callback) {
    this.presenter = presenter;
    this.callback = callback;
  }

  @Override
  public void onResult(JMM aJMM) {
    JMM_User_Profile_Set message = (JMM_User_Profile_Set) aJMM;
    // mIsDefaultProfileImg is not touched here. Any non-zero code reports NO_DATA.
    if (message.Reply_ZZ_ResultCode == 0) {
      this.presenter.userChannel.mUser.mS3Key_Image.mCloudFrontUrl = message.Reply_ProfileImgURL;
      this.callback.onComplete(false, this.presenter.loadingView);
      return;
    }
    this.callback.onFailed( LoadingCallback.ErrorType.NO_DATA, this.presenter.loadingView);
  }
}
