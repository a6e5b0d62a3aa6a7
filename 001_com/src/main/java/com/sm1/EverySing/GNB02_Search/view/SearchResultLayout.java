/*
 * Shows search results in three tabs: songs, postings, and users and clubs. All three tabs share
 * one presenter. The constructor inflates the layout and labels the tabs in enum ordinal order. It
 * also registers a listener, so selecting a tab calls setData with the presenter's stored search
 * word and click flag. setData starts a loading dialog, switches the visible child and analytics
 * through setTab, initialises the chosen child if needed, and asks the presenter to load that
 * category. Each callback path then reads results back from the presenter, fills the child or
 * shows its empty view, and stops the loading dialog.
 */
package com.sm1.EverySing.GNB02_Search.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.listener.ITabSelectedListener;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.Common.view.CommonScrollTabLayout;
import com.sm1.EverySing.GNB02_Search.presenter.SearchDataPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.SNSearchWord;

/**
 * Only built in code: the single constructor takes a content and a presenter, not the
 * Context/AttributeSet pair that XML inflation needs.
 */
@SuppressLint("ViewConstructor")
public class SearchResultLayout extends FrameLayout {
    /**
     * Supplies the activity used as this view's context and the loading dialog that setData opens
     * and every callback closes.
     */
    private MLContent_Loading mContent = null;
    private Context mContext = null;
    private View mRootLayout = null;
    /**
     * Holds the searched word, the click flag, the result lists and the detail counts; the load
     * callbacks read all their data from here.
     */
    private SearchDataPresenter mDataPresenter = null;

    // Tab
    private CommonScrollTabLayout mScrollTab = null;

    // Data List
    private SearchResultSongLayout mSongLayout = null;
    private SearchResultPostingLayout mPostingLayout = null;
    private SearchResultUserClubLayout mUserClubLayout = null;

    /**
     * Each constant's ordinal is its tab index: tabTexts is filled by ordinal and the tab listener
     * maps an index back through values(), so reordering constants changes which label and which
     * loader a tab gets.
     */
    public enum E_SearchResultTab {
        Song,
        Posting,
        UserAndClub,
    }

    /**
     * Starts at Song, so the first initTab opens the song tab; only setTab changes it afterwards.
     */
    private E_SearchResultTab mCurrentTab = E_SearchResultTab.Song;

    /**
     * The content's activity is cast to Context and used both as the super context and for
     * inflation.
     */
    public SearchResultLayout(MLContent_Loading content, SearchDataPresenter presenter) {
        super((Context) content.getMLActivity());
        mContent = content;
        mContext = content.getMLActivity();
        mDataPresenter = presenter;
        this.initView();
    }

    private void initView() {
        this.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        Manager_FAnalytics.sendScreen("search_result");

        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with attachToRoot false and then added explicitly, so the XML layout params are
        // resolved against this FrameLayout.
        mRootLayout = inflater.inflate(R.layout.search_result_layout,this,false);
        this.addView(mRootLayout);

        // Tab
        mScrollTab = (CommonScrollTabLayout)mRootLayout.findViewById(R.id.search_result_layout_scroll_tab_layout);
        String searchresult1 = LSA2.Search.Search_Result1.get();
        String searchresult2 = LSA2.Search.Search_Result2.get();
        String searchresult3 = LSA2.Search.Search_Result3.get();
        // Sized from the enum, so a fourth constant would need its own label here or its slot
        // would stay null.
        String[] tabTexts = new String[E_SearchResultTab.values().length];
        tabTexts[E_SearchResultTab.Song.ordinal()] = searchresult1;
        tabTexts[E_SearchResultTab.Posting.ordinal()] = searchresult2;
        tabTexts[E_SearchResultTab.UserAndClub.ordinal()] = searchresult3;

        if( Manager_Pref.CZZ_Test_Mr.get() ){
            mScrollTab.setTabItems(tabTexts,false);
        }
        else {
            mScrollTab.setTabItems(tabTexts);
        }

        mScrollTab.setTabSelectedListener(new ITabSelectedListener() {
            @Override
            public void selectedTabIndex(int index, boolean isAct) {
                // An index from the tab widget becomes a tab via values(); anything outside 0..2
                // would throw. The word and click flag are re-read from the presenter, so
                // switching tabs reruns the last search for the new category.
                setData(E_SearchResultTab.values()[index], mDataPresenter.getSearchedText(), mDataPresenter.isClickSearch());
            }

            @Override
            public void onClickTab(int index) {

            }
        });

        // Looked up before initTab, so the three children are already set should initTab report a
        // selection through the listener.
        mSongLayout = (SearchResultSongLayout)mRootLayout.findViewById(R.id.search_result_layout_song_layout);
        mPostingLayout = (SearchResultPostingLayout)mRootLayout.findViewById(R.id.search_result_layout_posting_layout);
        mUserClubLayout = (SearchResultUserClubLayout)mRootLayout.findViewById(R.id.search_result_layout_userclub_layout);

        // Opens the tab stored in mCurrentTab, which is Song at construction.
        mScrollTab.initTab(mCurrentTab.ordinal());

        // Hides the keyboard left open from typing the search.
        Tool_App.keyboard_Hide(Tool_App.getCurrentMLContent()); // 키보드 내리기
    }

