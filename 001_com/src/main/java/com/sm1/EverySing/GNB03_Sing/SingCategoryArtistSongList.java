/*
 * Shows the songs of one artist below a header that holds the song total and a fan button with the
 * fan count. The artist comes from a constructor or from `openArtist`, and `aSNArtist` must be set
 * before `on0Create`, which reads it without a null check. Each `loadSongs` call sends two
 * requests. One is a paged song list that `SongListResultListener` puts into `presenter.songs` for
 * the list. The other is an artist information request that `ArtistInfoResultListener` puts into
 * `presenter.selectedArtist` and `presenter.requestCount` for the header. Tapping the fan button
 * requires login, flips `isFavorite` and sends an add or remove request handled by
 * `FanArtistToggleCallback`.
 */
package com.sm1.EverySing.GNB03_Sing;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogPageLoading;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongNorank;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongNorankInst;
import com.sm1.EverySing.GNB03_Sing.presenter.SingCategoryPresenter;
import com.sm1.EverySing.GNB03_Sing.presenter.SingCategoryPresenter;
import com.sm1.EverySing.GNB03_Sing.presenter.SingCategoryPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.message.JMM_Artist_Get_Information;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_Artist_Favorites_Add;
import com.cyrerio.everysing.server.structure.SNArtist;
import com.cyrerio.everysing.server.structure.SNSong;

import app.network.callback.LoadingCallback;
import app.sing.listener.FanArtistToggleCallback;
import app.sing.listener3.SongListPresenter;
import app.core.ContentStack;
import app.analytics.AnalyticsEvents;

public class SingCategoryArtistSongList extends MLContent_Loading {
    public View fanView = null;
    public TextView totalCountText = null;
    public TextView totalLabel = null;
    public LinearLayout fanLayout = null;
    public ImageView fanImage = null;
    public TextView fanCountText = null;
    public boolean isFavorite = false;
    public int favoriteCount = 0;


    public SNArtist aSNArtist = null;
    public MLPullListView songList = null;
    public SongListPresenter presenter = null;
    /**
     * Passed into song row data only when the `CZZ_Test_Mr` preference is on. It stays 0 unless
     * the two-argument constructor sets it.
     */
    public long aContestUUID = 0;

    public SingCategoryArtistSongList() {
    }

    public SingCategoryArtistSongList(SNArtist artist) {
        this.aSNArtist = artist;
    }

    public SingCategoryArtistSongList(SNArtist artist, long contestUUID) {
        this.aSNArtist = artist;
        this.aContestUUID = contestUUID;
    }

