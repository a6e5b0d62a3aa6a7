/*
 * Selects female and deselects male in the sign-up info step. If optional privacy consent is not
 * yet given, it shows the consent dialog instead. The selection changes, and consent is recorded,
 * only from the dialog's listener.
 */
package app.membership;

import android.view.View;

import com.sm1.EverySing.Common.MembershipJoinMain;
import com.sm1.EverySing.GNB05_My.dialog.DialogOptionalPrivacyCollect;

public class MembershipFemaleClickListener implements View.OnClickListener {
	public final MembershipJoinMain aParent;

	public MembershipFemaleClickListener(MembershipJoinMain parent) {
		this.aParent = parent;
	}

	@Override
	public void onClick(View v) {
		if(!this.aParent.isAgreeOptionalPrivacy){
			DialogOptionalPrivacyCollect dialog = new DialogOptionalPrivacyCollect(this.aParent.getMLContent());
			dialog.listener = () -> {
				aParent.isAgreeOptionalPrivacy = true;
				aParent.signUpInfoStep.tvGenderMaleBtn.setSelected(false);
				aParent.signUpInfoStep.tvGenderFemaleBtn.setSelected(true);
			};
			dialog.show();
		}else{
			this.aParent.signUpInfoStep.tvGenderMaleBtn.setSelected(false);
			this.aParent.signUpInfoStep.tvGenderFemaleBtn.setSelected(true);
		}
	}
}
