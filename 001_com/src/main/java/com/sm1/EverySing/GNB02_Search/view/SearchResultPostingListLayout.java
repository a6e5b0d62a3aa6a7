/*
 * Shows posting search results as rows in a pull-to-refresh list that fills this frame, with an
 * optional ad row. The constructor builds the list and registers its row types. Pull-down and
 * refreshListView clear the list and reload page one behind a loading indicator; pull-up asks for
 * the next page without clearing. Both go through setListData, which calls the part-only or the
 * general presenter method depending on the search type. On completion,
 * addToflexibleItemToListView reads the presenter's postings for the current tab and turns each
 * into a solo, duet, part or ad row.
 */
package com.sm1.EverySing.GNB02_Search.view;

import app.search.listener.SearchPostingListLayout;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostingAD;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostingDuet;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostingPart;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostingSolo;
import com.sm1.EverySing.GNB02_Search.presenter.SearchDataPresenter;
import com.sm1.EverySing.GNB02_Search.structure.E_PostingSearchType;
import com.sm1.EverySing.GNB02_Search.structure.E_SearchPostingTab;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_Ad;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class SearchResultPostingListLayout extends FrameLayout
{
    /**
     * Host screen: supplies the activity used as context and the loading indicator shown during
     * full reloads.
     */
    private MLContent_Loading mContent = null;

    private Context mContext = null;

    private E_PostingSearchType aSearchType = E_PostingSearchType.Artist;

    private E_SearchPostingTab aTab = E_SearchPostingTab.New;

    private MLPullListView mMLPullListView = null;

    private SearchDataPresenter aDataPresenter = null;

    /**
     * Last list read from the presenter; written and read only inside addToflexibleItemToListView.
     */
    private JMVector<SNUserPosting> mTempPostings = null;

    /**
     * Stays false until refreshListView has run once; isCreated reports it. A pull-down also sets
     * it, because that path calls refreshListView.
     */
    private boolean mIsCreated = false;

    public SearchResultPostingListLayout(MLContent_Loading pContent, E_PostingSearchType pSearchType, E_SearchPostingTab pTab, SearchDataPresenter pDataPresenter)
    {
        super(pContent.getMLActivity());

        mContent = pContent;
        mContext = pContent.getMLActivity();

        aDataPresenter = pDataPresenter;

        aSearchType = pSearchType;
        aTab = pTab;

        initView();
    }

    private void initView()
    {
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // REFRESH_BOTH enables both gestures, which the listener set at the end of initView maps
        // to a full reload (down) and a next-page append (up).
        mMLPullListView = new MLPullListView(mContent, E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
        addView(mMLPullListView.getView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        //
        // AD
        //
        if (Manager_Ad.isShowAD())
        {
            // The ad row type is registered only when ads are enabled, the same condition
            // addToflexibleItemToListView checks before inserting an ad data row.
            mMLPullListView.addCMListItem(new ListviewItemPostingAD("N_AOS_SER_NA_type2_AdX", new AdListener()
            {
                @Override
                public void onAdLoaded()
                {
                    super.onAdLoaded();

                    // The native ad can arrive after the rows are already on screen, so the
                    // adapter is notified and layout requested to give the ad row its real size.
                    mMLPullListView.notifyDataSetChanged();
                    requestLayout();
                }

                @Override
                public void onAdFailedToLoad(int pErrorCode)
                {
                    // On failure only the base handler runs; the list is left as it is.
                    super.onAdFailedToLoad(pErrorCode);
                }
            }));
        }

        // These three types match the data objects created in addToflexibleItemToListView, one per
        // posting duet type.
        mMLPullListView.addCMListItem(new ListviewItemPostingSolo());
        mMLPullListView.addCMListItem(new ListviewItemPostingPart());
        mMLPullListView.addCMListItem(new ListviewItemPostingDuet());

        mMLPullListView.setFastScrollEnabled(false);

        mMLPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
        {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                // Same full reload as a direct refreshListView call, including setting mIsCreated.
                refreshListView();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                // Appends the next page: no clearing and no full-screen loading indicator.
                setListData(false);
            }
        });
    }

    /**
     * true empties the list. false removes only solo, part and duet posting data rows, so an ad
     * data row survives. The loop walks backwards so removals never shift unvisited indices: with
     * items 0..4, removing index 3 moves only index 4, which was already checked.
     */
    private void clearListItem(boolean pClearAll)
    {
        if (pClearAll)
        {
            mMLPullListView.clear();
        }
        else
        {
            for (int i = mMLPullListView.getItemCount() - 1; i >= 0; i--)
            {
                if (mMLPullListView.getItem(i) instanceof ListviewItemPostingSolo.ListViewItem_Posting_Data || mMLPullListView.getItem(i) instanceof ListviewItemPostingPart.ListViewItem_Posting_Data || mMLPullListView.getItem(i) instanceof ListviewItemPostingDuet.ListViewItem_Posting_Data)
                {
                    mMLPullListView.removeItem(mMLPullListView.getItem(i));
                }
            }
        }
    }

    public void refreshListView()
    {
        // Clearing comes before loading because the completion callback appends onto whatever rows
        // are present.
        clearListItem(true);
        setListData(true);
        mIsCreated = true;
    }

    public boolean isCreated()
    {
        return mIsCreated;
    }

    private void setListData(final boolean pIsRefresh)
    {
        if (pIsRefresh)
        {
            mContent.startLoading();
            // Re-enables paging in case an earlier load ended with setNoMoreData.
            mMLPullListView.setHasMoreData();
        }

        // Part-only searches use a separate presenter call that takes no search type.
        if (aSearchType == E_PostingSearchType.OnlyPostingPart)
        {
            // Part 불러 들이기
            aDataPresenter.loadPostingPartSearchData(pIsRefresh, aTab, new OnConnectCompleteListener()
            {
                @Override
                public void onComplete(boolean pHasMoreData, MLContent_Loading pContent)
                {
                    addToflexibleItemToListView(pHasMoreData);

                    // The indicator is stopped only if this request started it, which is only on
                    // refresh.
                    if (pIsRefresh)
                    {
                        mContent.stopLoading();
                    }
                }

                @Override
                public void onFailed(E_ErrorCode pCode, MLContent_Loading pContent)
                {
                    // A failed load adds no rows; apart from the base handling, only the loading
                    // indicator is cleared.
                    super.onFailed(pCode, pContent);

                    if (pIsRefresh)
                    {
                        mContent.stopLoading();
                    }
                }
            });
        }
        else
        {
            aDataPresenter.loadPostingSearchData(pIsRefresh, aSearchType, aTab, new OnConnectCompleteListener()
            {
                @Override
                public void onComplete(boolean pHasMoreData, MLContent_Loading pContent)
                {
                    addToflexibleItemToListView(pHasMoreData);

                    if (pIsRefresh)
                    {
                        mContent.stopLoading();
                    }
                }

                @Override
                public void onFailed(E_ErrorCode pCode, MLContent_Loading pContent)
                {
                    super.onFailed(pCode, pContent);

                    if (pIsRefresh)
                    {
                        mContent.stopLoading();
                    }

                }
            });
        }
    }

    /**
     * Called from the completion callbacks. It rebuilds rows from the presenter's stored postings
     * rather than from data passed in, so the presenter must already hold the result.
     */
    private void addToflexibleItemToListView(boolean pHasMoreData)
    {
        // gettingStart and gettingEnd bracket the batch of addItem calls.
        mMLPullListView.gettingStart();

        if (aSearchType == E_PostingSearchType.OnlyPostingPart)
        {
            mTempPostings = aDataPresenter.getDetailPostingParts(aTab);
        }
        else
        {
            mTempPostings = aDataPresenter.getDetailPostings(aTab);
        }

        int mCount = mTempPostings.size();
        for (int i = 0; i < mCount; i++)
        {
            SNUserPosting data = mTempPostings.get(i);

            if (aSearchType == E_PostingSearchType.OnlyPostingPart)
            {
                // Part rows receive the whole searched-text object from the presenter rather than
                // a single highlight string; the same applies to Part postings in the general
                // branch.
                mMLPullListView.addItem(new ListviewItemPostingPart.ListViewItem_Posting_Data(app.search.model.SearchTargetType.valueOf(aSearchType.name()), aDataPresenter.getSearchedText(), data));
            }
            else
            {
                //
                // 광고는 고정 3번재 줄에 적용.
                //
                if (Manager_Ad.isShowAD() && i == 2)
                {
                    // The ad data row goes before the posting at index 2, so it is the third row
                    // of this batch. For example, postings A, B, C, D become A, B, ad, C, D. A
                    // list of fewer than three postings gets no ad.
                    mMLPullListView.addItem(new ListviewItemPostingAD.ListViewItem_Posting_AD_Data());
                }

                // Highlight text depends on the search type: the song's for Song, the user's for
                // NickName, the artist's for Artist. Any other type falls back to the raw search
                // word.
                String mSearchResultText = "";
                if (aSearchType == E_PostingSearchType.Song)
                {
                    mSearchResultText = data.mSong.mSearchResultText;
                }
                else if (aSearchType == E_PostingSearchType.NickName)
                {
                    mSearchResultText = data.mUser.mSearchResultText;
                }
                else if (aSearchType == E_PostingSearchType.Artist)
                {
                    mSearchResultText = data.mSong.mArtist.mSearchResultText;
                }
                else
                {
                    mSearchResultText = aDataPresenter.getSearchedText().mSearchWord;
                }

                // SearchTargetType.valueOf(aSearchType.name()) maps enums by constant name and
                // throws IllegalArgumentException if that name is absent. A posting whose duet
                // type is none of Solo, Duet or Part adds no row.
                if (data.mDuetType == E_DuetType.Solo)
                {
                    mMLPullListView.addItem(new ListviewItemPostingSolo.ListViewItem_Posting_Data(app.search.model.SearchTargetType.valueOf(aSearchType.name()), mSearchResultText, data));
                }
                else if (data.mDuetType == E_DuetType.Duet)
                {
                    mMLPullListView.addItem(new ListviewItemPostingDuet.ListViewItem_Posting_Data(app.search.model.SearchTargetType.valueOf(aSearchType.name()), mSearchResultText, data));
                }
                else if (data.mDuetType == E_DuetType.Part)
                {
                    mMLPullListView.addItem(new ListviewItemPostingPart.ListViewItem_Posting_Data(app.search.model.SearchTargetType.valueOf(aSearchType.name()), aDataPresenter.getSearchedText(), data));
                }
            }
        }

        mMLPullListView.gettingEnd();

        // Marks the list as finished after the rows are in place; the next refresh undoes this
        // through setHasMoreData.
        if (pHasMoreData == false)
        {
            mMLPullListView.setNoMoreData();
        }
    }

    /**
     * Pull listener of the posting list used by the search posting screens: pull-down reloads from
     * scratch, pull-up appends the next page.
     */
    public static class PostingListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
        /**
         * The layout both gestures act on, fixed at construction.
         */
        public final SearchPostingListLayout layout;

        public PostingListRefreshListener(SearchPostingListLayout layout) {
            this.layout = layout;
        }

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            layout.refresh();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            // false means append the next page without reloading, matching the inner listener's
            // pull-up above.
            SearchPostingListLayout.loadListData(layout, false);
        }
    }
}