    /**
     * Fetches the artist first so the page opens with a full `SNArtist`. A loading dialog covers
     * the wait.
     */
    public static void openArtist(long artistUUID) {
        final DialogPageLoading loading = new DialogPageLoading(Tool_App.getCurrentMLContent(), null);
        loading.show();
        JMM_Artist_Get_Information jmmReq = new JMM_Artist_Get_Information();
        jmmReq.Call_ArtistUUID = artistUUID;
        Tool_App.createJMMSender(jmmReq).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM jmm) {
                JMM_Artist_Get_Information res = (JMM_Artist_Get_Information) jmm;
                // Only a result code of 0 logs the event and opens the page in tab 1. The dialog
                // is dismissed on any result.
                if (res.Reply_ZZ_ResultCode == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("artist_id", String.valueOf(res.Reply_Artist.mArtistUUID.mUUID));
                    AnalyticsEvents.logEventWithScreenAndBundle("view_artist", bundle);
                    ContentStack.openContentInTab(1, new SingCategoryArtistSongList(res.Reply_Artist));
                }
                loading.dismiss();
            }
        }).start();
    }

    @Override
    public void on0Create() {
        super.on0Create();

        AnalyticsEvents.logScreenView("sing_accompaniment_artist_" + String.valueOf(aSNArtist.mArtistUUID.mUUID));

        TitleBarLayout titleBar = new TitleBarLayout(getMLActivity());
        titleBar.setTitleText(aSNArtist.mArtistName);
        titleBar.setTitleType(TitleBarLayout.TITLE_TYPE.BACK, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContentStack.popContent();
            }
        });
        setTitleBar(titleBar);

        fanView = ((LayoutInflater) getMLActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sing_artist_song_fan_layout, getRoot(), false);

        totalCountText = (TextView) fanView.findViewById(R.id.sing_artist_song_detail_total_count_textview);
        totalLabel = (TextView) fanView.findViewById(R.id.sing_artist_song_detail_total_text_textview);
        // The label stays hidden; only the count text next to it is updated later, from the info
        // callback.
        totalLabel.setVisibility(View.INVISIBLE);
        fanLayout = (LinearLayout) fanView.findViewById(R.id.sing_artist_song_detail_fan_linear);
        fanImage = (ImageView) fanView.findViewById(R.id.sing_artist_song_detail_fan_imageview);
        fanCountText = (TextView) fanView.findViewById(R.id.sing_artist_song_detail_fan_textview);
        getRoot().addView(fanView);

        // The fan count and flags start from the passed artist. The info callback in `loadSongs`
        // replaces them with the server's values.
        fanCountText.setText(LSA2.Sing.Artist1.get(Tool_App.formatCountShort(aSNArtist.mCount_Favorites)));
        favoriteCount = aSNArtist.mCount_Favorites;
        isFavorite = aSNArtist.mIsFavorite;

        songList = new MLPullListView(getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
        getRoot().addView(songList.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        songList.addCMListItem(new ListViewItemSongNorank());
        // The Inst row type is registered under the same preference that `loadSongs` checks before
        // adding Inst data, so every added item has a matching row type.
        if (Manager_Pref.CZZ_Test_Mr.get()) {
            songList.addCMListItem(new ListViewItemSongNorankInst());
        }

        songList.setFastScrollEnabled(false);
        songList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                reloadSongs();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadSongs(false);
            }
        });

        presenter = new SongListPresenter(this);

        fanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Manager_Login.requireLogin(new Manager_Login.LoginUpdateListener() {
                    @Override
                    public void onLoginUpdated() {
                        // The local flag flips before the request is sent, and `isAdd` takes the
                        // new value. Example: if the user was a fan, `isFavorite` becomes false
                        // and a removal is requested.
                        if (isFavorite) {
                            isFavorite = false;
                        } else {
                            isFavorite = true;
                        }

                        boolean isAdd = isFavorite;
                        long artistUUID = aSNArtist.mArtistUUID.mUUID;
                        LoadingCallback callback = new FanArtistToggleCallback(SingCategoryArtistSongList.this, isAdd);
                        if (!JMProject_AndroidApp.isNetworkAvailable()) {
                            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
                        } else {
                            JMM_User_Artist_Favorites_Add request = new JMM_User_Artist_Favorites_Add();
                            // The request is kept on the presenter before sending, alongside the
                            // result listener built from the same presenter.
                            presenter.favoritesAddRequest = request;
                            request.Call_IsAdd = isAdd;
                            request.Call_Target_ArtistUUID = artistUUID;
                            Tool_App.createJMMSender(request).setResultListener(new SingCategoryPresenter.FanResultListener(presenter, callback)).start();
                        }

                    }
                });
            }
        });
    }

    public final void reloadSongs() {
        songList.clear();
        loadSongs(true);
    }

    public final void loadSongs(boolean isFirst) {
        // Only a first load shows and hides the page loading state; a pull-up page relies on
        // `onRefreshComplete` alone.
        if (isFirst)
            startLoading();
        long artistUUID = aSNArtist.mArtistUUID.mUUID;
        LoadingCallback songCallback = new LoadingCallback() {
            @Override
            public void onComplete(boolean isSuccess, MLContent_Loading contentLoading) {
                JMVector<SNSong> listVector = presenter.songs;
                songList.gettingStart();

                for (int i = 0; i < listVector.size(); i++) {
                    if (Manager_Pref.CZZ_Test_Mr.get()) {
                        // With the preference on, a song whose uploader UUID is 0 gets the
                        // standard row, and any other song gets the Inst row. Both carry
                        // `aContestUUID`.
                        if (listVector.get(i).mUser_Upload.mUserUUID == 0) {
                            songList.addItem(new ListViewItemSongNorank.ListViewItem_SongAlbum_Data(listVector.get(i), aContestUUID));
                        } else {
                            songList.addItem(new ListViewItemSongNorankInst.ListViewItem_SongAlbum_Inst_Data(listVector.get(i), aContestUUID));
                        }
                    } else {
                        songList.addItem(new ListViewItemSongNorank.ListViewItem_SongAlbum_Data(listVector.get(i)));
                    }
                }

                songList.gettingEnd();
                if(isFirst)
                    stopLoading();

                songList.onRefreshComplete();
                // A failed page calls `setNoMoreData` on the list after the refresh indicator is
                // reset.
                if (!isSuccess) {
                    songList.setNoMoreData();
                }

            }
        };
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            songCallback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
        } else {
            // A first load makes a new request and resets it with `initValueForList`. Later pages
            // reuse the same object, so paging state carries over.
            if (presenter.songListRequest == null || isFirst) {
                presenter.songListRequest = new JMM_Song_Get_List();
            }
            JMM_Song_Get_List request = presenter.songListRequest;
            request.Call_ArtistUUID = artistUUID;
            if (isFirst) {
                request.initValueForList();
            }
            // `isFirst` goes to the listener along with the callback.
            Tool_App.createJMMSender(presenter.songListRequest).setResultListener(new SingCategoryPresenter.SongListResultListener(presenter, isFirst, songCallback)).start();
        }

        // The info request is sent on every `loadSongs` call, pull-up pages included, so the
        // header refreshes each time.
        long infoArtistUUID = aSNArtist.mArtistUUID.mUUID;
        LoadingCallback infoCallback = new LoadingCallback() {
            @Override
            public void onComplete(boolean isSuccess, MLContent_Loading contentLoading) {
                //refresh fan count
                fanCountText.setText(LSA2.Sing.Artist1.get(Tool_App.formatCountShort(presenter.selectedArtist.mCount_Favorites)));
                // `requestCount` is boxed to an Integer and formatted into the total count text.
                totalCountText.setText(LSA2.Sing.MR10.get(Integer.valueOf(presenter.requestCount)));

                SNArtist artist = presenter.selectedArtist;
                favoriteCount = artist.mCount_Favorites;
                // The assignment sets `isFavorite` from the server value and then branches on it.
                // This overrides any local toggle, and the button's selected state and icon follow
                // it.
                if (isFavorite = artist.mIsFavorite) {
                    fanLayout.setSelected(true);
                    fanImage.setImageResource(R.drawable.ic_fan_sel);
                } else {
                    fanLayout.setSelected(false);
                    fanImage.setImageResource(R.drawable.ic_fan_nor);
                }
            }
        };
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            infoCallback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
        } else {
            JMM_Artist_Get_Information information = new JMM_Artist_Get_Information();
            presenter.artistInfoRequest = information;
            information.Call_ArtistUUID = infoArtistUUID;
            information.Call_RequestSongCount = true;
            Tool_App.createJMMSender(information).setResultListener(new SingCategoryPresenter.ArtistInfoResultListener(presenter, infoCallback)).start();
        }
    }

    @Override
    public void onRefreshContents(int resultType, Object... params) {
        super.onRefreshContents(resultType, params);
        switch (resultType) {
            // -100 reloads the whole list. The two favorite codes only redraw the existing rows
            // without a new request.
            case -100:
                reloadSongs();
                break;
            case Tool_App.RefreshContents_FavoriteFolderChanged:
                songList.notifyDataSetChanged();
                break;
            case Tool_App.RefreshContents_FavoriteFileChanged:
                songList.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void reloadPage() {
        super.reloadPage();
        reloadSongs();
    }
}
