/*
 * Lists all themes in one pull list. reloadPage and refresh flag -100 both call loadThemes.
 * loadThemes clears the list, shows the loading state and sends a new theme-list request, whose
 * reply a ThemeListLoadCallback handles. Nothing pages, because both pull handlers are empty.
 */
package com.sm1.EverySing.GNB03_Sing;

import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.GNB03_Sing.presenter.SingMRDataPresenter;
import com.sm1.EverySing.GNB03_Sing.view.listview_item.ListViewItemSingCategoryTheme;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Theme_Get_List;

import app.network.callback.LoadingCallback;
import app.sing.listener.ThemeListLoadCallback;
import app.sing.listener3.ChartListAdapter;
import app.analytics.AnalyticsEvents;

public class SingCategoryThemeMain extends MLContent_Loading {

	public MLPullListView themeList = null;
	public ChartListAdapter presenter = null;

	public int themeCount = 0;

	public SingCategoryThemeMain() {
		super();
	}

	@Override
	public void on0Create() {
		super.on0Create();

		AnalyticsEvents.logScreenView("sing_accompaniment_theme");

		TitleBarLayout aTitleBar = new TitleBarLayout(getMLActivity());
		aTitleBar.setTitleText(LSA2.Sing.Theme1.get());
		aTitleBar.setTitleType(TitleBarLayout.TITLE_TYPE.BACK);
		setTitleBar(aTitleBar);

		themeList = new MLPullListView(getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
		getRoot().addView(themeList.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		themeList.addCMListItem(new ListViewItemSingCategoryTheme());
		themeList.setFastScrollEnabled(false);

		// Both handlers are empty, so pulling in either direction sends no request.
		themeList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(final PullToRefreshBase<ListView> pRefreshView) {
			}

			@Override
			public void onPullUpToRefresh(final PullToRefreshBase<ListView> pRefreshView) {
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
		loadThemes();
	}

	@Override
	public void onRefreshContents(int pFlag, Object... pParams) {
		super.onRefreshContents(pFlag, pParams);
		switch (pFlag) {
			case -100:
				loadThemes();
				break;
		}
	}

	/**
	 * Every call is a full reset: rows are cleared, a new request is built and reset true is
	 * passed to the result listener and the callback.
	 */
	public final void loadThemes() {
		themeList.clear();
		startLoading();

		ChartListAdapter tPresenter = this.presenter;
		LoadingCallback tCallback = new ThemeListLoadCallback(this, true);
		if (!JMProject_AndroidApp.isNetworkAvailable()) {
			// Without a network the failure path runs at once and no request is sent.
			tCallback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, tPresenter.loading);
		} else {
			tPresenter.themeListRequest = new JMM_Theme_Get_List();
			Tool_App.createJMMSender(tPresenter.themeListRequest).setResultListener(new SingMRDataPresenter.ThemeListResultListener(tPresenter, true, tCallback)).start();
		}
	}

}
