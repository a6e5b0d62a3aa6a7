package com.sm1.EverySing.lib.manager;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_SignIn_With_CyreRio;
import com.cyrerio.everysing.server.structure.E_SNS_Type;
import com.cyrerio.everysing.server.structure.SNDate;
import com.cyrerio.everysing.server.structure.SNUser;

import app.analytics.AnalyticsEvents;
import app.core.duet.SnsUserInfo;

/**
 * Result handler for CyreRio sign-in. The profile fields are kept to prefill membership join on
 * -101.
 */
public class Manager_Login$7 implements OnJMMResultListener {
	public final boolean finishAfterLogin;
	public final SNDate birthDay;
	public final String email;
	public final String gender;
	public final String cyrerioId;
	public final String name;
	public final String nickName;
	public final String picturePath;

	public Manager_Login$7(boolean finishAfterLogin, SNDate birthDay, String email, String gender, String cyrerioId,
			String name, String nickName, String picturePath) {
		this.finishAfterLogin = finishAfterLogin;
		this.birthDay = birthDay;
		this.email = email;
		this.gender = gender;
		this.cyrerioId = cyrerioId;
		this.name = name;
		this.nickName = nickName;
		this.picturePath = picturePath;
	}

	public final void onSignInSuccess(SNUser su, JMVector fp, String msg) {
		Manager_User.resetProfile();
		Manager_User.applyLoginUser(su, fp, true);
		// Records the last login method as "CyreRio". The Japan handler records the same value.
		Manager_Pref.CUser_LastLoginMethod.setValue("CyreRio");
		// Updates the stored age group and gender, passing the current preference values as
		// fallbacks.
		Manager_Pref.C1SingTop100_LastAgeGroup.setValue(su.getAgeGroup(Manager_Pref.C1SingTop100_LastAgeGroup.getValue()));
		Manager_Pref.C1SingTop100_LastGender.setValue(su.getGender(Manager_Pref.C1SingTop100_LastGender.getValue()));

		JMProject_AndroidApp.toastL(msg);
		AnalyticsEvents.logEventWithParam("signin", "cyrerio");
		AnalyticsEvents.setUserId(Manager_User.getUserUUID());
		Manager_Login.finishLoginFlow(finishAfterLogin);
	}

	@Override
	public void onResult(JMM message) {
		JMM_User_SignIn_With_CyreRio postbody = (JMM_User_SignIn_With_CyreRio)message;

		if (0 == postbody.Reply_ZZ_ResultCode) {

			onSignInSuccess(postbody.Reply_User, postbody.Reply_FavoritePurchases, postbody.Reply_ZZ_ResultMessage);

		} else if (-101 == postbody.Reply_ZZ_ResultCode) {

			SnsUserInfo userInfo = new SnsUserInfo();
			userInfo.mSNS_Type = E_SNS_Type.CYRERIO;
			userInfo.mTMP_BirthDay = birthDay;
			userInfo.mTMP_Email = email;
			userInfo.mTMP_Gender = gender;
			userInfo.mTMP_ID = cyrerioId;
			userInfo.mTMP_Name = name;
			userInfo.mTMP_NickName = nickName;
			userInfo.mTMP_PicturePath = picturePath;
			// Starts membership join with isSavedPassword set to true.
			Manager_Login.startMembershipJoinWithFlag(userInfo, true);

		} else if (-10 == postbody.Reply_ZZ_ResultCode) {
			// 비활성화 계정
			if (postbody.Reply_IsInactive) {
				// For -10, a dialog is shown only when Reply_IsInactive is set.
				new Manager_Login.InActiveDialog(Tool_App.getCurrentMLContent(), postbody.Reply_User).show();
			}

		} else {
			// Any other result code shows the server's message.
			JMProject_AndroidApp.toastL(postbody.Reply_ZZ_ResultMessage);
		}
	}
}
