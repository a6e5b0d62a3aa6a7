/*
 * Drives the two tabs of a ContestRankingView: the total posting ranking and the donation ranking
 * of the contest stored in the hosting activity's intent. Each load method starts the loading
 * state and reuses or recreates its own request. Its reply handler then checks the view's current
 * tab, so a reply for a tab the user has left does not touch the shared list. Both tabs draw into
 * one pull-to-refresh list, and the view keeps a ContestRankingDetailAdapter and a
 * SupporterAdapter. Rows change only when refresh is true; a reply with refresh false just
 * completes the indicator and stops loading.
 */
package com.sm1.EverySing.GNB06_Contest.presenter;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.GNB06_Contest.view.ContestDetailActivity;
import com.sm1.EverySing.GNB06_Contest.view.ContestRankingView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Contest_Donation_User_List;
import com.cyrerio.everysing.server.message.JMM_Contest_UsePosting_Rank_Get_List;
import com.cyrerio.everysing.server.structure.E_Ranking_Type;
import com.cyrerio.everysing.server.structure.SNContest;
import com.cyrerio.everysing.server.structure.SNContestUserPostingRank;
import com.cyrerio.everysing.server.structure.SNUserDonation;

import app.contest.callback.ActivityLoadingHost;
import app.contest.callback.ContestRankingPresenterContract;
import app.contest.ui.ContestRankingDetailAdapter;
import app.contest.ui.SupporterAdapter;

public class ContestRankingPresenter implements ContestRankingPresenterContract {
	/**
	 * Cast to ContestRankingView in both reply handlers, so replies assume that concrete view.
	 */
	public ActivityLoadingHost						view				= null;
	/**
	 * Total-ranking request, recreated when null or on refresh; the donation tab keeps its own
	 * request in getDonationRequest.
	 */
	public JMM_Contest_UsePosting_Rank_Get_List	postingRequest;
	public JMM_Contest_Donation_User_List			getDonationRequest;

	public ContestRankingPresenter(ActivityLoadingHost v) {
		view = v;
	}

	public void loadTotalRanking(final boolean refresh) {
		// Loading starts before the request. stopLoading is reached when the reply succeeds
		// and tab 0 is still current, or when the request fails.
		view.startLoading();
		final SNContest mContestData = (SNContest) view.getMLActivity().getIntent().getSerializableExtra(ContestDetailActivity.EXTRA_CONTEST_SNCONTEST_DATA);

		if (postingRequest == null || refresh) {
			postingRequest = new JMM_Contest_UsePosting_Rank_Get_List();
		}
		postingRequest.Call_ContestUUID = mContestData.mContestUUID.getUUID();
		postingRequest.Call_RankType = E_Ranking_Type.Total;
		Tool_App.createJMMSender(postingRequest).setResultListener(new OnJMMResultListener() {
			
			@Override
			public void onResult(JMM jmm) {
				JMM_Contest_UsePosting_Rank_Get_List aRequest = (JMM_Contest_UsePosting_Rank_Get_List) jmm;
				if (view != null) {
					if (aRequest.Reply_ZZ_ResultCode == 0) {
						ContestRankingView rankingView = (ContestRankingView) view;
						// Tab 0 is the total ranking. If another tab is current, the reply is
						// ignored entirely, including the posting count and the pull-to-refresh
						// indicator.
						int currentTabIndex = rankingView.aCurrentTabIndex;
						if(currentTabIndex == 0) {
							JMVector<SNContestUserPostingRank> rankingList = aRequest.Reply_RankingUserPosting_List;
							if (rankingView.pullToRefreshList != null && currentTabIndex == 0) {
								// With refresh false the reply's rows are not applied; only the
								// indicator and loading state are finished below.
								if (refresh) {
									// An empty ranking shows the no-items view instead of the
									// list.
									if (rankingList.size() > 0) {
										rankingView.pullToRefreshList.setVisibility(View.VISIBLE);
										ContestRankingDetailAdapter adapter = rankingView.contestAdapter;
										if (adapter == null) {
											rankingView.contestAdapter = new ContestRankingDetailAdapter(rankingView.context, rankingList, rankingView.aContestUUID, false);
											rankingView.pullToRefreshList.getRefreshableView().setAdapter(rankingView.contestAdapter);
										} else {
											adapter.rankingList = new JMVector<SNContestUserPostingRank>();
											adapter.rankingList.add(rankingList);
											adapter.notifyDataSetChanged();
										}
										// The label is looked up once for the null check and again
										// to hide it, so a layout without contest_ranking_no_items
										// is left alone.
										if ((TextView) rankingView.getRootContainer().findViewById(R.id.contest_ranking_no_items) != null) {
											((TextView) rankingView.getRootContainer().findViewById(R.id.contest_ranking_no_items)).setVisibility(View.GONE);
										}
									} else {
										rankingView.showNoItems();
									}
								}
								PullToRefreshBase refreshList = rankingView.pullToRefreshList;
								if (refreshList != null) {
									refreshList.onRefreshComplete();
									rankingView.pullToRefreshList.invalidate();
								}
								rankingView.stopLoading();
							}
							((ContestRankingView) view).setPostingCountExplain(aRequest.Reply_Contest_UserPosting_Count);
						}
					} else {
						// On failure the no-items view is shown only while tab 0 is current, but
						// the indicator and loading state are finished whichever tab is shown.
						ContestRankingView rankingView = (ContestRankingView) view;
						if(rankingView.aCurrentTabIndex == 0) {
							((ContestRankingView) view).showNoItems();
						}
						if (rankingView.pullToRefreshList != null) {
							rankingView.pullToRefreshList.onRefreshComplete();
						}
						rankingView.stopLoading();
						Log.d("테스트", "getContestRankingPostingList = " + aRequest.Reply_ZZ_ResultMessage);
					}
				}
			}
		}).start();

	}

