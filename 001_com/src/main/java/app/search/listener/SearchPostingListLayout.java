/*
 * A full-screen pull-to-refresh list of user postings for one search word, one target type and one
 * sort order. The list is filled in three steps. First, refresh or the static loadListData calls
 * setListData, which builds or reuses a part or detail request kept in the shared
 * SearchDataHolder, sets its sort and filter fields, and starts it with a SearchDataPresenter
 * result listener. Next, that listener is given a LoadingCallback whose onComplete calls
 * appendPostings. Finally, appendPostings picks the holder vector that matches the list type and
 * sort order and turns each posting into a solo, duet, part or ad row. The New order and every
 * other order use separate request fields and result vectors in the holder.
 */
package app.search.listener;

import com.sm1.EverySing.GNB02_Search.presenter.SearchDataPresenter;

import android.content.Context;
import android.widget.FrameLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostingAD;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostingDuet;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostingPart;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostingSolo;
import com.sm1.EverySing.GNB02_Search.view.SearchResultPostingListLayout;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.message.JMM_ZSearch_Get_UserPosting_Detail;
import com.cyrerio.everysing.server.message.JMM_ZSearch_Get_UserPosting_Part;
import com.cyrerio.everysing.server.structure.E_Town_Search_List_Type;
import com.cyrerio.everysing.server.structure.SNSearchWord;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.analytics.AdBannerFactory;
import app.network.callback.LoadingCallback;
import app.search.data.SearchDataHolder;
import app.search.model.SearchTargetType;
import app.search.model.SearchWordOrder;

public class SearchPostingListLayout extends FrameLayout {
    /**
     * Loading screen this layout belongs to; its activity is the context, and its loading state is
     * started and stopped around refreshes.
     */
    public MLContent_Loading loading = null;
    /**
     * Chooses both the request kind (part request for OnlyPostingPart, detail request otherwise)
     * and which holder vector appendPostings reads.
     */
    public SearchTargetType listType = SearchTargetType.Artist;
    /**
     * New selects the first request and result slots and the New list type; any other value
     * selects the slots ending in 2 and the Popular list type.
     */
    public SearchWordOrder sortType = SearchWordOrder.New;
    public MLPullListView listView = null;
    public SearchDataHolder searchData = null;
    /**
     * Holds a reference to whichever holder vector appendPostings read last, not a separate list.
     */
    public JMVector<SNUserPosting> postings = null;
    public Context context;
    /**
     * Set to true by refresh once the refresh request has been started.
     */
    public boolean pendingRefresh = false;

