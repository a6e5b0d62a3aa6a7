/*
 * Toggles the required personal-info checkbox in the terms step; NextStepClickListener requires it
 * selected before leaving that step.
 */
package app.membership;

import android.view.View;

import com.sm1.EverySing.Common.MembershipJoinMain;

public class PersonalInfoCheckClickListener implements View.OnClickListener {
	public final MembershipJoinMain aParent;
	public PersonalInfoCheckClickListener(MembershipJoinMain parent){
		this.aParent = parent;
	}

	@Override
	public void onClick(View v) {
		this.aParent.termsStep.llCBPersonalInfo.setSelected(!this.aParent.termsStep.llCBPersonalInfo.isSelected());
	}
}
