/*
 * Renders the club section of search results: a ContentTitleView header with the total count, and
 * a nested MLListView of up to five ListViewItemClubList rows. createView builds the vertical
 * container once and registers that row type. setData rebuilds the rows on each bind and hides the
 * whole section when there are no clubs. The header's more button logs an event and opens the full
 * SearchResultClubList.
 */
package com.sm1.EverySing.GNB02_Search.view.listview_item;

import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import app.core.ContentStack;
import app.analytics.AnalyticsEvents;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.ContentTitleView;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.Common.view.listview.MLListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemClubList;
import com.sm1.EverySing.GNB02_Search.SearchResultClubList;
import com.sm1.EverySing.R;
import com.cyrerio.everysing.server.structure.SNClub;
import com.cyrerio.everysing.server.structure.SNSearchWord;

public class ListViewItemSearchResultClub extends CMListItemViewParent<ListViewItemSearchResultClub.ListViewItem_SearchResultSong_Data, LinearLayout> {
    public ContentTitleView contentTitleView = null;
    public MLListView clubListView = null;

    @Override
    public void createView() {
        setView(new LinearLayout(getMLActivity()));
        getView().setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
        getView().setOrientation(LinearLayout.VERTICAL);
        int topPadding = (int)getMLActivity().getResources().getDimension(R.dimen.search_result_content_top_padding);
        getView().setPadding(0,topPadding,0,0);

        contentTitleView = new ContentTitleView(getMLActivity());
        contentTitleView.setMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	AnalyticsEvents.logEventWithParam("search_result_userclub_section", "userclub_club");
                ContentStack.openContent(new SearchResultClubList());
            }
        });
        getView().addView(contentTitleView);

        clubListView = new MLListView(getMLContent());
        getView().addView(clubListView.getView());
        // ListViewItemClubList is registered once here, and setData then only adds
        // ListViewItem_Club_Data items.
        clubListView.addCMListItem(new ListViewItemClubList());
    }

    @Override
    public Class<ListViewItem_SearchResultSong_Data> getDataClass() {
        return ListViewItem_SearchResultSong_Data.class;
    }

    @Override
    public void setData(ListViewItem_SearchResultSong_Data data) {
        // The title uses aResultCount, the full count passed in, not the number of rows shown. It
        // is set even when the section is then hidden.
        contentTitleView.setTitleText(LSA2.Search.Search_Result23.get(data.aResultCount));
        // data must be non-null. A null or empty aClubResults hides the section instead of showing
        // an empty list.
        if (data.aClubResults != null && 0 < data.aClubResults.size()) {
            // Clearing first drops rows from an earlier bind, and the new adds are bracketed by
            // gettingStart and gettingEnd.
            clubListView.clear();
            clubListView.gettingStart();
            // At most five clubs are shown: 8 results give len 5, and 3 results give len 3.
            for (int i = 0, len = Math.min(5, data.aClubResults.size()); i < len; ++i) {
            	// next is the 1-based position logged on click, so the first row logs 1 and the
            	// fifth logs 5. It is final so that the anonymous listener can capture it.
            	final int next = i + 1;
                clubListView.addItem(new ListViewItemClubList.ListViewItem_Club_Data(data.aClubResults.get(i),false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsEvents.logContestEvent("search_result_posting_section_item", "userclub_club", next);
                    }
                }));
            }
            clubListView.gettingEnd();
            clubListView.setListViewHeightBasedOnItems();
            // VISIBLE is set again because an earlier bind with no clubs may have left the section
            // GONE.
            getView().setVisibility(View.VISIBLE);
        }
        else {
            getView().setVisibility(View.GONE);
        }
    }

    //==============================================================================================
    // Listview ListViewItem_SearchResultSong_Data Class
    //==============================================================================================
    public static class ListViewItem_SearchResultSong_Data extends JMStructure {
    	public SNSearchWord aSearchedWord = null;
        public int aResultCount = 0;
        public JMVector<SNClub> aClubResults = null;

        public ListViewItem_SearchResultSong_Data() {}
        public ListViewItem_SearchResultSong_Data(SNSearchWord searchedWord, int resultCount, JMVector<SNClub> clubResults) {
        	aSearchedWord = searchedWord;
            aResultCount = resultCount;
            aClubResults = clubResults;
        }
    }
}
