/*
 * Builds the header of a solo or duet posting page and fills it from the posting presenter and a
 * header data object. createView lays out song, like action, counting, user info, badge, time,
 * recommendation and comment-count views in one vertical column, creates a player sized by record
 * mode and duet flag, and registers a playback listener. setData, which must follow it, fills
 * those views, attaches the player, starts the gift animation and logs a view analytics event. The
 * presenter's posting is read by both methods, and the shared Manager_Player takes this item as
 * its overlay, while DonationListener callbacks update the counting view and gift animation.
 */
package com.sm1.EverySing.GNB00_Posting.view.listview_item;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.dialog.DialogPrivateSetting;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.Common.view.video.EverySingPlayerView;
import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.sm1.EverySing.GNB00_Posting.presenter.PostingPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Player;
import com.sm1.EverySing.lib.manager.Manager_Singing;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.dbstr_enum.E_UserStatusType;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNContest;
import com.cyrerio.everysing.server.structure.SNContestBanner;
import com.cyrerio.everysing.server.structure.SNDuet;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserDonation;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.posting.view.RecommendPostingsView;
import app.posting.callback.DonationListener;
import app.posting.view2.PostingBadgeLayout;
import app.posting.view2.PostingCommentCountLayout;
import app.posting.view2.PostingTimeView;
import app.posting.view2.PostingCountingView;
import app.posting.view2.GiftPopupLayout;
import app.posting.view2.PostingActionLayout;
import app.posting.view2.PostingSongView;
import app.posting.view2.PostingUserInfoView;
import app.posting.comment.report.SoloGiftFlowRequestListener;
import app.posting.comment.report.PostingMoreMenuClickListener;
import app.posting.comment.report.SoloPostingLikeClickListener;
import app.posting.comment.report.SoloDuetSingClickListener;
import app.analytics.AnalyticsEvents;
import d.n.a.p.e0.player.controls.PlayerControlLayout;
import app.core.duet.VideoSizeRatio;
import app.core.duet.PostPrivacy;

import java.util.List;

public class ListViewItemSoloAndDuetPostingHeader extends CMListItemViewParent<ListViewItemSoloAndDuetPostingHeader.ListViewItem_PostingHeader_Data, LinearLayout> implements PlayerControlLayout, DonationListener {
	public static final int POSTING_HEADER_REQUEST_CODE = 5435;
	public MLActivity		   activity;
	public MLContent		   content;
	public PostingParent aParentContent = null;
	public PostingPresenter aPostingPresenter = null;
	public boolean aIsDuet;
	public boolean aIsBlock;
	public Manager_Player aManagerPlayer;
	
	
	public PostingSongView songView = null;
	public PostingUserInfoView userListView = null;
	public RecommendPostingsView recommendView = null;
	
	public GiftPopupLayout extraView;
	public PostingBadgeLayout badgeView = null;
	public PostingTimeView dateView = null;
	public PostingCommentCountLayout commentView = null;
	public Manager_Player.PlayerContainer playerHandle = null;
	
	
	public PostingActionLayout likeView = null;
	public PostingCountingView donationView = null;
	
	/**
	 * Sent as the "contest" value of the view event: 0 by default, set to 1 by setData when the
	 * attached contest is ongoing.
	 */
	public int contestState = 0;
	/**
	 * Analytics labels filled by setData from record mode, duet flag and privacy setting, plus the
	 * posting UUID as text.
	 */
	public String postingType;
	public String privacySetting;
	public String postingId;
	public SNContest contest;
	/**
	 * True when the logged-in user owns the posting, in which case setData logs no view event.
	 */
	public boolean isMyPosting = false;
	
	public DialogPrivateSetting privateSettingDialog = null;

	public boolean isReady = false;

	public ListViewItemSoloAndDuetPostingHeader() {
		super();
	}
	
	public ListViewItemSoloAndDuetPostingHeader(PostingParent aParentContent, PostingPresenter aPostingPresenter, boolean isDuet, Manager_Player aManagerPlayer, boolean isBlock,
												MLActivity activity, MLContent content) {
		super();
		this.aParentContent = aParentContent;
		this.aPostingPresenter = aPostingPresenter;
		this.aIsDuet = isDuet;
		this.aManagerPlayer = aManagerPlayer;
		this.aIsBlock = isBlock;
		this.activity = activity;
		this.content = content;
	}

	@Override
	public List<View> getViews() {
		return null;
	}
	
