/*
 * Shows user-only search results in a pull-to-refresh list: a sorting header row followed by one
 * row per user. Pulling down clears the list and reloads the first page, and pulling up asks for
 * the next page. requestUserList keeps a single JMM_ZSearch_Get_UserClub request in the shared
 * SearchDataHolder and sends it through Tool_App with a
 * SearchDataPresenter.UserClubListResultListener. The callback then reads the holder's
 * userMoreResults into rows. on9Destroy empties those results and drops the request, so a later
 * screen starts from a fresh request.
 */
package com.sm1.EverySing.GNB02_Search;

import com.sm1.EverySing.GNB02_Search.presenter.SearchDataPresenter;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemListSorting;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemUser;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_ZSearch_Get_UserClub;
import com.cyrerio.everysing.server.structure.SNSearchWord;
import com.cyrerio.everysing.server.structure.SNUser;

import app.network.callback.LoadingCallback;
import app.search.data.SearchDataHolder;
import app.analytics.AnalyticsEvents;
import app.util.text.StringUtils;

public class SearchResultUserList extends MLContent_Loading
{
	// Values
	public MLPullListView pullListView = null;
	
	public JMVector<SNUser> users = null;
	
	/**
	 * Shared search state read and written here: selected word, the reusable user request, the
	 * accumulated user results and the page value shown in the sorting header.
	 */
	public SearchDataHolder aPresenter = null;
	
	public SearchResultUserList()
	{
		super();
		aPresenter = SearchDataHolder.getInstance(this);
	}
	
	@Override
	public void on0Create()
	{
		super.on0Create();
			
		// L_Tab
		AnalyticsEvents.logScreenView("search_result_userclub_user");
		
		TitleBarLayout titleBarLayout = new TitleBarLayout(getMLActivity());
		titleBarLayout.setTitleText(LSA2.Search.Search_Result22.get());
		titleBarLayout.setTitleType(TitleBarLayout.TITLE_TYPE.BACK);
		setTitleBar(titleBarLayout);
		// L_List
		pullListView = new MLPullListView(getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
		StringUtils.addViewWithFrame(-1, -1, getRoot(), pullListView.getView());
		pullListView.addCMListItem(new ListViewItemListSorting());
		pullListView.addCMListItem(new ListViewItemUser());
		pullListView.setFastScrollEnabled(false);
		pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
		{
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
				{ pullDownReload(SearchResultUserList.this); }
	
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
				{ loadMoreUsers(SearchResultUserList.this, false); }
		});
	}
	
	@Override
	public void on9Destroy()
	{
		super.on9Destroy();
		// Emptying the results and nulling the request means the next user list builds a new
		// user-only request instead of continuing this one's paging.
		aPresenter.userMoreResults.clear();
		aPresenter.userClubRequest = null;
	}

	@Override
	public void onRefreshContents(int eCode, Object...aObject)
	{
		super.onRefreshContents(eCode, aObject);

		switch(eCode)
		{
			// -100 is the only refresh code this screen handles; it clears the rows and reloads
			// from the first page.
			case -100:
				reloadList();
				break;
		}

	}
	
	public final void reloadList()
	{
		// The list is cleared before the first-page request so the header and users are not
		// appended after old rows.
		pullListView.clear();
		requestUserList(true);
	}
	
	@Override
	public void reloadPage()
	{
		super.reloadPage();
		reloadList();
	}
	
	// Users
	public static void pullDownReload(final SearchResultUserList aOwner)
		{ aOwner.reloadList(); }
	
	public static void loadMoreUsers(final SearchResultUserList aOwner, final boolean firstPage)
		{ aOwner.requestUserList(firstPage); }
	
	public final void requestUserList(final boolean firstPage)
	{
		// Only first-page loads show the full loading overlay; paging relies on the pull indicator
		// alone.
		if(firstPage) startLoading();

		LoadingCallback callback = new LoadingCallback()
		{
			@Override
			public void onComplete(boolean hasMore, MLContent_Loading loading)
			{
				// The sorting header row is added only on the first page, so it appears once,
				// above all user rows.
				if(firstPage)
				{
					pullListView.gettingStart();
					pullListView.addItem(new ListViewItemListSorting.ListViewItem_ListSorting_Data(aPresenter.userPage));
					pullListView.gettingEnd();
				}
				
				pullListView.gettingStart();

				// Every entry of aPresenter.userMoreResults is appended as a row.
				users = aPresenter.userMoreResults;
				
				// 아이템을 더한 후 어댑테이션 해줌
				for(int i = 0; i < users.size(); i++)
				{
					pullListView.addItem(new ListViewItemUser.ListViewItem_User_Data(users.get(i), false));
				}
			
				pullListView.gettingEnd();
				// When the result reports no further pages, the list is marked as having no more
				// data.
				if (!hasMore) {
					pullListView.setNoMoreData();
				}

				
				if(firstPage) stopLoading();
					
				// onRefreshComplete runs on success and failure alike, so the pull indicator is
				// always released.
				pullListView.onRefreshComplete();
			}

			@Override
			public void onFailed(LoadingCallback.ErrorType errorType, MLContent_Loading loading)
			{
				super.onFailed(errorType, loading);
				if(firstPage)
					stopLoading();
				pullListView.onRefreshComplete();
			}
		};

		// When offline, nothing is sent: the callback fails at once with NETWORK_DISABLE and goes
		// through the same stopLoading and refresh cleanup.
		if(!JMProject_AndroidApp.isNetworkAvailable())
		{
			callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, aPresenter.loading);
		}
		else
		{
			// The user-only search request is created once and reused for paging
			if(aPresenter.userClubRequest == null)
			{
				JMM_ZSearch_Get_UserClub request = new JMM_ZSearch_Get_UserClub();
				aPresenter.userClubRequest = request;
				// Users only: the club half of the combined search is switched off.
				request.Call_IsUser = true;
				request.Call_IsClub = false;
			}
			// Only first-page requests copy in the selected word and call initValueForList. Later
			// pages resend the same request object without changes from this code. If selectedWord
			// is null, the request keeps its earlier search text.
			if(firstPage)
			{
				SNSearchWord selectedWord = aPresenter.selectedWord;
				if(selectedWord != null)
					aPresenter.userClubRequest.Call_Search = selectedWord.mSearchWord;
				aPresenter.userClubRequest.initValueForList();
			}
			Tool_App.createSender(aPresenter.userClubRequest).setResultListener(new SearchDataPresenter.UserClubListResultListener(aPresenter, true, callback)).start();
		}
	}
}
