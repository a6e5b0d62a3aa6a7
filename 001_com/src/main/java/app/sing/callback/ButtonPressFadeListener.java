/*
 * Dims a touched view to 80% opacity while a finger is down and restores full opacity on release
 * or cancel.
 */
package app.sing.callback;

import android.view.MotionEvent;
import android.view.View;

import com.sm1.EverySing.GNB00_Singing.SingMixingStudioParent;

public class ButtonPressFadeListener implements View.OnTouchListener {
    public final SingMixingStudioParent studio;

    public ButtonPressFadeListener(SingMixingStudioParent studio) {
        this.studio = studio;
    }

    @Override
    public boolean onTouch(View view, MotionEvent e) {
        // Cancel restores full opacity so a press dragged off the view does not stay dimmed.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            view.setAlpha(0.8f);
        } else if (e.getAction() == MotionEvent.ACTION_UP) {
            view.setAlpha(1.0f);
        } else if (e.getAction() == MotionEvent.ACTION_CANCEL) {
            view.setAlpha(1.0f);
        }
        // Returning false leaves the touch unconsumed, so the view's own press and click handling
        // still runs after the fade is applied.
        return false;
    }
}
