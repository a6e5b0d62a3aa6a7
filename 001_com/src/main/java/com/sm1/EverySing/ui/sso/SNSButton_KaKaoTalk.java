/*
 * Handles Kakao Talk sign-in, or linking a Kakao account, for a button. At construction it adds a
 * callback to the shared current Kakao session and listens for content state so it can remove that
 * callback on destroy. A click logs the app's signing hashes, registers a one-shot activity-result
 * listener that forwards results to the session, and opens the session through Kakao Talk. Session
 * events drive the progress dialog: opening shows it, closing dismisses it, and a completed open
 * requests the user profile unless the dialog was canceled. The profile then either links the
 * Kakao ID to the current account or signs in through the login manager.
 */
package com.sm1.EverySing.ui.sso;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.kakao.APIErrorResult;
import com.kakao.AuthType;
import com.kakao.KakaoTalkHttpResponseHandler;
import com.kakao.KakaoTalkProfile;
import com.kakao.KakaoTalkService;
import com.kakao.MeResponseCallback;
import com.kakao.Session;
import com.kakao.SessionCallback;
import com.kakao.UserManagement;
import com.kakao.UserProfile;
import com.kakao.exception.KakaoException;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.dialog.Dialog_Progress_Indeterminate;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_KaKaoTalk;
import com.cyrerio.everysing.server.structure.E_SNS_Type;
import com.cyrerio.everysing.server.structure.LSA;

import java.security.MessageDigest;

public class SNSButton_KaKaoTalk extends SNSButton implements MLContent.OnMLContentStateListener {
	static void log(String pLog) {
		JMLog.d("SNSButton_KaKaoTalk] " + pLog);
	}
	private Session session;
    /**
     * Kept as one final instance so that on9Destroy removes the same object that the constructor
     * added.
     */
    private final SessionCallback mySessionCallback = new MySessionStatusCallback();

	private Dialog_Progress_Indeterminate mDP_KaKaoTalk = null;
	/**
	 * True links the Kakao ID to the signed-in account through the server; false signs in with it.
	 */
	public boolean aIsLinkSNS = false;
	/**
	 * Because the callback sits on the shared session, a profile can arrive from any session open.
	 * Only while this is true does a profile lead to linking or sign-in.
	 */
	public boolean mIsNeedToRequestMe = false;
	public SNSButton_KaKaoTalk(MLContent pMLContent,int pBtnN,int pBtnP, boolean pIsLinkSNS) {
		super(pMLContent,pBtnN,pBtnP);
		this.aIsLinkSNS = pIsLinkSNS;

		// The callback is added to the shared current session at construction, so this instance
		// receives session events even before a click. It is removed when the content is destroyed.
		session = Session.getCurrentSession();
		session.addCallback(mySessionCallback);
		pMLContent.addOnMLContentStateListener(this);

	}

	/**
	 * Of the content lifecycle events, only destroy does anything here.
	 */
	@Override
	public void on2Start() {

	}

	@Override
	public void onRefreshContents(int what, Object... params) {

	}

	@Override
	public void on3Resume() {

	}

	@Override
	public void on7Pause() {

	}

	@Override
	public void on8Stop() {

	}

	@Override
	public void on9Destroy() {
		// Without this, the shared session would keep delivering events to a button whose content
		// is gone.
		session.removeCallback(mySessionCallback);
	}

	@Override
	public void onClick(View v) {
		// Only logs the hashes; it has no effect on the sign-in.
		getAppKeyHash();
		// Registered before the session opens, so the Kakao Talk login result is routed back to
		// the session.
		getMLActivity().addOnActivityResultListener(mActivityForResult_ForKaKaoTalk);
		session.implicitOpen();
		sendRequests_KaKaoTalk();
	}
    public void setOnDialogDismiss(){

    }
    private void sendRequests_KaKaoTalk(){
    	log("sendRequests_KaKaoTalk");
		// Set before opening, because opening can complete and request the profile, which reads
		// this flag.
		mIsNeedToRequestMe = true;
		session.open(AuthType.KAKAO_TALK, Tool_App.getCurrentMLContent().getMLActivity());
		
		session.getAccessToken();
        setOnDialogDismiss();
    }

