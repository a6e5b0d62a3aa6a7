/*
 * Gesture listener that consumes every single tap-up event by returning true, so detectors report
 * them as handled.
 */
package app.contest.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class SingleTapGestureListener extends GestureDetector.SimpleOnGestureListener {
    public SingleTapGestureListener(ContestMainView outer) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
