// Small working replacement for the daimajia swipe library, which is not served: no drag gesture; open/close show and hide the dragged-in views, slide the rest of the row aside to uncover them, and tell the listeners.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SwipeLayout extends FrameLayout {
    public enum DragEdge { Left, Top, Right, Bottom }

    public enum Status { Middle, Open, Close }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);
        void onOpen(SwipeLayout layout);
        void onStartClose(SwipeLayout layout);
        void onClose(SwipeLayout layout);
        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);
        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final Map<View, DragEdge> dragViews = new LinkedHashMap<>();
    private Status status = Status.Close;
    private boolean swipeEnabled = true;
    private boolean clickToClose = false;

    public SwipeLayout(Context context) { super(context); }

    public SwipeLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void addDrag(DragEdge edge, View child) {
        if (child == null) return;
        dragViews.put(child, edge);
        // The library lays drag views out beside the surface and uncovers them by moving it; this
        // stub instead hides them with GONE while the row is closed.
        child.setVisibility(status == Status.Open ? VISIBLE : GONE);
    }

    public void addSwipeListener(SwipeListener l) { if (l != null) listeners.add(l); }

    public void removeSwipeListener(SwipeListener l) { listeners.remove(l); }

    public void setSwipeEnabled(boolean enabled) { swipeEnabled = enabled; }

    public boolean isSwipeEnabled() { return swipeEnabled; }

    /**
     * Stored only: a click on the surface does not close the row in this stub, unlike the library.
     */
    public void setClickToClose(boolean value) { clickToClose = value; }

    public Status getOpenStatus() { return status; }

    public void open() { open(true); }

    /**
     * The smooth flag is ignored and the change is instant, unlike the library, which animates it;
     * onUpdate and onHandRelease are never called, and the status is never Middle.
     */
    public void open(boolean smooth) {
        if (status == Status.Open) return;
        for (SwipeListener l : new ArrayList<>(listeners)) l.onStartOpen(this);
        for (View v : dragViews.keySet()) v.setVisibility(VISIBLE);
        slideSurface(true);
        status = Status.Open;
        for (SwipeListener l : new ArrayList<>(listeners)) l.onOpen(this);
    }

    public void close() { close(true); }

    public void close(boolean smooth) {
        if (status == Status.Close) return;
        for (SwipeListener l : new ArrayList<>(listeners)) l.onStartClose(this);
        for (View v : dragViews.keySet()) v.setVisibility(GONE);
        slideSurface(false);
        status = Status.Close;
        for (SwipeListener l : new ArrayList<>(listeners)) l.onClose(this);
    }

    // The row's other children move by the width of the views dragged in from the left or right edge, as a swipe leaves them.
    private void slideSurface(boolean open) {
        float shift = 0;
        if (open) for (Map.Entry<View, DragEdge> e : dragViews.entrySet()) {
            ViewGroup.LayoutParams params = e.getKey().getLayoutParams();
            int width = params != null && params.width > 0 ? params.width : e.getKey().getWidth();
            if (e.getValue() == DragEdge.Right) shift -= width;
            if (e.getValue() == DragEdge.Left) shift += width;
        }
        for (int i = 0; i < getChildCount(); i++) if (!dragViews.containsKey(getChildAt(i))) getChildAt(i).setTranslationX(shift);
    }
}
