package com.sm1.EverySing.GNB06_Contest.presenter;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Like;
import app.contest.apply.ContestDelegate;
// Presenter-side pieces of the user posting preview: the like request result.
public class UserPostingPreviewPresenter {

	/**
	 * Result listener for a like request. It carries the holder, posting serial and prior like flag
	 * captured when the request was sent.
	 */
	public static class LikeResultListener implements OnJMMResultListener
	{
		public final boolean wasLiked;
		public final long postingSrl;
		public final ContestDelegate holder;

		public LikeResultListener(ContestDelegate holder, long postingSrl, boolean wasLiked)
		{
			this.holder = holder;
			this.postingSrl = postingSrl;
			this.wasLiked = wasLiked;

		}

		@Override
		public void onResult(JMM jmm)
		{
			JMM_UserPosting_Like jmm_result = (JMM_UserPosting_Like)jmm;
			// On success the server's like state and total count are reported. A null handler drops
			// the result.
			if(jmm_result.Reply_ZZ_ResultCode == 0)
			{
				if(this.holder.handler != null)
				{
					this.holder.handler.onLikeResult(true, this.postingSrl, jmm_result.Call_IsLike, jmm_result.Reply_LikeCountTotal);
				}
			}
			else if(jmm_result.Reply_ZZ_ResultCode == -10)
			{
				// Code -10 shows the server message and reports failure with the negated wasLiked and
				// a count of -1. Any other code does nothing.
				JMProject_AndroidApp.toastL(jmm_result.Reply_ZZ_ResultMessage);

				if(this.holder.handler != null)
				{
					this.holder.handler.onLikeResult(false, this.postingSrl, !this.wasLiked, -1);
				}
			}
		}
	}
}
