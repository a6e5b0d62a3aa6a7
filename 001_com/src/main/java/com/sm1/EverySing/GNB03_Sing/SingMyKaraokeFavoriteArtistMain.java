/*
 * Shows the user's favorite artists in a three-column grid that is fully reloaded on each request,
 * with no paging. loadArtists clears the grid, shows the loading overlay and sends a new
 * artist-favorites request stored on the repository; its FavoriteArtistsResultListener reports to
 * a FavoriteArtistLoadCallback tied to this screen. Pull-down, reloadPage and refresh code -100
 * all run the same reload.
 */
package com.sm1.EverySing.GNB03_Sing;

import android.graphics.RectF;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLGridListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongAndArtistSmall;
import com.sm1.EverySing.GNB03_Sing.presenter.SingMyKaraokePresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_Artist_Favorites_Get_List;

import app.analytics.AnalyticsEvents;
import app.network.callback.LoadingCallback;
import app.sing.listener.FavoriteArtistLoadCallback;
import app.sing.listener3.FavoriteFolderRepository;

public class SingMyKaraokeFavoriteArtistMain extends MLContent_Loading{
    public MLGridListView artistGridView = null;
    public FavoriteFolderRepository presenter = null;

    public SingMyKaraokeFavoriteArtistMain(){

    }

    public void on0Create(){
        super.on0Create();
        AnalyticsEvents.logScreenView("sing_mysong_fanartist");

        TitleBarLayout tTitleBarLayout = new TitleBarLayout(getMLActivity());
        tTitleBarLayout.setTitleText(LSA2.Sing.My20.get());
        tTitleBarLayout.setTitleType(TitleBarLayout.TITLE_TYPE.BACK);
        setTitleBar(tTitleBarLayout);

        // Grid padding: the common side padding left and right, and the artist-main top/bottom
        // dimension above and below, each cast to whole pixels.
        RectF tPadding = new RectF((int) getMLActivity().getResources().getDimension(R.dimen.common_left_right_padding),
                (int) getMLActivity().getResources().getDimension(R.dimen.sing_artist_main_top_bottom_padding),
                (int) getMLActivity().getResources().getDimension(R.dimen.common_left_right_padding),
                (int) getMLActivity().getResources().getDimension(R.dimen.sing_artist_main_top_bottom_padding));
        // Gap between grid cells, taken from the small choice-item right padding.
        int tSpance = (int) getMLActivity().getResources().getDimension(R.dimen.listview_item_everysing_choice_small_layout_right_padding);
        // NORMAL type with 3 columns; the same layout params are set on the view and then passed
        // to addView.
        artistGridView = new MLGridListView(getMLContent(), E_ListviewType.NORMAL, E_ListviewRefreshStyle.DEFAULT, 3, tSpance, tPadding);
        FrameLayout.LayoutParams tLP = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The top margin reuses the side-padding dimension; the other margins are zero.
        tLP.setMargins(0,(int) getMLActivity().getResources().getDimension(R.dimen.common_left_right_padding),0,0);
        artistGridView.getView().setLayoutParams(tLP);

        getRoot().addView(artistGridView.getView(), tLP);

        artistGridView.addCMListItem(new ListViewItemSongAndArtistSmall());

        artistGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadArtists();
            }
            // Pull-up is left empty, so the grid never pages.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });

        presenter = new FavoriteFolderRepository(this);
    }

    @Override
    public void on9Destroy(){
        super.on9Destroy();
    }

    public void onRefreshContents(int aCode, Object... aArgs){
        super.onRefreshContents(aCode, aArgs);
        switch (aCode) {
            case -100: {
                loadArtists();
            }break;
        }
    }

    public void reloadPage(){
        super.reloadPage();
        loadArtists();
    }

    /**
     * Each call clears first and always creates a new request, so results replace the grid instead
     * of adding to it.
     */
    public final void loadArtists(){
        artistGridView.clear();
        startLoading();

        FavoriteFolderRepository tPresenter = this.presenter;
        // The true argument goes with the overlay that startLoading has just shown.
        LoadingCallback tCallback = new FavoriteArtistLoadCallback(this, true);
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            // Offline, the callback fails at once and no request is created.
            tCallback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, tPresenter.loading);
        } else {
            // The new request is stored on the repository field in the same expression that sends
            // it.
            Tool_App.createMessageTask(tPresenter.artistFavoritesRequest = new JMM_User_Artist_Favorites_Get_List())
                    .setResultListener(new SingMyKaraokePresenter.FavoriteArtistsResultListener(tPresenter, tCallback)).start();
        }
    }

    /**
     * Static entry that only forwards to loadArtists.
     */
    public static void loadArtistsFor(final SingMyKaraokeFavoriteArtistMain aFragment){
        aFragment.loadArtists();
    }
}
