/*
 * Consumes every enter and D-pad center key event, both press and release, by returning true, so
 * the field it is attached to never acts on them. Other keys pass through; the stored main is not
 * read here.
 */
package app.membership;

import android.view.KeyEvent;
import android.view.View;

import com.sm1.EverySing.Common.MembershipJoinMain;

public class EnterKeyListener implements View.OnKeyListener {
    private final MembershipJoinMain main;

    public EnterKeyListener(MembershipJoinMain main) {
        this.main = main;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        int eventCode = event.getKeyCode();
        return (eventCode == KeyEvent.KEYCODE_DPAD_CENTER || eventCode == KeyEvent.KEYCODE_ENTER);
    }
}
