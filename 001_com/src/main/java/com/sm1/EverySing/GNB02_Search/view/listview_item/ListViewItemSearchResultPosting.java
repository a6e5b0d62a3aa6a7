/*
 * Renders one posting section of search results for a SearchTargetType: a ContentTitleView whose
 * text depends on the type and count, and a nested MLListView of up to three postings drawn as
 * solo, part or duet rows. setData stores the type and count in fields that the header's more
 * handler later reads to log an event and open SearchResultPostingList, so setData must run before
 * that button is used. Each row also gets a listener that logs its 1-based position in Contest and
 * NonContest sections.
 */
package com.sm1.EverySing.GNB02_Search.view.listview_item;

import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import app.search.data.SearchDataHolder;
import app.search.model.SearchTargetType;
import app.core.ContentStack;
import app.analytics.AnalyticsEvents;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.ContentTitleView;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.Common.view.listview.MLListView;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostingDuet;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostingPart;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostingSolo;
import com.sm1.EverySing.GNB02_Search.SearchResultPostingList;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNSearchWord;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class ListViewItemSearchResultPosting extends CMListItemViewParent<ListViewItemSearchResultPosting.ListViewItem_SearchResultSong_Data, LinearLayout> {
    public ContentTitleView contentTitleView = null;
    public MLListView postingListView = null;
    /**
     * Both fields are set by setData and read when the more button is clicked, so they reflect the
     * last bound item.
     */
    public SearchTargetType searchType = null;
    public int resultCount = 0;

    @Override
    public void createView() {
        setView(new LinearLayout(getMLActivity()));
        getView().setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
        getView().setOrientation(LinearLayout.VERTICAL);

        contentTitleView = new ContentTitleView(getMLActivity());
        contentTitleView.setMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
        		// The title stays empty for types other than Contest and NonContest, yet the list
        		// still opens. With a null searchType nothing happens at all.
        		String title = "";
				if (searchType != null){
					if (searchType == SearchTargetType.Contest) {
						AnalyticsEvents.logEventWithParam("search_result_posting_section", "posting_contest");
						title = LSA2.Search.Search_Result15_1.get();
					} else if (searchType == SearchTargetType.NonContest) {
						AnalyticsEvents.logEventWithParam("search_result_posting_section", "posting_song");
						title = LSA2.Search.Search_Result15_2.get();
					}

					// The current content is cast to MLContent_Loading to get the
					// SearchDataHolder, so this row must sit inside such content or the cast
					// throws ClassCastException.
					ContentStack.openContent(new SearchResultPostingList(title, resultCount, searchType, SearchDataHolder.getInstance((MLContent_Loading) getMLContent())));
				}
            }
        });
        getView().addView(contentTitleView);

        postingListView = new MLListView(getMLContent());
        getView().addView(postingListView.getView());
        postingListView.addCMListItem(new ListviewItemPostingSolo());
        postingListView.addCMListItem(new ListviewItemPostingPart());
        postingListView.addCMListItem(new ListviewItemPostingDuet());
    }

    @Override
    public Class<ListViewItem_SearchResultSong_Data> getDataClass() {
        return ListViewItem_SearchResultSong_Data.class;
    }

    @Override
    public void setData(final ListViewItem_SearchResultSong_Data data) {
    	searchType = data.aType;
    	resultCount = data.aResultCount;
    	// Each of the five types picks its own title string filled with aResultCount. For any
    	// other type the title is left as an earlier bind set it.
    	if (data.aType == SearchTargetType.Song) {
            contentTitleView.setTitleText(LSA2.Search.Search_Result4.get(data.aResultCount));
    	} else if (data.aType == SearchTargetType.NickName) {
    		contentTitleView.setTitleText(LSA2.Search.Search_Result14.get(data.aResultCount));
    	} else if (data.aType == SearchTargetType.Artist) {
			contentTitleView.setTitleText(LSA2.Search.Search_Result15.get(data.aResultCount));
		} else if (data.aType == SearchTargetType.Contest) {
			contentTitleView.setTitleText(LSA2.Search.Search_Result15_1.get(data.aResultCount));
		} else if (data.aType == SearchTargetType.NonContest) {
			contentTitleView.setTitleText(LSA2.Search.Search_Result15_2.get(data.aResultCount));
		}
    	
        // data must be non-null. A null or empty aSongPostingResults hides the section.
        if (data.aSongPostingResults != null && 0 < data.aSongPostingResults.size()) {
            // Clearing drops rows from a previous bind before the new batch is added.
            postingListView.clear();
            postingListView.gettingStart();
            // Only the first three postings are considered: 10 results give len 3. A posting whose
            // mDuetType is none of Solo, Duet or Part adds no row, so fewer than three rows may
            // show.
            for (int i = 0, len = Math.min(3, data.aSongPostingResults.size()); i < len; ++i) {
        		// position is the 1-based index logged on click; for example, the second posting
        		// logs 2.
        		final int position = i + 1;
        		SNUserPosting posting = data.aSongPostingResults.get(i);
        		// The keyword passed to the row is the mSearchResultText of the song for Song, of
        		// the posting's user for NickName, and of the song's artist for Artist. Any other
        		// type falls back to the raw search word, which needs aSearchedWord to be
        		// non-null.
        		String searchKeyWord = "";
        		if(data.aType == SearchTargetType.Song){
        			searchKeyWord = posting.mSong.mSearchResultText;
                } else if(data.aType == SearchTargetType.NickName){
                    searchKeyWord = posting.mUser.mSearchResultText;
        	    } else if(data.aType == SearchTargetType.Artist){
                    searchKeyWord = posting.mSong.mArtist.mSearchResultText;
        	    } else {
					searchKeyWord = data.aSearchedWord.mSearchWord;
				}
                if (posting.mDuetType == E_DuetType.Solo) {
                    postingListView.addItem(new ListviewItemPostingSolo.ListViewItem_Posting_Data(data.aType, searchKeyWord, posting,new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// Only Contest and NonContest sections log a click. For other types
							// the listener does nothing.
							if (data.aType == SearchTargetType.Contest) {
								AnalyticsEvents.logContestEvent("search_result_posting_section_item", "posting_contest", position);
							} else if (data.aType == SearchTargetType.NonContest) {
								AnalyticsEvents.logContestEvent("search_result_posting_section_item", "posting_song", position);
							}
						}
					}));
                }
                else if (posting.mDuetType == E_DuetType.Duet) {
                    postingListView.addItem(new ListviewItemPostingDuet.ListViewItem_Posting_Data(data.aType, searchKeyWord, posting,new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							if (data.aType == SearchTargetType.Contest) {
								AnalyticsEvents.logContestEvent("search_result_posting_section_item", "posting_contest", position);
							} else if (data.aType == SearchTargetType.NonContest) {
								AnalyticsEvents.logContestEvent("search_result_posting_section_item", "posting_song", position);
							}
						}
					}));
                }
                else if (posting.mDuetType == E_DuetType.Part) {
                    // Part rows take the SNSearchWord itself rather than the computed
                    // searchKeyWord.
                    postingListView.addItem(new ListviewItemPostingPart.ListViewItem_Posting_Data(data.aType, data.aSearchedWord, posting,new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							if (data.aType == SearchTargetType.Contest) {
								AnalyticsEvents.logContestEvent("search_result_posting_section_item", "posting_contest", position);
							} else if (data.aType == SearchTargetType.NonContest) {
								AnalyticsEvents.logContestEvent("search_result_posting_section_item", "posting_song", position);
							}
						}
					}));
                }
            }
            // The height is recomputed once after the batch closes. The section is then shown
            // again, since an earlier bind may have hidden it.
            postingListView.gettingEnd();
            postingListView.setListViewHeightBasedOnItems();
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
		public SearchTargetType aType = SearchTargetType.Song;
    	public SNSearchWord aSearchedWord = null;
    	public JMVector<SNUserPosting> aSongPostingResults = null;
        public int aResultCount = 0;

        public ListViewItem_SearchResultSong_Data() {}
        public ListViewItem_SearchResultSong_Data(SearchTargetType type, SNSearchWord searchedWord, int resultCount, JMVector<SNUserPosting> songPostingResults) {
			aType = type;
            aSearchedWord = searchedWord;
            aSongPostingResults = songPostingResults;
            aResultCount = resultCount;
        }
    }
}
