/*
 * Shows one theme as a header row built from its SNTheme, followed by its songs, which load page
 * by page as the user pulls up. loadSongs with reset adds the header and sends a fresh request.
 * Its callers clear the list first, so the header appears only once. The static openTheme method
 * opens this screen from a theme UUID alone: it fetches the theme list, finds the matching theme
 * and opens a new screen that is not kept in history.
 */
package com.sm1.EverySing.GNB03_Sing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.dialog.DialogPageLoading;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongNorank;
import com.sm1.EverySing.GNB03_Sing.presenter.SingMRDataPresenter;
import com.sm1.EverySing.GNB03_Sing.view.listview_item.ListViewItemSingCategoryTheme;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.message.JMM_Theme_Get_List;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNTheme;

import app.network.callback.LoadingCallback;
import app.sing.listener3.ChartListAdapter;
import app.analytics.AnalyticsEvents;
import app.core.ContentStack;

public class SingCategoryThemeDetail extends MLContent_Loading {

	public MLPullListView songList = null;
	public ChartListAdapter presenter = null;

	public int songCount = 0;
	public long aThemeUUID = 0L;
	public SNTheme aSNTheme = null;
	/**
	 * Decides the back action: true pops the content stack, false finishes the activity. openTheme
	 * passes false.
	 */
	public boolean aIsAddHistory = true;

	public SingCategoryThemeDetail() {
		super();
	}

	public SingCategoryThemeDetail(long pThemeUUID, SNTheme pSNTheme, boolean pIsAddHistory) {
		super();

		this.aThemeUUID = pThemeUUID;
		this.aSNTheme = pSNTheme;
		this.aIsAddHistory = pIsAddHistory;
	}

	@Override
	public void on0Create() {
		super.on0Create();

		AnalyticsEvents.logScreenView("sing_accompaniment_theme_" + String.valueOf(aThemeUUID));

		TitleBarLayout aTitleBar = new TitleBarLayout(getMLActivity());
		// Without a theme object the title text is never set.
		if (this.aSNTheme != null)
			aTitleBar.setTitleText(this.aSNTheme.mThemeName);

		aTitleBar.setTitleType(TitleBarLayout.TITLE_TYPE.BACK, new View.OnClickListener() {
			@Override
			public void onClick(final View v) {

				if ( aIsAddHistory )
					ContentStack.popContent();
				else
					getMLActivity().finish();
			}
		});
		setTitleBar(aTitleBar);

		// Only pull-up paging is handled; the pull-down handler below is empty.
		songList = new MLPullListView(getMLContent(), E_ListviewType.REFRESH_BOTTOM, E_ListviewRefreshStyle.DEFAULT);
		getRoot().addView(songList.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		songList.addCMListItem(new ListViewItemSingCategoryTheme());
		songList.addCMListItem(new ListViewItemSongNorank());
		songList.setFastScrollEnabled(false);

		songList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(final PullToRefreshBase<ListView> pRefreshView) {

			}

			@Override
			public void onPullUpToRefresh(final PullToRefreshBase<ListView> pRefreshView) {
				loadSongs(false);
			}
		});

