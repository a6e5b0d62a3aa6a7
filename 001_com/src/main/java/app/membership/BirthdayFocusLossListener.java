/*
 * When its view loses focus, runs the parent's password validator; gaining focus does nothing.
 */
package app.membership;

import android.view.View;

import com.sm1.EverySing.Common.MembershipJoinMain;

public class BirthdayFocusLossListener implements View.OnFocusChangeListener {
	public final MembershipJoinMain aParent;
	public BirthdayFocusLossListener(MembershipJoinMain parent){
		this.aParent = parent;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if(!hasFocus){
			this.aParent.passwordValidator.validate();
		}
	}
}
