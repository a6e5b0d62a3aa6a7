/*
 * Loads recent postings of the contest stored in the hosting activity's intent into the
 * pull-to-refresh list of a ContestNewPostingListView. loadNewPostings keeps one request object
 * across calls and creates a new one only when none exists or refresh is true. On success the
 * reply listener builds the adapter the first time; after that it appends a page or replaces the
 * data, depending on refresh. A failure toasts the server message and leaves the items as they
 * are. Every path stops the pull-to-refresh indicator when the list exists.
 */
package com.sm1.EverySing.GNB06_Contest.presenter;

import android.util.Log;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.GNB06_Contest.view.ContestDetailActivity;
import com.sm1.EverySing.GNB06_Contest.view.ContestNewPostingListView;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Contest_RecentUserPosting_More_Get_List;
import com.cyrerio.everysing.server.structure.SNContest;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.contest.callback.MLActivityAccessor;
import app.contest.callback.ContestNewPostingListPresenterContract;
import app.contest.ui.UserPostingAdapter;

public class ContestNewPostingListPresenter implements ContestNewPostingListPresenterContract {
	/**
	 * Supplies the activity for the intent lookup and is cast to ContestNewPostingListView in the
	 * reply handler.
	 */
	public MLActivityAccessor							view				= null;
	/**
	 * Reused while refresh is false, so successive calls send the same object; refresh starts over
	 * with a new one.
	 */
	public JMM_Contest_RecentUserPosting_More_Get_List	postingRequest		= null;

	public ContestNewPostingListPresenter(MLActivityAccessor v) {
		view = v;
	}

	public void loadNewPostings(final boolean refresh) {
		final SNContest contest = (SNContest) view.getMLActivity().getIntent().getSerializableExtra(ContestDetailActivity.EXTRA_CONTEST_SNCONTEST_DATA);

		if (postingRequest == null || refresh) {
			postingRequest = new JMM_Contest_RecentUserPosting_More_Get_List();
		}
		postingRequest.Call_ContestUUID = contest.mContestUUID.getUUID();
		
		Tool_App.createJMMSender(postingRequest).setResultListener(new OnJMMResultListener() {
			@Override
			public void onResult(JMM jmm) {
				JMM_Contest_RecentUserPosting_More_Get_List aRequest = (JMM_Contest_RecentUserPosting_More_Get_List) jmm;

				if (aRequest.Reply_ZZ_ResultCode == 0) {
					JMVector<SNUserPosting> postings = aRequest.Reply_List_RecentUserPostings;
					ContestNewPostingListView listView = (ContestNewPostingListView) view;
					UserPostingAdapter adapter = listView.postingAdapter;
					if (adapter == null) {
						listView.postingAdapter = new UserPostingAdapter(listView.context, postings, listView.contestUUID);
						listView.pullToRefreshList.getRefreshableView().setAdapter(listView.postingAdapter);
						PullToRefreshBase refreshList = listView.pullToRefreshList;
						if (refreshList != null) {
							refreshList.onRefreshComplete();
						}
					} else {
						// refresh decides how the reply lands in an existing adapter: false keeps
						// the old items and adds the reply as a further page, true discards them
						// first.
						if (!refresh) {
							// Append the next page to the existing items
							adapter.postings.add(postings);
							// Start of the appended block, computed after the append. Example: 20
							// items plus a reply of 10 gives size 30, start 20, and an insert of
							// 10 rows at positions 20 to 29.
							int start = adapter.postings.size() - postings.size();
							int size = postings.size();
							adapter.notifyItemRangeInserted(start, size);
						} else {
							// A new vector replaces the old items, then notifyDataSetChanged
							// redraws the whole list instead of a range.
							adapter.postings = new JMVector<SNUserPosting>();
							adapter.postings.add(postings);
							adapter.notifyDataSetChanged();
						}
						PullToRefreshBase refreshList = listView.pullToRefreshList;
						if (refreshList != null) {
							refreshList.onRefreshComplete();
							listView.pullToRefreshList.invalidate();
						}
					}
				} else {
					// On failure the contest id and result code go to the log before the server
					// message is toasted.
					Log.d("테스트", "jmm_contest_recentUserPosting_more_get_list.Call_ContestUUID = " + aRequest.Call_ContestUUID);
					Log.d("테스트", "jmm_contest_recentUserPosting_more_get_list.Reply_ZZ_ResultCode = " + aRequest.Reply_ZZ_ResultCode);
					JMProject_AndroidApp.toast(aRequest.Reply_ZZ_ResultMessage);
					PullToRefreshBase refreshList = ((ContestNewPostingListView) view).pullToRefreshList;
					if (refreshList != null) {
						refreshList.onRefreshComplete();
					}
				}
			}
		}).start();

	}

}
