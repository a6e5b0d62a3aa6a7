/*
 * Records each selected pager position on the owning PostingThumbnailLayout and updates its page
 * counter text.
 */
package app.filter.view;

import androidx.viewpager.widget.ViewPager;

public class PostingPageChangeListener implements ViewPager.OnPageChangeListener
{
    private final PostingThumbnailLayout owner;

    public PostingPageChangeListener(PostingThumbnailLayout owner)
    {
        this.owner = owner;
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override
    public void onPageSelected(int position)
    {
        owner.pagePosition = position;
        // The raw position is reduced modulo the image count. For example, position 7 with 3
        // images gives realPageIndex 1 and the text 2/3.
        owner.realPageIndex = owner.pagePosition % owner.slideAdapter.getCount();
        owner.pageTextView.setText(String.valueOf(owner.realPageIndex + 1) + "/" + String.valueOf(owner.slideAdapter.getCount()));
    }
}
