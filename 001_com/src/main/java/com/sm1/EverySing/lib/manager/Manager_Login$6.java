package com.sm1.EverySing.lib.manager;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.dialog.DialogPageLoading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_SignIn_With_KaKaoTalk;
import com.cyrerio.everysing.server.structure.E_SNS_Type;
import com.cyrerio.everysing.server.structure.SNDate;
import com.cyrerio.everysing.server.structure.SNUser;

import app.analytics.AnalyticsEvents;
import app.core.duet.SnsUserInfo;

/**
 * Result handler for KakaoTalk sign-in. The profile fields are kept to prefill membership join on
 * -101.
 */
public class Manager_Login$6 implements OnJMMResultListener {
	public final DialogPageLoading loading;
	public final boolean finishAfterLogin;
	public final SNDate birthDay;
	public final String email;
	public final String gender;
	public final String kakaoId;
	public final String name;
	public final String nickName;
	public final String picturePath;

	public Manager_Login$6(DialogPageLoading loading, boolean finishAfterLogin, SNDate birthDay, String email, String gender,
			String kakaoId, String name, String nickName, String picturePath) {
		this.loading = loading;
		this.finishAfterLogin = finishAfterLogin;
		this.birthDay = birthDay;
		this.email = email;
		this.gender = gender;
		this.kakaoId = kakaoId;
		this.name = name;
		this.nickName = nickName;
		this.picturePath = picturePath;
	}

	public final void onSignInSuccess(final SNUser su, final JMVector fp, String msg) {
		// Checks for cancellation again so a cancelled loading dialog never applies a login.
		if (loading.isCanceled()) {
			return;
		}
		Manager_User.resetProfile();
		Manager_User.applyLoginUser(su, fp, true);
		// Unlike the Google and CyreRio handlers, the age group and gender preferences are left
		// unchanged.
		Manager_Pref.CUser_LastLoginMethod.setValue("Kakao");

		JMProject_AndroidApp.toastL(msg);
		AnalyticsEvents.logEventWithParam("signin", "kakaotalk");
		AnalyticsEvents.setUserId(Manager_User.getUserUUID());
		Manager_Login.finishLoginFlow(finishAfterLogin);
	}

	@Override
	public void onResult(JMM message) {
		JMM_User_SignIn_With_KaKaoTalk postbody = (JMM_User_SignIn_With_KaKaoTalk)message;

		// A cancelled loading dialog drops the reply, whatever its result code.
		if (loading.isCanceled() == false) {
			loading.dismiss();

			if (0 == postbody.Reply_ZZ_ResultCode) {

				onSignInSuccess(postbody.Reply_User, postbody.Reply_FavoritePurchases, postbody.Reply_ZZ_ResultMessage);

			} else if (-101 == postbody.Reply_ZZ_ResultCode) {

				SnsUserInfo userInfo = new SnsUserInfo();
				userInfo.mSNS_Type = E_SNS_Type.KAKAO;
				userInfo.mTMP_BirthDay = birthDay;
				userInfo.mTMP_Email = email;
				userInfo.mTMP_Gender = gender;
				userInfo.mTMP_ID = kakaoId;
				userInfo.mTMP_Name = name;
				userInfo.mTMP_NickName = nickName;
				userInfo.mTMP_PicturePath = picturePath;
				// Starts membership join with the stored KakaoTalk profile.
				Manager_Login.startMembershipJoin(userInfo);

			} else if (-10 == postbody.Reply_ZZ_ResultCode) {
				// 비활성화 계정
				if (postbody.Reply_IsInactive) {
					// For -10, a dialog is shown only when Reply_IsInactive is set.
					new Manager_Login.InActiveDialog(Tool_App.getCurrentMLContent(), postbody.Reply_User).show();
				}

			} else {
				JMProject_AndroidApp.toastL(postbody.Reply_ZZ_ResultMessage);
			}
		}
	}
}
