package com.sm1.EverySing.GNB03_Sing.view;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class SingMRLayout$2 implements PullToRefreshBase.OnRefreshListener2<ListView>
{
	public final SingMRLayout layout;
	
	public SingMRLayout$2(SingMRLayout layout)
	{
		this.layout = layout;
	}
	
	/**
	 * Pull-down shows the loading overlay and then requests songs again.
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		this.layout.loadingContent.startLoading();
		this.layout.requestSongs();
	}
	
	/**
	 * Pull-up is a no-op, so this list never loads more on scroll.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
	{
	}
}
