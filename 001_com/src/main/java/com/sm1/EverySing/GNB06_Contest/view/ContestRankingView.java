/*
 * Contest ranking screen with two tabs, 0 for total ranking and 1 for donation ranking, sharing
 * one pull-to-refresh list. `aCurrentTabIndex` is the shared state: refresh gestures, the first
 * load, the explanation text and the empty-list message all branch on it, and any other value
 * makes those branches do nothing. on0Create builds the title bar, tab listeners and list,
 * highlights the starting tab, creates the presenter and loads the chosen ranking. Tab taps switch
 * the highlight, update the index and reload from the start; on9Destroy detaches the presenter so
 * later calls to setPostingCountExplain return early.
 */
package com.sm1.EverySing.GNB06_Contest.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sm1.EverySing.Common.view.PullToRefreshRecyclerViewCustom;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.GNB06_Contest.presenter.ContestRankingPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.LSA2;

import app.contest.callback.ContestRankingPresenterContract;
import app.contest.callback.ActivityLoadingHost;
import app.contest.ui.ContestRankingDetailAdapter;
import app.contest.ui.RankingViewClickListener;
import app.contest.ui.SupporterAdapter;

public class ContestRankingView extends MLContent_Loading implements ActivityLoadingHost, View.OnClickListener {

    public ContestRankingPresenterContract presenter = null;
    public PullToRefreshRecyclerViewCustom pullToRefreshList = null;
    public Context context = null;
    /**
     * Contest id set only by the two-argument constructor; the no-argument constructor leaves it
     * 0.
     */
    public long aContestUUID;
    /**
     * Starting tab, 0 by default; the constructor accepts any int, but only 0 and 1 are acted on.
     */
    public int aCurrentTabIndex = 0;
    /**
     * Only one of the two adapter references is kept: selectTab clears the one for the tab not
     * shown.
     */
    public SupporterAdapter supporterAdapter = null;
    public ContestRankingDetailAdapter contestAdapter = null;

    public ContestRankingView() {}

    public ContestRankingView(long aContestUUID, int selectedTab) {

        super();
        this.aContestUUID = aContestUUID;
        this.aCurrentTabIndex = selectedTab;
    }

    @Override
    public void on0Create() {

        super.on0Create();

        context = getMLActivity().getApplicationContext();

        setContentView(R.layout.contest_ranking_layout);

        setTitleBar(new TitleBarLayout2(getMLActivity())
                .setTitleType(TitleBarLayout2.TITLE_TYPE.CLOSE, new RankingViewClickListener(this))
                .setTitleText(getMLActivity().getResources().getString(R.string.contest_detail_title))
                .setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM)
        );

        getRootContainer().findViewById(R.id.frame_tab_contest_contest_ranking).setOnClickListener(this);
        getRootContainer().findViewById(R.id.frame_tab_supporter_contest_ranking).setOnClickListener(this);

        pullToRefreshList = getRootContainer().findViewById(R.id.contest_ranking_postings);
        pullToRefreshList.getRefreshableView().setLayoutManager(new LinearLayoutManager(context));
        pullToRefreshList.getRefreshableView().setPadding(0, 0, 0, 0);
        pullToRefreshList.getRefreshableView().setClipToPadding(false);
        // Both gestures reload the ranking of the current tab: pull-down passes true, pull-up
        // passes false.
        pullToRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

