/*
 * Builds the content area of a user channel screen with three sub-tabs, A (postings), B (duet
 * postings) and C (songs), all backed by one shared UserInfoPresenter. Each sub-tab has a "first"
 * request that loads the presenter's popular list and a plain request that loads its full list.
 * Every request hands the presenter a callback that runs when the load finishes. On success the
 * callback clears rows when refreshing, notifies the callback registered through onStateChanged,
 * appends the presenter's list, and stops the loading indicator of
 * listViews[aCurrentMainIndex][subIndex]. The presenter must be supplied through the six-argument
 * constructor before any request or list getter runs.
 */
package com.sm1.EverySing.GNB00_UserChannel.view.listview_item;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.GNB00_UserChannel.presenter.UserInfoPresenter;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserChannel;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.network.callback.LoadingCallback;
import app.network.callback.PositionListener;

public class ListViewItemUserChannelContentLayout extends ListViewItemUserChannelContentLayoutParent {

    public int aTabCount = 0;
    /**
     * Tab labels handed to the parent unchanged through getTabNames.
     */
    public String[] aScrollTabStrings = null;
    public PositionListener aTabSelectedListener = null;
    /**
     * Returned by getTabEnableListener, not by getTabSelectedListener.
     */
    public PositionListener aSubTabSeletedListener = null;
    /**
     * Row of listViews whose loading indicators the load callbacks stop; getTabType also returns
     * it.
     */
    public int aCurrentMainIndex = 0;
    /**
     * Holds every list the getters return and performs every load; it stays null unless the
     * six-argument constructor sets it.
     */
    public UserInfoPresenter aUserInfoPresenter = null;

    /**
     * Registered through onStateChanged and told of each successful load with null content; it may
     * be null, so every callback checks it first.
     */
    public LoadingCallback loadingCallback = null;

    /**
     * Leaves aUserInfoPresenter null, so the presenter must be assigned before a request or
     * presenter-backed getter is called.
     */
    public ListViewItemUserChannelContentLayout() {
    }

    @Override
    public void setCurrentIndex(int index) {
        aCurrentMainIndex = index;
    }

    @Override
    public void createView() {
        super.createView();
    }

    @Override
    public Class<ListViewItem_MyChannelContent_Data> getDataClass() {
        return ListViewItem_MyChannelContent_Data.class;
    }

    @Override
    public void requestFirstSubTabA(boolean isRefresh, boolean isFirstPage) {

        aUserInfoPresenter.loadPopularPostings(isRefresh, new LoadingCallback() {
            @Override
            public void onComplete(boolean isComplete, MLContent_Loading mlContent_loading) {

                // On refresh the old rows are cleared first, so the reloaded list replaces them
                // rather than appending after them.
                if (isRefresh) {
                    clearPostings(true);
                }

                // Passes null instead of the loading content it received, so listeners only learn
                // the completion flag.
                if (loadingCallback != null) {
                    loadingCallback.onComplete(isComplete, null);
                }
                // Reads the presenter's list after the load, and passes isFirstPage and
                // lastReplySize so the parent can tell a first page from a later one.
                addPostings(isFirstPage, aUserInfoPresenter.popularPostings, aUserInfoPresenter.lastReplySize);

                // The indicator is stopped only for refreshes and first pages; for later pages
                // this callback leaves it alone.
                if (isRefresh || isFirstPage) {
                    // The view for this cell may not exist yet, so it is null-checked before use.
                    if (listViews[aCurrentMainIndex][subIndexA] != null) {
                        listViews[aCurrentMainIndex][subIndexA].stopLoading();
                    }
                }
            }

            @Override
            public void onFailed(ErrorType errorType, MLContent_Loading mlContent_loading) {
                // On failure the base handling runs with null content, then the indicator stops
                // whatever the page flags are; rows are kept and loadingCallback is not notified.
                super.onFailed(errorType, null);
                if (listViews[aCurrentMainIndex][subIndexA] != null) {
                    listViews[aCurrentMainIndex][subIndexA].stopLoading();
                }
            }
        });

    }

