package com.sm1.EverySing.GNB03_Sing.view;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling down reloads the whole list. Pulling up does nothing.
 */
public class SingMySongLayout$1 implements PullToRefreshBase.OnRefreshListener2<ListView> {
    public final SingMySongLayout widget;

    public SingMySongLayout$1(SingMySongLayout widget) {
        this.widget = widget;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        SingMySongLayout.refreshFromPull(widget);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) { }
}
