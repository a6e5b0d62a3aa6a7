/*
 * Logs a back press during sign-up as a screen event, then delegates navigation to
 * MembershipJoinMain.handleBackPressed. It returns true so the press counts as handled.
 */
package app.membership;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sm1.EverySing.Common.MembershipJoinMain;
import com.sm1.EverySing.lib.Activity_Default;

import app.analytics.AnalyticsEvents;
import app.util.text.StringUtils;

public class SignupBackHandler implements Activity_Default.OnBackPressedListener {
	public final MembershipJoinMain aParent;

	public SignupBackHandler(MembershipJoinMain parent) {
		this.aParent = parent;
	}

	@Override
	public boolean onBackPressed() {
		FirebaseAnalytics tempAnalytics = AnalyticsEvents.getAnalytics();
		Bundle tempBundle = StringUtils.bundleWithString("screen_view", "signup_btn_back");
		// The previous screen name is attached only when set, then replaced by this one, so the
		// next logged screen reports the back button as its predecessor.
		if(AnalyticsEvents.sBefore != null){
			tempBundle.putString("before", AnalyticsEvents.sBefore);
		}
		tempAnalytics.logEvent("screen_name", tempBundle);
		AnalyticsEvents.sBefore = "signup_btn_back";
		MembershipJoinMain.handleBackPressed(this.aParent);
		return true;
	}
}