    @Override
    public SNUserChannel getUserChannel() {
        // The channel the presenter currently holds.
        return aUserInfoPresenter.userChannel;
    }

    @Override
    public void deletePosting(long postingId) {

    }

    @Override
    public void loadMore(long postingId, boolean isContest) {

    }

    @Override
    public int getTabType() {
        return aCurrentMainIndex;
    }

    @Override
    public String[] getTabNames() {
        return aScrollTabStrings;
    }

    @Override
    public PositionListener getTabEnableListener() {
        return aSubTabSeletedListener;
    }

    @Override
    public PositionListener getTabSelectedListener() {
        return aTabSelectedListener;
    }

    @Override
    public JMVector<SNUserPosting> getSubTabBPostings() {
        return aUserInfoPresenter.duetPostings;
    }

    @Override
    public JMVector<SNUserPosting> getSubTabBFirstPostings() {
        return aUserInfoPresenter.popularDuetPostings;
    }

    @Override
    public JMVector<SNSong> getSubTabCSongs() {
        return aUserInfoPresenter.songs;
    }

    @Override
    public JMVector<SNSong> getSubTabCFirstSongs() {
        return aUserInfoPresenter.popularSongs;
    }

    @Override
    public JMVector<SNUserPosting> getSubTabAPostings() {
        return aUserInfoPresenter.postings;
    }

    @Override
    public JMVector<SNUserPosting> getSubTabAFirstPostings() {
        return aUserInfoPresenter.popularPostings;
    }

    @Override
    public void requestSubTabB(boolean isRefresh, boolean isFirstPage) {

        aUserInfoPresenter.loadDuetPostings(isRefresh, new LoadingCallback() {
            @Override
            public void onComplete(boolean isComplete, MLContent_Loading mlContent_loading) {

                if (isRefresh) {
                    clearPostings(true);
                }

                if (loadingCallback != null) {
                    loadingCallback.onComplete(isComplete, null);
                }
                // Appends the whole duetPostings list held by the presenter, not just the newly
                // loaded page.
                addPostings(isFirstPage, aUserInfoPresenter.duetPostings, aUserInfoPresenter.lastReplySize);

                if (isRefresh || isFirstPage) {
                    if (listViews[aCurrentMainIndex][subIndexB] != null) {
                        listViews[aCurrentMainIndex][subIndexB].stopLoading();
                    }
                }
            }

            @Override
            public void onFailed(ErrorType errorType, MLContent_Loading mlContent_loading) {
                super.onFailed(errorType, null);
                if (listViews[aCurrentMainIndex][subIndexB] != null) {
                    listViews[aCurrentMainIndex][subIndexB].stopLoading();
                }
            }
        });


    }

    @Override
    public void requestFirstSubTabB(boolean isRefresh, boolean isFirstPage) {

        aUserInfoPresenter.loadPopularDuetPostings(isRefresh, new LoadingCallback() {
            @Override
            public void onComplete(boolean isComplete, MLContent_Loading mlContent_loading) {

                if (isRefresh) {
                    clearPostings(true);
                }

                if (loadingCallback != null) {
                    loadingCallback.onComplete(isComplete, null);
                }
                addPostings(isFirstPage, aUserInfoPresenter.popularDuetPostings, aUserInfoPresenter.lastReplySize);

                if (isRefresh || isFirstPage) {
                    if (listViews[aCurrentMainIndex][subIndexB] != null) {
                        listViews[aCurrentMainIndex][subIndexB].stopLoading();
                    }
                }
            }

            @Override
            public void onFailed(ErrorType errorType, MLContent_Loading mlContent_loading) {
                super.onFailed(errorType, null);
                if (listViews[aCurrentMainIndex][subIndexB] != null) {
                    listViews[aCurrentMainIndex][subIndexB].stopLoading();
                }
            }
        });

    }

