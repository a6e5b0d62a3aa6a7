/*
 * Provides the ranked-postings preview of a contest through the handler inherited from
 * ContestDelegate. loadPostings sends a ranking feed request with high-resolution thumbnails only
 * when refresh is true. A successful reply passes Reply_List_UserPostings to the handler. A
 * failure toasts the server message without calling the handler.
 */
package com.sm1.EverySing.GNB06_Contest.presenter;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Contest_UsePosting_Rank_Feed_Get_List;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.contest.apply.ContestDelegate;

/**
 * Fetches ranked postings of one contest for the preview and passes them to the handler, which
 * must be a PostingPreviewCallback.
 */
public class ContestRankPostingPreviewPresenter extends ContestDelegate {
	public JMM_Contest_UsePosting_Rank_Feed_Get_List	postingRequest		= null;
	public long contestId;

	public ContestRankPostingPreviewPresenter(long contestId) {
		super(contestId);
		this.contestId = contestId;
	}

	@Override
	public void loadPostings(final boolean refresh) {

		// The request object is prepared before the refresh check, so a first call without refresh
		// still creates one even though nothing is sent.
		if (postingRequest == null || refresh) {
			postingRequest = new JMM_Contest_UsePosting_Rank_Feed_Get_List();
		}

		// Without a refresh, report an empty list instead of sending a request
		if (!refresh){
			if (handler != null) {
				// Called on the caller's thread before loadPostings returns, unlike the reply
				// below, which arrives through the sender's listener.
				handler.onPostingsLoaded(new JMVector<SNUserPosting>(), refresh);
			}
			return;
		}
		postingRequest.Call_ContestUUID = contestId;
		postingRequest.Call_Thumbnail_HighResolution = true;
		
		Tool_App.createJMMSender(postingRequest).setResultListener(new OnJMMResultListener() {
			@Override
			public void onResult(JMM jmm) {
				JMM_Contest_UsePosting_Rank_Feed_Get_List aRequest = (JMM_Contest_UsePosting_Rank_Feed_Get_List) jmm;

				if (aRequest.Reply_ZZ_ResultCode == 0) {
					if (handler != null) {
						// refresh is always true on this path, because the false case returned
						// earlier.
						handler.onPostingsLoaded(aRequest.Reply_List_UserPostings, refresh);
					}
				} else {
					JMProject_AndroidApp.toast(aRequest.Reply_ZZ_ResultMessage);
				}
			}
		}).start();
	}
	
	@Override
	public boolean isRecentFeed() {
		// false marks this as the ranked feed, as opposed to the recent-postings preview.
		return false;
	}
	
	
	
}
