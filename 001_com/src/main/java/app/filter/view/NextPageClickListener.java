/*
 * Shows the next background page by selecting pagePosition + 1, the raw pager position
 * PostingPageChangeListener records on each selection.
 */
package app.filter.view;

import android.view.View;

public class NextPageClickListener implements View.OnClickListener
{
    private final PostingThumbnailLayout owner;

    public NextPageClickListener(PostingThumbnailLayout owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View view)
    {
        owner.backgroundViewPager.setCurrentItem(owner.pagePosition +1);
    }
}