    public void setScrollTabVisibility(int visibility){
        if(mScrollTab != null){
            mScrollTab.setVisibility(visibility);
        }
    }

    /**
     * Records the tab, sends a screen event to both analytics managers, and shows exactly one
     * child while hiding the other two; it neither loads data nor moves the tab widget.
     */
    private void setTab(E_SearchResultTab tab){
        mCurrentTab = tab;

        switch(mCurrentTab) {
            case Song:
                Manager_Analytics.sendScreen("/search_result_sing");
                Manager_FAnalytics.sendScreen("search_result_sing");
                mSongLayout.setVisibility(VISIBLE);
                mPostingLayout.setVisibility(GONE);
                mUserClubLayout.setVisibility(GONE);
                break;
            case Posting:
                Manager_Analytics.sendScreen("/search_result_posting");
                Manager_FAnalytics.sendScreen("search_result_posting");
                mPostingLayout.setVisibility(VISIBLE);
                mSongLayout.setVisibility(GONE);
                mUserClubLayout.setVisibility(GONE);
                break;
            case UserAndClub:
                Manager_Analytics.sendScreen("/search_result_userclub");
                Manager_FAnalytics.sendScreen("search_result_userclub");
                mUserClubLayout.setVisibility(VISIBLE);
                mSongLayout.setVisibility(GONE);
                mPostingLayout.setVisibility(GONE);
                break;
        }
    }