	private void getAppKeyHash() {
		try {
			PackageInfo info = Tool_App.getContext().getPackageManager().getPackageInfo(Tool_App.getContext().getPackageName(), PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				// One SHA digest per signing certificate. Base64 flag 0 is the default mode, which
				// appends a newline to each logged string.
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				String something = new String(Base64.encode(md.digest(), 0));
				log("getAppKeyHash: " + something);
			}
		} catch (Exception e) {
			// Any failure, such as a missing package or algorithm, is only logged and the click
			// carries on.
			log("name not found"+e.toString());
		}
	}

	private void requestMe() {
		log("requestMe");
		UserManagement.requestMe(new MeResponseCallback() {

	            @Override
	            protected void onSuccess(final UserProfile userProfile) {
					log("userProfile.getId(): "+ userProfile.getId());
	                log("requestMe onSuccess: " + userProfile.toString());
					userProfile.saveUserToCache();
					log("kakaotest mIsNeedToRequestMe="+mIsNeedToRequestMe+" aIsLinkSNS="+aIsLinkSNS+" userProfile path="+userProfile.getProfileImagePath());
					if(mIsNeedToRequestMe){
						if(aIsLinkSNS) {
							JMM_User_SignUp_With_KaKaoTalk jmm_KaKaoTalk = new JMM_User_SignUp_With_KaKaoTalk();
							// The numeric ID is sent as its decimal string, e.g. 12345 becomes
							// "12345".
							jmm_KaKaoTalk.Call_KaKaoTalk_ID = Long.toString(userProfile.getId());
							jmm_KaKaoTalk.Call_ConnectWithKaKaoTalk = true;
							Tool_App.createSender(jmm_KaKaoTalk).setResultListener(new OnJMMResultListener<JMM_User_SignUp_With_KaKaoTalk>() {
								@Override
								public void onResult(JMM_User_SignUp_With_KaKaoTalk jmm) {
									// A zero result code means the link succeeded; any other code
									// closes the Kakao session and explains the failure in a
									// dialog.
									if (jmm.Reply_ZZ_ResultCode == 0) {
										Tool_App.toast(LSA.Settings.ConnectHasBeenSucceeded.get(E_SNS_Type.KAKAO));

									} else {
										// 카카오 연동 불가
										com.kakao.Session.getCurrentSession().close();
										// The dialog is kept in mDB while open. Closing it destroys
										// its content, so a later failure builds it again.
										if(mDB == null || mDB.getRoot() == null){
											mDB = new Dialog_Basic(LSA.Settings.ConnectWithSNS.get(),
													LSA.Settings.SNSConnectIsUnavailableBecauseYourAaccountIsRegistered.get(E_SNS_Type.KAKAO.getType()),
													Dialog_Basic.MLDialog_Basic_Style.OnlySubmit);
											mDB.setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
												@Override
												public void onDialogResult(Dialog_Basic pDialog) {
													pDialog.dismiss();
												}
											});
											// Touching outside does not close the dialog, so only
											// the submit button dismisses it.
											mDB.show().getDialog().setCanceledOnTouchOutside(false);
										}
										// A dialog that is still open from an earlier failure is
										// shown again instead of being rebuilt.
										if(mDB != null){
											mDB.show();
										}

									}
								}
							}).start();
						}else{
							log("카카오톡 가입 여부 체크");
							log("kakaotest else userProfile path="+userProfile.getProfileImagePath());
							// Sign-in passes the nickname, the ID as a string and the profile
							// image path; the other arguments are null.
							Manager_Login.signin_WithKaKaoTalk_Async(getMLContent(), null, null,
									userProfile.getNickname(), null, null, Long.toString(userProfile
											.getId()),
									userProfile.getProfileImagePath());
						}
						// Cleared right after the request is started in either branch, so a later
						// profile success does nothing until the next click sets the flag again.
						mIsNeedToRequestMe = false;
					}

	            }

	            @Override
	            protected void onNotSignedUp() {
	                log("onNotSignedUp");
	            }

	            @Override
	            protected void onSessionClosedFailure(final APIErrorResult errorResult) {
	                log("onSessionClosedFailure: " + errorResult);
					// When the session has closed, it is opened again, and that sets the flag
					// again.
					sendRequests_KaKaoTalk();
	            }

	            @Override
	            protected void onFailure(final APIErrorResult errorResult) {
	                log("onFailure: " + errorResult);
	                final String message = "failed to get user info. msg=" + errorResult;
	                Tool_App.toast(message);
	            }
	        });
	}

	/**
	 * Only logs the profile fields; all failure callbacks are empty.
	 */
	public void readProfile() {
		log("readProfile");
	    KakaoTalkService.requestProfile(new KakaoTalkHttpResponseHandler<KakaoTalkProfile>() {
	        @Override
	        protected void onHttpSuccess(final KakaoTalkProfile resultObj) {
	            final String nickName = resultObj.getNickName();
	            final String profileImageURL = resultObj.getProfileImageURL();
	            final String thumbnailURL = resultObj.getThumbnailURL();
	            final String countryISO = resultObj.getCountryISO();
	            log("nickName: " + nickName);
				log("profileImageURL: " + profileImageURL);
				log("thumbnailURL: " + thumbnailURL);
				log("nickName: " + countryISO);
	        }

	        @Override
	        protected void onHttpSessionClosedFailure(final APIErrorResult errorResult) {
	        }

	        @Override
	        protected void onNotKakaoTalkUser() {
	        }

	        @Override
	        protected void onFailure(final APIErrorResult errorResult) {
	        }
	    });
	}

	private class MySessionStatusCallback implements SessionCallback {
		@Override
		public void onSessionOpened() {
			log("onSessionOpened");
			// A canceled dialog means the user backed out, so the tracked dialog is dropped and no
			// profile is requested.
			if(mDP_KaKaoTalk != null && mDP_KaKaoTalk.isCanceled()){
				mDP_KaKaoTalk = null;
			}else {
				requestMe();
			}
		}

		@Override
		public void onSessionClosed(final KakaoException exception) {
			log("onSessionClosed" +exception);
			// The tracked dialog is always released; dismiss is called only when it was not
			// already canceled.
			if(mDP_KaKaoTalk != null) {
				if (mDP_KaKaoTalk.isCanceled()) {
					mDP_KaKaoTalk = null;
				} else {
					mDP_KaKaoTalk.dismiss();
					mDP_KaKaoTalk = null;
				}
			}
		}

		@Override
		public void onSessionOpening() {
			log("onSessionOpening");
			// Only one dialog is created, even if opening is reported more than once.
			if(mDP_KaKaoTalk == null){
				mDP_KaKaoTalk = new Dialog_Progress_Indeterminate(getMLContent());
				mDP_KaKaoTalk.getDialog().setCancelable(true);
				mDP_KaKaoTalk.show();
			}
		}
	}
	private PreferenceManager.OnActivityResultListener mActivityForResult_ForKaKaoTalk = new PreferenceManager.OnActivityResultListener() {
		@Override
		public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
			getMLActivity().removeOnActivityResultListener(mActivityForResult_ForKaKaoTalk);
			// Every result is forwarded whatever its request code, leaving the session to decide
			// whether the result is its own.
			Session.getCurrentSession().handleActivityResult(requestCode, resultCode, data);

			return false;
		}
	};
	/**
	 * Holds the link-failure dialog while it is open, so repeat failures reuse it.
	 */
	private Dialog_Basic mDB;
}