    public SearchPostingListLayout(MLContent_Loading loading, SearchTargetType listType, SearchWordOrder sortType, SearchDataHolder searchData) {
        super(loading.getMLActivity());
        this.loading = loading;
        this.context = loading.getMLActivity();
        this.searchData = searchData;
        this.listType = listType;
        this.sortType = sortType;
        setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        this.listView = new MLPullListView(this.loading, E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
        // The pull list is a wrapper, so its inner view is what gets added to this frame, filling
        // it.
        addView(this.listView.getView(), new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        // Row types are registered before any item is added. The ad row type is registered only if
        // shouldShowAd is true at construction, and its listener lets a late-loading ad refresh
        // this list.
        if (AdBannerFactory.shouldShowAd()) {
            this.listView.addCMListItem(new ListviewItemPostingAD("N_AOS_SER_NA_type2_AdX", new SearchPostingAdListener(this)));
        }
        this.listView.addCMListItem(new ListviewItemPostingSolo());
        this.listView.addCMListItem(new ListviewItemPostingPart());
        this.listView.addCMListItem(new ListviewItemPostingDuet());
        this.listView.setFastScrollEnabled(false);
        // Pull-to-refresh events go to a listener from SearchResultPostingListLayout that is given
        // this layout.
        this.listView.setOnRefreshListener(new SearchResultPostingListLayout.PostingListRefreshListener(this));
    }

    /**
     * Static entry point for setListData. isRefresh true builds a fresh request where needed and
     * shows loading; false reuses the request already stored in the holder for this sort order.
     */
    public static void loadListData(SearchPostingListLayout layout, boolean isRefresh) {
        layout.setListData(isRefresh);
    }

    /**
     * Adds one row for every posting in the selected holder vector, bracketed by gettingStart and
     * gettingEnd. isGetting is the isResultChanged flag the callbacks pass in.
     */
    public static void appendPostings(SearchPostingListLayout layout, boolean isGetting) {
        layout.listView.gettingStart();
        if (layout.listType == SearchTargetType.OnlyPostingPart) {
            // Part lists read the More vectors and other lists read the Detail vectors; the
            // variant ending in 2 serves any order other than New.
            layout.postings = layout.sortType == SearchWordOrder.New ? layout.searchData.userPostingMoreResults : layout.searchData.userPostingMoreResults2;
        } else {
            layout.postings = layout.sortType == SearchWordOrder.New ? layout.searchData.userPostingDetailResults : layout.searchData.userPostingDetailResults2;
        }

        // The size is read once before the loop, so postings added to the vector during the loop
        // are not visited.
        for (int i = 0, size = layout.postings.size(); i < size; i++) {
            SNUserPosting posting = layout.postings.get(i);
            if (layout.listType == SearchTargetType.OnlyPostingPart) {
                // In part lists every posting becomes a part row whatever its duet type, and the
                // row gets the whole SNSearchWord rather than a string.
                layout.listView.addItem(new ListviewItemPostingPart.ListViewItem_Posting_Data(layout.listType, layout.searchData.selectedWord, posting));
            } else {
                // An ad row goes in before the third posting
                if (AdBannerFactory.shouldShowAd() && i == 2) {
                    // Index 2 counts within this vector on this call, so each call with three or
                    // more postings inserts its own ad row, and calls with fewer insert none.
                    layout.listView.addItem(new ListviewItemPostingAD.ListViewItem_Posting_AD_Data());
                }
                String searchWord;
                // The text given to the row comes from the matched field. Song, NickName and
                // Artist lists use the song's, user's or artist's search result text, and any
                // other type uses the typed search word.
                if (layout.listType == SearchTargetType.Song) {
                    searchWord = posting.mSong.mSearchResultText;
                } else if (layout.listType == SearchTargetType.NickName) {
                    searchWord = posting.mUser.mSearchResultText;
                } else if (layout.listType == SearchTargetType.Artist) {
                    searchWord = posting.mSong.mArtist.mSearchResultText;
                } else {
                    searchWord = layout.searchData.selectedWord.mSearchWord;
                }

                // A posting whose duet type is none of Solo, Duet or Part adds no row. It still
                // counts toward the index, so the ad row at index 2 is added even when that
                // posting adds no row.
                E_DuetType duetType = posting.mDuetType;

                if (duetType == E_DuetType.Solo) {
                    layout.listView.addItem(new ListviewItemPostingSolo.ListViewItem_Posting_Data(layout.listType, searchWord, posting));
                } else if (duetType == E_DuetType.Duet) {
                    layout.listView.addItem(new ListviewItemPostingDuet.ListViewItem_Posting_Data(layout.listType, searchWord, posting));
                } else if (duetType == E_DuetType.Part) {
                    // Part rows take the holder's SNSearchWord, not the searchWord string computed
                    // above.
                    layout.listView.addItem(new ListviewItemPostingPart.ListViewItem_Posting_Data(layout.listType, layout.searchData.selectedWord, posting));
                }
            }
        }

        layout.listView.gettingEnd();
        // When the callback reports no change, the list is marked as having no more data to page
        // in.
        if (!isGetting) {
            layout.listView.setNoMoreData();
        }
    }

    /**
     * Starts a posting search and feeds the result into appendPostings. isRefresh is captured by
     * the callbacks so that only a refresh stops the loading state that this method started.
     */
    private void setListData(final boolean isRefresh) {
        if (isRefresh) {
            this.loading.startLoading();
            // Clears any earlier no-more-data mark so paging works again after a refresh.
            this.listView.setHasMoreData();
        }

        SearchTargetType listType = this.listType;
        if (listType == SearchTargetType.OnlyPostingPart) {
            SearchDataHolder searchData = this.searchData;
            SearchWordOrder sortType = this.sortType;
            // onComplete appends rows and, on a refresh, stops loading; onFailed runs the base
            // handling and, on a refresh, only stops loading.
            LoadingCallback callback = new LoadingCallback() {
                @Override
                public void onComplete(boolean isResultChanged, MLContent_Loading content) {
                    SearchPostingListLayout.appendPostings(SearchPostingListLayout.this, isResultChanged);
                    if (isRefresh) {
                        SearchPostingListLayout.this.loading.stopLoading();
                    }
                }

                @Override
                public void onFailed(ErrorType message, MLContent_Loading errorView) {
                    super.onFailed(message, errorView);
                    if (isRefresh) {
                        SearchPostingListLayout.this.loading.stopLoading();
                    }
                }
            };
            // When offline, the callback fails at once with NETWORK_DISABLE and no request is
            // built, so a refresh still ends with loading stopped.
            if (!JMProject_AndroidApp.isNetworkAvailable()) {
                callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, searchData.loading);
            } else {
                // On refresh a new part request replaces the slot for this sort order and searches
                // the selected word's text, which needs selectedWord to be non-null here. Without
                // a refresh the stored request is reused, so it must already exist in the holder.
                if (isRefresh) {
                    if (sortType == SearchWordOrder.New) {
                        searchData.userPostingPartRequest = new JMM_ZSearch_Get_UserPosting_Part();
                        searchData.userPostingPartRequest.Call_Search = searchData.selectedWord.mSearchWord;
                    } else {
                        searchData.userPostingPartRequest2 = new JMM_ZSearch_Get_UserPosting_Part();
                        searchData.userPostingPartRequest2.Call_Search = searchData.selectedWord.mSearchWord;
                    }
                }
                JMM_ZSearch_Get_UserPosting_Part request;
                if (sortType == SearchWordOrder.New) {
                    request = searchData.userPostingPartRequest;
                } else {
                    request = searchData.userPostingPartRequest2;
                }
                if (isRefresh) {
                    // initValueForList runs only on a refresh, and only on the request that was
                    // just created.
                    request.initValueForList();
                }
                // The list type is set on every call, whether the request is new or reused.
                if (sortType == SearchWordOrder.New) {
                    request.Call_Town_Search_List_Type = E_Town_Search_List_Type.New;
                } else {
                    request.Call_Town_Search_List_Type = E_Town_Search_List_Type.Popular;
                }
                // The holder, sort order and callback go to SearchDataPresenter's listener;
                // appendPostings later reads the holder vector for the same sort order.
                Tool_App.createRequest(request).setResultListener(new SearchDataPresenter.PostingPartResultListener(searchData, sortType, callback)).start();
            }
        } else {
            // Detail path: the same flow as the part path, but the request can search by voice
            // type and carries contest filters.
            SearchDataHolder searchData = this.searchData;
            SearchWordOrder sortType = this.sortType;
            LoadingCallback callback = new LoadingCallback() {
                @Override
                public void onComplete(boolean isResultChanged, MLContent_Loading content) {
                    SearchPostingListLayout.appendPostings(SearchPostingListLayout.this, isResultChanged);
                    if (isRefresh) {
                        SearchPostingListLayout.this.loading.stopLoading();
                    }
                }

                @Override
                public void onFailed(ErrorType message, MLContent_Loading errorView) {
                    super.onFailed(message, errorView);
                    if (isRefresh) {
                        SearchPostingListLayout.this.loading.stopLoading();
                    }
                }
            };
            if (!JMProject_AndroidApp.isNetworkAvailable()) {
                callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, searchData.loading);
            } else {
                if (isRefresh) {
                    if (sortType == SearchWordOrder.New) {
                        JMM_ZSearch_Get_UserPosting_Detail request = new JMM_ZSearch_Get_UserPosting_Detail();
                        searchData.userPostingDetailRequest = request;
                        SNSearchWord word = searchData.selectedWord;
                        // With no selected word, the new request is left without a search value.
                        if (word != null) {
                            long voiceTypeUUID = word.mVoiceTypeUUID;
                            // A non-zero voice type UUID replaces the text search: for example,
                            // 123 sets Call_Search to "123" and Call_VoiceTypeUUID to 123.
                            if (voiceTypeUUID != 0L) {
                                request.Call_Search = String.valueOf(voiceTypeUUID);
                                searchData.userPostingDetailRequest.Call_VoiceTypeUUID = searchData.selectedWord.mVoiceTypeUUID;
                            } else {
                                // Zero means no voice type, so the plain search word is sent
                                // instead.
                                request.Call_Search = word.mSearchWord;
                            }
                        }
                    } else {
                        JMM_ZSearch_Get_UserPosting_Detail request = new JMM_ZSearch_Get_UserPosting_Detail();
                        searchData.userPostingDetailRequest2 = request;
                        SNSearchWord word = searchData.selectedWord;
                        if (word != null) {
                            long voiceTypeUUID = word.mVoiceTypeUUID;
                            if (voiceTypeUUID != 0L) {
                                request.Call_Search = String.valueOf(voiceTypeUUID);
                                searchData.userPostingDetailRequest2.Call_VoiceTypeUUID = searchData.selectedWord.mVoiceTypeUUID;
                            } else {
                                request.Call_Search = word.mSearchWord;
                            }
                        }
                    }
                }
                JMM_ZSearch_Get_UserPosting_Detail request;
                if (sortType == SearchWordOrder.New) {
                    request = searchData.userPostingDetailRequest;
                } else {
                    request = searchData.userPostingDetailRequest2;
                }
                // Contest and NonContest set the two flags to opposite values; other list types
                // leave both flags as the request already holds them.
                if (listType == SearchTargetType.Contest) {
                    request.Call_UserPostings_Contest = true;
                    request.Call_UserPostings_NotContest = false;
                } else if (listType == SearchTargetType.NonContest) {
                    request.Call_UserPostings_Contest = false;
                    request.Call_UserPostings_NotContest = true;
                }
                if (sortType == SearchWordOrder.New) {
                    request.Call_Town_Search_List_Type = E_Town_Search_List_Type.New;
                } else {
                    request.Call_Town_Search_List_Type = E_Town_Search_List_Type.Popular;
                }
                // Unlike the part path, this listener is also given the list type.
                Tool_App.createRequest(request).setResultListener(new SearchDataPresenter.PostingDetailResultListener(searchData, listType, sortType, callback)).start();
            }
        }
    }

    /**
     * Existing rows are cleared before the reload, so the rows appendPostings adds are the only
     * ones shown; pendingRefresh is set after the request has been started.
     */
    public void refresh() {
        this.listView.clear();
        setListData(true);
        this.pendingRefresh = true;
    }
}
