/*
 * Runs the parent's password validator whenever the watched view loses focus; focus gain is
 * ignored.
 */
package app.membership;

import android.view.View;

import com.sm1.EverySing.Common.MembershipJoinMain;

public class PasswordFocusLossListener implements View.OnFocusChangeListener {
	public final MembershipJoinMain aParent;
	public PasswordFocusLossListener(MembershipJoinMain parent){
		this.aParent = parent;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if(!hasFocus){
			this.aParent.passwordValidator.validate();
		}
	}
}
