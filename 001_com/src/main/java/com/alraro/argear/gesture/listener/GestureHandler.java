/*
 * Turns Android GestureDetector callbacks into calls on a smaller GestureListener. Scrolls become
 * onMove, with a direction fixed when a scroll begins and offsets measured from the gesture's
 * first touch. Confirmed single taps report their position, and double taps fire onDoubleClick.
 * The public mode field gates behavior: mode 2 turns scroll handling off, and only mode 1 forwards
 * flings and clears the scroll state. Every callback tolerates a null listener.
 */
package com.alraro.argear.gesture.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.alraro.argear.debug.AppInfo;
import com.alraro.argear.debug.Logger;

public class GestureHandler implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {

    public interface GestureListener {
        void onDoubleClick();

        void onFling(float x, float x2, float distanceX, float distanceY);

        void onMove(int direction, float distanceX, float distanceY);

        void onTouch(float x, float y);
    }

    public final static String TAG = GestureHandler.class.getSimpleName();

    public int mode;
    public GestureListener listener;

    public boolean scrolling;
    public float firstX;
    public float secondX;

    /**
     * Holds 0, 1 or 2 as described in onScroll; it is only recomputed while scrolling is false.
     */
    public int direction;

    public void setListener(GestureListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning false reports the down event to the detector as not consumed.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (mode == 2) {
            return false;
        }

        // The direction is decided once, at the start of a scroll:
        // 0 none, 1 horizontal, 2 vertical.
        if (!scrolling) {
            direction = 0;

            // For distanceX -12 and distanceY 5, 12 > 5 gives horizontal (1); equal magnitudes
            // leave 0.
            if (Math.abs(distanceX) > Math.abs(distanceY)) {
                direction = 1;
            } else if (Math.abs(distanceX) < Math.abs(distanceY)) {
                direction = 2;
            }
        }

        // Because this stays true until onFling runs in mode 1, later scroll steps reuse the first
        // direction.
        scrolling = true;

        firstX = e1.getX();
        secondX = e2.getX();

        if (listener != null) {
            // The offsets are totals from the first down event, not the per-step distances. For
            // e1.x 100 and e2.x 160, distanceX here is 60.
            listener.onMove(direction, e2.getX() - e1.getX(), e2.getY() - e1.getY());
        }

        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (AppInfo.isLogEnabled()) {
            Logger.debug(TAG, "onFling " + velocityX + " " + velocityY + " " + e1 + " " + e2);
        }

        // Clearing scrolling here lets the next scroll pick its direction again; in other modes
        // the fling is logged but not forwarded.
        if (mode == 1) {
            firstX = 0;
            secondX = 0;
            scrolling = false;

            if (listener != null) {
                listener.onFling(e1.getX(), e2.getX(), velocityX, velocityY);
            }
        }

        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // The detector calls this only once it is sure no second tap follows, so a double tap
        // never also reports a touch.
        if (listener != null) {
            listener.onTouch(e.getX(), e.getY());
        }

        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (listener != null) {
            listener.onDoubleClick();
        }

        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return true;
    }
}
