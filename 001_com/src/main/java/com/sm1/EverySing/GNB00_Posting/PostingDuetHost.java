/*
 * Shows a duet host's posting: a header with the video player, like and share controls, followed
 * by a timeline of comments loaded page by page. The reply constructor copies a server result into
 * public fields. The header data is built once from the presenter's song, posting, contest,
 * banner, donations, rank and score, and later refreshes replace only song and posting. Comment
 * pages arrive in onCommentsLoaded, which appends one view per comment to listContainer and then
 * ends the pull-to-refresh and loading state. on7Pause records the header so that on3Resume can
 * reattach its player.
 */
package com.sm1.EverySing.GNB00_Posting;

import android.view.View;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.GNB00_Posting.view.listview_item.ListViewItemDuetHostPostingHeader;
import com.sm1.EverySing.GNB00_Posting.view.listview_item.ListViewitemPostingCommentTimeline;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Get_Total;
import com.cyrerio.everysing.server.structure.SNContest;
import com.cyrerio.everysing.server.structure.SNContestBanner;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserDonation;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.cyrerio.everysing.server.structure.SNUserPostingComment;

public class PostingDuetHost extends PostingParent {

	public ListViewItemDuetHostPostingHeader postingHeader = null;

	/**
	 * Copies the reply one field at a time, so the getters below return what the server sent until
	 * prepareListHeader or clearListHeader replaces the song or posting.
	 */
	public PostingDuetHost(JMM_UserPosting_Get_Total aResult) {
		this.aUserPosting = aResult.Reply_UserPosting;
		this.aSong = aResult.Reply_Song;
		this.aIsBlock = aResult.Reply_IsBlock;
		this.aContest = aResult.Reply_Contest;
		this.aContestBanner = aResult.Reply_Contest_Banner;
		this.aRecommendPostings = aResult.Reply_UserPostings_List;
		this.aDonationTopUsers = aResult.Reply_UserPostingDonation_List;
		this.aRanking = aResult.Reply_Contest_UserPosting_Rank;
		this.aScore = aResult.Reply_Contest_UserPosting_Score;

	}

	/**
	 * Leaves every field at its declared default of null, 0 or false.
	 */
	public PostingDuetHost() {
		super();
	}

