/*
 * Consumes every touch event on the view it is set on by returning true, so that view's own touch
 * handling never runs.
 */
package app.filter.view;

import android.view.MotionEvent;
import android.view.View;

public class ControllerConsumeTouchListener implements View.OnTouchListener
{
    private final SoundControllerLayout controller;

    public ControllerConsumeTouchListener(SoundControllerLayout controller)
    {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        //do nothing
        return true;
    }
}
