/*
 * Postpones message 1 on the controller's autoHideHandler to four seconds after the latest touch
 * on the watched view, for every touch action.
 */
package app.filter.view;

import android.view.MotionEvent;
import android.view.View;

public class AutoSlideResumeTouchListenerC implements View.OnTouchListener
{
    private final SoundControllerLayout controller;

    public AutoSlideResumeTouchListenerC(SoundControllerLayout controller)
    {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Removing first leaves only one pending message 1, so the delay counts from this touch.
        controller.autoHideHandler.removeMessages(1);
        controller.autoHideHandler.sendEmptyMessageDelayed(1, 4000);

        // Returning false lets the view still handle the touch itself.
        return false;
    }
}
