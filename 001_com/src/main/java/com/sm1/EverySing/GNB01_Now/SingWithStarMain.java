/*
 * Shows sing-with-star postings as JoinDuet town feed rows in a list that refreshes from both
 * ends. on0Create builds the title bar and list and creates a SingJoinDuetPresenter used by this
 * page alone. loadPosts sends the presenter's JMM_UserPosting_SingWithStar_Get_List, and
 * SingWithStarResultListener calls back onComplete, which turns every posting in
 * presenter.singWithStarPostings into a row. A reload clears the list and shows the loading state,
 * while a pull-up keeps existing rows and continues with the stored request.
 */
package com.sm1.EverySing.GNB01_Now;

import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.GNB03_Sing.presenter.SingJoinDuetDataPresenter;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemTownFeed;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_UserPosting_SingWithStar_Get_List;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.analytics.AnalyticsEvents;
import app.network.callback.LoadingCallback;
import app.sing.listener3.SingJoinDuetPresenter;

public class SingWithStarMain extends MLContent_Loading
{
	public MLPullListView		postList		= null;
	/**
	 * Created in on0Create; it keeps the request message between calls and the postings that
	 * onComplete reads.
	 */
	public SingJoinDuetPresenter presenter		= null;

	@Override
	public void on0Create() {
		super.on0Create();

		//////////////////////////////////////////////////////////////////////////
		// title
		TitleBarLayout2 titleView = new TitleBarLayout2(this.getMLActivity());
		titleView.setTitleText(LSA2.Home.Main2.get());
		titleView.setTitleType(TitleBarLayout2.TITLE_TYPE.SUB);
		titleView.setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM);
		this.setTitleBar(titleView);
		///////////////////////////////////////////////////////////////////////////
		//  Setup Screen View Event
		AnalyticsEvents.logScreenView("sing_joinduet_singwithstar_list");

		///////////////////////////////////////////////////////////////////////////
		// MLPullListView setting
		this.postList = new MLPullListView(this.getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
		this.getRoot().addView(this.postList.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		this.postList.addCMListItem(new ListViewItemTownFeed());
		{
			this.postList.setFastScrollEnabled(false);
			// MLPullListView setting
			this.postList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
				@Override
				public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
					refreshFromPullDown(SingWithStarMain.this);
				}

				@Override
				public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
					loadMoreFromPullUp(SingWithStarMain.this, false);
				}
			});
			this.postList.setFastScrollEnabled(false);
			// Both scroll callbacks are empty, so scrolling starts no load; only the pull listener
			// above does.
			this.postList.setOnScrollListener(new AbsListView.OnScrollListener() {

				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
				}

				@Override
				public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				}
			});

		}
        // Each page makes its own presenter and stores it in no static slot, so on9Destroy has
        // nothing shared to release.
        this.presenter = new SingJoinDuetPresenter(this);
	}

	@Override
	public void on9Destroy() {
		super.on9Destroy();
	}

	@Override
	public void onRefreshContents(int refreshType, Object... parameters) {
		super.onRefreshContents(refreshType, parameters);

		switch (refreshType) {
		// -100 is the only refresh type handled here; it clears the list and reloads with a fresh
		// request.
		case -100:
			this.reloadPosts();
			break;
		}
	}

	@Override public void reloadPage() { super.reloadPage(); this.reloadPosts(); }
	public final void reloadPosts()			{ this.postList.clear(); this.loadPosts(true); }
	public final void loadPosts(final boolean reload)
	{
		if (reload) { this.startLoading(); }

		SingJoinDuetPresenter dataPresneter = this.presenter;

		LoadingCallback callback = new LoadingCallback() {

			@Override
			public  void onComplete(boolean hasNextpage, MLContent_Loading loading) {
			    // On reload the loading state is stopped before rows are added. Every posting in
			    // singWithStarPostings is appended as a JoinDuet row, and setNoMoreData marks the
			    // end when hasNextpage is false.
			    if (reload) { SingWithStarMain.this.stopLoading(); }
			    JMVector<SNUserPosting> mPostingList = SingWithStarMain.this.presenter.singWithStarPostings;

                SingWithStarMain.this.postList.gettingStart();
				{
                    for (int i = 0; i < mPostingList.size(); i++) {
                        SingWithStarMain.this.postList.addItem(new ListViewItemTownFeed.ListViewItem_TownFeed_Data(mPostingList.get(i) , ListViewItemTownFeed.ItemType.JoinDuet));
                    }
                }
                SingWithStarMain.this.postList.gettingEnd();
                if(!hasNextpage) SingWithStarMain.this.postList.setNoMoreData();
            }
        };

		// Without a network, onFailed runs at once with the presenter's loading value rather than
		// this page, and nothing is sent.
		if (!JMProject_AndroidApp.isNetworkAvailable()) {
			callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, dataPresneter.loading);
		} else {
			// A new message is made only when none exists or on reload, and initValueForList runs
			// only on reload; a pull-up resends the message stored from the last call.
			if (dataPresneter.singWithStarRequest == null || reload) {
				dataPresneter.singWithStarRequest = new JMM_UserPosting_SingWithStar_Get_List();
			}
			if (reload) {
				dataPresneter.singWithStarRequest.initValueForList();
			}
			Tool_App.createSender(dataPresneter.singWithStarRequest).setResultListener(new SingJoinDuetDataPresenter.SingWithStarResultListener(dataPresneter, callback)).start();
		}

	}


	/**
	 * Pull-down clears the list and reloads. The pull-up listener passes false as reload, so rows
	 * stay and no loading state is shown.
	 */
	public static void refreshFromPullDown(SingWithStarMain page)
	{ page.reloadPosts();  }

	public static void loadMoreFromPullUp(SingWithStarMain page, boolean reload)
	{ page.loadPosts(reload);  }

}
