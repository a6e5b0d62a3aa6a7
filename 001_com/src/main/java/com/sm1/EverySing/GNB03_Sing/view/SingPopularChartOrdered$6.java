package com.sm1.EverySing.GNB03_Sing.view;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling down reloads the chart from a new request. Pulling up calls loadMore with refresh false,
 * which reuses the kept request and keeps the current rows.
 */
public class SingPopularChartOrdered$6 implements PullToRefreshBase.OnRefreshListener2<ListView> {
    public final SingPopularChartOrdered ordered;

    public SingPopularChartOrdered$6(SingPopularChartOrdered ordered) {
        this.ordered = ordered;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        ordered.reloadList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        SingPopularChartOrdered.loadMore(ordered, false);
    }
}
