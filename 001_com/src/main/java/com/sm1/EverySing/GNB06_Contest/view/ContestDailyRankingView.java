/*
 * Builds the daily ranking screen for a contest: on creation it sets a sub-type title bar, makes
 * sure a presenter exists, logs a screen view using the contest read from the activity intent, and
 * prepares a pull-to-refresh list. Loading is delegated to the presenter through
 * loadDailyRanking(true), called once at the end of setup and again on every pull-down. Pull-up
 * does not load anything and only ends the refresh indicator. The presenter field is typed as
 * ContestCallback but is cast to ContestDailyRankingPresenter at each load, so any presenter
 * assigned beforehand must be that class.
 */
package com.sm1.EverySing.GNB06_Contest.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sm1.EverySing.Common.view.PullToRefreshRecyclerViewCustom;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.GNB06_Contest.presenter.ContestDailyRankingPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.SNContest;

import app.contest.callback.ContestCallback;
import app.contest.callback.MLActivityProvider;
import app.contest.ui.ContestRankingDetailAdapter;
import app.contest.ui.DailyRankingClickListener;
import app.analytics.AnalyticsEvents;

public class ContestDailyRankingView extends MLContent_Loading
  implements MLActivityProvider {
  public ContestRankingDetailAdapter rankingHolder;
  public ContestCallback presenter = null;
  public PullToRefreshRecyclerViewCustom recyclerView = null;
  public Context context = null;
  public long contestId;

  public ContestDailyRankingView() {}

  @Override
  public void on0Create() {
    super.on0Create();

    context = getMLActivity().getApplicationContext();
    setContentView(R.layout.contest_daily_ranking_layout);

    setTitleBar(new TitleBarLayout2(getMLActivity())
    .setTitleType(TitleBarLayout2.TITLE_TYPE.SUB, new DailyRankingClickListener(this))
    .setTitleText(getMLActivity().getResources().getString(R.string.contest_detail_tab_hot_ranking))
    .setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM));

    // A presenter set before creation is kept; one is built here only when none exists.
    if (presenter == null) {
      presenter = new ContestDailyRankingPresenter(this);
    }
    // The host activity's intent must carry the SNContest extra; without it contestData is null
    // and the next line throws.
    SNContest contestData = (SNContest) getMLActivity().getIntent().getSerializableExtra(ContestDetailActivity.EXTRA_CONTEST_SNCONTEST_DATA);
    long contestUUID = contestData.mContestUUID.mUUID;
    // For a contest UUID of 42 the logged screen name is "contest_42_dailyranking".
    AnalyticsEvents.logScreenView(String.format("contest_%d_dailyranking", contestUUID));

    // recyclerview
    recyclerView = (PullToRefreshRecyclerViewCustom)getRootContainer().findViewById(R.id.contest_ranking_postings);
    ((RecyclerView)recyclerView.getRefreshableView()).setLayoutManager(new LinearLayoutManager(context));
    recyclerView.getRefreshableView().setPadding(0, 0, 0, 0);
    // Zero padding with clipping disabled lets list items draw right up to the list edges.
    recyclerView.getRefreshableView().setClipToPadding(false);

    recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
      @Override
      public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
        ((ContestDailyRankingPresenter)presenter).loadDailyRanking(true);
      }

      @Override
      public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
        // Pull-up has no paging here, so it only closes the refresh indicator the gesture opened.
        if(recyclerView != null) {
          recyclerView.onRefreshComplete();
        }
      }
    });
    ((ContestDailyRankingPresenter)presenter).loadDailyRanking(true);
  }

  /**
   * Stores the contest id only; on0Create takes the contest from the intent rather than from this
   * field.
   */
  public ContestDailyRankingView(long contestId) {
    this.contestId = contestId;
  }
}
