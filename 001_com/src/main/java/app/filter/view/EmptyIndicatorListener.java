/*
 * Gives the posting pager's slide adapter an IIndicatorListener whose page-change, click and
 * swipe-move callbacks all do nothing, so those events have no effect here.
 */
package app.filter.view;

import com.sm1.EverySing.Common.view.slide.ESwipeMotionEvent;
import com.sm1.EverySing.Common.view.slide.IIndicatorListener;

public class EmptyIndicatorListener implements IIndicatorListener
{
    private final PostingThumbnailLayout owner;

    public EmptyIndicatorListener(PostingThumbnailLayout owner)
    {
        this.owner = owner;
    }

    @Override
    public void onChanged(int position)
    {
    }

    @Override
    public void onClick(int position)
    {
    }

    @Override
    public void onMove(ESwipeMotionEvent event)
    {
    }
}
