/*
 * Keeps a list item's indicator points in step with its banner pager by setting the indicator
 * index on every scroll callback. Page selection and scroll state changes are ignored.
 */
package app.sing.listener2;

import androidx.viewpager.widget.ViewPager;

import com.sm1.EverySing.GNB03_Sing.view.listview_item.ListViewItemSingMR;

public class BannerPageScrollListener implements ViewPager.OnPageChangeListener {

    public final ListViewItemSingMR listItem;

    public BannerPageScrollListener(ListViewItemSingMR listItem) {
        this.listItem = listItem;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // This runs repeatedly during a drag, and position is the leftmost visible page, so the
        // indicator moves before the scroll settles.
        listItem.indicatorPoints.setIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
