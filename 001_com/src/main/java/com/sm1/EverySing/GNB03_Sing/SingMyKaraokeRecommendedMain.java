/*
 * Shows a fixed list of recommended songs handed in by the caller, under a header whose text is
 * the given title and whose background colour depends on the recommend type and on aIsRecommended.
 * No network call is made: populateSongs copies aRecommendedSongs into the list and then marks it
 * as having no more data. Rows appear only through reloadPage or refresh purpose -100, each of
 * which clears the list before calling populateSongs; on0Create builds the views but adds no rows.
 */
package com.sm1.EverySing.GNB03_Sing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongNorank;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.E_SongRecommendType;
import com.cyrerio.everysing.server.structure.SNRecommendedSong;
import com.cyrerio.everysing.server.structure.SNSong;

import app.analytics.AnalyticsEvents;
import app.util.text.StringUtils;

public class SingMyKaraokeRecommendedMain extends MLContent_Loading {
    /**
     * Allows pull-up only and is filled solely by populateSongs.
     */
    public MLPullListView listView = null;
    public JMVector<SNSong> aRecommendedSongs = new JMVector<>(); //추천곡 받아옴
    /**
     * When null, the header TextView keeps the text from its layout.
     */
    public String aTitle = null;
    /**
     * Chooses between the two colour sets and decides whether the screen view is logged to
     * analytics.
     */
    public boolean aIsRecommended = false;
    /**
     * Null or any value other than Artist, Genre or Song leaves the header without a colour set
     * here.
     */
    public E_SongRecommendType aSongRecommendedType = null;

    /**
     * Leaves an empty song list, a null title, false and a null type, so the screen shows no rows
     * and the layout's default header.
     */
    public SingMyKaraokeRecommendedMain(){}

    /**
     * Keeps the caller's vector itself rather than a copy; passing null makes populateSongs add no
     * rows.
     */
    public SingMyKaraokeRecommendedMain(JMVector<SNSong> aRecommendedSongs, String aTitle,boolean aIsRecommended,E_SongRecommendType aSongRecommendedType){
        this.aRecommendedSongs = aRecommendedSongs;
        this.aTitle = aTitle;
        this.aIsRecommended = aIsRecommended;
        this.aSongRecommendedType = aSongRecommendedType;
    }

    @Override
    public void on0Create() {
        super.on0Create();
        TitleBarLayout titleBar  = new TitleBarLayout(this.getMLActivity());
        titleBar.setTitleText(LSA2.Sing.My5.get());
        titleBar.setTitleType(TitleBarLayout.TITLE_TYPE.BACK);
        this.setTitleBar(titleBar);

        // Inflated with attachToRoot false so the title and colour can be set first; the view is
        // added to the root explicitly below, and the root is passed only for layout params.
        View recommendedTopLayout = ((LayoutInflater)this.getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sing_my_karaoke_recommended_top_layout,this.getRoot(),false);
        TextView aTextView = (TextView) recommendedTopLayout.findViewById(R.id.sing_my_karaoke_recommended_textview);
        if(aTitle != null){
            aTextView.setText(aTitle);
        }

        this.getRoot().addView(recommendedTopLayout);

        this.listView = new MLPullListView(this.getMLContent(), E_ListviewType.REFRESH_BOTTOM, E_ListviewRefreshStyle.DEFAULT);
        StringUtils.addViewWithFrame(-1, -1, this.getRoot(), listView.getView());
        this.listView.addCMListItem(new ListViewItemSongNorank());

        this.listView.setFastScrollEnabled(false);
        // Both pull handlers are empty, so pulling does not change the rows.
        this.listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });

        new JMVector<>();
        new JMVector<>();
        new JMVector<>();
        new SNRecommendedSong();
        new JMVector<>();
        new JMVector<>();
        new JMVector<>();
        new JMVector<>();

        // The three checks are independent, and at most one matches a given type; for example,
        // Genre gives the satisfy_genre colour when aIsRecommended is true and the plain genre
        // colour when it is false.
        if(aIsRecommended){
            AnalyticsEvents.logScreenView("sing_mysong_recommended");
            if(aSongRecommendedType == E_SongRecommendType.Artist){
                recommendedTopLayout.setBackgroundColor(Tool_App.getCompatColor(this.getMLActivity(), R.color.sing_recommended_satisfy_artist_background));
            }
            if(aSongRecommendedType == E_SongRecommendType.Genre){
                recommendedTopLayout.setBackgroundColor(Tool_App.getCompatColor(this.getMLActivity(), R.color.sing_recommended_satisfy_genre_background));
            }
            if(aSongRecommendedType == E_SongRecommendType.Song){
                recommendedTopLayout.setBackgroundColor(Tool_App.getCompatColor(this.getMLActivity(), R.color.sing_recommended_satisfy_song_background));
            }
        }
        else {
            if (aSongRecommendedType == E_SongRecommendType.Artist) {
                recommendedTopLayout.setBackgroundColor(Tool_App.getCompatColor(this.getMLActivity(), R.color.sing_recommended_artist_background));
            }
            if (aSongRecommendedType == E_SongRecommendType.Genre) {
                recommendedTopLayout.setBackgroundColor(Tool_App.getCompatColor(this.getMLActivity(), R.color.sing_recommended_genre_background));
            }
            if (aSongRecommendedType == E_SongRecommendType.Song) {
                recommendedTopLayout.setBackgroundColor(Tool_App.getCompatColor(this.getMLActivity(), R.color.sing_recommended_song_background));
            }
        }

    }

    @Override
    public void on9Destroy() {
        super.on9Destroy();
    }

    @Override
    public void onRefreshContents(int purposeType, Object... datas) {
        super.onRefreshContents(purposeType, datas);
        switch(purposeType){
            // Clears first because populateSongs only appends.
            case -100:
                this.listView.clear();
                populateSongs();
                break;
            case Tool_App.RefreshContents_FavoriteFolderChanged:
                this.listView.notifyDataSetChanged();
                break;
            case Tool_App.RefreshContents_FavoriteFileChanged:
                this.listView.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void reloadPage() {
        super.reloadPage();
        this.listView.clear();
        populateSongs();
    }

    /**
     * Appends without clearing, so callers clear the list first; calling it twice without a clear
     * would list every song twice.
     */
    public final void populateSongs(){
        if(this.aRecommendedSongs != null){
            this.listView.gettingStart();
            for(int i = 0; i < this.aRecommendedSongs.size();i++){
                this.listView.addItem(new ListViewItemSongNorank.ListViewItem_SongAlbum_Data(this.aRecommendedSongs.get(i)));
            }
            this.listView.gettingEnd();
        }
        // Runs even when aRecommendedSongs is null, so any refresh indicator still stops and the
        // list is marked as complete.
        this.listView.onListViewRefreshComplete();
        this.listView.setNoMoreData();
    }
}
