// Pull-to-refresh frame for the contest screens: a drag down with the content at its top asks for a refresh.
package com.sm1.EverySing.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import app.core.SwipeRefreshTopAnimation;

public class SwipeRefreshLayoutTop extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public OnRefreshListener listener = null;
    public final int touchSlop;
    // A drag must pass this distance (px) before a refresh is asked for.
    public final float triggerDistance;
    public float downY;
    public boolean dragging = false;
    // 0..1 while the release animation runs; the content is offset by the remaining pull.
    public float pullOffset = 0f;

    public SwipeRefreshLayoutTop(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayoutTop(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 64 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public View getTarget() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View target = getTarget();
        if (target == null || !isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Only a drag the content cannot scroll any further is taken over.
                if (dy > touchSlop && !target.canScrollVertically(-1)) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View target = getTarget();
        if (target == null) {
            return false;
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // The content follows the finger at half speed.
                    pullOffset = Math.max(0f, dy / 2f);
                    target.setTranslationY(pullOffset);
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && ev.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
                    if (dy >= triggerDistance) {
                        refreshing = true;
                        listener.onRefresh();
                    }
                }
                dragging = false;
                if (pullOffset != 0f) {
                    SwipeRefreshTopAnimation animation = new SwipeRefreshTopAnimation(this);
                    animation.setDuration(200);
                    startAnimation(animation);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public boolean refreshing = false;

    /**
     * Marks a refresh as running; ending it puts the pulled content back in place.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (!refreshing) {
            setAnimationProgress(1f);
        }
    }

    /**
     * Moves the pulled content back: 0 leaves it where the finger let go, 1 puts it back in place.
     */
    public void setAnimationProgress(float progress) {
        View target = getTarget();
        if (target != null) {
            target.setTranslationY(pullOffset * (1f - progress));
        }
        if (progress >= 1f) {
            pullOffset = 0f;
        }
    }
}
