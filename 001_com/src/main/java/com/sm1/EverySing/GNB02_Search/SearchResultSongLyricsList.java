/*
 * Shows songs whose lyrics match the selected search word as a paged pull-to-refresh list. A
 * pull-down or a refresh event clears the list and runs a first load, and a pull-up asks for the
 * next page. Both send the holder's songListRequest with Call_SearchForLyric set. The holder's
 * lyrics result listener fills songMoreResults and songMorePage, and the callback turns them into
 * a sorting header and lyrics rows. When the CZZ_Test_Mr preference is on, user uploads use a
 * second row type.
 */
package com.sm1.EverySing.GNB02_Search;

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
import com.sm1.EverySing.Common.view.listview_item.ListViewItemLyricsExpand;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemLyricsInstExpand;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.structure.SNSearchWord;
import com.cyrerio.everysing.server.structure.SNSong;

import app.analytics.AnalyticsEvents;
import app.network.callback.LoadingCallback;
import app.search.data.SearchDataHolder;
import app.util.text.StringUtils;

public class SearchResultSongLyricsList extends MLContent_Loading {
	public MLPullListView listView = null;
	public SearchDataHolder aPresenter = null;
	public JMVector<SNSong> songs = null;

	public SearchResultSongLyricsList(){
		// The holder supplies the request, the results, the page info and the selected word that
		// loadSearchResults works with.
		this.aPresenter = SearchDataHolder.getInstance(this);
	}

	@Override
	public void on0Create() {
		super.on0Create();
		AnalyticsEvents.logScreenView("search_result_sing_lyrics");
		{
			TitleBarLayout a = new TitleBarLayout(this.getMLActivity());
			a.setTitleText(LSA2.Search.Search_Result11.get());
			a.setTitleType(TitleBarLayout.TITLE_TYPE.BACK);
			this.setTitleBar(a);
		}
		{
			this.listView = new MLPullListView(this.getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
			StringUtils.addViewWithFrame(-1, -1, this.getRoot(), this.listView.getView());

			this.listView.addCMListItem(new ListViewItemListSorting());
			this.listView.addCMListItem(new ListViewItemLyricsExpand());
			// The instrumental lyrics row type is registered only under this preference, and
			// onComplete adds those rows only under the same preference.
			if (Manager_Pref.CZZ_Test_Mr.get())
				this.listView.addCMListItem(new ListViewItemLyricsInstExpand());

			this.listView.setFastScrollEnabled(false);

			this.listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
				@Override
				public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
					pullDownRefresh(SearchResultSongLyricsList.this);
				}

				@Override
				public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
					pullUpLoad(SearchResultSongLyricsList.this, false);
				}
			});
		}
	}

	@Override
	public void on9Destroy() {
		super.on9Destroy();
		// The title list uses this same songListRequest field of the holder and also nulls it on
		// destroy, so either screen's next first load builds a new JMM_Song_Get_List.
		aPresenter.songMoreResults.clear();
		aPresenter.songListRequest = null;
	}

	@Override
	public void onRefreshContents(int aContents, Object... aParams) {
		super.onRefreshContents(aContents, aParams);
		switch (aContents){
		case -100:
			// -100 triggers the same full reload as a pull-down.
			this.refreshList();
			break;
		}
	}

	@Override
	public void reloadPage() {
		super.reloadPage();
		this.refreshList();
	}

	public static void pullDownRefresh(SearchResultSongLyricsList aContent){
		aContent.refreshList();
	}

	public static void pullUpLoad(SearchResultSongLyricsList aContent, boolean aIsFirstLoad){
		aContent.loadSearchResults(aIsFirstLoad);
	}

	public final void refreshList() {
		// The list is cleared before the first load re-adds the header and rows.
		this.listView.clear();
		this.loadSearchResults(true);
	}

	public final void loadSearchResults(final boolean aIsFirstLoad) {
		if (aIsFirstLoad)
			this.startLoading();
		LoadingCallback callback = new LoadingCallback() {
			@Override
			public void onComplete(boolean hasNext, MLContent_Loading page) {

				if (aIsFirstLoad) {
					listView.gettingStart();
					// The header is built from songMorePage and is added only on a first load.
					listView.addItem(new ListViewItemListSorting.ListViewItem_ListSorting_Data(aPresenter.songMorePage));
					listView.gettingEnd();
				}

				listView.gettingStart();
				songs = aPresenter.songMoreResults;

				for (int i=0; i < songs.size(); i++) {

					if (Manager_Pref.CZZ_Test_Mr.get()){
						if( songs.get(i).mUser_Upload.mUserUUID == 0L )
							listView.addItem(new ListViewItemLyricsExpand.ListViewItem_Lyrics_Data(songs.get(i)));
						else if (songs.get(i).mIsCopyrightReported == false)
							listView.addItem(new ListViewItemLyricsInstExpand.ListViewItem_Lyrics_Data(songs.get(i)));
					}
					else
						listView.addItem(new ListViewItemLyricsExpand.ListViewItem_Lyrics_Data(songs.get(i)));
				}

				listView.gettingEnd();
				if (hasNext == false)
					listView.setNoMoreData();

				// Every load ends the pull indicator; a first load also ends the loading overlay.
				listView.onRefreshComplete();
				if (aIsFirstLoad)
					stopLoading();
			}

			@Override
			public void onFailed(LoadingCallback.ErrorType error, MLContent_Loading page) {
				super.onFailed(error, page);
				// A failure ends the same indicators as success, so neither the pull indicator nor
				// the overlay stays up.
				listView.onRefreshComplete();
				if (aIsFirstLoad)
					stopLoading();
			}
		};
		// With no network, onFailed runs at once with NETWORK_DISABLE and the request is not sent.
		if (!JMProject_AndroidApp.isNetworkAvailable()) {
			callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, this.aPresenter.loading);
		} else {
			if (this.aPresenter.songListRequest == null)
				this.aPresenter.songListRequest = new JMM_Song_Get_List();
			// Only a first load sets Call_SearchForLyric and calls initValueForList; page loads
			// send the request unchanged. With no selected word, the field keeps its earlier
			// value.
			if (aIsFirstLoad) {
				SNSearchWord searchWord = this.aPresenter.selectedWord;
				if (searchWord != null)
					this.aPresenter.songListRequest.Call_SearchForLyric = searchWord.mSearchWord;
				this.aPresenter.songListRequest.initValueForList();
			}
			// The holder's lyrics listener wraps the callback, so the rows are built once the
			// reply arrives.
			Tool_App.createSender(this.aPresenter.songListRequest).setResultListener(this.aPresenter.newSongLyricsListResultListener(callback)).start();
		}
	}
}
