/*
 * Reacts only when the finished-contest pager settles on a page; scroll progress and scroll state
 * changes are ignored.
 */
package app.contest.ui;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.sm1.EverySing.R;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    public final ContestFinishedView tabs;

    public TabPageChangeListener(ContestFinishedView view) {
        tabs = view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // Only a real page change acts: the scroll views of all three pages go back to the top,
        // then the new index is stored and the tab selection updated. Selecting the current page
        // again does nothing.
        if(tabs.aCurrentTab != position) {
            ((NestedScrollView) tabs.rankerView.emptyView.findViewById(R.id.scroll_finished_contest_2nd_content)).scrollTo(0, 0);
            ((NestedScrollView) tabs.supporterView.contentView.findViewById(R.id.scroll_finished_contest_2nd_content)).scrollTo(0, 0);
            ((NestedScrollView) tabs.luckydrawView.rootView.findViewById(R.id.scroll_finished_contest_2nd_content)).scrollTo(0, 0);
            tabs.aCurrentTab = position;
            tabs.updateTabSelection();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {}
}
