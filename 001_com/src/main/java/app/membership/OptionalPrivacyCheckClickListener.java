package app.membership;

import android.view.View;

import com.sm1.EverySing.Common.MembershipJoinMain;

/**
 * Toggles the optional personal-info checkbox and copies its new state into the parent's consent
 * flag, which the gender click listeners read before showing the consent dialog.
 */
public class OptionalPrivacyCheckClickListener implements View.OnClickListener {
	public final MembershipJoinMain aParent;
	public OptionalPrivacyCheckClickListener(MembershipJoinMain parent){
		this.aParent = parent;
	}

	@Override
	public void onClick(View v) {
		this.aParent.termsStep.llCBOptionalPersonalInfo.setSelected(!this.aParent.termsStep.llCBOptionalPersonalInfo.isSelected());
		this.aParent.isAgreeOptionalPrivacy = this.aParent.termsStep.llCBOptionalPersonalInfo.isSelected();
	}
}
