package app.membership;

import android.view.View;

import com.sm1.EverySing.Common.MembershipJoinMain;

/**
 * When the view loses focus, runs the nickname validator unless the nickname has been flagged with
 * marked prohibited words.
 */
public class NicknameFocusLossListener implements View.OnFocusChangeListener {
	public final MembershipJoinMain aParent;
	public NicknameFocusLossListener(MembershipJoinMain parent){
		this.aParent = parent;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if(!hasFocus){
			if(!this.aParent.signUpInfoStep.isNickNameHasSpan){
				this.aParent.nicknameValidator.validate();
			}
		}
	}
}
