/*
 * Shows two tabs of user-uploaded accompaniment songs, a popular list and a recent list, each in
 * its own pull-to-refresh list. Only the selected list is visible. Tab taps arrive through
 * setItemChecked, which swaps visibility and fetches lazily when the newly shown list is empty.
 * resetAndLoad clears the current tab and calls loadSongs, which sends a paged server request held
 * in the ChartListAdapter presenter; its callback fills the list through addSongItems.
 * currentTabIndex is shared state: it picks which request is sent and which list addSongItems
 * writes into.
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
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongNorank;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongNorankInst;
import com.sm1.EverySing.GNB03_Sing.presenter.SingMRDataPresenter;
import com.sm1.EverySing.GNB03_Sing.presenter.SingMRDataPresenter;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.message.JMM_User_SongUpload_Get_List;
import com.cyrerio.everysing.server.structure.SNSong;

import app.network.callback.LoadingCallback;
import app.network.callback.PositionListener;
import app.sing.listener3.ChartListAdapter;
import app.analytics.AnalyticsEvents;
import app.util.text.StringUtils;

public class SingUGCMain extends MLContent_Loading implements PositionListener
{
	/**
	 * One list per tab, indexed by tab position; 0 is the popular list and 1 the recent list,
	 * matching the two branches in loadSongs.
	 */
	public MLPullListView[] listViews = null;
	public ChartListAdapter presenter = null;

	/**
	 * currentTabIndex starts at 0 and previousTabIndex at 1 so that on0Create can hide list 1 and
	 * leave tab 0 showing.
	 */
	public int currentTabIndex = 0;
	public int previousTabIndex = 1;
	/**
	 * on0Create fills exactly two tab labels, so a larger count would leave null entries in
	 * tabStrings.
	 */
	public int tabCount = 2;
	public CommonListSortingTabView sortingTabView = null;
	
	public SingUGCMain()
	{
	}

	@Override
	public void on0Create()
	{
		super.on0Create();
		AnalyticsEvents.logScreenView("sing_accompaniment_ugc");

		TitleBarLayout titleBar = new TitleBarLayout(getMLActivity());
		titleBar.setTitleText(LSA2.Sing.MR15.get());
		titleBar.setTitleType(TitleBarLayout.TITLE_TYPE.BACK);
		setTitleBar(titleBar);

		String[] tabStrings = new String[tabCount];
		tabStrings[0] = LSA2.Sing.Genre1.get();
		tabStrings[1] = LSA2.Sing.Genre2.get();

		// Tab인 CommonListSortingTab 추가
		sortingTabView = new CommonListSortingTabView(getMLActivity());
		sortingTabView.setTabItems(tabStrings);
		sortingTabView.setTabSelectedListener(this);
		sortingTabView.initTab(currentTabIndex);
		addDefaultView(sortingTabView);
		
		listViews = new MLPullListView[tabCount];
		for (int i = 0; i < tabCount; i++)
		{
			listViews[i] = new MLPullListView(getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
			StringUtils.addViewWithFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, getRoot(), listViews[i].getView());

			listViews[i].addCMListItem(new ListViewItemSongNorank());
			// The instrument item type is registered only when the CZZ_Test_Mr preference is on,
			// the same condition under which addSongItems creates instrument data items.
			if (Manager_Pref.CZZ_Test_Mr.getValue()) {
				listViews[i].addCMListItem(new ListViewItemSongNorankInst());
			}

			// Pull-down restarts the current tab from its first page; pull-up appends the next
			// page through loadSongs(false), which shows no loading indicator.
			listViews[i].setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
			{
				@Override
				public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
				{
					pullDownRefresh(SingUGCMain.this);
				}

				@Override
				public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
				{
					pullUpLoadMore(SingUGCMain.this, false);
				}
			});
		}
		
		// Both lists are added to the root at full size, so the one not selected has to be hidden
		// or it would cover the other.
		listViews[previousTabIndex].setVisibility(View.GONE);

		presenter = new ChartListAdapter(this);
	}
	
	@Override
	public void onRefreshContents(int contentKey, Object... objects)
	{
		super.onRefreshContents(contentKey, objects);
		
		// Favorite changes only redraw the existing rows of both lists without refetching; key
		// -100 clears and reloads the current tab.
		switch (contentKey)
		{
			case Tool_App.RefreshContents_FavoriteFolderChanged:
				for (int i = 0; i < tabCount; i++) {
					listViews[i].notifyDataSetChanged();
				}
				break;
				
			case Tool_App.RefreshContents_FavoriteFileChanged:
				for (int i = 0; i < tabCount; i++) {	
					listViews[i].notifyDataSetChanged();
				}			
				break;

			case -100:
				resetAndLoad();
				break;
		}
	}
	
	@Override
	public void reloadPage()
	{
		super.reloadPage();
		resetAndLoad();
	}
	
	@Override
	public void setItemChecked(int index, boolean isInitializing)
	{
		// The old index is saved before it is overwritten so the list shown until now can be
		// hidden; picking the same tab again hides and then reshows the same list.
		previousTabIndex = currentTabIndex;
		currentTabIndex = index;
		
		if(listViews[previousTabIndex] != null)
		{
			listViews[previousTabIndex].setVisibility(View.GONE);
		}
		
		listViews[currentTabIndex].setVisibility(View.VISIBLE);
		// A tab is fetched the first time it is shown, or again if an earlier load left it empty.
		if (listViews[currentTabIndex].getItemCount() < 1) {
			resetAndLoad();
		}

		// Any index other than 0 is logged as the recent screen.
		if (index == 0) {//추천
			AnalyticsEvents.logScreenView("sing_accompaniment_ugc_chart");
		} else {//최신
			AnalyticsEvents.logScreenView("sing_accompaniment_ugc_recent");
		}
	}
	
	@Override
	public void selectPage(int pageType)
	{
	}
	
	// ---

	public final void resetAndLoad() 
	{	
		// Only the current tab's list is cleared; the other tab keeps its rows and its stored
		// request.
		if(currentTabIndex == 0)
		{// 추천
			listViews[0].clear();
		}
		else
		{// 최신
			listViews[1].clear();
		}
		
		loadSongs(true);
	}
	
	/**
	 * isZeroBasis true means a fresh first page: it shows the loading indicator, which the
	 * callback hides, and replaces the request object. False continues with the stored request and
	 * shows no indicator.
	 */
	public final void loadSongs(final boolean isZeroBasis)
	{
		if (isZeroBasis) {
			startLoading();
		}
		
		if(currentTabIndex == 1)
		{// 최신곡
			LoadingCallback callback = new LoadingCallback()
			{
				@Override
				public void onComplete(boolean isSuccess, MLContent_Loading loadingContent)
				{
					if (isZeroBasis) {
						stopLoading();
					}
					// Rows go to the list of the tab that sent the request, even if another tab
					// is current when the response arrives.
					int shownTabIndex = currentTabIndex;
					currentTabIndex = 1;
					addSongItems(SingUGCMain.this, presenter.recentUgcSongs);
					currentTabIndex = shownTabIndex;
					listViews[1].onRefreshComplete();
					
					if (isSuccess == false) {
						listViews[1].setNoMoreData();
					}
				}
			};
			// Without network, no request is sent and the callback's onFailed runs at once with
			// the presenter's loading content.
			if (!JMProject_AndroidApp.isNetworkAvailable()) {
				callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
			} else {
				// The request object lives in the presenter and is reused by load-more calls. Only
				// the first call or a zero-based load creates a new one, and initValueForList then
				// resets its list values.
				if (presenter.recentUgcRequest == null || isZeroBasis) {
					presenter.recentUgcRequest = new JMM_User_SongUpload_Get_List();
				}
				JMM_User_SongUpload_Get_List request = presenter.recentUgcRequest;
				request.Call_IsUGCList = true;
				// Call_IsPopular false selects the recent list; the popular branch sets it true on
				// its own separate request object.
				request.Call_IsPopular = false;
				if (isZeroBasis) {
					request.initValueForList();
				}
				Tool_App.createRequest(presenter.recentUgcRequest).setResultListener(new SingMRDataPresenter.RecentUgcResultListener(presenter, callback)).start();
			}
		}
		else
		{// 추천곡
			LoadingCallback callback = new LoadingCallback()
			{
				@Override
				public void onComplete(boolean isSuccess, MLContent_Loading loadingContent)
				{
					if (isZeroBasis) {
						stopLoading();
					}
					// addSongItems writes into listViews[currentTabIndex], so the index points at
					// tab 0 for that call and is then restored to the tab the user is viewing.
					int shownTabIndex = currentTabIndex;
					currentTabIndex = 0;
					addSongItems(SingUGCMain.this, presenter.popularUgcSongs);
					currentTabIndex = shownTabIndex;
					listViews[0].onRefreshComplete();
					
					if (isSuccess == false) {
						listViews[0].setNoMoreData();
					}
				}
			};
			if (!JMProject_AndroidApp.isNetworkAvailable()) {
				callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
			} else {
				if (presenter.popularUgcRequest == null || isZeroBasis) {
					presenter.popularUgcRequest = new JMM_User_SongUpload_Get_List();
				}
				JMM_User_SongUpload_Get_List request = presenter.popularUgcRequest;
				request.Call_IsUGCList = true;
				request.Call_IsPopular = true;
				if (isZeroBasis) {
					request.initValueForList();
				}
				Tool_App.createRequest(presenter.popularUgcRequest).setResultListener(new SingMRDataPresenter.PopularUgcResultListener(presenter, callback)).start();
			}
		}
	}
	
	/**
	 * Appends one data item per song into the list of container.currentTabIndex, between
	 * gettingStart and gettingEnd. The loop also rechecks songs.size() on each pass, so it stops
	 * early if the vector shrinks. With CZZ_Test_Mr on, a song whose uploader UUID is nonzero
	 * becomes an instrument item, or is dropped when mIsCopyrightReported is set. For example,
	 * UUIDs 5, 0 and 7 with the third reported give an instrument item, a normal item and nothing.
	 * With the preference off, every song becomes a normal item.
	 */
	public static void addSongItems(SingUGCMain container, JMVector<SNSong> songs)
	{
		container.listViews[container.currentTabIndex].gettingStart();
		
		for (int i = 0, ie = songs.size(); (i < ie && i < songs.size()); i++) {
			if (Manager_Pref.CZZ_Test_Mr.getValue() && songs.get(i).mUser_Upload.mUserUUID != 0) {
				if (!songs.get(i).mIsCopyrightReported) {
					container.listViews[container.currentTabIndex].addItem(new ListViewItemSongNorankInst.ListViewItem_SongAlbum_Inst_Data(songs.get(i)));
				}
			} else {
				container.listViews[container.currentTabIndex].addItem(new ListViewItemSongNorank.ListViewItem_SongAlbum_Data(songs.get(i)));
			}
		}
		
		container.listViews[container.currentTabIndex].gettingEnd();
	}
	
	/**
	 * Static entry points used by the anonymous refresh listener registered in on0Create.
	 */
	public static void pullDownRefresh(SingUGCMain container)
	{
		container.resetAndLoad();
	}

	public static void pullUpLoadMore(SingUGCMain container, boolean isZeroBasis)
	{
		container.loadSongs(isZeroBasis);
	}
}
