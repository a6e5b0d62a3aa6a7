/*
 * Shows the genre list as one request and one result. `loadGenres` clears the list, starts the
 * loading state and sends `JMM_Genre_Get_List`. `SingCategoryPresenter.GenreListResultListener`
 * then hands the result to `GenreListLoadCallback`. `on0Create` builds the views and presenter but
 * loads nothing itself. Loading is started by `reloadPage` or by refresh code -100, both of which
 * need `on0Create` to have run first.
 */
package com.sm1.EverySing.GNB03_Sing;

import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.GNB03_Sing.presenter.SingCategoryPresenter;
import com.sm1.EverySing.GNB03_Sing.view.listview_item.ListViewItemSingCategoryGanre;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Genre_Get_List;

import app.network.callback.LoadingCallback;
import app.sing.listener.GenreListLoadCallback;
import app.sing.listener3.SongListPresenter;
import app.analytics.AnalyticsEvents;

public class SingCategoryGenreMain extends MLContent_Loading {
    public MLPullListView genreList = null;
    public SongListPresenter presenter = null;

    @Override
    public void on0Create() {
        super.on0Create();
        AnalyticsEvents.logScreenView("sing_accompaniment_genre");
        TitleBarLayout2 titleBar = new TitleBarLayout2(getMLActivity());
        titleBar.setTitleText(LSA2.Sing.MR12.get());
        titleBar.setTitleType(TitleBarLayout2.TITLE_TYPE.SUB);
        titleBar.setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM);
        setTitleBar(titleBar);

        genreList = new MLPullListView(getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
        getRoot().addView(genreList.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        // The genre row type is registered before any item can be added to the list.
        genreList.addCMListItem(new ListViewItemSingCategoryGanre());
        genreList.setFastScrollEnabled(false);
        genreList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });

        this.presenter = new SongListPresenter(this);
    }

    @Override
    public void on9Destroy() {
        super.on9Destroy();
    }

    @Override
    public void onRefreshContents(int resultType, Object... params) {
        super.onRefreshContents(resultType, params);
        switch (resultType) {
            // Refresh code -100 reruns the full genre load.
            case -100:
                loadGenres();
                break;
        }
    }

    @Override
    public void reloadPage() {
        super.reloadPage();
        loadGenres();
    }

    public final void loadGenres() {
        // The list is cleared before loading, so a repeated load replaces the rows instead of
        // adding to them.
        genreList.clear();

        startLoading();
        LoadingCallback callback = new GenreListLoadCallback(SingCategoryGenreMain.this);
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            // Offline, no request is sent, and the callback's failure path gets
            // `presenter.loading`.
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
        } else {
            // The new request is assigned to `presenter.genreListRequest` inside the argument, so
            // the presenter holds the same object that is sent.
            Tool_App.createJMMSender(presenter.genreListRequest = new JMM_Genre_Get_List()).setResultListener(new SingCategoryPresenter.GenreListResultListener(presenter, callback)).start();
        }
    }

}
