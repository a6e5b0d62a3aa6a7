/*
 * Key listener that consumes Enter and D-pad center key events, so the view gets no default action
 * for them; other keys pass through.
 */
package app.membership;

import android.view.KeyEvent;
import android.view.View;

import com.sm1.EverySing.Common.MembershipJoinMain;

public class NameEnterKeyListener implements View.OnKeyListener {
	public final MembershipJoinMain aParent;
    public NameEnterKeyListener(MembershipJoinMain parent){
		this.aParent = parent;
	}


	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {

		switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_ENTER:
				return true;
			case KeyEvent.KEYCODE_DPAD_CENTER:
				return true;
			default:
				break;
		}
		return false;
	}
}
