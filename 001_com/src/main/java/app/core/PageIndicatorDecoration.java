/*
 * Draws a row of short horizontal lines under a RecyclerView as a page indicator, one per adapter
 * item, and reserves space below each item for it. All lines are drawn in the inactive colour
 * first; then the first visible item's offset from the left edge gives a scroll fraction that
 * moves the active colour from that item's line onto the next. Sizes are in dp, scaled by the
 * system display density read once when the class loads.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PageIndicatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * System density, so 16 dp becomes 32 px at density 2.0.
     */
    public static final float density = Resources.getSystem().getDisplayMetrics().density;

    public final int bottomOffset;

    public final float dotWidth;
    public final float dotSpacing;
    public final float strokeWidth;

    public final Paint paint;
    /**
     * ARGB white with alpha 0xCC for the active line and 0x66 for the inactive ones.
     */
    public int activeColor = 0xCCffffff;
    public int inactiveColor = 0x66ffffff;
    public final Interpolator interpolator;

    public PageIndicatorDecoration() {
        super();
        bottomOffset = (int)(30.0f * density);
        strokeWidth = 2.0f * density;
        dotWidth = 16.0f * density;
        dotSpacing = 4.0f * density;

        interpolator = new AccelerateDecelerateInterpolator();
        paint = new Paint();
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        params.getViewLayoutPosition();

        // Each item gets the same bottom inset of bottomOffset, the room the indicator is drawn
        // in; other sides are zero.
        outRect.set(0, 0, 0, 0);
        outRect.bottom = bottomOffset;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int itemCount = parent.getAdapter().getItemCount();
        // center horizontally, calculate width and subtract half from center
        float totalLength = dotWidth * itemCount;
        // Gaps sit only between lines, so there are itemCount - 1, clamped to zero for an empty
        // adapter. At density 1 with 3 items: 48 + 8 = 56 px, starting at (width - 56) / 2.
        float paddingBetweenItems = Math.max(0, itemCount - 1) * dotSpacing;
        float indicatorTotalWidth = totalLength + paddingBetweenItems;
        float indicatorStartX = (parent.getWidth() - indicatorTotalWidth) / 2F;

        // center vertically in the allotted space
        float indicatorPosY = parent.getHeight() - (bottomOffset / 3.0f);

        // Calc inactive dots
        paint.setColor(inactiveColor);
        // Pitch from one line's start to the next.
        float itemWidth = dotWidth + dotSpacing;

        float start = indicatorStartX;
        for (int i = 0; i < itemCount; i++) {
            // draw the line for every item
            c.drawLine(start, indicatorPosY, start + dotWidth, indicatorPosY, paint);
            start += itemWidth;
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // The first visible item counts as the active page; with none, only the inactive lines are
        // drawn.
        int activePosition = layoutManager.findFirstVisibleItemPosition();
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }

        View v = layoutManager.findViewByPosition(activePosition);
        // The item's left edge is 0 when settled and goes negative as it slides out, so -left /
        // width runs from 0 toward 1; width 1000 and left -250 give 0.25 before easing.
        final int right = v.getLeft();
        int divisor = v.getWidth();

        final float progress = interpolator.getInterpolation(right * -1 / (float)(divisor));

        paint.setColor(activeColor);

        start = indicatorStartX;
        float end = 0;
        float width = (dotWidth + dotSpacing);

        // Settled: the active line is drawn at full width in its own slot.
        if (progress == 0.0f) {
            start = start + width * activePosition;
            end = dotWidth;
            c.drawLine(start, indicatorPosY, start + end, indicatorPosY, paint);
        } else {
            start = start + width * activePosition;
            // With dotWidth 16 and progress 0.25, 12 px stay lit on the current line and 4 px
            // light up on the next.
            end = dotWidth * progress;
            // shrink the active line and grow the next one by the scroll progress
            c.drawLine(start + end, indicatorPosY, start + dotWidth, indicatorPosY, paint);
            // The last item has no next line to grow into.
            if (activePosition < itemCount - 1) {
                c.drawLine(start + width, indicatorPosY, start + width + end, indicatorPosY, paint);
            }
        }
    }

}
