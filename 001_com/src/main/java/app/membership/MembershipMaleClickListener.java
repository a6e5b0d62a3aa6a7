/*
 * Mirror of the female listener: selects male and deselects female. Without optional privacy
 * consent, it first shows the consent dialog and applies the selection only from that dialog's
 * listener.
 */
package app.membership;

import android.view.View;

import com.sm1.EverySing.Common.MembershipJoinMain;
import com.sm1.EverySing.GNB05_My.dialog.DialogOptionalPrivacyCollect;

public class MembershipMaleClickListener implements View.OnClickListener {
	public final MembershipJoinMain aParent;

	public MembershipMaleClickListener(MembershipJoinMain parent) {
		this.aParent = parent;
	}

	@Override
	public void onClick(View v) {
		if(!this.aParent.isAgreeOptionalPrivacy){
			DialogOptionalPrivacyCollect dialog = new DialogOptionalPrivacyCollect(this.aParent.getMLContent());
			// The qualified this reaches the listener instance from inside the lambda; a plain
			// aParent names the same field.
			dialog.listener = () -> {
				MembershipMaleClickListener.this.aParent.isAgreeOptionalPrivacy = true;
				MembershipMaleClickListener.this.aParent.signUpInfoStep.tvGenderMaleBtn.setSelected(true);
				MembershipMaleClickListener.this.aParent.signUpInfoStep.tvGenderFemaleBtn.setSelected(false);
			};
			dialog.show();
		}else{
			this.aParent.signUpInfoStep.tvGenderMaleBtn.setSelected(true);
			this.aParent.signUpInfoStep.tvGenderFemaleBtn.setSelected(false);
		}
	}
}