                if (aCurrentTabIndex == 0) {

                    ((ContestRankingPresenter) presenter).loadTotalRanking(true);
                }
                else if (aCurrentTabIndex == 1) {

                    ((ContestRankingPresenter) presenter).loadDonationRanking(true);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                if (aCurrentTabIndex == 0) {

                    ((ContestRankingPresenter) presenter).loadTotalRanking(false);
                }
                else if (aCurrentTabIndex == 1) {

                    ((ContestRankingPresenter) presenter).loadDonationRanking(false);
                }
            }
        });
        // With nested scrolling off, the inner RecyclerView does not pass its scroll to a
        // nested-scrolling parent.
        pullToRefreshList.getRefreshableView().setNestedScrollingEnabled(false);

        // The tab is highlighted before the presenter exists; selectTab touches only views and
        // adapter fields, so this order is fine.
        selectTab(aCurrentTabIndex);

        // An existing presenter is reused; after on9Destroy it is null again and a new one would
        // be made.
        if (presenter == null) {

            presenter = new ContestRankingPresenter(this);
        }

        ContestRankingPresenter rankingPresenter = (ContestRankingPresenter) presenter;
        if (aCurrentTabIndex == 0) {

            rankingPresenter.loadTotalRanking(true);
        }
        else if (aCurrentTabIndex == 1) {

            rankingPresenter.loadDonationRanking(true);
        }
    }

    @Override
    public void on9Destroy() {

        super.on9Destroy();

        if (presenter != null) {

            ((ContestRankingPresenter) presenter).view = null;
            presenter = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.frame_tab_contest_contest_ranking:
                // Tapping the tab that is already selected does nothing; otherwise the highlight
                // changes, the index is updated and the new tab loads from the start.
                if (aCurrentTabIndex != 0) {

                    selectTab(0);
                    aCurrentTabIndex = 0;
                    ((ContestRankingPresenter) presenter).loadTotalRanking(true);
                }
                break;

            case R.id.frame_tab_supporter_contest_ranking:
                if (aCurrentTabIndex != 1) {

                    selectTab(1);
                    aCurrentTabIndex = 1;
                    ((ContestRankingPresenter) presenter).loadDonationRanking(true);
                }
                break;

        }
    }

    @Override
    public void startLoading() {
        super.startLoading();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
    }

    /**
     * Fills the explanation line above the list; does nothing once the presenter has been detached
     * by on9Destroy.
     */
    public void setPostingCountExplain(int nCount) {

        if (presenter == null) {

            return;
        }

        if (aCurrentTabIndex == 0) {

            // Tab 0 text is the cash-prize line, a newline and the posting-count label, then a
            // space and the count unit string formatted with the count. With 12 postings the last
            // part is the unit format applied to "12".
            String postingCountExplain = new StringBuilder().append(getMLActivity().getString(R.string.contest_detail_explain_cashprize)).append("\n").append(getMLActivity().getString(R.string.contest_detail_posting_numbers)).toString();
            postingCountExplain = new StringBuilder().append(postingCountExplain).append(" ").append(String.format(getMLActivity().getString(R.string.common_unit_count), String.valueOf(nCount))).toString();
            TextView postingCountTextView = getRootContainer().findViewById(R.id.text_explain_contest_ranking);
            postingCountTextView.setText(postingCountExplain);
        }
        else if (aCurrentTabIndex == 1) {

            // Tab 1 shows a fixed explanation and ignores the count.
            TextView postingCountTextView = getRootContainer().findViewById(R.id.text_explain_contest_ranking);
            postingCountTextView.setText(getMLActivity().getString(R.string.contest_detail_explain_tam));
        }
    }

    /**
     * Moves the selected state between the two tab frames and drops the adapter reference of the
     * tab being left; indexes other than 0 or 1 change nothing.
     */
    public final void selectTab(int index) {

        if (index == 0) {
            getRootContainer().findViewById(R.id.frame_tab_contest_contest_ranking).setSelected(true);
            getRootContainer().findViewById(R.id.frame_tab_supporter_contest_ranking).setSelected(false);

            supporterAdapter = null;
        }
        else if (index == 1) {

            getRootContainer().findViewById(R.id.frame_tab_contest_contest_ranking).setSelected(false);
            getRootContainer().findViewById(R.id.frame_tab_supporter_contest_ranking).setSelected(true);

            contestAdapter = null;
        }
    }

    /**
     * Replaces the list with the empty-state view, picks the message for the current tab, and ends
     * the loading indicator, since no further load result will do so.
     */
    public void showNoItems() {

        if (pullToRefreshList != null) {

            pullToRefreshList.setVisibility(View.GONE);
        }

        getRootContainer().findViewById(R.id.contest_ranking_no_items).setVisibility(View.VISIBLE);

        if (aCurrentTabIndex == 0) {

            ((TextView) getRootContainer().findViewById(R.id.contest_ranking_no_items)).setText(getMLActivity().getString(R.string.contest_detail_ranking_empty));
        }
        else if (aCurrentTabIndex == 1) {

            ((TextView) getRootContainer().findViewById(R.id.contest_ranking_no_items)).setText(LSA2.Contest.Detail3_2.get());
        }

        stopLoading();
    }
}