	@Override
	public void initListHeader() {

		// The header must be created before its likeView, playerState and control layout are
		// used below.
		duetHostHeader = new ListViewItemDuetHostPostingHeader(PostingDuetHost.this, presenter, aManagerPlayer, aIsBlock, this.getMLActivity(), this.getMLContent());
		duetHostHeader.createView();
		// The listener reads aUserPosting when it is clicked, so it copies the link of whatever
		// posting the field holds at that moment, not the one present when the header was created.
		duetHostHeader.likeView.setOnClickShare(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				copyPostingLink(getMLActivity(), aUserPosting);
			}
		});
		// Header data is built once and then reused. On later calls only song and posting are
		// refreshed, so contest, banner, donations, rank and score keep the values from first
		// creation.
		if (mHeaderDataDuetHost == null) {
			mHeaderDataDuetHost = new ListViewItemDuetHostPostingHeader.ListViewItem_PostingHeader_Data(presenter.song, presenter.posting, presenter.contest, presenter.contestBanner, presenter.donations, presenter.ranking, presenter.score);
		} else {
			mHeaderDataDuetHost.aSong = presenter.song;
			mHeaderDataDuetHost.aUserPosting = presenter.posting;
		}
		duetHostHeader.setData(mHeaderDataDuetHost);

		// The player view goes into videoContainer, while the controls and then listContainer go
		// into contentContainer, so the comments sit below the header controls.
		videoContainer.addView(duetHostHeader.playerState);
		headerHeight = duetHostHeader.aManagerPlayer.getVideoHeight();
		// headerHeight is the player's own video height, while videoHeight is a 16:9 height from
		// the video width using integer division: a width of 1080 gives 9720 / 16 = 607.
		videoHeight = duetHostHeader.aManagerPlayer.getVideoWidth() * 9 / 16;
		contentContainer.addView(duetHostHeader.getControlLayout());
		contentContainer.addView(listContainer);
	}

	@Override
	public void onLoadStart() {
		if (mHeaderDataDuetHost == null) {
			mHeaderDataDuetHost = new ListViewItemDuetHostPostingHeader.ListViewItem_PostingHeader_Data(presenter.song, presenter.posting, presenter.contest, presenter.contestBanner, presenter.donations, presenter.ranking, presenter.score);
		} else {
			mHeaderDataDuetHost.aSong = presenter.song;
			mHeaderDataDuetHost.aUserPosting = presenter.posting;
		}

		duetHostHeader.setData(mHeaderDataDuetHost);
	}

	@Override
	public void onLoadComplete(boolean isClear) {
		// Passes this screen and the isClear flag on to the presenter's comment load.
		presenter.loadComments(isClear, this);
	}

	@Override
	public void prepareListHeader() {
		// Takes the presenter's current song into the field and the header data, but no setData
		// follows, so the header view is not redrawn here.
		this.aSong = presenter.song;
		if (mHeaderDataDuetHost != null) {
			mHeaderDataDuetHost.aSong = aSong;
		}
	}

	@Override
	public void on0Create() {
		super.on0Create();
	}

	@Override
	public void on3Resume() {
		super.on3Resume();
		// postingHeader is set only in on7Pause, so a resume that comes before any pause attaches
		// nothing.
		if (postingHeader != null) {
			postingHeader.aManagerPlayer.attachPlayer(postingHeader.playerState);
		}
	}

	@Override
	public void on7Pause() {
		super.on7Pause();
		postingHeader = duetHostHeader;
		if (postingHeader != null) {
			postingHeader.aManagerPlayer.pausePlayer(postingHeader.playerState);
		}

	}

	@Override
	public void clearListHeader() {
		// Takes the presenter's current posting into the field and the header data; as in
		// prepareListHeader, the view is not redrawn.
		this.aUserPosting = presenter.posting;
		if (mHeaderDataDuetHost != null) {
			mHeaderDataDuetHost.aUserPosting = aUserPosting;
		}
	}

	@Override
	public void setPostingDescription(String newDesc) {
		// Edits the description on the posting object itself, so anything holding that same object
		// sees the new text; the header is redrawn only when both its data and its view exist.
		aUserPosting.mPosting = newDesc;

		if (mHeaderDataDuetHost != null) {
			mHeaderDataDuetHost.aUserPosting = aUserPosting;
			if (duetHostHeader != null) {
				duetHostHeader.setData(mHeaderDataDuetHost);
			}
		}
	}

	@Override
	public void onCommentsLoaded(boolean isClear, long aNow, JMVector<SNUserPostingComment> aPostingComments) {
		int total = aPostingComments.size();
		// The presenter already holds this page, so the page offset is what came before it.
		int curr = presenter.comments.size() - total;
		// Example: if a page of 10 arrives and the presenter then holds 30 comments, curr is 20
		// and the new items get indices 20 to 29.
		for (int i = 0; i < total; i++) {
			ListViewitemPostingCommentTimeline lv = new ListViewitemPostingCommentTimeline(PostingDuetHost.this, presenter, this.getMLActivity(), this.getMLContent());
			lv.createView();
			// The index passed is the page offset plus the position within this batch.
			lv.setData(new ListViewitemPostingCommentTimeline.ListViewItem_Comment_Data(aNow, aPostingComments.get(i), curr + i, aIsBlock));
			listContainer.addView(lv.getView());
		}

		// pullRefreshLayout may be null, so the spinner is stopped only when it exists;
		// onCommentsEmpty does the same, so the refresh ends whether or not comments came.
		if (pullRefreshLayout != null) {
			pullRefreshLayout.setRefreshing(false);
		}

		stopLoading();
	}

	@Override
	public void onCommentsEmpty(){
		if (pullRefreshLayout != null) {
			pullRefreshLayout.setRefreshing(false);
		}

		stopLoading();
	}

	/**
	 * These getters return the fields as stored; song and posting may have been replaced from the
	 * presenter since construction.
	 */
	@Override
	public boolean isBlocked() {
		return aIsBlock;
	}

	@Override
	public SNUserPosting getPosting() {
		return aUserPosting;
	}

	@Override
	public SNSong getSong() {
		return aSong;
	}

	@Override
	public SNContest getContest() {
		return aContest;
	}

	@Override
	public SNContestBanner getBanner() {
		return aContestBanner;
	}

	@Override
	public JMVector<SNUserPosting> getPostings() {
		return aRecommendPostings;
	}

	@Override
	public int getRanking() {
		return aRanking;
	}

	@Override
	public JMVector<SNUserDonation> getDonations() {
		return aDonationTopUsers;
	}

	@Override
	public PostingType getPostingType() {
		return PostingType.DuetHost;
	}

	@Override
	public long getScore() {
		return aScore;
	}

	/**
	 * Filled by the reply constructor; song and posting are also overwritten from the presenter by
	 * prepareListHeader and clearListHeader.
	 */
	public SNUserPosting aUserPosting = null;
	public SNSong aSong = null;
	public SNContest aContest = null;
	public SNContestBanner aContestBanner = null;
	public JMVector<SNUserPosting> aRecommendPostings = null;
	public int aRanking = 0;
	public long aScore = 0;

	public boolean aIsBlock = false;

	public JMVector<SNUserDonation> aDonationTopUsers = null;

}
