/*
 * Base frame layout for a pull-to-refresh list screen: createListView builds the list once, lets
 * the subclass install its adapter through setupAdapter, wires pull-down to reloadList and pull-up
 * to setListData(false), then loads the first page. reloadList clears the list and calls
 * setListData(true) only when the adapter reports at least one view type, so setupAdapter has to
 * run before the first reload. Loading start and stop are passed on to the content only when it is
 * an MLContent_Loading.
 */
package com.sm1.EverySing.GNB04_Town.view;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.lib.MLContent_Loading;

import app.network.callback.LoadingListener;
import app.membership.FloatingTooltipView;
import app.club.ui.tab.ClubFeedTab;

abstract public class TownListParentLayout extends FrameLayout implements LoadingListener
{
	public MLContent content = null;

	public MLPullListView listView = null;
	public FloatingTooltipView floatingView = null;
	public int mode = 0;

	/**
	 * The clubfeedTab argument is not kept; only content is stored, and its activity becomes this
	 * view's context.
	 */
	public TownListParentLayout(MLContent content, ClubFeedTab clubfeedTab)
	{
		super(content.getMLActivity());

		this.content = content;


	}

	/**
	 * The tooltip is created and pinned to the bottom-right corner only on the first call; later
	 * calls with a different icon or isNew value change nothing.
	 */
	public void addFloatingView(int icon, boolean isNew)
	{
		if (this.floatingView == null)
		{
			this.floatingView = new FloatingTooltipView(this.content.getMLActivity(), icon, isNew);
			LayoutParams layout_params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layout_params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
			this.addView(this.floatingView, layout_params);
		}
	}

	public void createListView()
	{
		if (this.listView == null)
		{
			// The null check means repeated calls never add a second list view.
			this.listView = new MLPullListView(this.content, E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
			this.addView(this.listView.getView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

			// The adapter is set up before the refresh listener and the first reloadList, because
			// reloadList reads the adapter's view type count.
			this.setupAdapter();
			this.listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
			{
				@Override
				public void onPullDownToRefresh(PullToRefreshBase<ListView> p_refreshView)
				{
					reloadList();
				}

				@Override
				public void onPullUpToRefresh(PullToRefreshBase<ListView> p_refreshView)
				{
					// Pull-up passes false, so the subclass appends the next page instead of
					// starting over.
					setListData(false);
				}
			});

			this.reloadList();
		}

	}

	public abstract void setupAdapter();

	public abstract void setListData(boolean isReload);

	public void reloadList()
	{
		// Nothing happens until a list exists and its adapter reports at least one view type.
		if ((this.listView != null) && (this.listView.getAdapter().getViewTypeCount() > 0))
		{
			this.listView.clear();
			this.setListData(true);
		}

	}

	@Override
	public void startLoading()
	{
		// Any other content type gets no loading indicator.
		if (this.content instanceof MLContent_Loading)
		{
			((MLContent_Loading)this.content).startLoading();
		}
	}

	@Override
	public void stopLoading()
	{
		if (this.content instanceof MLContent_Loading)
		{
			((MLContent_Loading)this.content).stopLoading();
		}
	}

}
