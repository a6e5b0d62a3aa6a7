/*
 * New-song row made of a titled header, whose more action opens the full new-song screen, above a
 * grid list of small song-and-artist items. createView builds the header and the grid once and
 * registers the single item type. Each setData clears the grid and refills it with the first six
 * songs through refreshListView. The grid's pull-to-refresh callbacks load nothing; they only end
 * the refresh after a fixed delay.
 */
package com.sm1.EverySing.GNB03_Sing.view.listview_item;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.ContentTitleView;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLGridListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongAndArtistSmall;
import com.sm1.EverySing.GNB03_Sing.SingNewSongMain;
import com.sm1.EverySing.R;
import app.core.ContentStack;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNSong;

public class ListviewItemSingNewSong extends CMListItemViewParent<ListviewItemSingNewSong.ListViewItem_SingNewSong_Data, LinearLayout> {
    @Override
    public Class<ListViewItem_SingNewSong_Data> getDataClass() {
        return ListViewItem_SingNewSong_Data.class;
    }

    // //////////////////////////////////////////////////////////////////////////////////////////////////
    // Data

    private ContentTitleView mContentTitleView = null;
    private MLGridListView mMLPullListView = null;
    /**
     * Number of songs to show. It is 0 until setListData sets it to 6 during each refresh.
     */
    private int mItemCount = 0;

    public static class ListViewItem_SingNewSong_Data extends JMStructure {
        /**
         * Read from index 0 up to mItemCount - 1, so at least six songs are needed.
         */
        public JMVector<SNSong> aSNSongs = null;

        public ListViewItem_SingNewSong_Data() {
        }

        public ListViewItem_SingNewSong_Data(JMVector<SNSong> aSNSongs) {
            this.aSNSongs = aSNSongs;
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Create View

    @Override
    public void createView() {
        setView(new LinearLayout(getMLActivity()));
        getView().setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        getView().setOrientation(LinearLayout.VERTICAL);

        mContentTitleView = new ContentTitleView(getMLActivity());
        mContentTitleView.setTitleText(LSA2.Sing.MR3.get());
        mContentTitleView.setMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContentStack.openContent(new SingNewSongMain());
            }
        });

        getView().addView(mContentTitleView);

        // RectF is ordered left, top, right, bottom: top is 0, both sides use the common
        // horizontal padding, and the bottom uses the artist-main padding.
        RectF secondPaddings_dp = new RectF(
                (int) getMLActivity().getResources().getDimension(R.dimen.common_left_right_padding), 0,
                (int) getMLActivity().getResources().getDimension(R.dimen.common_left_right_padding),
                (int) getMLActivity().getResources().getDimension(R.dimen.sing_artist_main_top_bottom_padding));

        // Spacing value passed to the grid; it comes from a padding dimension and is truncated to
        // whole pixels.
        int nHRadiusInPx = (int) getMLActivity().getResources().getDimension(R.dimen.listview_item_everysing_choice_small_layout_right_padding);

        mMLPullListView = new MLGridListView(getMLContent(), E_ListviewType.NORMAL, E_ListviewRefreshStyle.DEFAULT, 3, nHRadiusInPx, secondPaddings_dp);

        getView().addView(mMLPullListView.getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The item type is registered once here, before any setData adds items of its data class.
        mMLPullListView.addCMListItem(new ListViewItemSongAndArtistSmall());
        mMLPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down ends the refresh indicator after 5000 ms and pull-up after 4000 ms;
                // neither reloads any songs.
                Tool_App.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mMLPullListView.onRefreshComplete();
                    }
                }, 5000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Tool_App.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mMLPullListView.onRefreshComplete();
                    }
                }, 4000);
            }
        });


    }

    // ////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Initialize View and Set Data
    @Override
    public void setData(ListViewItem_SingNewSong_Data vData) {
        refreshListView(vData.aSNSongs);
    }

    private void clearListItem() {
        mMLPullListView.clear();
    }
    private void refreshListView(JMVector<SNSong> aSNSong) {
        // Order matters: the grid is cleared, then the count is set, then the items are added, so
        // a rebind replaces the six rows rather than appending to them.
        clearListItem();
        setListData();
        addToflexibleItemToListView(aSNSong);
    }
    private void setListData() {
        mItemCount = 6;
    }
    private void addToflexibleItemToListView(JMVector<SNSong> aSNSongs) {
        // Items are added as one batch between gettingStart and gettingEnd. With a count of six,
        // index 5 is the last song read.
        mMLPullListView.gettingStart();
        for (int i = 0; i < mItemCount; i++) {
            mMLPullListView.addItem(new ListViewItemSongAndArtistSmall.ListViewItem_SongAndArtist_Data(aSNSongs.get(i)));
        }
        mMLPullListView.gettingEnd();
        // Runs after gettingEnd, once all six items are in the grid.
        mMLPullListView.setListViewHeightBasedOnItems();
    }
}
