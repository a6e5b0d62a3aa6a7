/*
 * Reports when the item picked by a SnapHelper changes in a RecyclerView. With scrollState
 * ON_SCROLL (0) it looks up the snap item on every scroll callback; with ON_SETTLED (1) it looks
 * when scrolling goes idle, and also on scroll while no position is known yet. updateSnapPosition
 * stores the last position and calls the listener only on a change, skipping the first position
 * found unless notifyOnStart is set.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SnapPositionListener extends RecyclerView.OnScrollListener {

    public static final int ON_SCROLL = 0;
    public static final int ON_SETTLED = 1;

    public final androidx.recyclerview.widget.SnapHelper snapHelper;
    public final int scrollState;
    public final boolean notifyOnStart;

    public final OnSnapPositionChangedListener listener;
    /**
     * NO_POSITION until a lookup finds a snap view; only updateSnapPosition writes it.
     */
    public int snapPosition;

    public SnapPositionListener(androidx.recyclerview.widget.SnapHelper snapHelper, int scrollState, boolean notifyOnStart, OnSnapPositionChangedListener listener) {
        super();
        this.snapHelper = snapHelper;
        this.scrollState = scrollState;
        this.notifyOnStart = notifyOnStart;
        this.listener = listener;
        snapPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (scrollState == 1 && (newState == RecyclerView.SCROLL_STATE_IDLE)) {
            updateSnapPosition(findSnapPosition(recyclerView));
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (scrollState == 0 || !hasSnapPosition()) {
            updateSnapPosition(findSnapPosition(recyclerView));
        }
    }

    /**
     * A change from a known position is reported, even to NO_POSITION when no snap view is found.
     * From NO_POSITION the new value is reported only if notifyOnStart is true. The field is
     * updated either way, so with notifyOnStart false, -1 to 2 stays silent and 2 to 3 is
     * reported.
     */
    public final void updateSnapPosition(int newSnapPosition) {
        if (snapPosition != newSnapPosition) {
            if (notifyOnStart && !hasSnapPosition()) {
                listener.onSnapPositionChanged(newSnapPosition);
            } else if (hasSnapPosition()) {
                listener.onSnapPositionChanged(newSnapPosition);
            }
            snapPosition = newSnapPosition;
        }
    }

    /**
     * Returns NO_POSITION when there is no layout manager or the helper finds no snap view;
     * otherwise the layout manager's position for the snap view.
     */
    public final int findSnapPosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return RecyclerView.NO_POSITION;
        }
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView == null) {
            return RecyclerView.NO_POSITION;
        }
        return layoutManager.getPosition(snapView);
    }

    public final boolean hasSnapPosition() {
        return snapPosition != RecyclerView.NO_POSITION;
    }

    public interface OnSnapPositionChangedListener {

        void onSnapPositionChanged(int position);

    }

}
