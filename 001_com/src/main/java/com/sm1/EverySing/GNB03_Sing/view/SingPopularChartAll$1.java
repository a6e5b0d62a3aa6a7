package com.sm1.EverySing.GNB03_Sing.view;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling down reloads the chart from scratch. Pulling up does nothing.
 */
public class SingPopularChartAll$1 implements PullToRefreshBase.OnRefreshListener2<ListView> {
    public final SingPopularChartAll chart;

    public SingPopularChartAll$1(SingPopularChartAll chart) {
        this.chart = chart;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        chart.reloadList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) { }
}