	@Override
	public void createView() {
		// Without a player manager the method returns before any layout is set, so the item gets
		// no view and no player.
		if(aManagerPlayer == null){
			return;
		}
		setView(new LinearLayout(activity));
		getView().setOrientation(LinearLayout.VERTICAL);
		
		int aDisplayWidth = Tool_App.getDisplayWidth();
		int aDisplayHeight;
		
		// Video duets use the finished-duet ratio, video solos the solo ratio, and any non-video
		// recording the audio ratio, each scaled from the full display width with the recording's
		// duet version.
		if(aPostingPresenter.posting.mUserRecorded.mRecordMode == E_RecordMode.Video) {
			if( this.aIsDuet ) {
				aDisplayHeight =  VideoSizeRatio.VIDEO_SIZE_DUET_FINISHED.scaledWidth(aDisplayWidth, aPostingPresenter.posting.mUserRecorded.mDuetVersion);
			} else {
				aDisplayHeight = VideoSizeRatio.VIDEO_SIZE_SOLO.scaledWidth(aDisplayWidth, aPostingPresenter.posting.mUserRecorded.mDuetVersion);
			}
		} else {
			aDisplayHeight = VideoSizeRatio.AUDIO_SIZE.scaledWidth(aDisplayWidth, aPostingPresenter.posting.mUserRecorded.mDuetVersion);
		}
		
		// setData later passes this container to attachPlayer; it is not added to the column here.
		playerHandle = aManagerPlayer.createPlayer(content, true, aDisplayWidth, aDisplayHeight);
				
		aManagerPlayer.getPlayerController();
		EverySingPlayerView playerView = aManagerPlayer.playerView;
		// The player view may be absent; when present it is told whether the posting is showable.
		if(playerView != null) {
			playerView.setNotServiceCountryView(aPostingPresenter.posting.mIsShowable);
		}

		aManagerPlayer.setPlayerListener(new Player.EventListener() {
			@Override
			public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
				switch(playbackState) {
					case Player.STATE_READY	: {
						// Only reaching READY while playWhenReady is set posts the start-count
						// refresh; READY while paused and every other callback do nothing.
						if(playWhenReady) {
							// 재생이 시작된 경우 화면 갱신을 요청한다.
							Tool_App.postRefreshContents(Tool_App.RefreshContents_PostingStartCount);
						}
					}	break;
				}
			}

			@Override
			public void onLoadingChanged(boolean isLoading) {
			}

			@Override
			public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
			}

			@Override
			public void onPositionDiscontinuity(int reason) {
			}

			@Override
			public void onPlayerError(ExoPlaybackException error) {
			}

			@Override
			public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
			}
		});
		
		// The third argument is true only when the posting is both published and showable.
		songView = new PostingSongView(activity, true, aPostingPresenter.posting.mIsPublish == true && aPostingPresenter.posting.mIsShowable == true);
		getView().addView(songView);

		songView.setRecordText(LSA2.Detail.Posting19.get());
		songView.setOnClickRecordImageView(new SoloDuetSingClickListener(this));
		
		likeView = new PostingActionLayout(activity);
		likeView.setVisibilityState(this.aIsDuet, false);
		getView().addView(likeView);
		likeView.setOnClickLike(new SoloPostingLikeClickListener(this));
		
		donationView = new PostingCountingView(activity);
		donationView.setDonationLayout(this.aIsDuet);
		getView().addView(donationView);

				
		// Passes 2 for duets and 1 otherwise.
		userListView = new PostingUserInfoView(activity, aIsDuet == true ? 2 : 1);
		getView().addView(userListView);
		
		
		badgeView = new PostingBadgeLayout(activity);
		getView().addView(badgeView);
		
		dateView = new PostingTimeView(activity);
		getView().addView(dateView);
		dateView.setOnClickListener(new PostingMoreMenuClickListener(this));

		// Recommendations are keyed by this posting's UUID, stretched to full width and filled
		// with the presenter's postings list.
		recommendView = new RecommendPostingsView(activity, aPostingPresenter.posting.mUserPostingUUID.mUUID, content);
		getView().addView(recommendView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));		
		recommendView.setRecommendPosting(aPostingPresenter.postings);
				
		commentView = new PostingCommentCountLayout(activity);
		getView().addView(commentView);

		
		// When the posting's user is not in the O1_Joined status, the like, counting and
		// recommendation views are hidden.
		if(aPostingPresenter.posting.mUser.mUserStatusType != E_UserStatusType.O1_Joined){
			likeView.setVisibility(View.GONE);
			donationView.setVisibility(View.GONE);
			recommendView.setVisibility(View.GONE);
		}
	}
	
	@Override
	public LinearLayout getControlLayout() {
		return (LinearLayout) getView();
	}

	@Override
	public Class<ListViewItemSoloAndDuetPostingHeader.ListViewItem_PostingHeader_Data> getDataClass() {
		return ListViewItemSoloAndDuetPostingHeader.ListViewItem_PostingHeader_Data.class;
	}

	public static class ListViewItem_PostingHeader_Data extends JMStructure {
		public SNSong aSong = null;
		public SNUserPosting aUserPosting = null;
		public SNContest aContest = null;
		public SNContestBanner aContestBanner = null;
		public JMVector<SNUserDonation> aDonationTopUsers = null;
		public long aRanking = 0;
		public long aScore = 0;
		
		public ListViewItem_PostingHeader_Data() {
			super();
		}
		
		public ListViewItem_PostingHeader_Data(SNSong aSong, SNUserPosting aUserPosting, SNContest aContest, SNContestBanner aContestBanner, JMVector<SNUserDonation> aDonationTopUsers) {
			super();
			this.aSong = aSong;
			this.aUserPosting = aUserPosting;
			this.aContest = aContest;
			this.aContestBanner = aContestBanner;
			this.aDonationTopUsers = aDonationTopUsers;
		}

		public ListViewItem_PostingHeader_Data(SNSong aSong, SNUserPosting aUserPosting, SNContest aContest, SNContestBanner aContestBanner, JMVector<SNUserDonation> aDonationTopUsers, long aRanking, long aScore) {
			super();
			this.aSong = aSong;
			this.aUserPosting = aUserPosting;
			this.aContest = aContest;
			this.aContestBanner = aContestBanner;
			this.aDonationTopUsers = aDonationTopUsers;
			this.aRanking = aRanking;
			this.aScore = aScore;
		}
	}
	
	/**
	 * The counting view exists only after createView has built it, so donations reported before
	 * then are not shown.
	 */
	@Override
	public void onDonationsLoaded(int aCount, JMVector<SNUserDonation> aTopUsers){
		if(donationView != null){
			donationView.setDonators(aCount, aTopUsers);
		}
	}

	@Override
	public void onLoadStart() {
		startGiftAnimation();
	}

	@Override
	public void onLoadFinish() {
	}

	/**
	 * Once the original posting is loaded, the parent stops its loading state and the sing options
	 * open with the presenter's song and that original posting.
	 */
	@Override
	public void onOriginalPostingLoaded() {
		aParentContent.stopLoading();
		Manager_Singing.openSingOption(content, aPostingPresenter.song, aPostingPresenter.originalPosting);
	}

	public final void startGiftAnimation(){
		// Counts are synced before the null check, so they refresh even when no gift animation
		// view exists, and the total is read only after syncing.
		aPostingPresenter.syncDonationCounts();
		if(aManagerPlayer.getGiftAnimationView() == null) return;
		aManagerPlayer.getGiftAnimationView().setCount(aPostingPresenter.getTotalDonationCount());
		aManagerPlayer.getGiftAnimationView().initAndStartAnimation();
	}

	@Override
	public void setData(ListViewItem_PostingHeader_Data aData) {
		// The overlay is set before the null check, so this item becomes the player's overlay even
		// for null data.
		aManagerPlayer.overlay = this;
		if(aData != null) {
			// A contest shows its name, ranking and score and sets contestState to 1 when ongoing;
			// without a contest the contest info layout is hidden.
			if(aData.aContest != null) {
				contest = aData.aContest;
				songView.setContestName(aData.aContest.mContestName);
				songView.setContestScore(aData.aRanking, aData.aScore);
				
				if(aData.aContest.mIsIng)
					contestState = 1;
				songView.setContest(aData.aContest);
			} else {
				songView.contestInfoLayout.setVisibility(View.GONE);
			}

			// Example: a video recording on a duet page gives "video_guest", an audio solo gives
			// "audio_solo"; any other record mode leaves postingType unchanged.
			if (aPostingPresenter.posting.mUserRecorded.mRecordMode == E_RecordMode.Audio) {
				if (aIsDuet) {
					postingType = "audio_guest";
				} else {
					postingType = "audio_solo";
				}
			} else if (aPostingPresenter.posting.mUserRecorded.mRecordMode == E_RecordMode.Video) {
				if (aIsDuet) {
					postingType = "video_guest";
				} else {
					postingType = "video_solo";
				}
			}

			// PUBLIC maps to "public", SHARE to "unlisted", CLUB to "club", and every other value,
			// null included, to "private".
			if (aParentContent.getPrivacySetting() == PostPrivacy.PUBLIC) {
				privacySetting = "public";
			} else if (aParentContent.getPrivacySetting() == PostPrivacy.SHARE) {
				privacySetting = "unlisted";
			} else if(aParentContent.getPrivacySetting() == PostPrivacy.CLUB) {
				privacySetting = "club";
			}
			else {
				privacySetting = "private";
			}
			
			postingId = String.valueOf(aPostingPresenter.posting.mUserPostingUUID.mUUID);
				
			// 다른 사용자의 포스팅일 때만 조회 이벤트를 기록한다.
			if(aData.aUserPosting == null || aData.aUserPosting.mUser.mUserUUID != Manager_User.getUserUUID()){
				isMyPosting = false;

				Bundle bundle = new Bundle();
				bundle.putString("posting_id", postingId);
				bundle.putInt("contest", contestState);
				bundle.putString("setting", privacySetting);
				bundle.putString("type", postingType);

				AnalyticsEvents.logEventWithBundle("posting_view", bundle);
			}else{
				isMyPosting = true;
			}

			// The data's song wins; the posting's own song is used only when no song was supplied.
			if(aData.aSong != null){
				songView.setSongAndArtist(aData.aSong.mSongName, aData.aSong.mArtist.mArtistName);
			}
			
			SNUserPosting aUserPosting = aData.aUserPosting;
			if(aUserPosting != null){
				if (aData.aSong == null){
					songView.setSongAndArtist(aData.aUserPosting.mSong.mSongName, aData.aUserPosting.mSong.mArtist.mArtistName);
				}
				
				
				aManagerPlayer.attachPlayer(playerHandle);

				// The animation width comes from a dimension resource and goes to the flow request
				// listener; donation counts are synced first so the total shown is current.
				if(aManagerPlayer.getGiftAnimationView() != null){
					int width = (int) activity.getResources().getDimension(R.dimen.player_flow_gift_animationview_width_height);
					aPostingPresenter.syncDonationCounts();
					aManagerPlayer.getGiftAnimationView().setCountAndRequestListener(aPostingPresenter.getTotalDonationCount(), new SoloGiftFlowRequestListener(this, width));
					aManagerPlayer.getGiftAnimationView().initAndStartAnimation();
				}

				// The posting is handed to the player only when it is showable.
				if(aPostingPresenter.posting.mIsShowable){
					aManagerPlayer.setUserPosting(aUserPosting);
				}
				
				String[] aArray_Part = null;
				String[] aArray_Text = null;
				
				SNUser[] aArray_User = null;
				// Duets build three parallel arrays sized to the duet list, so index i holds the
				// i-th participant's user, part name and comment; solos use one-element arrays
				// with a null part and the posting text.
				if(this.aIsDuet){//듀엣 참여자별 사용자, 파트, 코멘트 할당.
					JMVector<SNDuet> aList_Duets = aUserPosting.mList_Duets;
					aArray_User = new SNUser[aList_Duets.size()];
					aArray_Part = new String[aList_Duets.size()];
					aArray_Text = new String[aList_Duets.size()];
					
					for(int i = 0; i < aArray_User.length; i++){
						aArray_User[i] = aList_Duets.get(i).mUser;
						aArray_Part[i] = Tool_App.getDuetPartName(aList_Duets.get(i));
						aArray_Text[i] = aList_Duets.get(i).mComment;
					}
				}else{
					aArray_Part = new String[1];
					aArray_Part[0] = null;
					
					aArray_Text = new String[1];
					aArray_Text[0] = aUserPosting.mPosting;
					
					aArray_User = new SNUser[1];
					aArray_User[0] = aUserPosting.mUser;
				}
				userListView.bindUsers(aArray_User, aArray_Part, aArray_Text);
				badgeView.setBadges(aData.aUserPosting.mBadgeList);
				
				// 86400000 ms is one day, so the limit is 604800000 ms, seven days: a posting from
				// ten days ago shows a date string, one from two days ago a relative time.
				if(aData.aUserPosting.mDateTime_Posted.getTime() < JMDate.getCurrentTime() - 86400000L * 7L){
					dateView.setDateTextView(aData.aUserPosting.mDateTime_Posted.toStringForDate());
				}else{
					dateView.setDateTextView(aData.aUserPosting.mDateTime_Posted.formatBefore());
				}
				
				dateView.setPrivateTextView(aData.aUserPosting.mUserPosting_PrivacySetting);
				
				
				
				donationView.setLikeCount(aData.aUserPosting.mCount_Like);
				donationView.setViewCount(aData.aUserPosting.mCount_View);
				donationView.setDonators(aData.aUserPosting.mCount_Donation, aData.aDonationTopUsers);
				
				likeView.setLikeButtonSelected(aData.aUserPosting.mIsLiked);
				// Duets hide the supporter count and photo layouts after setDonators has filled
				// them.
				if(aIsDuet){
					donationView.supporterCountingLayout.setVisibility(View.GONE);
					donationView.supporterPhotoLayout.setVisibility(View.GONE);
				}
				
				commentView.setCountText(aData.aUserPosting.mCount_Comment);
				
				// The banner is kept on the player manager and, when a player view exists, shown
				// on it.
				if(aData.aContestBanner != null) {
					aManagerPlayer.contestBanner = aData.aContestBanner;
					EverySingPlayerView playerView = aManagerPlayer.playerView;
					if(playerView != null) {
						playerView.setContestBanner(aData.aContestBanner);
					}
				}
			}
		}
	}


}
