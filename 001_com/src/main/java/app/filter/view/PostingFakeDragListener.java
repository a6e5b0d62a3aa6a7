/*
 * Blocks taps on the background pager's arrows while a fake drag is in progress. onDragStart gives
 * both arrows a touch listener that consumes every event, so their click listeners cannot fire.
 * onDragEnd removes it.
 */
package app.filter.view;

import android.view.MotionEvent;
import android.view.View;

import com.sm1.EverySing.Common.view.slide.CustomViewPager;

public class PostingFakeDragListener implements CustomViewPager.OnFakeDragListener
{
    private final PostingThumbnailLayout owner;

    public PostingFakeDragListener(PostingThumbnailLayout owner)
    {
        this.owner = owner;
    }

    @Override
    public void onDragEnd()
    {
        // Clearing the touch listeners lets the arrows' click listeners work again.
        owner.rightArrowView.setOnTouchListener(null);
        owner.leftArrowView.setOnTouchListener(null);

    }

    @Override
    public void onDragStart()
    {
        owner.rightArrowView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                return true;
            }
        });

        owner.leftArrowView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                return true;
            }
        });
    }

    @Override
    public void onDragging()
    {

    }
}
