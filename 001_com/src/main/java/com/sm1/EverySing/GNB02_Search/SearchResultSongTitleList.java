/*
 * Shows songs that match the selected search word by title as a paged pull-to-refresh list, under
 * a sub title bar whose text can be passed in. A pull-down or a refresh event clears the list and
 * runs a first load, and a pull-up asks for the next page. Loads send the holder's songListRequest
 * with Call_Search set, and a listener that also knows whether the load is a first one fills
 * songPagingResults and songPage. The holder's lastSearchTime goes into every row and, when
 * positive, into Call_ContestUUID. Favorite changes redraw the rows without a request.
 */
package com.sm1.EverySing.GNB02_Search;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemListSorting;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongNorank;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongNorankInst;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.structure.SNSearchWord;
import com.cyrerio.everysing.server.structure.SNSong;

import app.network.callback.LoadingCallback;
import app.search.data.SearchDataHolder;
import app.analytics.AnalyticsEvents;
import app.util.text.StringUtils;

public class SearchResultSongTitleList extends MLContent_Loading {
	public MLPullListView listView = null;
	public SearchDataHolder aPresenter = null;
	public JMVector<SNSong> songs = null;
	/**
	 * When null, on0Create uses the default search-result title instead.
	 */
	public String aTitleText = null;

	public SearchResultSongTitleList(){
		this.aPresenter = SearchDataHolder.getInstance(this);
	}

	public SearchResultSongTitleList(String aTitleText) {
		this();
		this.aTitleText = aTitleText;
	}
	/**
	 * This constructor does not chain to this(), so getInstance runs only when no holder is passed
	 * in.
	 */
	public SearchResultSongTitleList(SearchDataHolder presenter, String aTitleText) {
		if (presenter != null) {
			this.aPresenter = presenter;
		} else {
			this.aPresenter = SearchDataHolder.getInstance(this);
		}
		this.aTitleText = aTitleText;
	}

	@Override
	public void on0Create() {
		super.on0Create();
		AnalyticsEvents.logScreenView("search_result_sing_song");
		{
			TitleBarLayout2 a = new TitleBarLayout2(this.getMLActivity());
			if (this.aTitleText != null) {
				// Each backslash followed by n in the given text becomes a space, so a title
				// holding that pair shows on one line.
				a.setTitleText(this.aTitleText.replace("\\n", " "));
			}
			else
				a.setTitleText(LSA2.Search.Search_Result7.get());
			a.setTitleType(TitleBarLayout2.TITLE_TYPE.SUB);
			a.setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM);
			this.setTitleBar(a);
		}
		{
			this.listView = new MLPullListView(this.getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
			StringUtils.addViewWithFrame(-1, -1, this.getRoot(), this.listView.getView());

			this.listView.addCMListItem(new ListViewItemListSorting());
			this.listView.addCMListItem(new ListViewItemSongNorank());
			if (Manager_Pref.CZZ_Test_Mr.get())
				this.listView.addCMListItem(new ListViewItemSongNorankInst());
			this.listView.setFastScrollEnabled(false);

			this.listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
				@Override
				public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
					pullDownRefresh(SearchResultSongTitleList.this);
				}

				@Override
				public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
					pullUpLoad(SearchResultSongTitleList.this, false);
				}
			});
		}
	}

	@Override
	public void on9Destroy() {
		super.on9Destroy();
		// Emptying songPagingResults and nulling the request makes the next first load start a new
		// JMM_Song_Get_List.
		this.aPresenter.songPagingResults.clear();
		this.aPresenter.songListRequest = null;
	}

	@Override
	public void onRefreshContents(int aContents, Object... aParams) {
		super.onRefreshContents(aContents, aParams);
		switch (aContents){
		case -100:
			this.refreshList();
			break;
		// Favorite changes only redraw the existing rows so they show the new state; no request is
		// sent and paging is kept.
		case Tool_App.RefreshContents_FavoriteFolderChanged:
			listView.notifyDataSetChanged();
			break;
		case Tool_App.RefreshContents_FavoriteFileChanged:
			listView.notifyDataSetChanged();
			break;
		}
	}

	@Override
	public void reloadPage() {
		super.reloadPage();
		this.refreshList();
	}

	public static void pullDownRefresh(SearchResultSongTitleList aContent){
		aContent.refreshList();
	}

	public static void pullUpLoad(SearchResultSongTitleList aContent, boolean aIsFirstLoad){
		aContent.loadSearchResults(aIsFirstLoad);
	}

	public final void refreshList() {
		// The list is cleared first because the first load adds the header and rows again.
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
					// The sorting header is built from songPage and is added only on a first load.
					listView.addItem(new ListViewItemListSorting.ListViewItem_ListSorting_Data(aPresenter.songPage));
					listView.gettingEnd();
				}

				listView.gettingStart();
				songs = aPresenter.songPagingResults;

				for (int i=0; i < songs.size(); i++) {
					if (Manager_Pref.CZZ_Test_Mr.get()) {
						if( songs.get(i).mUser_Upload.mUserUUID == 0L )
							listView.addItem(new ListViewItemSongNorank.ListViewItem_SongAlbum_Data(songs.get(i),aPresenter.lastSearchTime));
						else if (songs.get(i).mIsCopyrightReported == false)
							listView.addItem(new ListViewItemSongNorankInst.ListViewItem_SongAlbum_Inst_Data(songs.get(i),aPresenter.lastSearchTime));
					}
					else
						listView.addItem(new ListViewItemSongNorank.ListViewItem_SongAlbum_Data(songs.get(i),aPresenter.lastSearchTime));
				}

				listView.gettingEnd();
				if (hasNext == false)
					listView.setNoMoreData();

				// Like the lyrics list and unlike the artist list, onRefreshComplete runs after every
				// load, so a pull-down also ends its indicator, since it goes through a first load.
				if (aIsFirstLoad == true)
					stopLoading();
				listView.onRefreshComplete();
			}

			@Override
			public void onFailed(LoadingCallback.ErrorType error, MLContent_Loading page) {
				super.onFailed(error, page);
				// On failure the overlay is stopped for a first load and the pull indicator is
				// always ended, as on success.
				if (aIsFirstLoad)
					stopLoading();
				listView.onRefreshComplete();
			}
		};
		// With no network, onFailed runs at once with NETWORK_DISABLE and the request is not sent.
		if (!JMProject_AndroidApp.isNetworkAvailable()) {
			callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, this.aPresenter.loading);
		} else {
			if (this.aPresenter.songListRequest == null)
				this.aPresenter.songListRequest = new JMM_Song_Get_List();
			// restrict the search to a contest when one is set
			long contestUUID = this.aPresenter.lastSearchTime;
			// This runs on every load, page loads included. When lastSearchTime is zero or less,
			// Call_ContestUUID keeps whatever the request already holds, such as a value set by an
			// earlier load.
			if (contestUUID > 0L)
				this.aPresenter.songListRequest.Call_ContestUUID = contestUUID;
			// Only a first load sets Call_Search and calls initValueForList. With no selected
			// word, Call_Search keeps its previous value.
			if (aIsFirstLoad) {
				SNSearchWord searchWord = this.aPresenter.selectedWord;
				if (searchWord != null)
					this.aPresenter.songListRequest.Call_Search = searchWord.mSearchWord;
				this.aPresenter.songListRequest.initValueForList();
			}
			// Unlike the other lists, the listener is also told whether this is a first load, so
			// the holder can treat the first page apart from later ones.
			Tool_App.createSender(this.aPresenter.songListRequest).setResultListener(this.aPresenter.newSongTitleListResultListener(aIsFirstLoad, callback)).start();
		}
	}
}
