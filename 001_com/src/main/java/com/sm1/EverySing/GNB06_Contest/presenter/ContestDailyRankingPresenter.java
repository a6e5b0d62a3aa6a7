/*
 * Requests the daily posting ranking of the contest stored in the hosting activity's intent and
 * shows it in a ContestDailyRankingView's pull-to-refresh list. loadDailyRanking reuses one
 * request object unless refresh is asked for, then sends it. On the first successful reply the
 * listener builds the list adapter; on later ones it refills the existing adapter. Every reply
 * path, success or failure, ends the pull-to-refresh indicator when the list exists.
 */
package com.sm1.EverySing.GNB06_Contest.presenter;

import android.util.Log;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.GNB06_Contest.view.ContestDailyRankingView;
import com.sm1.EverySing.GNB06_Contest.view.ContestDetailActivity;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Contest_UsePosting_Rank_Get_List;
import com.cyrerio.everysing.server.structure.E_Ranking_Type;
import com.cyrerio.everysing.server.structure.SNContest;
import com.cyrerio.everysing.server.structure.SNContestUserPostingRank;

import app.contest.callback.ContestCallback;
import app.contest.callback.MLActivityProvider;
import app.contest.ui.ContestRankingDetailAdapter;

public class ContestDailyRankingPresenter implements ContestCallback {

	/**
	 * Supplies the activity whose intent holds the contest, and is cast to ContestDailyRankingView
	 * when a reply arrives, so replies assume that concrete view.
	 */
	public MLActivityProvider					view				= null;
	/**
	 * Kept between calls and recreated only when it is null or refresh is true; the contest id and
	 * rank type are written again on every call either way.
	 */
	public JMM_Contest_UsePosting_Rank_Get_List	dailyRankingRequest;

	public ContestDailyRankingPresenter(MLActivityProvider v) {
		view = v;
	}

	public void loadDailyRanking(final boolean refresh) {
		// The contest must be in the intent under EXTRA_CONTEST_SNCONTEST_DATA; without it contest
		// is null and reading mContestUUID below throws.
		final SNContest contest = (SNContest) view.getMLActivity().getIntent().getSerializableExtra(ContestDetailActivity.EXTRA_CONTEST_SNCONTEST_DATA);

		if (dailyRankingRequest == null || refresh) {
			dailyRankingRequest = new JMM_Contest_UsePosting_Rank_Get_List();
		}
		dailyRankingRequest.Call_ContestUUID = contest.mContestUUID.getUUID();
		dailyRankingRequest.Call_RankType = E_Ranking_Type.Daily;
		Tool_App.createJMMSender(dailyRankingRequest).setResultListener(new OnJMMResultListener() {
			
			@Override
			public void onResult(JMM jmm) {
				JMM_Contest_UsePosting_Rank_Get_List request = (JMM_Contest_UsePosting_Rank_Get_List) jmm;

				Log.i("xxxx", "JMM_Contest_UsePosting_Rank_Get_List");
				Log.i("xxxx", "result code: " + request.Reply_ZZ_ResultCode);
				Log.i("xxxx", "result msg: " + request.Reply_ZZ_ResultMessage);

				// Result code 0 means success; any other code toasts the server message, ends the
				// pull-to-refresh indicator and leaves the list as it was.
				if (request.Reply_ZZ_ResultCode == 0) {
					JMVector<SNContestUserPostingRank> rankingList = request.Reply_RankingUserPosting_List;
					ContestDailyRankingView dailyView = (ContestDailyRankingView) view;
					ContestRankingDetailAdapter adapter = dailyView.rankingHolder;
					// First successful reply: no adapter exists yet, so one is built over the
					// reply list and attached to the refreshable view.
					if (adapter == null) {
						dailyView.rankingHolder = new ContestRankingDetailAdapter(dailyView.context, rankingList, dailyView.contestId, true);
						dailyView.recyclerView.getRefreshableView().setAdapter(dailyView.rankingHolder);
						PullToRefreshBase refreshList = dailyView.recyclerView;
						if (refreshList != null) {
							refreshList.onRefreshComplete();
						}
					} else {
						// Replace the adapter's data with the new ranking
						adapter.rankingList = new JMVector<SNContestUserPostingRank>();
						adapter.rankingList.add(rankingList);
						// The adapter now holds a new vector filled from this reply only, so rows
						// from the previous load are gone when the list redraws.
						adapter.notifyDataSetChanged();
						PullToRefreshBase refreshList = dailyView.recyclerView;
						if (refreshList != null) {
							refreshList.onRefreshComplete();
							// Only the refill branch asks for a redraw after completing the
							// indicator, since its data was swapped under an adapter that was
							// already attached.
							dailyView.recyclerView.invalidate();
						}
					}
				} else {
					JMProject_AndroidApp.toast(request.Reply_ZZ_ResultMessage);
					PullToRefreshBase refreshList = ((ContestDailyRankingView) view).recyclerView;
					if (refreshList != null) {
						refreshList.onRefreshComplete();
					}
				}
			}
		}).start();

	}

}
