/*
 * Handles the signed-in user's own profile: privacy-consent updates, profile and cover image
 * changes, account edits and the verification check. It uses the loading view and userChannel
 * inherited from UserInfoPresenter, and overrides that base's clearLists and resetUserChannel with
 * empty bodies. updatePrivacyAgreement builds and sends its own request. Each public static
 * listener class takes the presenter and a LoadingCallback. All of them except
 * ProfileSetTempResultListener write a successful reply into presenter.userChannel.mUser or
 * userVerified before calling the callback.
 */
package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.GNB00_UserChannel.presenter.UserInfoPresenter;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_Term_History_Update;

import app.network.callback.LoadingCallback;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_User_Modify;
import com.cyrerio.everysing.server.structure.SNDate;
import com.cyrerio.everysing.server.message.JMM_User_Profile_Delete;
import com.cyrerio.everysing.server.message.JMM_User_Profile_Set;
import com.cyrerio.everysing.server.message.JMM_User_Profile_Cover_Set;
import com.cyrerio.everysing.server.message.JMM_User_Profile_Cover_Delete;
import com.cyrerio.everysing.server.message.JMM_User_Verification_Get;

public class MyInfoPresenter extends UserInfoPresenter {

  /**
   * Starts true and changes only when VerificationResultListener gets a successful reply, so a
   * failed check leaves the previous value.
   */
  public boolean userVerified = true;

  public MyInfoPresenter(MLContent_Loading aLoading)
  {
    super(aLoading) ;
  }

  /**
   * Empty override, so a clearLists call on this presenter does nothing instead of running the
   * base behavior.
   */
  @Override
  public void clearLists() {
  }

  /**
   * Left empty like clearLists, so resetting the user channel has no effect on this presenter.
   */
  @Override
  public void resetUserChannel() {
  }

  /**
   * Sends the optional privacy-collection consent. The callback hears only of success, as
   * onComplete(false). A failed reply or no network shows a toast instead, and the callback is
   * never called.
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

        // Reads the result from the captured request object; a null or empty server message falls
        // back to a generic localized string before the toast.
        private void handleReply() {
          if (request.Reply_ZZ_ResultCode == 0) {//성공
            // The callback may be null, in which case a success produces no notification at all.
            if(callback != null)
              callback.onComplete(false, loadingView);
          }
          else {//실패
            String errorMessage = request.Reply_ZZ_ResultMessage;
            if (errorMessage == null || errorMessage.isEmpty()) {
              errorMessage = LSA2.Common.Dialog18.get();
            }
            JMProject_AndroidApp.toast(errorMessage);
          }
        }
      }).start();
    } else {
      JMProject_AndroidApp.toast(LSA.Error.NetworkIsNotAvailable.get());
    }

  }

    /**
     * On success it replaces the cached user with the reply and re-applies it as the logged-in
     * user, carrying over the current song favorites. A failure becomes NO_DATA and the cached
     * user is kept.
     */
    public static class ModifyResultListener implements OnJMMResultListener {
      public final LoadingCallback callback;
      public final MyInfoPresenter presenter;

      public final SNDate date;

      public ModifyResultListener(MyInfoPresenter presenter, final SNDate date, final LoadingCallback callback) {
        this.presenter = presenter;
        this.date = date;
        this.callback = callback;
      }

      @Override
      public void onResult(JMM aJMM) {
        JMM_User_Modify message = (JMM_User_Modify) aJMM;
        if (message.isSuccess()) {
          this.presenter.userChannel.mUser = message.Reply_User;
          Manager_User.applyLoginUser(this.presenter.userChannel.mUser, Manager_User.userData.mSong_Favorites, true);
          this.callback.onComplete(false, this.presenter.loadingView);
          return;
        }
        this.callback.onFailed(LoadingCallback.ErrorType.NO_DATA, this.presenter.loadingView);
      }
    }

    /**
     * On result code 0 it clears the profile image URL and marks the default image in use. A
     * failure is reported as RESULT_FAIL, unlike the set listeners, which report NO_DATA.
     */
    public static class ProfileDeleteResultListener implements OnJMMResultListener {
      public final LoadingCallback callback;

      public final MyInfoPresenter presenter;

       public ProfileDeleteResultListener(MyInfoPresenter presenter, final LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
      }

      @Override
      public void onResult(JMM aJMM) {
        JMM_User_Profile_Delete request = (JMM_User_Profile_Delete) aJMM;
        if (request.Reply_ZZ_ResultCode == 0) {
          this.presenter.userChannel.mUser.mS3Key_Image.mCloudFrontUrl = null;
          this.presenter.userChannel.mUser.mIsDefaultProfileImg = true;
          this.callback.onComplete(false, this.presenter.loadingView);
          return;
        }
        this.callback.onFailed(LoadingCallback.ErrorType.RESULT_FAIL, this.presenter.loadingView);
      }
    }

