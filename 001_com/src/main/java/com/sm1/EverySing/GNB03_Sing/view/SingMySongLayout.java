/*
 * Fills a pull-to-refresh list with one summary row built from the presenter's recent songs,
 * recommended song, favourite artists, folders and recent count. A reload clears the list and
 * sends one server request, which is stored on the presenter. The result listener is handed both
 * the shared presenter and a loading callback. When it reports completion, the callback reads
 * those presenter fields and adds the row. Pull-down gestures reach reloadList through the nested
 * listener, while pull-up does nothing.
 */
package com.sm1.EverySing.GNB03_Sing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.Common.view.listview.ICMListItemContainer;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.GNB03_Sing.presenter.SingMyKaraokePresenter;
import com.sm1.EverySing.GNB03_Sing.view.listview_item.ListViewItemMyKaraoke;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Sing_Total;

import app.network.callback.LoadingCallback;
import app.sing.listener3.FavoriteFolderRepository;
import android.widget.ListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class SingMySongLayout extends FrameLayout implements ICMListItemContainer {

    public LinearLayout contentLayout = null;

    /**
     * Must be an MLContent_Loading instance, because reloadList casts it to that type to start and
     * stop the loading indicator; getMLContent hands out this same object.
     */
    public MLContent mlContent = null;
    public MLPullListView listView = null;

    /**
     * Holds the request and the song, artist and folder data; it and listView must be assigned
     * before reloadList or setListData runs, as both are read without null checks.
     */
    public FavoriteFolderRepository presenter = null;

    public SingMySongLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts the loading indicator and empties the list before requesting, so the new summary row
     * is not added after an old one.
     */
    public final void reloadList() {
        ((MLContent_Loading) mlContent).startLoading();
        listView.clear();
        setListData(true);
        ((MLContent_Loading) mlContent).stopLoading();
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {    }

    @Override
    public void requestFocus(CMListItemViewParent<?, ? extends View> cmListItemViewParent) {    }

    @Override
    public void onClick_Item(int position) {    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public void removeItem(Object item) {    }

    @Override
    public void scrollToTop() {    }

    @Override
    public void scrollToBottom() {    }

    @Override
    public int getDropDownedPosition() {
        return 0;
    }

    @Override
    public void setDropDownedPosition(int position) {    }

    @Override
    public void notifyDataSetChanged() {    }

    @Override
    public void destroyListView() {    }

    @Override
    public boolean isGetting() {
        return false;
    }

    @Override
    public MLContent getMLContent() {
        return mlContent;
    }

    /**
     * Sends a new request on each call; with no network, the callback's failure path runs at once
     * with the presenter's loading content instead.
     */
    public void setListData(final boolean refresh) {
        LoadingCallback callback = new LoadingCallback() {
            @Override
            public void onComplete(boolean isEnd, MLContent_Loading loadingParent) {
                listView.gettingStart();
                // The whole summary is a single list item, so each completed load adds exactly one
                // row.
                listView.addItem(new ListViewItemMyKaraoke.ListViewItem_MyKaraoke_Data(
                        presenter.recentSongs,
                        presenter.recommendedSong,
                        presenter.favoriteArtists,
                        presenter.folders,
                        presenter.recentCount));
                listView.gettingEnd();
                if (!isEnd) {
                    listView.setNoMoreData();
                }
            }
        };
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
        } else {
            JMM_Sing_Total total = new JMM_Sing_Total();
            // Stored before sending, so the presenter holds the same request object the sender
            // transmits.
            presenter.singTotalRequest = total;
            total.Call_Menu3_My = true;
            Tool_App.createSender(total).setResultListener(new SingMyKaraokePresenter.MyKaraokeResultListener(presenter, callback)).start();
        }
    }

    public static void refreshFromPull(SingMySongLayout widget) {
        widget.reloadList();
    }

    /**
     * Connects pull gestures to the layout: pull-down reloads through refreshFromPull, and pull-up
     * is ignored.
     */
    public static class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
        public final SingMySongLayout widget;

        public RefreshListener(SingMySongLayout widget) {
            this.widget = widget;
        }

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            SingMySongLayout.refreshFromPull(widget);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) { }
    }
}
