// Small working replacement for the daimajia swipe library, which is not served: no drag gesture; open/close show and hide the dragged-in views and tell the listeners.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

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
    private final List<View> dragViews = new ArrayList<>();
    private Status status = Status.Close;
    private boolean swipeEnabled = true;
    private boolean clickToClose = false;

    public SwipeLayout(Context context) { super(context); }

    public SwipeLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void addDrag(DragEdge edge, View child) {
        if (child == null) return;
        dragViews.add(child);
        child.setVisibility(status == Status.Open ? VISIBLE : GONE);
    }

    public void addSwipeListener(SwipeListener l) { if (l != null) listeners.add(l); }

    public void removeSwipeListener(SwipeListener l) { listeners.remove(l); }

    public void setSwipeEnabled(boolean enabled) { swipeEnabled = enabled; }

    public boolean isSwipeEnabled() { return swipeEnabled; }

    public void setClickToClose(boolean value) { clickToClose = value; }

    public Status getOpenStatus() { return status; }

    public void open() { open(true); }

    public void open(boolean smooth) {
        if (status == Status.Open) return;
        for (SwipeListener l : new ArrayList<>(listeners)) l.onStartOpen(this);
        for (View v : dragViews) v.setVisibility(VISIBLE);
        status = Status.Open;
        for (SwipeListener l : new ArrayList<>(listeners)) l.onOpen(this);
    }

    public void close() { close(true); }

    public void close(boolean smooth) {
        if (status == Status.Close) return;
        for (SwipeListener l : new ArrayList<>(listeners)) l.onStartClose(this);
        for (View v : dragViews) v.setVisibility(GONE);
        status = Status.Close;
        for (SwipeListener l : new ArrayList<>(listeners)) l.onClose(this);
    }
}
