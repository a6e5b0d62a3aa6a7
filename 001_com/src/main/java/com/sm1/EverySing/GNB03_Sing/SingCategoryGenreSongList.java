/*
 * Shows the songs of one genre tag in two sort tabs, each with its own pull-to-refresh list and
 * its own reusable song-list request. The sorting tab reports taps to setItemChecked, which hides
 * the previous list, shows the chosen one and loads it if it is empty. requestSongs lends the
 * chosen tab's request to the single shared presenter, and its callback copies the presenter's
 * songs into the list of the tab that asked. on0Create must run first, since it builds the lists
 * and the presenter that every other method uses.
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
import com.sm1.EverySing.GNB03_Sing.presenter.SingCategoryPresenter;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNTag;

import app.network.callback.LoadingCallback;
import app.network.callback.PositionListener;
import app.analytics.AnalyticsEvents;
import app.sing.listener3.SongListPresenter;

public class SingCategoryGenreSongList extends MLContent_Loading implements PositionListener {

	public String aTitle = null;
	public SNTag aSNTag = null;

	public MLPullListView[] listViews = null;
	public CommonListSortingTabView sortingTab = null;

	public SongListPresenter presenter = null;
	public int selectedIndex = 0;
	/**
	 * Starting at 1 lets on0Create hide tab 1's list while tab 0, the selected one, stays visible.
	 */
	public int previousIndex = 1;
	public int tabCount = 2;
	public boolean useAltSort = false;
	/**
	 * Field initializers run in order, so tabCount is already 2 here. One request per tab keeps
	 * each tab's paging position when the user switches between them.
	 */
	private final JMM_Song_Get_List[] tabRequests = new JMM_Song_Get_List[tabCount];
	
	public SingCategoryGenreSongList() {
		super();
	}

	public SingCategoryGenreSongList(String aTitle, SNTag aSNTag) {
		super();

		this.aTitle = aTitle;
		this.aSNTag = aSNTag;
	}

	@Override
	public void on0Create() {
		super.on0Create();

		// aSNTag must be set through the two-argument constructor before creation, since its tag
		// index is read here and again in requestSongs.
		AnalyticsEvents.logScreenView("sing_accompaniment_genre_" + String.valueOf(aSNTag.mTagIDX));

		TitleBarLayout aTitleBar = new TitleBarLayout(getMLActivity());
		aTitleBar.setTitleText(this.aTitle);
		aTitleBar.setTitleType(TitleBarLayout.TITLE_TYPE.BACK);
		setTitleBar(aTitleBar);

		String[] tabNames = new String[tabCount];
		tabNames[0] = LSA2.Sing.Genre1.get();
		tabNames[1] = LSA2.Sing.Genre2.get();

		sortingTab = new CommonListSortingTabView(getMLActivity());
		sortingTab.setTitle(" " , " ");
		sortingTab.setTabItems(tabNames);
		sortingTab.setTabSelectedListener(this);
		sortingTab.initTab(selectedIndex);
		getRoot().addView(sortingTab);

		listViews = new MLPullListView[tabCount];
		for(int i = 0; i < tabCount; i++) {
			listViews[i] = new MLPullListView(getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
			getRoot().addView(listViews[i].getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			listViews[i].addCMListItem(new ListViewItemSongNorank());
			// The inst row type is registered under the same preference that later decides whether
			// inst rows are added.
			if (Manager_Pref.CZZ_Test_Mr.getValue())
				listViews[i].addCMListItem(new ListViewItemSongNorankInst());
			// Pulling down clears the selected tab and starts again from the first page. Pulling
			// up asks for the next page without a reset.
			listViews[i].setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
				@Override
				public void onPullDownToRefresh(final PullToRefreshBase<ListView> pRefreshView) {
					reloadList();
				}

				@Override
				public void onPullUpToRefresh(final PullToRefreshBase<ListView> pRefreshView) {
					requestSongs(false);
				}
			});
		}
		listViews[previousIndex].setVisibility(View.GONE);

		// The presenter is created last; requestSongs and its callback read it, so loading must
		// wait until on0Create has finished.
		presenter = new SongListPresenter(this);
	}

	@Override
	public void on9Destroy() {
		super.on9Destroy();
	}

	@Override
	public void reloadPage() {
		super.reloadPage();
		reloadList();
	}

	@Override
	public void onRefreshContents(int pFlag, Object... pParams) {
		super.onRefreshContents(pFlag, pParams);
		// Flag -100 reloads the selected tab from scratch. Either favorite change only redraws the
		// rows already in both lists, with no new request.
		switch (pFlag) {
			case -100:
				reloadList();
				break;

			case Tool_App.RefreshContents_FavoriteFolderChanged:
				for (int i = 0; i < tabCount; i++)
					listViews[i].notifyDataSetChanged();
				break;

			case Tool_App.RefreshContents_FavoriteFileChanged:
				for (int i = 0; i < tabCount; i++)
					listViews[i].notifyDataSetChanged();
				break;
		}
	}


	@Override
	public void selectPage(int position) {
		
	}

	/**
	 * Only the selected tab is cleared; the other tab keeps its rows and its request.
	 */
	public final void reloadList(){
		if ( selectedIndex == 0 ){
			listViews[0].clear();
		}else{
			listViews[1].clear();
		}
		requestSongs(true);
	}

	public final void requestSongs(final boolean reset) {
		if (reset)
			startLoading();

		// Tab 0 sends sort type 11 and tab 1 sends sort type 10.
		if (selectedIndex == 0)
			useAltSort = true;
		else
			useAltSort = false;

		SongListPresenter tPresenter = this.presenter;
		int tTagIDX = this.aSNTag.mTagIDX;
		// The tab is captured now, so a reply that arrives after the user has switched tabs still
		// fills the tab that asked for it.
		final int tIndex = selectedIndex;
		boolean tUseAltSort = useAltSort;
		LoadingCallback tCallback = new LoadingCallback() {
			@Override
			public void onComplete(final boolean isLoadEnd, final MLContent_Loading pContent) {
				if (reset)
					stopLoading();

				// Rows are read from the presenter's shared songs vector, not from the callback
				// arguments.
				JMVector<SNSong> tSongList = presenter.songs;
				listViews[tIndex].gettingStart();
				for (int i = 0; i < tSongList.size(); i++) {
					// With the preference on, songs whose uploader UUID is non-zero become inst
					// rows, and reported ones are dropped. Every other song becomes a normal row.
					// With the preference off, every song becomes a normal row.
					if ( Manager_Pref.CZZ_Test_Mr.getValue() && tSongList.get(i).mUser_Upload.mUserUUID != 0 ) { // 유저가업로드한곡INST
						if ( tSongList.get(i).mIsCopyrightReported == false) // 저작권 신고는 걸러냄
							listViews[tIndex].addItem(new ListViewItemSongNorankInst.ListViewItem_SongAlbum_Inst_Data(tSongList.get(i)));
					}else{
						listViews[tIndex].addItem(new ListViewItemSongNorank.ListViewItem_SongAlbum_Data(tSongList.get(i)));
					}
				}
				listViews[tIndex].gettingEnd();
				listViews[tIndex].onRefreshComplete();
				// The flag is true while more pages remain (the result listener passes
				// !isNoMoreList()); without more, this stops further pull-up paging on the tab.
				if (isLoadEnd == false)
					listViews[tIndex].setNoMoreData();
			}
		};

		if (!JMProject_AndroidApp.isNetworkAvailable()) {
			// Without a network the failure path runs at once and no request is sent.
			tCallback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, tPresenter.loading);
		} else {
			// A fresh request starts the list from the beginning
			if (tabRequests[tIndex] == null || reset)
				tabRequests[tIndex] = new JMM_Song_Get_List();
			// Pointing the shared presenter at this tab's request is what lets one presenter serve
			// both tabs.
			tPresenter.songListRequest = tabRequests[tIndex];
			JMM_Song_Get_List tRequest = tPresenter.songListRequest;
			tRequest.Call_TagIDX = tTagIDX;
			if (tUseAltSort)
				tRequest.Call_SongListSortType = 11;
			else
				tRequest.Call_SongListSortType = 10;
			if (reset)
				tPresenter.songListRequest.initValueForList();
			Tool_App.createJMMSender(tPresenter.songListRequest).setResultListener(new SingCategoryPresenter.SongListResultListener(tPresenter, reset, tCallback)).start();
		}
	}

	/**
	 * Example: moving from tab 0 to tab 1 sets previousIndex to 0 and selectedIndex to 1, hides
	 * list 0, shows list 1, and loads list 1 only if it has no items. Tapping the tab that is
	 * already selected hides its list and then shows it again, and no reload happens unless it is
	 * empty.
	 */
	@Override
	public void setItemChecked(int position, boolean isChecked) {
		previousIndex = selectedIndex;
		selectedIndex = position;
		if (listViews[previousIndex] != null) {
			listViews[previousIndex].setVisibility(View.GONE);
		}

		listViews[selectedIndex].setVisibility(View.VISIBLE);

		if (listViews[selectedIndex].getItemCount() < 1)
			reloadList();

	}
}
