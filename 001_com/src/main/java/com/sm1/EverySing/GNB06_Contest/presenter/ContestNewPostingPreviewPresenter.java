/*
 * Each call sends a request whether refresh is true or false, asking for high-resolution
 * thumbnails. A successful reply goes to the handler inherited from ContestDelegate together with
 * the refresh flag. A failure only toasts the server message.
 */
package com.sm1.EverySing.GNB06_Contest.presenter;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Contest_RecentUserPosting_More_Get_List;

import app.contest.apply.ContestDelegate;

/**
 * Fetches recent postings of one contest by id and passes them to the handler, which must be a
 * PostingPreviewCallback.
 */
public class ContestNewPostingPreviewPresenter extends ContestDelegate{

	/**
	 * Reused across calls; a new one is made only when none exists or refresh is true.
	 */
	public JMM_Contest_RecentUserPosting_More_Get_List	postingRequest		= null;
	public long contestId;

	public ContestNewPostingPreviewPresenter(long contestId) {
		super(contestId);
		this.contestId = contestId;
	}

	@Override
	public void loadPostings(final boolean refresh) {

		if (postingRequest == null || refresh) {
			postingRequest = new JMM_Contest_RecentUserPosting_More_Get_List();
		}
		postingRequest.Call_ContestUUID = contestId;
		postingRequest.Call_Thumbnail_HighResolution = true;

		Tool_App.createJMMSender(postingRequest).setResultListener(new OnJMMResultListener() {
			@Override
			public void onResult(JMM jmm) {
				JMM_Contest_RecentUserPosting_More_Get_List aRequest = (JMM_Contest_RecentUserPosting_More_Get_List) jmm;

				if (aRequest.Reply_ZZ_ResultCode == 0) {
					// With no handler set the reply is dropped, so the handler has to be assigned
					// before the reply arrives for anything to be shown.
					if (handler != null) {
						handler.onPostingsLoaded(aRequest.Reply_List_RecentUserPostings, refresh);
					}
				} else {
					JMProject_AndroidApp.toast(aRequest.Reply_ZZ_ResultMessage);
				}
			}
		}).start();

	}

	@Override
	public boolean isRecentFeed() {
		// true marks this delegate as the recent-postings feed; the ranked preview returns false.
		return true;
	}
}