		presenter = new ChartListAdapter(this);
	}

	@Override
	public void on9Destroy() {
		super.on9Destroy();
	}

	@Override
	public void reloadPage() {
		super.reloadPage();
		// The list is cleared because loadSongs(true) adds the header row again.
		this.songList.clear();
		loadSongs(true);
	}

	@Override
	public void onRefreshContents(int pFlag, Object... pParams) {
		super.onRefreshContents(pFlag, pParams);
		switch (pFlag) {
			case -100:
				songList.clear();
				loadSongs(true);
				break;

			case Tool_App.RefreshContents_FavoriteFolderChanged:
				songList.notifyDataSetChanged();
				break;

			case Tool_App.RefreshContents_FavoriteFileChanged:
				songList.notifyDataSetChanged();
				break;
		}
	}

	public final void loadSongs(final boolean reset) {

		// The header row is added before any songs so it stays at the top. Later pages leave it
		// alone.
		if (reset) {
			startLoading();
			songList.gettingStart();
			songList.addItem(new ListViewItemSingCategoryTheme.ListViewItem_SingCategoryTheme_Data(this.aSNTheme));
			songList.gettingEnd();
		}

		ChartListAdapter tPresenter = this.presenter;
		long tThemeUUID = this.aThemeUUID;
		LoadingCallback tCallback = new LoadingCallback() {
			@Override
			public void onComplete(final boolean isLoadEnd, final MLContent_Loading pContent) {
				if (reset)
					stopLoading();

				JMVector<SNSong> tSNSongVector = presenter.songs;
				// songCount takes the size of the presenter's songs vector at each completion, and
				// each of those songs is appended after the rows already shown.
				songCount = tSNSongVector.size();
				songList.gettingStart();
				for (int i = 0; i < songCount; i++) {
					songList.addItem(new ListViewItemSongNorank.ListViewItem_SongAlbum_Data(tSNSongVector.get(i)));
				}

				songList.gettingEnd();

				songList.onListViewRefreshComplete();

				if (isLoadEnd == false)
					songList.setNoMoreData();

			}
		};

		if (!JMProject_AndroidApp.isNetworkAvailable()) {
			tCallback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, tPresenter.loading);
		} else {
			// A fresh request starts the list from the beginning
			if (tPresenter.songListRequest == null || reset)
				tPresenter.songListRequest = new JMM_Song_Get_List();
			JMM_Song_Get_List tRequest = tPresenter.songListRequest;
			// The theme UUID is written on every call, whether the request is new or reused for
			// the next page.
			tRequest.Call_ThemeUUID = tThemeUUID;
			Tool_App.createJMMSender(tRequest).setResultListener(new SingMRDataPresenter.SongListResultListener(tPresenter, reset, tCallback)).start();
		}
	}


	/**
	 * The loading dialog is dismissed whether or not a theme opens. If the reply code is not 0,
	 * the reply is empty or no UUID matches, nothing opens. Example: if the reply holds themes 5
	 * and 7 and pThemeUUID is 7, the second entry is passed to the new screen.
	 */
	public static void openTheme(final long pThemeUUID) {
		final DialogPageLoading loading = new DialogPageLoading(Tool_App.getCurrentMLContent(), null);
		loading.show();

		JMM_Theme_Get_List tJMM_Theme_Get_List = new JMM_Theme_Get_List();
		tJMM_Theme_Get_List.Call_ThemeUUID = pThemeUUID;
		Tool_App.createJMMSender(tJMM_Theme_Get_List).setResultListener(new OnJMMResultListener() {
			@Override
			public void onResult(JMM pMessage) {
				JMM_Theme_Get_List tJMM_Theme_Get_List = (JMM_Theme_Get_List) pMessage;
				if (tJMM_Theme_Get_List.Reply_ZZ_ResultCode == 0) {
					if (tJMM_Theme_Get_List.Reply_List_Themes.size() > 0) {
						for (int i = 0; i < tJMM_Theme_Get_List.Reply_List_Themes.size(); i++) {
							if (tJMM_Theme_Get_List.Reply_List_Themes.get(i).mThemeUUID == pThemeUUID) {

								// Passing false makes back finish the new activity instead of
								// popping the content stack.
								SingCategoryThemeDetail tSingCategoryThemeDetail = new SingCategoryThemeDetail(pThemeUUID, tJMM_Theme_Get_List.Reply_List_Themes.get(i), false);
								Tool_App.getCurrentMLContent().getMLActivity().startActivity(tSingCategoryThemeDetail);

								loading.dismiss();

								// Returning here keeps the dismiss below from running a second
								// time.
								return;
							}
						}
					}
				}

				loading.dismiss();
			}
		}).start();
	}
}
