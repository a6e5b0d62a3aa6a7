/*
 * Renders the user section of search results: a header with the total user count and a nested
 * MLListView of up to five ListViewItemUser rows. createView builds the vertical layout and
 * registers that row type once, and setData replaces the rows on each bind and hides the section
 * when no users came back. The more button logs an analytics event and opens SearchResultUserList.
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
import com.sm1.EverySing.Common.view.listview_item.ListViewItemUser;
import com.sm1.EverySing.GNB02_Search.SearchResultUserList;
import com.cyrerio.everysing.server.structure.SNSearchWord;
import com.cyrerio.everysing.server.structure.SNUser;

public class ListViewItemSearchResultUser extends CMListItemViewParent<ListViewItemSearchResultUser.ListViewItem_SearchResultSong_Data, LinearLayout> {
    public ContentTitleView contentTitleView = null;
    public MLListView userListView = null;

    @Override
    public void createView() {
        setView(new LinearLayout(getMLActivity()));
        // AbsListView layout params are used because this view is itself a row of an outer list.
        getView().setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
        getView().setOrientation(LinearLayout.VERTICAL);

        contentTitleView = new ContentTitleView(getMLActivity());
        contentTitleView.setMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	AnalyticsEvents.logEventWithParam("search_result_userclub_section", "userclub_user");
                ContentStack.openContent(new SearchResultUserList());
            }
        });
        getView().addView(contentTitleView);

        userListView = new MLListView(getMLContent());
        getView().addView(userListView.getView());
        // This is the only row type the nested list gets, matching the ListViewItem_User_Data
        // items added in setData.
        userListView.addCMListItem(new ListViewItemUser());
    }

    @Override
    public Class<ListViewItem_SearchResultSong_Data> getDataClass() {
        return ListViewItem_SearchResultSong_Data.class;
    }

    @Override
    public void setData(ListViewItem_SearchResultSong_Data data) {
        // The count in the title is aResultCount, not the number of rows shown. It is set before
        // the empty check, so a hidden section still gets a title.
        contentTitleView.setTitleText(LSA2.Search.Search_Result21.get(data.aResultCount));
        // data itself must be non-null, and a null or empty aUserResults gives View.GONE.
        if (data.aUserResults != null && 0 < data.aUserResults.size()) {
            // Clearing first keeps a reused view from showing users from the previous bind.
            userListView.clear();
            userListView.gettingStart();
            // Rows are capped at five: 12 users give len 5, and 2 users give len 2.
            for (int i = 0, len = Math.min(5, data.aUserResults.size()); i < len; ++i) {
            	// next is the 1-based row number captured by the listener, so the fourth user logs
            	// 4 under userclub_user.
            	final int next = i + 1;
                userListView.addItem(new ListViewItemUser.ListViewItem_User_Data(data.aUserResults.get(i),false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsEvents.logContestEvent("search_result_userclub_section_item", "userclub_user", next);
                    }
                }));
            }
            userListView.gettingEnd();
            userListView.setListViewHeightBasedOnItems();
            // Visibility is reset to VISIBLE because an earlier bind with no users may have set it
            // to GONE.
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
        public JMVector<SNUser> aUserResults = null;

        public ListViewItem_SearchResultSong_Data() {}
        public ListViewItem_SearchResultSong_Data(SNSearchWord searchedWord, int resultCount, JMVector<SNUser> userResults) {
        	aSearchedWord = searchedWord;
            aResultCount = resultCount;
            aUserResults = userResults;
        }
    }
}
