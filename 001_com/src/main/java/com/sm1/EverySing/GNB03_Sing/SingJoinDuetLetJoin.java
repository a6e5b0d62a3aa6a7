/*
 * Lists duet postings that others can join, under two tabs that each own a pull-to-refresh list
 * and their own paging request. Tab 0 asks the server for popular postings and tab 1 for the rest;
 * the sorting tab view reports selection through setItemChecked, which swaps the visible list and
 * loads it when it is shown empty. loadPosts captures the selected tab, reuses or resets that
 * tab's request, hands it to the shared presenter and starts a message task whose
 * DuetJoinResultListener completes the callback that fills the list.
 */
package com.sm1.EverySing.GNB03_Sing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonListSortingTabView;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostingPart;
import com.sm1.EverySing.GNB03_Sing.presenter.SingJoinDuetDataPresenter;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_UserPosting_DuetJoin_Get_List;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.analytics.AnalyticsEvents;
import app.network.callback.LoadingCallback;
import app.network.callback.PositionListener;
import app.sing.listener3.SingJoinDuetPresenter;
import app.util.text.StringUtils;

public class SingJoinDuetLetJoin extends MLContent_Loading implements PositionListener{
	public MLPullListView[] songListViews = null;
	public CommonListSortingTabView sortingTab = null;
	public SingJoinDuetPresenter presenter = null;
	public int selectedTab = 0;
	/**
	 * Starts at 1 so on0Create hides the second list, leaving tab 0 on screen; afterwards it holds
	 * the tab left on the last switch.
	 */
	public int previousTab = 1;
	public int tabCount = 2;
	/**
	 * Recomputed from selectedTab on every loadPosts: true only for tab 0.
	 */
	public boolean isPopular = false;
	/**
	 * Initialised after tabCount in field order, so it has one slot per tab; each slot keeps that
	 * tab's paging state between pull-ups.
	 */
	private JMM_UserPosting_DuetJoin_Get_List[] duetJoinRequests = new JMM_UserPosting_DuetJoin_Get_List[tabCount];

	public SingJoinDuetLetJoin() {
	}

