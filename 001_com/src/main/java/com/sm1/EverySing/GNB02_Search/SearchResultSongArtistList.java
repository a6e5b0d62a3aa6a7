/*
 * Shows artist search results as a paged pull-to-refresh list under a back title bar. A pull-down
 * or a refresh event clears the list and runs a first load, and a pull-up asks for the next page.
 * Both kinds of load send the one JMM_Artist_Get_List request kept on the SearchDataHolder. The
 * holder's result listener fills artistPagingResults and artistPage, and the callback here turns
 * them into a sorting header and album rows. Destroying the screen clears that holder state, so a
 * later screen builds a new request.
 */
package com.sm1.EverySing.GNB02_Search;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemAlbum;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemListSorting;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemSongAD;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Artist_Get_List;
import com.cyrerio.everysing.server.structure.SNArtist;
import com.cyrerio.everysing.server.structure.SNSearchWord;

import app.analytics.AdBannerFactory;
import app.analytics.AnalyticsEvents;
import app.network.callback.LoadingCallback;
import app.search.data.SearchDataHolder;
import app.util.text.StringUtils;
import com.google.android.gms.ads.AdListener;

public class SearchResultSongArtistList extends MLContent_Loading {
	public MLPullListView listView = null;
	public SearchDataHolder aPresenter = null;
	public JMVector<SNArtist> artists = null;

	public SearchResultSongArtistList(){
		// The holder carries the request, the results, the page info and the selected search word
		// that loadSearchResults reads and writes.
		this.aPresenter = SearchDataHolder.getInstance(this);
	}

	@Override
	public void on0Create() {
		super.on0Create();
		AnalyticsEvents.logScreenView("search_result_sing_artist");
		{
			TitleBarLayout a = new TitleBarLayout(this.getMLActivity());
			a.setTitleText(LSA2.Search.Search_Result9.get());
			a.setTitleType(TitleBarLayout.TITLE_TYPE.BACK);
			this.setTitleBar(a);
		}
		{
			this.listView = new MLPullListView(this.getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
			StringUtils.addViewWithLinear(-1, -1, this.getRoot(), this.listView.getView());

			// Each row type is registered before any of its data items is added. The ad type is
			// registered only when ads are shown, and onComplete checks the same condition before
			// adding ad rows.
			this.listView.addCMListItem(new ListViewItemListSorting());
			if (AdBannerFactory.shouldShowAd())
				this.listView.addCMListItem(new ListviewItemSongAD("N_AOS_SER_NA_type1_AdX", new AdListener() {
					@Override
					public void onAdLoaded() {
						super.onAdLoaded();
						// Redraws the list once the ad arrives, so the ad row fills in without
						// reloading the results.
						listView.notifyDataSetChanged();
					}
				}));
			this.listView.addCMListItem(new ListViewItemAlbum());

			this.listView.setFastScrollEnabled(false);

			this.listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
				@Override
				public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
					pullDownRefresh(SearchResultSongArtistList.this);
				}

				@Override
				public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
					// Passing false keeps the current rows and header and sends the existing
					// request again for the next page.
					pullUpLoad(SearchResultSongArtistList.this, false);
				}
			});
		}
	}

	@Override
	public void on9Destroy() {
		super.on9Destroy();
		// Ad rows have their container's ad data cleared only when getView with true returns a
		// view; rows that have no view are skipped.
		for (int i = 0; i < this.listView.getItemCount(); i++){
			if (this.listView.getItem(i) instanceof ListviewItemSongAD.ListViewItem_Song_AD_Data){
				if (this.listView.getView(i, true)  != null) {
					((ListviewItemSongAD) CMListItemViewParent.getContainer(this.listView.getView(i, true))).clearAdData();
				}
			}
		}
		// Emptying the results and dropping the request makes the next first load create a new
		// JMM_Artist_Get_List instead of going on with this one's paging.
		this.aPresenter.artistPagingResults.clear();
		this.aPresenter.artistListRequest = null;
	}


	@Override
	public void onRefreshContents(int aContents, Object... aParams) {
		super.onRefreshContents(aContents, aParams);
		switch (aContents){
		case -100:
			this.refreshList();
			break;
		}
	}

	@Override
	public void reloadPage() {
		super.reloadPage();
		this.refreshList();
	}

	public static void pullDownRefresh(SearchResultSongArtistList aContent){
		aContent.refreshList();
	}

	public static void pullUpLoad(SearchResultSongArtistList aContent, boolean aIsFirstLoad){
		aContent.loadSearchResults(aIsFirstLoad);
	}

	public final void refreshList() {
		// The list is cleared first so the header and rows that onComplete adds do not pile up on
		// the old ones.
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
					// The sorting header is added once per first load and is built from the
					// holder's artistPage.
					listView.addItem(new ListViewItemListSorting.ListViewItem_ListSorting_Data(aPresenter.artistPage));
					listView.gettingEnd();
				}


				listView.gettingStart();
				artists = aPresenter.artistPagingResults;

				// The loop starts at 0 on every load, so each batch of three or more artists gets
				// its own ad row. For example, 5 artists with ads on give A0, A1, ad, A2, A3, A4.
				// With 2 artists no ad row is added.
				for (int i=0; i < SearchResultSongArtistList.this.artists.size(); i++) {
					// an ad row goes in front of the third artist
					if (AdBannerFactory.shouldShowAd() && (i==2))
						listView.addItem(new ListviewItemSongAD.ListViewItem_Song_AD_Data());
					listView.addItem(new ListViewItemAlbum.ListViewItem_Album_Data(false, artists.get(i)));
				}

				listView.gettingEnd();
				if (hasNext == false)
					listView.setNoMoreData();

				// A first load, which includes a pull-down, ends only the loading overlay here. A
				// page load ends the pull indicator.
				if (aIsFirstLoad == false)
					listView.onRefreshComplete();
				else
					stopLoading();
			}

			@Override
			public void onFailed(LoadingCallback.ErrorType error, MLContent_Loading page) {
				super.onFailed(error, page);
				listView.onRefreshComplete();
				if (aIsFirstLoad)
					stopLoading();
			}
		};
		// With no network the request is not sent, and onFailed runs at once with NETWORK_DISABLE
		// and the holder's loading object.
		if (!JMProject_AndroidApp.isNetworkAvailable()) {
			callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, this.aPresenter.loading);
		} else {
			if (this.aPresenter.artistListRequest == null)
				this.aPresenter.artistListRequest = new JMM_Artist_Get_List();
			// Only a first load copies the selected word into Call_Search and calls
			// initValueForList; page loads resend the request as it is. With no selected word,
			// Call_Search keeps its previous value.
			if (aIsFirstLoad) {
				SNSearchWord searchWord = this.aPresenter.selectedWord;
				if (searchWord != null)
					this.aPresenter.artistListRequest.Call_Search = searchWord.mSearchWord;
				this.aPresenter.artistListRequest.initValueForList();
			}
			// The holder's listener wraps the callback, so onComplete or onFailed runs when the
			// server replies.
			Tool_App.createSender(this.aPresenter.artistListRequest).setResultListener(this.aPresenter.newArtistListResultListener(callback)).start();
		}
	}
}
