package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_Profile_Cover_Set;

import app.network.callback.LoadingCallback;

/**
 * Cover image set listener. On success, it stores Reply_ProfileImgURL as the cover URL.
 */
public class MyInfoPresenter$5 implements OnJMMResultListener {
  public final LoadingCallback callback;

  public final MyInfoPresenter presenter;

   public MyInfoPresenter$5(MyInfoPresenter presenter, final LoadingCallback callback) {
    this.presenter = presenter;
    this.callback = callback;
  }

  @Override
  public void onResult(JMM aJMM) {
    JMM_User_Profile_Cover_Set request = (JMM_User_Profile_Cover_Set) aJMM;
    // This requires mUser and mS3Key_CoverImage to be non-null. mIsDefaultCoverImg is not changed,
    // and failures report NO_DATA.
    if (request.Reply_ZZ_ResultCode == 0) {
      this.presenter.userChannel.mUser.mS3Key_CoverImage.mCloudFrontUrl =request.Reply_ProfileImgURL;
      this.callback.onComplete(false,this.presenter.loadingView );
      return;
    }
    this.callback.onFailed(LoadingCallback.ErrorType.NO_DATA, this.presenter.loadingView );
  }
}