	public void on0Create() {
		super.on0Create();

		TitleBarLayout tTitleBarLayout = new TitleBarLayout(getMLActivity());
		tTitleBarLayout.setTitleText(LSA2.Sing.Duet4.get());
		tTitleBarLayout.setTitleType(TitleBarLayout.TITLE_TYPE.BACK);
		setTitleBar(tTitleBarLayout);


		AnalyticsEvents.logScreenView("sing_joinduet_list");


		// Label positions match tab indexes: position 0 is the popular list, position 1 the other.
		String[] tJM_String_Arr = new String[tabCount];
		tJM_String_Arr[0] = LSA2.Sing.Genre1.get();
		tJM_String_Arr[1] = LSA2.Sing.Genre2.get();

		sortingTab = new CommonListSortingTabView(getMLActivity());
		sortingTab.setTitle(" ", " ");
		sortingTab.setTabItems(tJM_String_Arr);
		sortingTab.setTabSelectedListener(this);
		// Starts on tab 0, matching the list left visible below.
		sortingTab.initTab(selectedTab);

		getRoot().addView(sortingTab);

		songListViews = new MLPullListView[tabCount];
		for (int i = 0; i < tabCount; i++) {
			songListViews[i] = new MLPullListView(getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
			StringUtils.addViewWithFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, getRoot(), songListViews[i].getView());

			songListViews[i].addCMListItem(new ListviewItemPostingPart());

			songListViews[i].setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
				@Override
				public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
					// Pull-down clears the selected tab's list and loads its first page with the
					// overlay.
					reloadList();
				}

				@Override
				public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
					// Pull-up continues the selected tab's stored request without clearing.
					loadPosts(false);
				}
			});

		}
		songListViews[previousTab].setVisibility(View.GONE);

		presenter = new SingJoinDuetPresenter(this);
	}

	@Override
	public void on9Destroy() {
		super.on9Destroy();
	}

	@Override
	public void onRefreshContents(int aCode, Object... aArgs) {
		super.onRefreshContents(aCode, aArgs);
		switch (aCode) {
			case -100: {
				reloadList();
			}
			break;
		}
	}

	@Override
	public void reloadPage() {
		super.reloadPage();
		reloadList();
	}

	@Override
	public void selectPage(int id) {
	}

	@Override
	public void setItemChecked(int tabIndex, boolean isSelected) {
		// previousTab must be saved before selectedTab changes so the old list can be hidden.
		previousTab = selectedTab;
		selectedTab = tabIndex;

		if (tabIndex == 0) {
			AnalyticsEvents.logScreenView("sing_joinduet_list_chart");
		} else {
			AnalyticsEvents.logScreenView("sing_joinduet_list_recent");
		}

		if (songListViews[previousTab] != null) {
			songListViews[previousTab].setVisibility(View.GONE);
		}

		songListViews[selectedTab].setVisibility(View.VISIBLE);

		// A tab is loaded only when its list is empty; switching back to a filled tab keeps its
		// rows and paging position.
		if (songListViews[selectedTab].getItemCount() < 1) {
			reloadList();
		}
	}

	public static void reloadList(final SingJoinDuetLetJoin aFragment) {
		aFragment.reloadList();
	}

	/**
	 * Only the selected tab's list is cleared; the other keeps its rows.
	 */
	public final void reloadList() {
		if (selectedTab == 0) {
			songListViews[0].clear();
		} else {
			songListViews[1].clear();
		}
		loadPosts(true);
	}

	public static void loadPosts(final SingJoinDuetLetJoin aFragment, final boolean showLoading) {
		aFragment.loadPosts(showLoading);
	}

	public final void loadPosts(final boolean showLoading) {
		if (showLoading) {
			startLoading();
		}

		if (selectedTab == 0) {
			isPopular = true;
		} else {
			isPopular = false;
		}

		SingJoinDuetPresenter tPresenter = this.presenter;
		boolean tIsPopular = this.isPopular;
		// Captured so a response that lands after a tab switch still updates the tab that asked.
		final int tTab = selectedTab;
		LoadingCallback tCallback = new LoadingCallback() {
			@Override
			public void onComplete(boolean hasMore, MLContent_Loading content) {
				if (showLoading) {
					stopLoading();
				}

				JMVector<SNUserPosting> posts = presenter.duetJoinPostings;
				// Items go to the list of the tab selected when the request was sent, not when the
				// response arrives.
				songListViews[tTab].gettingStart();
				for (int i = 0; i < posts.size(); i++) {
					songListViews[tTab].addItem(new ListviewItemPostingPart.ListViewItem_Posting_Data(posts.get(i)));
				}
				songListViews[tTab].gettingEnd();

				songListViews[tTab].onRefreshComplete();
				if (!hasMore) {
					songListViews[tTab].setNoMoreData();
				}
			}

			@Override
			public void onFailed(ErrorType type, MLContent_Loading content) {
				// Runs the base failure handling, then removes the overlay this call started.
				super.onFailed(type, content);
				if (showLoading) {
					stopLoading();
				}
			}
		};

		if (!JMProject_AndroidApp.isNetworkAvailable()) {
			tCallback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, tPresenter.loading);
		} else {
			// a fresh request restarts the list from the first page
			if (duetJoinRequests[tTab] == null || showLoading) {
				duetJoinRequests[tTab] = new JMM_UserPosting_DuetJoin_Get_List();
			}
			// The presenter has one request field shared by both tabs, so it is repointed at this
			// tab's request before each call.
			tPresenter.duetJoinRequest = duetJoinRequests[tTab];
			if (showLoading) {
				// Only a call with the overlay runs initValueForList; pull-ups reuse the request
				// as the last page left it.
				tPresenter.duetJoinRequest.initValueForList();
			}
			JMM_UserPosting_DuetJoin_Get_List tRequest = tPresenter.duetJoinRequest;
			// The flag is written on every call; each tab keeps its own request object.
			tRequest.Call_IsPopular = tIsPopular;
			Tool_App.createMessageTask(tRequest).setResultListener(new SingJoinDuetDataPresenter.DuetJoinResultListener(tPresenter, tCallback)).start();
		}
	}
}