    /**
     * Stores the reply's profile image URL on success; mIsDefaultProfileImg is not changed here.
     */
    public static class ProfileSetResultListener implements OnJMMResultListener {
      public final LoadingCallback callback;

      public final MyInfoPresenter presenter;

       public ProfileSetResultListener(MyInfoPresenter presenter, final LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
      }

      @Override
      public void onResult(JMM aJMM) {
        JMM_User_Profile_Set message = (JMM_User_Profile_Set) aJMM;
        if (message.Reply_ZZ_ResultCode == 0) {
          this.presenter.userChannel.mUser.mS3Key_Image.mCloudFrontUrl = message.Reply_ProfileImgURL;
          this.callback.onComplete(false, this.presenter.loadingView);
          return;
        }
        this.callback.onFailed( LoadingCallback.ErrorType.NO_DATA, this.presenter.loadingView);
      }
    }

    /**
     * Reports only the outcome of a profile image set and never touches the cached user, even on
     * success.
     */
    public static class ProfileSetTempResultListener implements OnJMMResultListener {
      public final LoadingCallback callback;
      public final MyInfoPresenter presenter;

       public ProfileSetTempResultListener(MyInfoPresenter presenter, final LoadingCallback callback) {
          this.presenter = presenter;
          this.callback = callback;
      }

      @Override
      public void onResult(JMM aJMM) {
          JMM_User_Profile_Set request = (JMM_User_Profile_Set) aJMM;

          if (request.Reply_ZZ_ResultCode == 0) {
              this.callback.onComplete(false, this.presenter.loadingView);
          } else {
              this.callback.onFailed(LoadingCallback.ErrorType.NO_DATA, this.presenter.loadingView);
          }

      }
    }

    /**
     * Puts the reply's Reply_ProfileImgURL into the cover image, not the profile image.
     */
    public static class CoverSetResultListener implements OnJMMResultListener {
      public final LoadingCallback callback;

      public final MyInfoPresenter presenter;

       public CoverSetResultListener(MyInfoPresenter presenter, final LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
      }

      @Override
      public void onResult(JMM aJMM) {
        JMM_User_Profile_Cover_Set request = (JMM_User_Profile_Cover_Set) aJMM;
        if (request.Reply_ZZ_ResultCode == 0) {
          this.presenter.userChannel.mUser.mS3Key_CoverImage.mCloudFrontUrl =request.Reply_ProfileImgURL;
          this.callback.onComplete(false,this.presenter.loadingView );
          return;
        }
        this.callback.onFailed(LoadingCallback.ErrorType.NO_DATA, this.presenter.loadingView );
      }
    }

    /**
     * Cover counterpart of ProfileDeleteResultListener: it clears the cover URL, flags the default
     * cover, and reports failure as RESULT_FAIL.
     */
    public static class CoverDeleteResultListener implements OnJMMResultListener {
      public final LoadingCallback callback;

      public final MyInfoPresenter presenter;

       public CoverDeleteResultListener(MyInfoPresenter presenter, final LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
      }

      @Override
      public void onResult(JMM aJMM) {
        JMM_User_Profile_Cover_Delete request = (JMM_User_Profile_Cover_Delete) aJMM;
        if (request.Reply_ZZ_ResultCode == 0) {
          this.presenter.userChannel.mUser.mS3Key_CoverImage.mCloudFrontUrl = null;
          this.presenter.userChannel.mUser.mIsDefaultCoverImg = true;
          this.callback.onComplete(false, this.presenter.loadingView );
          return;
        }
        this.callback.onFailed(LoadingCallback.ErrorType.RESULT_FAIL, this.presenter.loadingView );
      }
    }

    /**
     * A failed check toasts the server message, or the generic fallback, but still calls
     * onComplete(false), so the callback gets the same call either way. A null callback is
     * skipped.
     */
    public static class VerificationResultListener implements OnJMMResultListener {
    	public final LoadingCallback callback;
        public final MyInfoPresenter presenter;

    	public VerificationResultListener(MyInfoPresenter presenter, final LoadingCallback callback) {
           this.presenter = presenter;
           this.callback = callback;
    	}

    	@Override
    	public void onResult(JMM aJMM) {
    		JMM_User_Verification_Get message = (JMM_User_Verification_Get) aJMM;

            if(message.Reply_ZZ_ResultCode ==  0){
                this.presenter.userVerified = message.Reply_IsUserVerified;
            }else{
                String errorMessage = message.Reply_ZZ_ResultMessage;
                if (errorMessage == null || errorMessage.isEmpty())
                    errorMessage = LSA2.Common.Dialog18.get();
                JMProject_AndroidApp.toast( errorMessage );
            }

            if (this.callback != null) {
    			this.callback.onComplete(false, this.presenter.loadingView);
    		}
    	}
    }
}
