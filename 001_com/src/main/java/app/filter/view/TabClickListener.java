/*
 * On a tab click, moves the pager to the page whose index is the clicked view's id.
 */
package app.filter.view;

import android.view.View;

import app.analytics.AnalyticsEvents;

/**
 * Tab 클릭할 때 클릭 처리
 */
public class TabClickListener implements View.OnClickListener {

    public final FilterTabHolder tabHolder;


    /* constructor */
    public TabClickListener(FilterTabHolder tabHolder) {
        this.tabHolder = tabHolder;
    }


    /* override */
    @Override
    public void onClick(View view) {
        // 현재 아이템을 선택한 탭 아이템으로 이동.
        this.tabHolder.viewPager.setCurrentItem(view.getId());

        // 갱신
        if (this.tabHolder.gridAdapters.length > this.tabHolder.visiblePages) {
            if (this.tabHolder.gridAdapters[this.tabHolder.visiblePages] != null) {
                this.tabHolder.gridAdapters[this.tabHolder.visiblePages].notifyDataSetChanged();
            }

            // Page 0 is logged as "my"; every other page is logged by its adapter group's title.
            if (this.tabHolder.visiblePages == 0) {
                AnalyticsEvents.logEventWithParam("face_sticker_category", "my");
            } else if (this.tabHolder.visiblePages == 1) {
                AnalyticsEvents.logEventWithParam("face_sticker_category", this.tabHolder.gridAdapters[this.tabHolder.visiblePages].group.getTitle());
            } else if (this.tabHolder.visiblePages == 2) {
                AnalyticsEvents.logEventWithParam("face_sticker_category", this.tabHolder.gridAdapters[this.tabHolder.visiblePages].group.getTitle());
            } else {
                AnalyticsEvents.logEventWithParam("face_sticker_category", this.tabHolder.gridAdapters[this.tabHolder.visiblePages].group.getTitle());
            }
        }
    }
}
