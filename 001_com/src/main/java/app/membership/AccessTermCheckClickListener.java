/*
 * Toggles the selected state of the access-terms checkbox in the parent's terms step on each
 * click, which NextStepClickListener later checks.
 */
package app.membership;

import android.view.View;

import com.sm1.EverySing.Common.MembershipJoinMain;

public class AccessTermCheckClickListener implements View.OnClickListener {
	public final MembershipJoinMain aParent;
	public AccessTermCheckClickListener(MembershipJoinMain parent){
		this.aParent = parent;
	}

	@Override
	public void onClick(View v) {
		this.aParent.termsStep.llCBAccessTerm.setSelected(!this.aParent.termsStep.llCBAccessTerm.isSelected());
	}
}