	/**
	 * Same flow as loadTotalRanking for tab 1, backed by the contest's donation list and the
	 * view's SupporterAdapter.
	 */
	public void loadDonationRanking(final boolean refresh) {
		view.startLoading();
		final SNContest mContestData = (SNContest) view.getMLActivity().getIntent().getSerializableExtra(ContestDetailActivity.EXTRA_CONTEST_SNCONTEST_DATA);

		if (getDonationRequest == null || refresh) {
			getDonationRequest = new JMM_Contest_Donation_User_List();
		}
		getDonationRequest.Call_Target_ContestUUID = mContestData.mContestUUID.getUUID();
		getDonationRequest.Call_IsMenu = false;
		
		Tool_App.createJMMSender(getDonationRequest).setResultListener(new OnJMMResultListener() {
			
			@Override
			public void onResult(JMM jmm) {
				JMM_Contest_Donation_User_List aRequest = (JMM_Contest_Donation_User_List) jmm;
				if (view != null) {
					if (aRequest.Reply_ZZ_ResultCode == 0) {
						ContestRankingView rankingView = (ContestRankingView) view;
						int currentTabIndex = rankingView.aCurrentTabIndex;
						// Tab 1 is the supporter ranking. A reply arriving while another tab is
						// current is discarded, and the posting count explanation is set to 0 only
						// when the reply is applied.
						if(currentTabIndex == 1) {
							JMVector<SNUserDonation> donationList = aRequest.Reply_List_ContestDonation;
							if (rankingView.pullToRefreshList != null && currentTabIndex == 1) {
								if (refresh) {
									// An empty donation list shows the no-items view, as on the
									// total tab.
									if (donationList.size() > 0) {
										rankingView.pullToRefreshList.setVisibility(View.VISIBLE);
										((TextView) rankingView.getRootContainer().findViewById(R.id.contest_ranking_no_items)).setVisibility(View.GONE);
										SupporterAdapter adapter = rankingView.supporterAdapter;
										if (adapter == null) {
											rankingView.supporterAdapter = new SupporterAdapter(rankingView.context, donationList, 0, false);
											rankingView.pullToRefreshList.getRefreshableView().setAdapter(rankingView.supporterAdapter);
										} else {
											// Replacing the vector drops the previous supporters
											// before the redraw.
											adapter.donations = new JMVector<SNUserDonation>();
											adapter.donations.add(donationList);
											adapter.notifyDataSetChanged();
										}
										if ((TextView) rankingView.getRootContainer().findViewById(R.id.contest_ranking_no_items) != null) {
											((TextView) rankingView.getRootContainer().findViewById(R.id.contest_ranking_no_items)).setVisibility(View.GONE);
										}
									} else {
										rankingView.showNoItems();
									}
								}
								PullToRefreshBase refreshList = rankingView.pullToRefreshList;
								if (refreshList != null) {
									refreshList.onRefreshComplete();
									rankingView.pullToRefreshList.invalidate();
								}
								rankingView.stopLoading();
							}
							((ContestRankingView) view).setPostingCountExplain(0);
						}
					} else {
						// Failure handling mirrors the total tab, but checks tab 1 before showing
						// no items.
						ContestRankingView rankingView = (ContestRankingView) view;
						if(rankingView.aCurrentTabIndex == 1) {
							((ContestRankingView) view).showNoItems();
						}
						if (rankingView.pullToRefreshList != null) {
							rankingView.pullToRefreshList.onRefreshComplete();
						}
						rankingView.stopLoading();
						Log.d("테스트", "getSupporterRankingPostingList = " + aRequest.Reply_ZZ_ResultMessage);
					}
				}
			}
		}).start();

	}

}
