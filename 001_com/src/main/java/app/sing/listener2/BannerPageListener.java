/*
 * Page change listener for a banner pager whose three callbacks are all empty, so attaching it has
 * no effect on paging. The list item argument is not stored.
 */
package app.sing.listener2;

import androidx.viewpager.widget.ViewPager;

import com.sm1.EverySing.GNB03_Sing.view.listview_item.ListViewItemSingMR;

public class BannerPageListener implements ViewPager.OnPageChangeListener {

    public BannerPageListener(ListViewItemSingMR listItem) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
