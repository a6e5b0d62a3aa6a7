package com.sm1.EverySing.lib.manager;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_SignIn_With_GooglePlus;
import com.cyrerio.everysing.server.structure.E_SNS_Type;
import com.cyrerio.everysing.server.structure.SNUser;

import app.analytics.AnalyticsEvents;
import app.core.duet.SnsUserInfo;

/**
 * Result handler for Google sign-in. No loading dialog is involved here.
 */
public class Manager_Login$5 implements OnJMMResultListener {
	public final boolean finishAfterLogin;
	public final String picturePath;
	public final String email;
	public final String googleId;
	public final String nickName;

	public Manager_Login$5(boolean finishAfterLogin, String picturePath, String email, String googleId, String nickName) {
		this.finishAfterLogin = finishAfterLogin;
		this.picturePath = picturePath;
		this.email = email;
		this.googleId = googleId;
		this.nickName = nickName;
	}

	public final void onSignInSuccess(final SNUser su, final JMVector fp, String msg) {
		Manager_User.resetProfile();
		Manager_User.applyLoginUser(su, fp, true);
		Manager_Pref.CUser_LastLoginMethod.setValue("Google");
		// Updates the stored age group and gender, passing the current preference values as
		// fallbacks.
		Manager_Pref.C1SingTop100_LastAgeGroup.setValue(su.getAgeGroup(Manager_Pref.C1SingTop100_LastAgeGroup.getValue()));
		Manager_Pref.C1SingTop100_LastGender.setValue(su.getGender(Manager_Pref.C1SingTop100_LastGender.getValue()));

		// finishLoginFlow posts -101 again after this.
		Tool_App.postRefreshContents(-101);
		JMProject_AndroidApp.toastL(msg);
		AnalyticsEvents.logEventWithParam("signin", "google");
		AnalyticsEvents.setUserId(Manager_User.getUserUUID());
		Manager_Login.finishLoginFlow(finishAfterLogin);
	}

	@Override
	public void onResult(JMM message) {
		JMM_User_SignIn_With_GooglePlus postbody = (JMM_User_SignIn_With_GooglePlus)message;

		if (0 == postbody.Reply_ZZ_ResultCode) {

			onSignInSuccess(postbody.Reply_User, postbody.Reply_FavoritePurchases, postbody.Reply_ZZ_ResultMessage);

		} else if (-101 == postbody.Reply_ZZ_ResultCode) {

			// Replaces everything from the last '?' with "?sz=256". For example, "photo.jpg?sz=50"
			// becomes "photo.jpg?sz=256". A path without '?' is kept as is, and a null path stays
			// null.
			String fixedPath = null;
			if (null != picturePath) {
				fixedPath = picturePath;
				if (picturePath.contains("?")) {
					fixedPath = picturePath.substring(0, picturePath.lastIndexOf('?')) + "?sz=256";
				}
			}

			SnsUserInfo userInfo = new SnsUserInfo();
			userInfo.mSNS_Type = E_SNS_Type.GOOGLE;
			userInfo.mTMP_Email = email;
			userInfo.mTMP_ID = googleId;
			// The Google display name fills both the name and the nickname.
			userInfo.mTMP_Name = userInfo.mTMP_NickName = nickName;
			userInfo.mTMP_PicturePath = fixedPath;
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
