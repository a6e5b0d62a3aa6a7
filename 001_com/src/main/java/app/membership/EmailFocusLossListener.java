/*
 * Runs the parent's email validator each time the watched view loses focus; gaining focus does
 * nothing.
 */
package app.membership;

import android.view.View;

import com.sm1.EverySing.Common.MembershipJoinMain;

public class EmailFocusLossListener implements View.OnFocusChangeListener {
	public final MembershipJoinMain aParent;
	public EmailFocusLossListener(MembershipJoinMain parent){
		this.aParent = parent;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if(!hasFocus){
			this.aParent.emailValidator.validate();
		}
	}
}