    /**
     * With no presenter, it returns before opening the loading dialog. The dialog is started
     * before anything else, so each later path must reach stopLoading.
     */
    private void setData(E_SearchResultTab tab, SNSearchWord pSearchedWord, boolean pIsClickSearch) {
        if(mDataPresenter == null){
            return;
        }

        mContent.startLoadingDialog(LSA2.Search.Search_Before7.get());

        setTab(tab);
        // Runs after setTab, so the tab widget points at the same tab whose child was just made
        // visible.
        mScrollTab.setTab(mCurrentTab.ordinal());

        switch (tab){
            case Song:
                // initView adds views to the child, so this guard keeps repeated selections of the
                // tab from stacking extra empty and scroll views.
                if(mSongLayout.isInited() == false){
                    mSongLayout.initView(mContent);
                }

                // The captured pSearchedWord is handed to the child on success. The result lists
                // themselves come from the presenter when the callback runs, not from the callback
                // arguments.
                mDataPresenter.loadTotalSongSearchData(pSearchedWord, pIsClickSearch, new OnConnectCompleteListener(){
                    @Override
                    public void onComplete(boolean isNew, MLContent_Loading content) {
                        // The song tab counts as non-empty if any of four lists has items; for
                        // example, zero songs but one artist still fills the layout instead of
                        // showing the empty view.
                        if (mDataPresenter.getSongResults().size() > 0 || mDataPresenter.getArtistResults().size() > 0 ||
                                mDataPresenter.getCollectionResults().size() > 0 || mDataPresenter.getLyricsResults().size() > 0) {

                            // Besides songs, lyrics, artists and collections, the posting-part
                            // count and list are also passed to the song child.
                            mSongLayout.setData(pSearchedWord, mDataPresenter.getDetailSongsCount(), mDataPresenter.getSongResults(), mDataPresenter.getDetailLyricsCount(), mDataPresenter.getLyricsResults(),
                                                mDataPresenter.getDetailArtistCount(), mDataPresenter.getArtistResults(), mDataPresenter.getDetailAlbumCount(), mDataPresenter.getCollectionResults(),
                                                mDataPresenter.getDetailPostingPartCount(), mDataPresenter.getPostingParts());
                            mSongLayout.setContestUUID(mDataPresenter.getContestUUID());
                            mSongLayout.hideEmptyLayout();
                            mContent.stopLoading();
                        }
                        else{
                            // An empty result waits 1000 ms before showing the empty view and
                            // stopping the loading dialog, while the non-empty branch stops it at
                            // once.
                            Tool_App.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSongLayout.showEmptyLayout();
                                    mContent.stopLoading();
                                }
                            }, 1000);
                        }
                    }

                    // When nothing changed, only the song and lyrics counts and lists go to
                    // setUpdateFavorite, along with the contest UUID, after the same 1000 ms
                    // delay; artists, collections and posting parts are not re-sent.
                    @Override
                    public void onCompleteNoChanged() {
                        super.onCompleteNoChanged();
                        Tool_App.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSongLayout.setUpdateFavorite(
                                        mDataPresenter.getDetailSongsCount(),
                                        mDataPresenter.getSongResults(),
                                        mDataPresenter.getDetailLyricsCount(),
                                        mDataPresenter.getLyricsResults()
                                );
                                mSongLayout.setContestUUID(mDataPresenter.getContestUUID());
                                mSongLayout.hideEmptyLayout();
                                mContent.stopLoading();
                            }
                        }, 1000);
                    }

                    // A failure ends like an empty result: the empty view is shown after 1000 ms
                    // and loading stops.
                    @Override
                    public void onFailed(E_ErrorCode eErrorCode, MLContent_Loading content) {
                        super.onFailed(eErrorCode, content);
                        Tool_App.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSongLayout.showEmptyLayout();
                                mContent.stopLoading();
                            }
                        }, 1000);
                    }
                });
                break;
            case Posting:
                if(mPostingLayout.isInited() == false){
                    mPostingLayout.initView(mContent);
                }

                mDataPresenter.loadTotalPostingSearchData(pSearchedWord, pIsClickSearch, new OnConnectCompleteListener() {
                    @Override
                    public void onComplete(boolean isNew, MLContent_Loading content) {
                        // The posting tab is non-empty if either the contest or the non-contest
                        // posting list has items.
                        if (mDataPresenter.getContestPostingResults().size() > 0 || mDataPresenter.getNonContestPostingResults().size() > 0) {
                            mPostingLayout.setData(pSearchedWord, mDataPresenter.getDetailContestPostingsCount(), mDataPresenter.getContestPostingResults(),
                                                    mDataPresenter.getDetailNonContestPostingsCount(), mDataPresenter.getNonContestPostingResults());
                            mPostingLayout.hideEmptyLayout();
                            mContent.stopLoading();
                        } else {
                            Tool_App.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    mPostingLayout.showEmptyLayout();
                                    mContent.stopLoading();
                                }
                            }, 1000);

                        }
                    }

                    // Unlike the song tab, an unchanged posting result only stops loading, leaving
                    // the current rows and the empty view as they were.
                    @Override
                    public void onCompleteNoChanged() {
                        super.onCompleteNoChanged();
                        Tool_App.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mContent.stopLoading();
                            }
                        }, 1000);
                    }

                    @Override
                    public void onFailed(E_ErrorCode eErrorCode, MLContent_Loading content) {
                        super.onFailed(eErrorCode, content);
                        Tool_App.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mPostingLayout.showEmptyLayout();
                                mContent.stopLoading();
                            }
                        }, 1000);
                    }
                });
                break;
            case UserAndClub:
                if(mUserClubLayout.isInited() == false){
                    mUserClubLayout.initView(mContent);
                }

                mDataPresenter.loadTotalUserClubSearchData(pSearchedWord, pIsClickSearch, new OnConnectCompleteListener() {
                    @Override
                    public void onComplete(boolean isNew, MLContent_Loading content) {
                        // The user and club tab is non-empty if either the user list or the club
                        // list has items.
                        if (mDataPresenter.getUserResults().size() > 0 || mDataPresenter.getClubResults().size() > 0) {
                            mUserClubLayout.setData(pSearchedWord, mDataPresenter.getDetailUserCount(), mDataPresenter.getUserResults(),
                                                    mDataPresenter.getDetailClubCount(), mDataPresenter.getClubResults());
                            mUserClubLayout.hideEmptyLayout();
                            mContent.stopLoading();
                        }
                        else{
                            Tool_App.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mUserClubLayout.showEmptyLayout();
                                    mContent.stopLoading();
                                }
                            }, 1000);
                        }
                    }

                    // An unchanged result only closes the loading dialog after the delay; the
                    // child's content and empty state are untouched.
                    @Override
                    public void onCompleteNoChanged() {
                        super.onCompleteNoChanged();
                        Tool_App.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mContent.stopLoading();
                            }
                        }, 1000);
                    }

                    @Override
                    public void onFailed(E_ErrorCode eErrorCode, MLContent_Loading content) {
                        super.onFailed(eErrorCode, content);
                        Tool_App.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mUserClubLayout.showEmptyLayout();
                                mContent.stopLoading();
                            }
                        }, 1000);
                    }
                });
                break;
        }
    }

    /**
     * Entry point for a new search: it keeps the current tab, so the new word loads into whichever
     * tab is showing.
     */
    public void setData(SNSearchWord pSearchedWord, boolean pIsClickSearch) {
        setData(mCurrentTab, pSearchedWord, pIsClickSearch);
    }

    /**
     * Reloads the current tab with the presenter's stored word and click flag; it is skipped only
     * if the song child lookup returned null.
     */
    public void updateListView(){
        if(mSongLayout != null) {
            setData(mCurrentTab, mDataPresenter.getSearchedText(), mDataPresenter.isClickSearch());
        }
    }
}