    @Override
    public void requestSubTabC(boolean isRefresh, boolean isFirstPage) {

        aUserInfoPresenter.loadSongUploads(isRefresh, new LoadingCallback() {
            @Override
            public void onComplete(boolean isComplete, MLContent_Loading mlContent_loading) {

                if (isRefresh) {
                    clearPostings(true);
                }

                if (loadingCallback != null) {
                    loadingCallback.onComplete(isComplete, null);
                }
                // lastReplySize is passed here too, although the list holds songs.
                addSongPostings(isFirstPage, aUserInfoPresenter.songs, aUserInfoPresenter.lastReplySize);

                if (isRefresh || isFirstPage) {
                    if (listViews[aCurrentMainIndex][subIndexC] != null) {
                        listViews[aCurrentMainIndex][subIndexC].stopLoading();
                    }
                }
            }

            @Override
            public void onFailed(ErrorType errorType, MLContent_Loading mlContent_loading) {
                super.onFailed(errorType, null);
                if (listViews[aCurrentMainIndex][subIndexC] != null) {
                    listViews[aCurrentMainIndex][subIndexC].stopLoading();
                }
            }
        });


    }

    @Override
    public void requestFirstSubTabC(boolean isRefresh, boolean isFirstPage) {

        aUserInfoPresenter.loadPopularSongUploads(isRefresh, new LoadingCallback() {
            @Override
            public void onComplete(boolean isComplete, MLContent_Loading mlContent_loading) {

                if (isRefresh) {
                    clearPostings(true);
                }

                if (loadingCallback != null) {
                    loadingCallback.onComplete(isComplete, null);
                }
                addSongPostings(isFirstPage, aUserInfoPresenter.popularSongs, aUserInfoPresenter.lastReplySize);

                if (isRefresh || isFirstPage) {
                    if (listViews[aCurrentMainIndex][subIndexC] != null) {
                        listViews[aCurrentMainIndex][subIndexC].stopLoading();
                    }
                }
            }

            @Override
            public void onFailed(ErrorType errorType, MLContent_Loading mlContent_loading) {
                super.onFailed(errorType, null);
                if (listViews[aCurrentMainIndex][subIndexC] != null) {
                    listViews[aCurrentMainIndex][subIndexC].stopLoading();
                }
            }
        });

    }

    @Override
    public void requestSubTabA(boolean isRefresh, boolean isFirstPage) {

        aUserInfoPresenter.loadPostings(isRefresh, new LoadingCallback() {
            @Override
            public void onComplete(boolean isComplete, MLContent_Loading mlContent_loading) {

                if (isRefresh) {
                    clearPostings(true);
                }

                if (loadingCallback != null) {
                    loadingCallback.onComplete(isComplete, null);
                }
                addPostings(isFirstPage, aUserInfoPresenter.postings, aUserInfoPresenter.lastReplySize);

                if (isRefresh || isFirstPage) {
                    if (listViews[aCurrentMainIndex][subIndexA] != null) {
                        listViews[aCurrentMainIndex][subIndexA].stopLoading();
                    }
                }
            }

            @Override
            public void onFailed(ErrorType errorType, MLContent_Loading mlContent_loading) {
                super.onFailed(errorType, null);
                if (listViews[aCurrentMainIndex][subIndexA] != null) {
                    listViews[aCurrentMainIndex][subIndexA].stopLoading();
                }
            }
        });

    }

    @Override
    public void onStateChanged(LoadingCallback loadingCallback) {
        this.loadingCallback = loadingCallback;
    }

    public ListViewItemUserChannelContentLayout(UserInfoPresenter aUserInfoPresenter, int aTabCount, int aCurrentMainIndex, String[] aScrollTabStrings, PositionListener aTabSelectedListener, PositionListener aSubTabSeletedListener) {

        this.aTabCount = aTabCount;
        this.aCurrentMainIndex = aCurrentMainIndex;
        this.aScrollTabStrings = aScrollTabStrings;
        this.aTabSelectedListener = aTabSelectedListener;
        this.aSubTabSeletedListener = aSubTabSeletedListener;
        this.aUserInfoPresenter = aUserInfoPresenter;

    }
}
