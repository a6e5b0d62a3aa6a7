package com.sm1.EverySing.GNB03_Sing.view;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-down clears the list and reloads from scratch. Pull-up appends a non-fresh load without
 * clearing.
 */
public class SingJoinDuetLayout$1 implements PullToRefreshBase.OnRefreshListener2<ListView>
{
	public final SingJoinDuetLayout layout;

	public SingJoinDuetLayout$1( SingJoinDuetLayout layout ) {
		this.layout = layout;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		this.layout.refresh();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		SingJoinDuetLayout.reloadListData(this.layout, false);
	}
}
