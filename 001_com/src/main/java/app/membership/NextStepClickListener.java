/*
 * Advances the sign-up flow from the terms step to the age choice step once both required
 * agreements are checked. Otherwise it shows a toast naming the first missing agreement, checking
 * the access terms before the personal information consent.
 */
package app.membership;

import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMCountry;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.MembershipJoinMain;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

import app.analytics.AnalyticsEvents;

public class NextStepClickListener implements View.OnClickListener {
	public final MembershipJoinMain aParent;

	public NextStepClickListener(MembershipJoinMain parent) {
		this.aParent = parent;
	}

	@Override
	public void onClick(View v) {
		// Moving on logs the analytics step, retitles the bar and hides every step view except the
		// age choice one; the optional privacy box plays no part in this check.
		if (this.aParent.termsStep.llCBAccessTerm.isSelected() && this.aParent.termsStep.llCBPersonalInfo.isSelected()) {
			AnalyticsEvents.logEvent("signup_aos_step1_terms");
			this.aParent.titleBar.setTitleText(this.aParent.getMLActivity().getResources().getString(R.string.member_type_title));
			this.aParent.noticeStep.rootView.setVisibility(View.GONE);
			this.aParent.termsStep.rootView.setVisibility(View.GONE);
			this.aParent.ageChoiceStep.rootView.setVisibility(View.VISIBLE);
			this.aParent.protectorStep.rootView.setVisibility(View.GONE);
			this.aParent.signUpInfoStep.rootView.setVisibility(View.GONE);
			this.aParent.congratsStep.rootView.setVisibility(View.GONE);
		} else if (!this.aParent.termsStep.llCBAccessTerm.isSelected()) {
			JMProject_AndroidApp.toastL(LSA.Settings.YouMustAgreeToTerms.get());
		} else if (!this.aParent.termsStep.llCBPersonalInfo.isSelected()) {
			// Japan gets its own message resource for the missing personal-info consent.
			if (Tool_App.getCurrentCountry() == JMCountry.Japan) {
				JMProject_AndroidApp.toastL(this.aParent.getMLActivity().getResources().getString(R.string.Sign_Join11));
			} else {
				JMProject_AndroidApp.toastL(this.aParent.getMLActivity().getResources().getString(R.string.require_privacy_collect_agree_description));
			}
		}
	}
}
