/*
 * Artist section of the song search results: a title bar above a horizontal list of up to four
 * artists. The constructor builds the list, with spacing taken from dimension resources. setData
 * either hides the whole section when there are no artists, or clears and refills the list, giving
 * each item contestUUID and a click handler that logs an analytics event. Call setContestUUID
 * before setData so that new items carry the value.
 */
package com.sm1.EverySing.GNB02_Search.view;

import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.ContentTitleView;
import com.sm1.EverySing.Common.view.listview.MLHorizontalListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongAndArtist;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.SNArtist;

import app.analytics.AnalyticsEvents;
import app.search.listener.SearchArtistClickListener;

public class SearchResultSongArtistLayout extends LinearLayout
{
    /**
     * Input for setData. aResultCount is the total shown in the title; aArtistResults supplies the
     * rows.
     */
    public static class SearchResultArtist_Data extends JMStructure
    {
        public JMVector<SNArtist> aArtistResults = null;
        public int          aResultCount   = 0;

        public SearchResultArtist_Data()
        {};
        public SearchResultArtist_Data(int aArtistCount, JMVector<SNArtist> aArtistResults)
        {
            aResultCount   = aArtistCount;
            this.aArtistResults = aArtistResults;
        }
    }

    public MLContent_Loading parentContent     = null;
    public ContentTitleView  titleView         = null;
    public MLHorizontalListView artistListView = null;
    /**
     * Copied into each item that setData builds. Items built earlier keep the value they were
     * given.
     */
    public long                 contestUUID    = 0;

    public SearchResultSongArtistLayout(MLContent_Loading parentContent)
    {
        super(parentContent.getMLActivity());
        this.parentContent = parentContent;

        setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setPadding(0, (int)(getContext().getResources().getDimension(R.dimen.search_result_content_top_padding)), 0, 0);

        titleView = new ContentTitleView(getContext());
        titleView.setMoreClickListener(new SearchArtistClickListener(this));
        addView(titleView);

        artistListView = new MLHorizontalListView(parentContent);
        artistListView.addCMListItem(new ListViewItemSongAndArtist());
        // The divider width and side paddings come from dimension resources, truncated to whole
        // pixels.
        artistListView.getView().setDividerWidth((int)(getContext().getResources().getDimension(R.dimen.common_horizontal_listview_divider_width)));
        artistListView.getView().leftPadding = (int)(getContext().getResources().getDimension(R.dimen.common_left_right_padding));
        artistListView.getView().rightPadding = (int)(getContext().getResources().getDimension(R.dimen.common_left_right_padding));
        addView(artistListView.getView());
    }

    public void setContestUUID(long aContestUUID)
    {
        contestUUID = aContestUUID;
    }

    public void setData(SearchResultArtist_Data aData)
    {
        // With no results the section is hidden, and the earlier rows are left in the list rather
        // than cleared.
        if(aData.aArtistResults != null && aData.aArtistResults.size() > 0)
        {
            setVisibility(VISIBLE);

            // The title shows the total count, not the number of items drawn.
            titleView.setTitleText(LSA2.Search.Search_Result15.get(aData.aResultCount));

            artistListView.clear();
            JMVector<SNArtist> artistList = aData.aArtistResults;
            int resultCount = artistList.size();
            // At most four artists: 6 results show 4, and 2 results show 2.
            resultCount = Math.min(4, resultCount);
            for(int i=0; i<resultCount; i++)
            {
                // One-based position for the analytics event, so the first artist logs 1. It is a
                // new local in each pass, so each click handler captures its own value.
                int nextIndex = 1+i;
                artistListView.addItem(new ListViewItemSongAndArtist.ListViewItem_SongAndArtist_Data(artistList.get(i), contestUUID, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsEvents.logContestEvent("search_result_song_section_item",
                                "sing_artist", nextIndex);
                    }
                }));

            }

            // Height is recomputed from the items just added so the horizontal list fits inside
            // this vertical layout.
            artistListView.setListViewHeightBasedOnItems();
        }
        else
            setVisibility(GONE);
    }
}
