/*
 * Shows a three-column grid of artists fetched from the server. A pull down clears the grid and
 * loads from the start, and a pull up fetches more using the request object kept on the presenter.
 * `SingCategoryPresenter.ArtistListResultListener` fills `presenter.artists`, and the callback
 * built in `loadArtists` copies those artists into the grid. `on0Create` must run before any load,
 * because it creates `artistGrid` and `presenter`, which the load methods use without a null
 * check.
 */
package com.sm1.EverySing.GNB03_Sing;

import android.graphics.RectF;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLGridListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongAndArtistSmall;
import com.sm1.EverySing.GNB03_Sing.presenter.SingCategoryPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Artist_Get_List;
import com.cyrerio.everysing.server.structure.SNArtist;

import app.network.callback.LoadingCallback;
import app.sing.listener3.SongListPresenter;
import app.analytics.AnalyticsEvents;

public class SingCategoryArtistMain extends MLContent_Loading {
    public MLGridListView artistGrid = null;
    public SongListPresenter presenter = null;

    @Override
    public void on0Create() {
        super.on0Create();
        AnalyticsEvents.logScreenView("sing_accompaniment_artist");
        TitleBarLayout titleBar = new TitleBarLayout(getMLActivity());
        titleBar.setTitleText(getMLActivity().getString(R.string.hot_artist));
        titleBar.setTitleType(TitleBarLayout.TITLE_TYPE.BACK);

        setTitleBar(titleBar);

        // Left/right and top/bottom padding come from two dimension resources. Each value is cast
        // to int, so any fractional pixel part is dropped before it goes into the RectF.
        RectF padding = new RectF((int) getMLActivity().getResources().getDimension(R.dimen.common_left_right_padding), (int) getMLActivity().getResources().getDimension(R.dimen.sing_artist_main_top_bottom_padding),
                (int) getMLActivity().getResources().getDimension(R.dimen.common_left_right_padding), (int) getMLActivity().getResources().getDimension(R.dimen.sing_artist_main_top_bottom_padding));


        int verticalItemSpace = (int) getMLActivity().getResources().getDimension(R.dimen.listview_item_everysing_choice_small_layout_right_padding);

        // The 3 is the column count, and `verticalItemSpace` is the gap passed to the grid along
        // with the padding.
        artistGrid = new MLGridListView(getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT, 3, verticalItemSpace, padding);
        getRoot().addView(artistGrid.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The row type is registered here so that the `ListViewItem_SongAndArtist_Data` items
        // added in `loadArtists` have a view to bind to.
        artistGrid.addCMListItem(new ListViewItemSongAndArtistSmall());
        artistGrid.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                reloadArtists();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadArtists(false);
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
            // Both result codes lead to a full reload, which clears the grid and requests the list
            // again from the start.
            case -100:
            case Tool_App.RefreshContents_ArtistFanChanged:
                reloadArtists();
                break;
        }
    }

    @Override
    public void reloadPage() {
        super.reloadPage();
        reloadArtists();
    }

    public final void reloadArtists(){
        artistGrid.clear();
        loadArtists(true);
    }

    /**
     * `isFresh` true starts a new request object; false reuses the stored one, so a pull up
     * continues from whatever state the previous call left on it.
     */
    public final void loadArtists(boolean isFresh) {
        startLoading();
        LoadingCallback callback = new LoadingCallback() {
            @Override
            public void onComplete(boolean isSuccess, MLContent_Loading contentLoading) {
                // `isSuccess` is not checked: whatever `presenter.artists` holds when the listener
                // calls back is added to the grid.
                JMVector<SNArtist> listVector = presenter.artists;
                artistGrid.gettingStart();

                for (int i = 0; i < listVector.size(); i++) {
                    artistGrid.addItem(new ListViewItemSongAndArtistSmall.ListViewItem_SongAndArtist_Data(listVector.get(i)));
                }
                artistGrid.gettingEnd();
                artistGrid.onRefreshComplete();
                stopLoading();
            }
        };
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            // With no network, no request is sent and the callback's failure path runs at once.
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
        } else {
            // A new request is made on the first ever call or when `isFresh` is true. Example:
            // reload creates a new one, and the next pull up reuses that same object.
            if (presenter.artistListRequest == null || isFresh) {
                presenter.artistListRequest = new JMM_Artist_Get_List();
            }
            JMM_Artist_Get_List request = presenter.artistListRequest;
            // Both call fields are set on every call, including when the request is reused.
            request.Call_ArtistListType = 10;
            request.Call_IsArtistNameSplit = true;
            Tool_App.createJMMSender(request).setResultListener(new SingCategoryPresenter.ArtistListResultListener(presenter, callback)).start();
        }
    }

}
