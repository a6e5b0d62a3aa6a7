// Horizontal list: lays the adapter's views side by side, with leftPadding before the first and rightPadding after the last, and scrolls sideways by drag.
package app.widget.horizontal.list;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Every child is made from the adapter at once, with no recycling; the scroll position is the
 * view's own scrollX, kept between 0 and content width minus view width.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    /**
     * These offsets are separate from the view's padding and only shift the layout and extend the
     * scroll range; writing the public fields directly skips the requestLayout that
     * setLeftRightOffset makes.
     */
    public int leftPadding = 0;
    public int rightPadding = 0;
    private int mDividerWidth = 0;

    private ListAdapter mAdapter = null;
    /**
     * A move must go past this many pixels sideways before the gesture counts as a drag.
     */
    private final int mTouchSlop;
    private float mLastX;
    private boolean mDragging = false;
    /**
     * Starts true so the first onMeasure builds the children.
     */
    private boolean mDataChanged = true;

    /**
     * Both notifications only mark the children stale; the rebuild itself happens in the next
     * onMeasure.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            mDataChanged = true;
            requestLayout();
            invalidate();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setHorizontalScrollBarEnabled(false);
    }

    /**
     * Sets the space before the first and after the last view.
     */
    public void setLeftRightOffset(int left, int right) {
        leftPadding = left;
        rightPadding = right;
        requestLayout();
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unregistered so its later changes no longer relayout this view.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        mDataChanged = true;
        // The old offset belongs to the old content, so scrolling goes back to the start.
        scrollTo(0, 0);
        requestLayout();
    }

    /**
     * Space between two neighbouring items; a negative width lets them overlap.
     */
    public void setDividerWidth(int width) {
        mDividerWidth = width;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
        // Child indexes match adapter positions because every item gets a child. The scroll puts
        // that child's left edge leftPadding from the view's edge: a child at left 340 with
        // leftPadding 20 scrolls to 320, if the content is wide enough.
        if (position >= 0 && position < getChildCount()) {
            scrollTo(clampScroll(getChildAt(position).getLeft() - leftPadding), 0);
        }
    }

    /**
     * The children are rebuilt from the adapter after it is set or its data change.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mDataChanged) {
            mDataChanged = false;
            // All children are dropped and made again with a null convertView, so the adapter
            // never gets a view back to reuse.
            removeAllViewsInLayout();
            int count = mAdapter == null ? 0 : mAdapter.getCount();
            for (int i = 0; i < count; i++) {
                View child = mAdapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                }
                // Index -1 appends; the last argument skips a new layout request, since this
                // already runs inside measure.
                addViewInLayout(child, -1, params, true);
            }
        }
        // Children get unlimited width, and at most this view's height unless the height here is
        // unbounded.
        int childHeightSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST);
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // Width is always the size the parent offers; height is the exact size when given, else
        // the tallest child plus top and bottom padding.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : maxHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children start at leftPadding, and getPaddingLeft is not used; each later child starts
        // after the previous one plus the divider width.
        int x = leftPadding;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i > 0) x += mDividerWidth;
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // Clamping again keeps the scroll in range when the content or the view width has shrunk.
        scrollTo(clampScroll(getScrollX()), 0);
    }

    private int contentWidth() {
        // Uses the same sum as onLayout, plus rightPadding: offsets of 10 and 10, two children 100
        // wide and a divider of 5 give 225.
        int width = leftPadding + rightPadding;
        for (int i = 0; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth() + (i > 0 ? mDividerWidth : 0);
        }
        return width;
    }

    private int clampScroll(int x) {
        // With 225 of content in a view 200 wide, the scroll can go from 0 to 25; content narrower
        // than the view gives a maximum of 0, so it cannot scroll.
        int max = Math.max(0, contentWidth() - getWidth());
        return Math.max(0, Math.min(x, max));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Past the slop the gesture is taken from the children, and ancestors are told not
                // to intercept, so an enclosing scroller cannot take it back.
                if (Math.abs(event.getX() - mLastX) > mTouchSlop) {
                    mDragging = true;
                    mLastX = event.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        // Once this is true, the rest of the gesture goes to onTouchEvent.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                // Consuming DOWN makes sure the following moves arrive when the touch lands on
                // empty space.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises scrollX, so the content follows the finger; each
                // step is the distance since the last event.
                scrollTo(clampScroll(getScrollX() + (int) (mLastX - event.getX())), 0);
                mLastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
