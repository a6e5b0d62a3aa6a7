/*
 * Base for the posting detail screen. Subclasses supply the posting, song, contest, ranking and
 * donations through the abstract getters, and on0Create passes them to a PostingPresenter looked
 * up by posting UUID. on0Create also builds the video-over-list layout and wires refresh, comment
 * sending, app bar resizing and the donation panels. The presenter loads data through
 * loadPostingTotal on create-time refresh, on pulls and on every resume. Static helpers fetch a
 * posting, check who may see it, open the subclass that matches its duet type, and build share
 * text, dialogs and intents. The deleted flag, set by DeleteCallback, sends onPressed_Back,
 * on7Pause and on9Destroy down a teardown path.
 */
package com.sm1.EverySing.GNB00_Posting;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.material.appbar.AppBarLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.dialog.DialogPageLoading;
import com.sm1.EverySing.Common.view.CommonInputCommentLayout;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.Common.view.video.EverySingPlayerView;
import com.sm1.EverySing.GNB00_Posting.dialog.DialogShare;
import com.sm1.EverySing.GNB00_Posting.presenter.PostingPresenter;
import com.sm1.EverySing.GNB00_Posting.view.listview_item.ListViewItemDuetHostPostingHeader;
import com.sm1.EverySing.GNB00_Posting.view.listview_item.ListViewItemSoloAndDuetPostingHeader;
import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.SwipeRefreshLayoutBottom;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.dialog.S3FileDownload;
import com.sm1.EverySing.lib.donation.DonationMain;
import com.sm1.EverySing.lib.donation.DonatorLikeMain;
import com.sm1.EverySing.lib.manager.Manager_Player;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_PrivacySetting;
import com.cyrerio.everysing.server.message.JMM_UserPostingComment_Make;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Get;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Get_Total;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNContest;
import com.cyrerio.everysing.server.structure.SNContestBanner;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUUID;
import com.cyrerio.everysing.server.structure.SNUserDonation;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.donator.drawer.DonateCountListener;
import network.errors.ErrorHandler;
import app.core.audio.PlayerController;
import d.n.a.p.e0.player.controls.PlayerControls;
import app.core.duet.PostPrivacy;
import app.analytics.AnalyticsEvents;
import app.analytics.TabContentManager;
import app.contest.ui.PostingParentListener;
import app.main.base.common.keyboard.SoftKeyboardStateWatcher;
import app.ui.autohide.VideoPlayerManager;
import app.posting.view.AutoHideTimer;
import app.posting.view.ItemShopClickListener;
import app.posting.view.MyFansCloseClickListener;
import app.posting.view.PostingTouchListener;
import app.posting.view.SupportCompleteListener;
import app.posting.view.SupportTaskRunnable;
import app.posting.callback.CommentListener;
import app.posting.view2.GiftPopupLayout;
import app.posting.comment.report.DuetHostGiftFlowCallback;
import app.posting.comment.report.SoloGiftFlowCallback;

import java.util.List;

public abstract class PostingParent extends MLContent_Loading implements PlayerControls, CommentListener
{
	/**
	 * Each subclass returns one of these from getPostingType. on0Create gives SingWithStar and
	 * PrivateShare a list that refreshes only from the top, and gives every other type a list that
	 * refreshes at both ends.
	 */
	public static enum PostingType
	{
		Solo, DuetFinished, DuetHost, SingWithStar, PrivateShare,
	}

	public MLPullListView pullListView = null;
	public CommonInputCommentLayout commentLayout = null;

	/**
	 * Shared per posting: on0Create takes it from PostingPresenter.getInstance by posting UUID,
	 * and on9Destroy removes it under that UUID. DeleteClickListener and ReportPostingCallback
	 * read its posting and loading fields, so these must be set before either dialog can be used.
	 */
	public PostingPresenter presenter = null;

	/**
	 * Filled from the Manager_Player singleton by both the constructor and on0Create when null, so
	 * every screen works on the same player object.
	 */
	public Manager_Player aManagerPlayer = null;

	public ListViewItemSoloAndDuetPostingHeader.ListViewItem_PostingHeader_Data mHeaderDataSoloAndDuetPosting = null;
	public ListViewItemDuetHostPostingHeader.ListViewItem_PostingHeader_Data mHeaderDataDuetHost = null;

	/**
	 * on0Create reads each data getter once and copies the result into the presenter. getPosting
	 * is also called later, in lifecycle methods, analytics and donation panels, so it must keep
	 * returning a posting with a non-null UUID.
	 */
	abstract public PostingType getPostingType();

	abstract public SNUserPosting getPosting();

	abstract public JMVector<SNUserPosting> getPostings();

	abstract public SNContest getContest();

	abstract public SNSong getSong();

	abstract public SNContestBanner getBanner();

	abstract public boolean isBlocked();

	abstract public long getScore();

	abstract public int getRanking();

	abstract public JMVector<SNUserDonation> getDonations();

	public static final boolean OFF_MEMORY_CHECK = true;

	public SwipeRefreshLayoutBottom pullRefreshLayout;
	public LinearLayout contentContainer;
	public LinearLayout videoContainer;
	public LinearLayout listContainer;

	@Override
	public void on0Create()
	{
		super.on0Create();

		// The GNB state is saved before it is hidden, so onPressed_Back and on7Pause can put it
		// back as it was.
		gnbVisible = C00Root_View.sMainInstance.isGnbVisible;
		C00Root_View.sMainInstance.setGnbVisible(false);

		if (aManagerPlayer == null)
			aManagerPlayer = Manager_Player.getInstance();
		// The shared player is pointed at this screen. lockControls and on3Resume set it again
		// because another screen may have taken it in the meantime.
		aManagerPlayer.content = getMLContent();

		//PostingPresenter 초기화
		presenter = PostingPresenter.getInstance(getPosting().mUserPostingUUID.mUUID);

		// The values below are read in one pass. Of the getters, only these five reach the
		// presenter before initialize().
		SNUserPosting posting = getPosting();
		SNSong song = getSong();
		isBlocked();
		SNContest contest = getContest();
		JMVector<SNUserPosting> postings = getPostings();
		SNContestBanner banner = getBanner();

		// loading is set to this screen, so the offline branches of DeleteClickListener and
		// ReportPostingCallback hand their failure callbacks this screen.
		presenter.loading = this;
		presenter.posting = posting;
		presenter.song = song;
		presenter.contest = contest;
		presenter.postings = postings;
		presenter.contestBanner = banner;
		// initialize() runs after posting, song, contest, postings and banner are assigned, but
		// before ranking, score and donations are. It must not depend on those three.
		presenter.initialize();

		presenter.ranking = getRanking();
		presenter.score = getScore();
		presenter.donations = getDonations();

		// 화면 초기화
		getRoot().setBackgroundColor(Color.WHITE);
		// The layout is inflated without a parent, so its root layout params are dropped. addView
		// then supplies MATCH_PARENT in both directions.
		View postingParentView = LayoutInflater.from(getMLActivity()).inflate(R.layout.posting_parent_layout, null);
		getRoot().addView(postingParentView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		contentContainer = (LinearLayout) postingParentView.findViewById(R.id.ll_posting_parent_content_container);
		videoContainer = (LinearLayout) postingParentView.findViewById(R.id.ll_posting_parent_video_container);

		// Pull to Refresh
		if (getPostingType() == PostingType.SingWithStar || getPostingType() == PostingType.PrivateShare)
			pullListView = new MLPullListView(getMLContent(), E_ListviewType.REFRESH_TOP, E_ListviewRefreshStyle.DEFAULT);
		else
			pullListView = new MLPullListView(getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);

		pullRefreshLayout = (SwipeRefreshLayoutBottom) postingParentView.findViewById(R.id.srlb_posting_parent_pulltorefresh);

		// Vertical full-size container. onRefreshContents clears it on a timeline change before
		// calling onLoadComplete(true).
		listContainer = new LinearLayout(getMLActivity());
		listContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		listContainer.setOrientation(LinearLayout.VERTICAL);

		// AppBar & Player 설정
		appBarLayout = (AppBarLayout) postingParentView.findViewById(R.id.v_appbar_layout);
		// verticalOffset is 0 when the app bar is fully expanded and grows more negative as it
		// collapses, so scrollOffset = headerHeight + verticalOffset is the header height still
		// visible. For example, headerHeight 800 and offset -300 give scrollOffset 500: the player
		// and gift views are resized to 500, and the video surface is shifted by (800 - 500) / 2 =
		// 150.
		appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener()
		{
			// Absolute offset from the previous call. A smaller value now means the app bar is
			// expanding again, which closes an open donation panel.
			private int lastAbs;

			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset)
			{
				int abs = Math.abs(verticalOffset);

				// When the visible height has not changed, resizing is skipped but lastAbs is
				// still updated, so the next direction check compares against this call.
				if (headerHeight + verticalOffset == scrollOffset)
				{
					lastAbs = abs;

					return;
				}

				scrollOffset = headerHeight + verticalOffset;

				if (soloAndDuetHeader != null)
				{
					soloAndDuetHeader.aManagerPlayer.resizeViews(scrollOffset);

					EverySingPlayerView playerView = soloAndDuetHeader.aManagerPlayer.playerView;
					if (playerView != null)
						playerView.resizeGiftView(scrollOffset);

					// The gift popup's height follows the visible header height, so it never
					// overflows the collapsing area.
					RelativeLayout giftPopup = soloAndDuetHeader.extraView;
					if (giftPopup != null)
					{
						ViewGroup.LayoutParams layoutParams = giftPopup.getLayoutParams();
						layoutParams.height = scrollOffset;
						giftPopup.setLayoutParams(layoutParams);
					}

					// The player view is read again after the resize calls. The surface moves by
					// half of the collapsed amount, which keeps the video centred in the smaller
					// area.
					playerView = soloAndDuetHeader.aManagerPlayer.playerView;
					if (playerView != null)
						playerView.scrollSurfaceView((headerHeight - scrollOffset) / 2);
				}

				// Same resizing for the duet host header, except that its gift popup is detailInfo
				// rather than extraView. Both blocks run if both headers are set.
				if (duetHostHeader != null)
				{
					duetHostHeader.aManagerPlayer.resizeViews(scrollOffset);

					EverySingPlayerView playerView = duetHostHeader.aManagerPlayer.playerView;
					if (playerView != null)
						playerView.resizeGiftView(scrollOffset);

					RelativeLayout giftPopup = duetHostHeader.detailInfo;
					if (giftPopup != null)
					{
						ViewGroup.LayoutParams layoutParams = giftPopup.getLayoutParams();
						layoutParams.height = scrollOffset;
						giftPopup.setLayoutParams(layoutParams);
					}

					playerView = duetHostHeader.aManagerPlayer.playerView;
					if (playerView != null)
						playerView.scrollSurfaceView((headerHeight - scrollOffset) / 2);
				}

				// 후원 화면이 열려 있을 경우, 닫기.
				if (lastAbs > abs)
					if (donationMain != null)
						donationMain.reset();

				// Saved for the next call's direction check.
				lastAbs = abs;
			}
		});

		// Refresh
		pullRefreshLayout.setOnRefreshListener(new SwipeRefreshLayoutBottom.OnRefreshListener()
		{
			@Override
			public void onRefreshListTop()
			{
				// Nothing is loaded before the presenter has a posting. Otherwise
				// refreshPosting(true) shows loading and reloads the whole posting.
				if (presenter.posting == null)
					return;

				PostingParent.refreshPosting(PostingParent.this, true);
			}

			@Override
			public void onRefreshListBottom()
			{ // 절대로 하단 Refresh는 안함

			}
		});

		// The comment bar is one of the default bottom views, so showControls hides it and
		// enableControls shows it again.
		commentLayout = new CommonInputCommentLayout(getMLActivity());
		addDefaultViewInBottom(commentLayout);

		commentLayout.setSendClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The send steps run only inside requireEmailVerified's onComplete2 callback, so
				// every check below happens after that user check.
				Manager_User.requireEmailVerified(new Manager_User.UserCallback()
                {
                    @Override
                    public void onComplete2()
                    {
                        // Blocked users get a toast, and nothing else runs: no loading and no
                        // analytics.
                        if(isBlocked())
                        {
                            JMProject_AndroidApp.toast(LSA2.Common.Bagde22.get());
                            return;
                        }

                        // Empty input only puts focus back in the text field. Loading starts only
                        // once there is text to send.
                        if (commentLayout.isContentNull())
                        {
                            JMProject_AndroidApp.toast(LSA.Posting.WriteComment.get());
                            commentLayout.requestEditTextFocus();
                        }
                        else
                        {
                            startLoading();

                            Bundle bundle = new Bundle();
                            // Analytics label for the privacy setting: PUBLIC is "public", SHARE
                            // is "unlisted", CLUB is "club", and any other value, private
                            // included, is "private".
                            if (getPrivacySetting() == PostPrivacy.PUBLIC)
                                bundle.putString("setting", "public");
                            else if (getPrivacySetting() == PostPrivacy.SHARE)
                                bundle.putString("setting", "unlisted");
                            else if (getPrivacySetting() == PostPrivacy.CLUB)
                                bundle.putString("setting", "club");
                            else
                                bundle.putString("setting", "private");

                            bundle.putString("posting_id", String.valueOf(presenter.posting.mUserPostingUUID.mUUID));

                            // contest is 1 only while a contest exists and mIsIng is true. A
                            // finished contest counts as 0.
                            if (getContest() != null && getContest().mIsIng)
                                bundle.putInt("contest", 1);
                            else
                                bundle.putInt("contest", 0);

                            AnalyticsEvents.logEventWithBundle("posting_cmt", bundle);

                            // The presenter is captured when the button is pressed, and the
                            // request is built from the posting it holds at that moment.
                            PostingPresenter commentPresenter = presenter;
                            String content = commentLayout.getContent();

                            // When offline, the typed text is kept and loading stops. No
                            // request is sent.
                            if (!JMProject_AndroidApp.isNetworkAvailable())
                            {
                                stopLoading();
                                JMProject_AndroidApp.toast(LSA.Error.FailedByUnknownReason.get());
                            }
                            else
                            {
                                // Online, the reply goes to CommentMakeResult along with this
                                // screen. That is the branch that does not call stopLoading here.
                                JMM_UserPostingComment_Make aJMM = new JMM_UserPostingComment_Make();
                                aJMM.Call_Comment = content;
                                aJMM.Call_UserPostingUUID = commentPresenter.posting.mUserPostingUUID.mUUID;
                                Tool_App.createJMMSender(aJMM).setResultListener(new PostingPresenter.CommentMakeResult(commentPresenter, PostingParent.this)).start();
                            }
                        }
                    }
                });
			}
		});

		pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
		{
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
			{
				// Pulling down releases the shared video controller and nulls it before the list
				// is rebuilt, so the reloaded list starts without the old controller.
				Manager_Player player = Manager_Player.getInstance();
				VideoPlayerManager controller = player.controller;
				if (controller != null)
				{
					controller.release();
					player.controller = null;
				}

				// Clearing the list and setting setHasMoreData resets paging, so
				// loadPostingTotal(true) fills the list from the start.
				pullListView.clear();
				pullListView.setHasMoreData();
				startLoading();

				presenter.loadPostingTotal(true, PostingParent.this);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
			{
				// Pulling up loads more through refreshPosting(false), which shows no loading
				// screen and does not clear the list.
				PostingParent.refreshPosting(PostingParent.this, false);
			}
		});

		// The player is released unless it already holds this posting's UUID. Reopening the
		// posting that is playing keeps playback going. lockControls and on3Resume make the same
		// check.
		if (aManagerPlayer.userPosting == null || getPosting().mUserPostingUUID.mUUID != aManagerPlayer.userPosting.mUserPostingUUID.mUUID)
		{
			aManagerPlayer.releasePlayer(false);
		}

		// The layout listener below reads soloAndDuetHeader and duetHostHeader at the first layout
		// pass, which comes after this call.
		initListHeader(); // header initialize

		// Runs once, at the first layout pass. The video area is the smaller of the videoHeight
		// field and the video container's height, the list gets the rest of the screen, and the
		// comment bar is taken from the list. Example: screen 2000, videoHeight 900, container
		// 1000 gives video 900, list 1100, and with a 150 comment bar the refresh layout is 950.
		getRootContainer().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Get total screen height
				int screenHeight = getRootContainer().getMeasuredHeight();

				// The listener removes itself at once, so later layout passes never size the two
				// areas again.
				getRootContainer().getViewTreeObserver().removeOnGlobalLayoutListener(this);

				// Use the smaller of videoHeight and the height of the videoContainer.
				int layoutMaxHeight = (videoContainer.getHeight() > videoHeight) ? videoHeight : videoContainer.getHeight();

				// This local hides the field of the same name. Both locals are captured by the
				// click listeners below, so every donation panel uses the heights from this first
				// layout.
				int videoHeight = layoutMaxHeight;
				int listHeight  = screenHeight - (layoutMaxHeight);

				// Set the height of the video layout.
				View videoLayout = getRoot().findViewById(R.id.tb_posting_parent_video_layout);
				if (videoLayout != null && videoLayout.getLayoutParams() != null) {
					videoLayout.getLayoutParams().height = videoHeight;
					videoLayout.requestLayout();
				}

				// Set the height of the list layout, considering the comment layout's height.
				int commentLayoutHeight = 0;

				if (pullRefreshLayout != null && pullRefreshLayout.getLayoutParams() != null) {
					commentLayoutHeight = commentLayout.getMeasuredHeight();
					pullRefreshLayout.getLayoutParams().height = listHeight - commentLayoutHeight;
					pullRefreshLayout.requestLayout();
				}

				// For a duet host posting, the shared auto-hide timer is unpaused, pointed at this
				// header and scheduled. The tooltip is queued only if the preference is on, the
				// posting belongs to someone else and the like view shows a donation button.
				if (duetHostHeader != null) {
					AutoHideTimer.getInstance().paused = false;
					AutoHideTimer timer = AutoHideTimer.getInstance();
					timer.duetHeader = duetHostHeader;
					timer.scheduleAutoHide();

					// Set Tooltip
					if (Manager_Pref.CZZ_Show_Donation_Tooltip.get() == true &&
							getPosting().mUser.mUserUUID != Manager_User.getUserUUID() && // Not user's own posting
							duetHostHeader.likeView != null && duetHostHeader.likeView.isDonationVisible())
					{
						// The message is kept on the shared AutoHideTimer and sent through
						// tooltipHandler after 7000 ms. tooltipHandler reads no field of the
						// message, so any message that arrives shows the tooltip.
						AutoHideTimer tooltipTimer = AutoHideTimer.getInstance();
						tooltipTimer.scheduledMessage = new Message();
						tooltipTimer.scheduledMessage.what = 2;
						tooltipHandler.sendMessageDelayed(AutoHideTimer.instance.scheduledMessage, 7000L);
					}
					// A donation tap cancels any pending auto-hide and pauses the timer before the
					// donation panel opens, so the controls do not hide underneath it.
					View.OnClickListener listener = new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							AutoHideTimer.getInstance().cancelPending();
							AutoHideTimer.getInstance().paused = true;
							showDonation(PostingParent.this, videoHeight, listHeight, new DonateCountListener()
							{
								@Override
								public void onDonated(int count)
								{
									JMProject_AndroidApp.toast(LSA2.Contest.Donate5.get());
									ListViewItemDuetHostPostingHeader header = duetHostHeader;
									// After a donation, the detail is reloaded and a new gift
									// popup sized by the donated count is laid over playerState.
									// The app bar listener then resizes it through detailInfo.
									// Then the donator strip is updated and the donation panel is
									// reset.
									header.aPostingPresenter.loadPostingDetail(true, header);

									header.detailInfo = new GiftPopupLayout(header.aContext, count);
									header.detailInfo.setListener(new DuetHostGiftFlowCallback(header));
									header.playerState.addView(header.detailInfo, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
									header.detailInfo.addChildViews();
									header.detailInfo.setGravity(Gravity.CENTER);

									header.donationView.setDonators(header.aPostingPresenter.donationCount, header.aPostingPresenter.donations);
									donationMain.reset();
								}
							});
						}
					};
					duetHostHeader.likeView.setOnClickDonation(listener);

					// The same variable is reused for the donator-list and like-list taps. Both
					// open panels at the heights captured above.
					listener = new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							showDonatorList(PostingParent.this, videoHeight, listHeight);
						}
					};
					duetHostHeader.donationView.setOnClickDonator(listener);

					listener = new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							showLikeDonators(PostingParent.this, videoHeight, listHeight);
						}
					};
					duetHostHeader.donationView.setOnClickLike(listener);
				}

				// The solo/duet branch does the same with extraView on playerHandle. Unlike the
				// duet host branch, its donation callback does not update donationView.
				if (soloAndDuetHeader != null) {
					AutoHideTimer.getInstance().paused = false;
					AutoHideTimer timer = AutoHideTimer.getInstance();
					timer.soloHeader = soloAndDuetHeader;
					timer.scheduleAutoHide();

					// Set Tooltip
					if (Manager_Pref.CZZ_Show_Donation_Tooltip.get() == true &&
							getPosting().mUser.mUserUUID != Manager_User.getUserUUID() && // Not user's own posting
							soloAndDuetHeader.likeView != null && soloAndDuetHeader.likeView.isDonationVisible())
					{
						AutoHideTimer tooltipTimer = AutoHideTimer.getInstance();
						tooltipTimer.scheduledMessage = new Message();
						tooltipTimer.scheduledMessage.what = 2;
						tooltipHandler.sendMessageDelayed(AutoHideTimer.instance.scheduledMessage, 7000L);
					}

					View.OnClickListener listener = new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							AutoHideTimer.getInstance().cancelPending();
							AutoHideTimer.getInstance().paused = true;
							showDonation(PostingParent.this, videoHeight, listHeight, new DonateCountListener()
							{
								@Override
								public void onDonated(int count)
								{
									JMProject_AndroidApp.toast(LSA2.Contest.Donate5.get());
									ListViewItemSoloAndDuetPostingHeader header = soloAndDuetHeader;
									header.aPostingPresenter.loadPostingDetail(true, header);

									header.extraView = new GiftPopupLayout(header.getMLActivity(), count);
									header.extraView.setListener(new SoloGiftFlowCallback(header));
									header.playerHandle.addView(header.extraView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
									header.extraView.addChildViews();
									header.extraView.setGravity(Gravity.CENTER);

									donationMain.reset();
								}
							});
						}
					};
					soloAndDuetHeader.likeView.setOnClickDonation(listener);

					listener = new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							showDonatorList(PostingParent.this, videoHeight, listHeight);
						}
					};
					soloAndDuetHeader.donationView.setOnClickDonator(listener);

					listener = new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							showLikeDonators(PostingParent.this, videoHeight, listHeight);
						}
					};
					soloAndDuetHeader.donationView.setOnClickLike(listener);
				}
			}
		});

		// Both views are used by tooltipHandler: the overlay is sized and padded to point at the
		// donation button, and the full overlay gets the touch listener.
		sponsorTooltipOverlay = postingParentView.findViewById(R.id.ll_posting_parent_overlay_sponser_tooltip);
		overlayView = postingParentView.findViewById(R.id.rl_posting_parent_overlay);

		// keyboardShown is read by showControls and visibilityPoller. When the keyboard closes
		// while tab content is showing, the GNB is hidden again.
		C00Root_View.addSoftKeyboardListener(new SoftKeyboardStateWatcher.Listener()
		{
			@Override
			public void onKeyboardShow(int keyboardHeight)
			{
				keyboardShown = true;
			}

			@Override
			public void onKeyboardHide()
			{
				if (TabContentManager.getInstance().hasContent())
				{
					C00Root_View.sMainInstance.setGnbVisible(false);
				}

				keyboardShown = false;
			}
		});

		// The screen name carries the posting UUID, so each posting is logged as its own screen.
		AnalyticsEvents.logScreenView("posting_detail_" + String.valueOf(getPosting().mUserPostingUUID.mUUID));
	}

	// 현재 멤버변수들 새로고침 요청
	@Override
	public void reloadPage()
    {
        super.reloadPage();

        // Same list reset and full reload as a pull-down, but the shared video controller is not
        // released.
        pullListView.clear();
        pullListView.setHasMoreData();
        startLoading();

        presenter.loadPostingTotal(true, this);
    }

	/**
	 * A marker type. fetchAndOpenPosting casts any non-null callback to PostingParentListener, so
	 * passing any other implementation throws a ClassCastException when the reply arrives.
	 */
	public interface PostingLoadCallback
	{

	}

	/**
	 * These are static, so every posting screen shares them. Each call to fetchAndOpenPosting
	 * overwrites them, even when the request later fails. Sharing and view counting read whatever
	 * was set last.
	 */
	public static long postingUUID;
	public static long postingUserUUID;

	/**
	 * Used when only a posting UUID is known. This request fetches the song and user UUIDs, and
	 * openPosting then sends a second, full request. A posting opens only when the result code is
	 * 0 and the posting is available.
	 */
	public static void openPostingByUUID(final long pPostingUUID, final boolean pIsTabContent)
	{
		final DialogPageLoading aDialog = new DialogPageLoading(Tool_App.getCurrentMLContent(), null);
		aDialog.show();

		JMM_UserPosting_Get aJMM = new JMM_UserPosting_Get();
		aJMM.Call_Target_UserPostingUUID = pPostingUUID;
		Tool_App.createJMMSender(aJMM).setResultListener(new OnJMMResultListener()
		{
			@Override
			public void onResult(JMM pResultMSG)
			{
				JMM_UserPosting_Get aJMM = (JMM_UserPosting_Get) pResultMSG;
				aDialog.dismiss();
				if (aJMM.Reply_ZZ_ResultCode == 0 && aJMM.Reply_UserPosting.isAvailable())
				{
					SNUserPosting aUserPosting = aJMM.Reply_UserPosting;
					PostingParent.openPosting(aUserPosting.mUserPostingUUID, aUserPosting.mSong.mSongUUID, aUserPosting.mUser.mUserUUID, pIsTabContent);
				}
				else
				{
					String aMessage = aJMM.Reply_ZZ_ResultMessage;
					// A null or empty server message is replaced by a local string, so the toast
					// never shows blank text.
					if (aMessage == null || aMessage.isEmpty() == true)
					{
						aMessage = LSA2.Town.Alarm2.get();
					}
					JMProject_AndroidApp.toast(aMessage);
				}
			}
		}).start();
	}

	// The openers under the name other screens call them by.
	public static void startContent(long pPostingUUID, boolean pIsTabContent)
	{
		openPostingByUUID(pPostingUUID, pIsTabContent);
	}

	public static void startContent(SNUUID pPostingUUID, SNUUID pSongUUID, long pUserUUID, boolean pIsTabContent)
	{
		openPosting(pPostingUUID, pSongUUID, pUserUUID, pIsTabContent);
	}

	/**
	 * Passes no callback, so no preview flag is set.
	 */
	public static void openPosting(SNUUID pPostingUUID, SNUUID pSongUUID, long pUserUUID, boolean pIsTabContent)
	{
		PostingParent.fetchAndOpenPosting(pPostingUUID, pSongUUID, pUserUUID, pIsTabContent, null);
	}

	/**
	 * Shows a loading dialog, then asks for the full posting data on behalf of the current user.
	 * The reply is opened only if it exists and the viewer may see it: Private needs the owner,
	 * Club needs the same club UUID, and any other setting is open to everyone. Solo opens
	 * PostingSolo, Duet opens PostingDuetFinished and Part opens PostingDuetHost. An available
	 * posting of any other duet type opens nothing and shows no toast.
	 */
	public static void fetchAndOpenPosting(SNUUID pPostingUUID, SNUUID pSongUUID, long pUserUUID, final boolean isTabContent, final PostingLoadCallback callback)
	{
		final DialogPageLoading aDialog = new DialogPageLoading(Tool_App.getCurrentMLContent(), null);
		aDialog.show();

		JMM_UserPosting_Get_Total aJMM = new JMM_UserPosting_Get_Total();
		aJMM.Call_Target_UserPostingUUID = pPostingUUID.getUUID();
		aJMM.Call_UserUUID_Relation = Manager_User.getUserUUID();
		aJMM.Call_UserUUID = pUserUUID;
		aJMM.Call_SongUUID = pSongUUID.getUUID();

		postingUUID = pPostingUUID.mUUID;
		postingUserUUID = pUserUUID;

		Tool_App.createJMMSender(aJMM).setResultListener(new OnJMMResultListener()
		{
			@Override
			public void onResult(JMM pResultMSG)
			{
				JMM_UserPosting_Get_Total aJMM = (JMM_UserPosting_Get_Total) pResultMSG;
				boolean isAvailable = false;

				// The preview flag is set whenever the result code is 0, even if the posting then
				// turns out to be hidden from this user.
				if (callback != null)
				{
					PostingParentListener aCastCallback = (PostingParentListener) callback;

					if (aJMM.Reply_ZZ_ResultCode == 0)
					{
						aCastCallback.preview.preview.savedRootFlag = true;
					}
				}

				if (aJMM.Reply_ZZ_ResultCode == 0)
				{
					if (aJMM.Reply_UserPosting != null && aJMM.Reply_UserPosting.mUserPostingUUID != null && aJMM.Reply_UserPosting.mIsExist == true)
					{
						if (aJMM.Reply_UserPosting.mUser != null)
						{
							if (aJMM.Reply_UserPosting.mUserPosting_PrivacySetting == E_UserPosting_PrivacySetting.Private)
							{
								if (aJMM.Reply_UserPosting.mUser.mUserUUID == Manager_User.getUserUUID())
								{
									isAvailable = true;
								}
							}
							else if (aJMM.Reply_UserPosting.mUserPosting_PrivacySetting == E_UserPosting_PrivacySetting.Club)
							{
                                // The viewer's club comes from Manager_User.userData, so that user
                                // data must be loaded before a club posting is opened.
                                if(aJMM.Reply_UserPosting.mUser.mClub.mClubUUID == Manager_User.userData.mUser.mClub.mClubUUID)
                                    isAvailable = true;
							}
							else
							{
								isAvailable = true;
							}
						}
					}
				}

				// The dialog is dismissed before any screen opens or any toast shows, on every
				// path.
				aDialog.dismiss();

				if (isAvailable == true)
				{
					final MLActivity ac = Tool_App.getCurrentMLContent().getMLActivity();

					// The slide-from-bottom animation is set on the current activity before either
					// way of opening the screen.
					ac.setStartActivityAnimation(R.anim.slide_bottom_in, R.anim.slide_bottom_out);

					if (aJMM.Reply_UserPosting.mDuetType == E_DuetType.Solo)
					{
						// Tab content is shown through TabContentManager. Otherwise the posting
						// opens as a new activity on the current content.
						if (isTabContent)
							TabContentManager.getInstance().showContent(new PostingSolo(aJMM));
						else
							Tool_App.getCurrentMLContent().startActivity(new PostingSolo(aJMM));
					}
					else if (aJMM.Reply_UserPosting.mDuetType == E_DuetType.Duet)
					{
						if (isTabContent)
							TabContentManager.getInstance().showContent(new PostingDuetFinished(aJMM));
						else
							Tool_App.getCurrentMLContent().startActivity(new PostingDuetFinished(aJMM));
					}
					else if (aJMM.Reply_UserPosting.mDuetType == E_DuetType.Part)
					{
						if (isTabContent)
							TabContentManager.getInstance().showContent(new PostingDuetHost(aJMM));
						else
							Tool_App.getCurrentMLContent().startActivity(new PostingDuetHost(aJMM));
					}
				}
				else
				{
					String aMessage = aJMM.Reply_ZZ_ResultMessage;

					if (aMessage == null || aMessage.isEmpty() == true)
					{
						// The fallback message differs from the one in openPostingByUUID.
						aMessage = LSA2.Contest.Detail10.get();
					}

					JMProject_AndroidApp.toast(aMessage);
				}
			}
		}).start();
	}

	/**
	 * Called with true by the top swipe refresh, which shows loading and rebuilds the list. Called
	 * with false by the list's pull-up, which loads more comments silently.
	 */
	public static void refreshPosting(PostingParent postingParent, boolean isRefresh)
	{
		// Refresh or Scrolling up/down to load more comments
		if (isRefresh)
			postingParent.startLoading();

		// Update posting & comments
		postingParent.presenter.loadPostingTotal(isRefresh, postingParent);

	}

	/**
	 * With doHeaderRefresh, the header is cleared and rebuilt, the list is restarted and
	 * onLoadStart runs, and only then onLoadComplete(true). Without it, only onLoadComplete(false)
	 * runs.
	 */
	public void startRefresh(boolean doHeaderRefresh)
	{
		if (doHeaderRefresh)
		{
			clearListHeader();
			prepareListHeader();

			pullListView.gettingStart();
			onLoadStart();
		}

		onLoadComplete(doHeaderRefresh);
	}

	abstract public void onLoadStart();

	abstract public void onLoadComplete(boolean doHeaderRefresh);

	abstract public void setPostingDescription(String postingDescription);

	abstract public void initListHeader();

	abstract public void prepareListHeader();

	abstract public void clearListHeader();

	/**
	 * Fills the NAME, NICKNAME and SONGNAME placeholders of the share message, then puts a link in
	 * front: a fixed site prefix plus "es/" plus the last path segment of the posting URL. A URL
	 * ending in "/p/abc" gives prefix + "es/abc", a space, then the message. A URL without "/" is
	 * used whole, because lastIndexOf returns -1.
	 */
	public static String buildShareText(SNUserPosting posting)
	{
		String aShareText = LSA.Posting.ShareMessage.get().replace("{NAME}", posting.mUser.mName).replace("{NICKNAME}", posting.mUser.mNickName)
				.replace("{SONGNAME}", posting.mSong.mSongName);

		String aURL = posting.getURL_UserPosting();
		aURL = "https://www.karaoke.example/" + "es/" + aURL.substring(aURL.lastIndexOf("/") + 1);

		String space = " ";
		aShareText = aURL + space + aShareText;

		return aShareText;
	}

	/**
	 * Puts the same text that shareByIntent sends on the clipboard under the label "Share", then
	 * confirms with a short toast.
	 */
	public static void copyPostingLink(MLActivity pAC, SNUserPosting posting)
	{
		String aShareText = buildShareText(posting);

		ClipboardManager aClipboardManager = ((ClipboardManager) JMProject_AndroidApp.getContext().getSystemService(Context.CLIPBOARD_SERVICE));

		ClipData aClipData = ClipData.newPlainText("Share", aShareText);

		aClipboardManager.setPrimaryClip(aClipData);

		Toast.makeText(pAC, pAC.getString(R.string.share_popup_linkcopy_done), Toast.LENGTH_SHORT).show();
	}

	/**
	 * Private postings skip the dialog and open SecretShareMain. Otherwise the first package
	 * option appears only on API 24+, when that app is installed, the posting is the user's own
	 * and a highlight URL exists; it downloads the highlight first. The second option shares text
	 * to its package when installed. Link copy and the generic chooser are always offered, in that
	 * order.
	 */
	public static void showShareDialog(final MLActivity pAC, final SNUserPosting posting)
	{
		if (posting.mUserPosting_PrivacySetting == E_UserPosting_PrivacySetting.Private)
		{
			pAC.startActivity(new SecretShareMain(posting.mUserPostingUUID.mUUID));
		}
		else
		{
			final DialogShare aDialog = new DialogShare(pAC.getMLContent());

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Tool_App.isPackageInstalled(pAC, "com.instagram.android")
					&& posting.mUser.mUserUUID == Manager_User.getUserUUID() && posting.mS3Key_Video_Highlight.mCloudFrontUrl.length() > 0)
			{
				aDialog.addItem("Instagram", R.drawable.image_share_insta, new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						PostingParent.downloadHighlightVideo(pAC.getMLContent(), posting, "com.instagram.android");
					}
				});
			}

			if (Tool_App.isPackageInstalled(pAC, "com.kakao.talk"))
			{
				aDialog.addItem("Kakaotalk", R.drawable.image_share_kakao, new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						PostingParent.shareByIntent(pAC, posting, "com.kakao.talk");
					}
				});
			}

			aDialog.addItem("Link Copy", R.drawable.image_share_link, new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					PostingParent.copyPostingLink(pAC, posting);
				}
			});

			aDialog.addItem(pAC.getString(R.string.common_more), R.drawable.image_share_more, new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					PostingParent.shareByIntent(pAC, posting, null);
				}
			});

			aDialog.show();
		}
	}

	/**
	 * Builds the same items as showShareDialog, plus a close button that runs closeListener before
	 * dismissing. Any change to the share items has to be made in both methods.
	 */
	public static void showShareDialogWithCloseListener(final MLActivity pAC, final SNUserPosting posting, final View.OnClickListener closeListener)
	{
		if (posting.mUserPosting_PrivacySetting == E_UserPosting_PrivacySetting.Private)
		{
			pAC.startActivity(new SecretShareMain(posting.mUserPostingUUID.mUUID));
		}
		else
		{
			final DialogShare aDialog = new DialogShare(pAC.getMLContent());

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Tool_App.isPackageInstalled(pAC, "com.instagram.android")
					&& posting.mUser.mUserUUID == Manager_User.getUserUUID() && posting.mS3Key_Video_Highlight.mCloudFrontUrl.length() > 0)
			{
				aDialog.addItem("Instagram", R.drawable.image_share_insta, new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						PostingParent.downloadHighlightVideo(pAC.getMLContent(), posting, "com.instagram.android");
					}
				});
			}

			if (Tool_App.isPackageInstalled(pAC, "com.kakao.talk"))
			{
				aDialog.addItem("Kakaotalk", R.drawable.image_share_kakao, new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						PostingParent.shareByIntent(pAC, posting, "com.kakao.talk");
					}
				});
			}

			aDialog.addItem("Link Copy", R.drawable.image_share_link, new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					PostingParent.copyPostingLink(pAC, posting);
				}
			});

			aDialog.addItem(pAC.getString(R.string.common_more), R.drawable.image_share_more, new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					PostingParent.shareByIntent(pAC, posting, null);
				}
			});

			// Close button runs the given listener, then dismisses the dialog
			View.OnClickListener aCloseListener = new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					closeListener.onClick(view);
					aDialog.dismiss();
				}
			};
			aDialog.dialogView.findViewById(R.id.close_dialog_share).setOnClickListener(aCloseListener);

			aDialog.show();
		}
	}

	/**
	 * Downloads the posting's highlight video with S3FileDownload, started with an empty argument
	 * array. A ShareDownloadListener holding the target package name is attached as the download's
	 * callback.
	 */
	public static void downloadHighlightVideo(MLContent pContent, SNUserPosting posting, String fPackageName)
	{
		ErrorHandler aDownload = new ErrorHandler(pContent, posting.mS3Key_Video_Highlight.mCloudFrontUrl);
		aDownload.callback = new ShareDownloadListener(pContent, fPackageName);

		new S3FileDownload(aDownload).execute(new Void[0]);
	}

	/**
	 * Told by the download task where the highlight video was saved; shares it to shareText, the
	 * target app's package name.
	 */
	public static class ShareDownloadListener implements ErrorHandler.ErrorCallback
	{
		public final MLContent content;
		public final String shareText;

		public ShareDownloadListener(MLContent content, String shareText)
		{
			this.content = content;
			this.shareText = shareText;
		}
	}

	/**
	 * The send intent is pinned to targetPackageName only when it is non-null and installed;
	 * otherwise the chooser lists every text receiver. From API 22 the chooser reports the picked
	 * app to BroadcastPostingShare, with the static postingUUID from the last fetchAndOpenPosting
	 * as "uuid". Older versions log "posting_share" as "common" right away, because no pick is
	 * reported.
	 */
	public static void shareByIntent(MLActivity pAC, SNUserPosting posting, String targetPackageName)
	{
		String aShareText = buildShareText(posting);

		Intent aShareIntent = new Intent(Intent.ACTION_SEND);
		aShareIntent.setType("text/plain");
		aShareIntent.putExtra(Intent.EXTRA_TEXT, aShareText);

		if (targetPackageName != null && Tool_App.isPackageInstalled(pAC, targetPackageName) == true)
		{
			aShareIntent.setPackage(targetPackageName);
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
		{
			Intent aCallbackIntent = new Intent(pAC, BroadcastPostingShare.class);

			aCallbackIntent.putExtra("uuid", postingUUID);

			int flags = 0;
			// FLAG_MUTABLE exists only from API 31, so older versions get FLAG_UPDATE_CURRENT
			// alone. The chooser must be able to add the picked component.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
				flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
			else
				flags = PendingIntent.FLAG_UPDATE_CURRENT;

			// Request code 0 with FLAG_UPDATE_CURRENT makes every share reuse one PendingIntent
			// and replace its "uuid" extra.
			PendingIntent aPendingIntent = PendingIntent.getBroadcast(pAC, 0, aCallbackIntent, flags);

			Intent aChooserIntent = Intent.createChooser(aShareIntent, LSA.Posting.Share.get(), aPendingIntent.getIntentSender());
			pAC.startActivity(aChooserIntent);
		}
		else
		{
			Intent aChooserIntent = Intent.createChooser(aShareIntent, LSA.Posting.Share.get());
			pAC.startActivity(aChooserIntent);

			AnalyticsEvents.logEventWithParam("posting_share", "common");
		}
	}

	/**
	 * Converts the posting's server privacy enum with PostPrivacy.fromPrivacy. The comment
	 * analytics label is taken from the result.
	 */
	public PostPrivacy getPrivacySetting()
	{
		return PostPrivacy.fromPrivacy(getPosting().mUserPosting_PrivacySetting);
	}


	/**
	 * Set in on0Create. collapseAppBar, showControls and enableControls use it without a null
	 * check, so they need on0Create to have run.
	 */
	public AppBarLayout appBarLayout = null;
	/**
	 * Kept so the listener can unregister itself on the first result it receives.
	 */
	public PreferenceManager.OnActivityResultListener activityResultListener = null;

	public int videoHeight;    // 영상 높이
	public int headerHeight;   // 타이틀 + 상세 전체 높이
	/**
	 * headerHeight plus the app bar's zero-or-negative offset, so it shrinks from headerHeight as
	 * the bar collapses.
	 */
	public int scrollOffset;   // 현재 스크롤 offset

	public ListViewItemSoloAndDuetPostingHeader soloAndDuetHeader;     // solo / duet 상세 화면의 Header 컬럼 정보
	public ListViewItemDuetHostPostingHeader duetHostHeader;  // Duet Host 상세 화면의 Header 컬럼 정보

	/**
	 * Set by DeleteCallback on a successful delete. When true, onPressed_Back leaves the GNB and
	 * tab content alone, and on7Pause and on9Destroy pause the player, dismiss the task bar and,
	 * on destroy, reset PostingCounter.
	 */
	public boolean deleted = false;
	/**
	 * Tracks the soft keyboard through the listener added in on0Create. While it is true,
	 * showControls hides the keyboard and retries through visibilityPoller.
	 */
	public boolean keyboardShown = false;

	/**
	 * Created on the first tap, then reused. Later taps only reload or animate the panel. The back
	 * key and app bar expansion reset it.
	 */
	public DonationMain donationMain = null;
	public DonatorLikeMain donatorLikeMain = null;
	public boolean gnbVisible = true;

	public View sponsorTooltipOverlay = null;
	public View overlayView = null;

	/**
	 * Shows the donation tooltip once. It takes the anchor point from the duet host header if
	 * there is one, else from the solo/duet header, and only when that header's donationView
	 * exists. Then it makes the overlay take touches, turns the tooltip preference off so
	 * on0Create does not queue it again, and sizes the overlay under the anchor. Returns false.
	 */
	public Handler tooltipHandler = new Handler(new Handler.Callback()
	{
		@Override
		public boolean handleMessage(Message msg)
		{
			if (sponsorTooltipOverlay != null)
			{
				Point location = null;

				if (duetHostHeader != null)
				{
					if (duetHostHeader.donationView != null)
					{
						location = duetHostHeader.likeView.getDonationTooltipGlobalPointCenterTop();
					}
				}
				else if (soloAndDuetHeader != null)
				{
					if (soloAndDuetHeader.donationView != null)
					{
						location = soloAndDuetHeader.likeView.getDonationTooltipGlobalPointCenterTop();
					}
				}

				if (location != null)
				{
					PostingTouchListener listener = new PostingTouchListener(PostingParent.this);
					overlayView.setOnTouchListener(listener);

					Manager_Pref.CZZ_Show_Donation_Tooltip.set(false);

					//overlayView에 tool tip object를 가지고 그려야함
					int xOffset = Tool_App.dpToPx(getMLActivity(), 38.0F);
					int yOffset = Tool_App.dpToPx(getMLActivity(), 21.0F);

					MLActivity activity = getMLActivity();

					int statusBarHeight = 0;
					// The status bar height is looked up by the platform dimen name and stays 0 if
					// the resource is missing. It is subtracted from the anchor's y.
					int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");

					if (id > 0)
					{
						statusBarHeight = activity.getResources().getDimensionPixelSize(id);
					}

					sponsorTooltipOverlay.setVisibility(View.VISIBLE);
					// Example: anchor (500, 600), offsets of 114 and 63 px, status bar 72 px. The
					// overlay height becomes 600 + 63 - 72 = 591 and its left padding 500 - 114 =
					// 386.
					sponsorTooltipOverlay.getLayoutParams().height = location.y + yOffset - statusBarHeight;
					sponsorTooltipOverlay.setPadding(location.x - xOffset, 0, 0, 0);
					sponsorTooltipOverlay.requestLayout();
				}
			}

			return false;
		}
	});

	/**
	 * Started by showControls after it hides the keyboard. While the keyboard is still up it
	 * checks again every 500 ms, and once the keyboard is down it calls showControls.
	 * removeMessages(0) keeps at most one check pending.
	 */
	public Handler visibilityPoller = new Handler(new Handler.Callback()
	{
		@Override
		public boolean handleMessage(Message message)
		{
			visibilityPoller.removeMessages(0);

			if (keyboardShown)
				visibilityPoller.sendEmptyMessageDelayed(0, 500);
			else
				showControls();

			return false;
		}
	});

	/**
	 * Records whether the shared player was playing when this screen was built, and on3Resume
	 * resumes it if so. The field initializer for playerAutoResume runs before this body, even
	 * though it is declared at the end of the class, so the value set here is the one kept.
	 */
	public PostingParent()
	{
		if (aManagerPlayer == null)
		{
			aManagerPlayer = Manager_Player.getInstance();
		}
		playerAutoResume = aManagerPlayer.isPlaying();
	}

	/**
	 * Logs the event and collapses the app bar. The first call adds a frame that starts
	 * videoHeight below the top of the root container and puts a DonationMain of listHeight into
	 * it, with a charge listener and a completion listener wrapping listener. Later calls post a
	 * SupportTaskRunnable after 200 ms instead.
	 */
	public static void showDonation(PostingParent parent, final int videoHeight, final int listHeight, final DonateCountListener listener)
	{
		AnalyticsEvents.logContestEvent("posting_support", Long.toString(parent.getPosting().mUserPostingUUID.mUUID), (parent.getPosting().mIsContest ? 1 : 0));

		//후원 화면이 보여진 상태가 되었는데.
		//appbar가 완전히 위로 가지 않았을 경우 위로 보내는 작업을 한다.
		parent.collapseAppBar();

		if (parent.donationMain == null)
		{
			FrameLayout frameLayout = new FrameLayout(parent.getMLActivity());
			FrameLayout.LayoutParams bodyParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			bodyParams.topMargin = videoHeight;
			frameLayout.setLayoutParams(bodyParams);
			parent.getRootContainer().addView(frameLayout);
			frameLayout.bringToFront();

			parent.donationMain = new DonationMain(parent.getMLActivity(), parent.getMLContent(), listHeight, parent.getPosting().mUserPostingUUID.mUUID, parent.getPosting().mUser);

			FrameLayout.LayoutParams donationLayout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			frameLayout.addView(parent.donationMain.getRootView(), donationLayout);

			ItemShopClickListener listener2 = new ItemShopClickListener(parent);
			parent.donationMain.donationView.setChargeListener(listener2);
			parent.donationMain.donationListener = new SupportCompleteListener(parent, listener);
		}
		else
		{
			Handler handler = new Handler();
			handler.postDelayed(new SupportTaskRunnable(parent), 200);
		}
	}

	/**
	 * Shares donatorLikeMain with showLikeDonators, and the first of the two to run creates it
	 * with its own list flag (true here, false there). Later calls from either method reuse that
	 * object and only reload, set up refresh and animate it into place. Only likers are listed
	 * unless the tambourine-country preference is on and the posting is neither Duet nor Part.
	 */
	public static void showDonatorList(PostingParent parent, final int videoHeight, final int listHeight)
	{
		AnalyticsEvents.logContestEvent("posting_myfans", Long.toString(parent.getPosting().mUserPostingUUID.mUUID), (parent.presenter.contest != null && parent.presenter.contest.mIsIng ? 1 : 0));

		//후원 화면이 보여진 상태가 되었는데.
		//appbar가 완전히 위로 가지 않았을 경우 위로 보내는 작업을 한다.
		parent.collapseAppBar();

		if (parent.donatorLikeMain == null)
		{
			FrameLayout frameLayout = new FrameLayout(parent.getMLActivity());
			FrameLayout.LayoutParams bodyParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listHeight);
			frameLayout.setLayoutParams(bodyParams);
			parent.getRootContainer().addView(frameLayout);
			frameLayout.setY(videoHeight);
			frameLayout.bringToFront();

			FrameLayout frameLayout2 = new FrameLayout(parent.getMLActivity());
			frameLayout2.setLayoutParams(bodyParams);
			parent.getRootContainer().addView(frameLayout2);
			frameLayout2.setY(videoHeight);
			frameLayout2.bringToFront();

			boolean isMyPosting = parent.getPosting().mUser.mUserUUID == Manager_User.getUserUUID();

			// The panel is placed at y = videoHeight with height listHeight. The last argument is
			// true only for a contest that is still running.
			parent.donatorLikeMain = new DonatorLikeMain(parent.getMLActivity(), listHeight, parent.getPosting().mUserPostingUUID.mUUID, isMyPosting, true, (parent.getContest() != null && parent.getContest().mIsIng));
			if (Manager_Pref.CZZ_Is_Tambourine_Country.get())
			{
				if (parent.getPosting().mDuetType == E_DuetType.Duet || parent.getPosting().mDuetType == E_DuetType.Part)
					parent.donatorLikeMain.view.setOnlyLikersList(true);
				else
					parent.donatorLikeMain.view.setOnlyLikersList(false);
			}
			else
				parent.donatorLikeMain.view.setOnlyLikersList(true);

			MyFansCloseClickListener listener = new MyFansCloseClickListener(parent);
			parent.donatorLikeMain.view.setCloseListener(listener);

			FrameLayout.LayoutParams donatorLayout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			frameLayout.addView(parent.donatorLikeMain.view.getlRootView(), donatorLayout);
		}
		else
		{
			parent.donatorLikeMain.loadDonators(true);
			parent.donatorLikeMain.setupDonatorRefresh();
			parent.donatorLikeMain.view.animateTo(1);
		}
	}

	/**
	 * Same as showDonatorList but opens with false, and reuse reloads likers instead of donators.
	 */
	public static void showLikeDonators(PostingParent parent, final int videoHeight, final int listHeight)
	{
		AnalyticsEvents.logContestEvent("posting_myfans", Long.toString(parent.getPosting().mUserPostingUUID.mUUID), (parent.presenter.contest != null && parent.presenter.contest.mIsIng ? 1 : 0));

		//후원 화면이 보여진 상태가 되었는데.
		//appbar가 완전히 위로 가지 않았을 경우 위로 보내는 작업을 한다.
		parent.collapseAppBar();

		if (parent.donatorLikeMain == null)
		{
			FrameLayout frameLayout = new FrameLayout(parent.getMLActivity());
			FrameLayout.LayoutParams bodyParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listHeight);
			frameLayout.setLayoutParams(bodyParams);
			parent.getRootContainer().addView(frameLayout);
			frameLayout.setY(videoHeight);
			frameLayout.bringToFront();

			FrameLayout frameLayout2 = new FrameLayout(parent.getMLActivity());
			frameLayout2.setLayoutParams(bodyParams);
			parent.getRootContainer().addView(frameLayout2);
			frameLayout2.setY(videoHeight);
			frameLayout2.bringToFront();

			boolean isMyPosting = parent.getPosting().mUser.mUserUUID == Manager_User.getUserUUID();

			parent.donatorLikeMain = new DonatorLikeMain(parent.getMLActivity(), listHeight, parent.getPosting().mUserPostingUUID.mUUID, isMyPosting, false, (parent.getContest() != null && parent.getContest().mIsIng));

			if (Manager_Pref.CZZ_Is_Tambourine_Country.get())
			{
				if (parent.getPosting().mDuetType == E_DuetType.Duet || parent.getPosting().mDuetType == E_DuetType.Part)
					parent.donatorLikeMain.view.setOnlyLikersList(true);
				else
					parent.donatorLikeMain.view.setOnlyLikersList(false);
			}
			else
				parent.donatorLikeMain.view.setOnlyLikersList(true);
			MyFansCloseClickListener listener = new MyFansCloseClickListener(parent);
			parent.donatorLikeMain.view.setCloseListener(listener);

			FrameLayout.LayoutParams likeLayout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			frameLayout.addView(parent.donatorLikeMain.view.getlRootView(), likeLayout);
		}
		else
		{
			parent.donatorLikeMain.loadLikers(true);
			parent.donatorLikeMain.setupLikerRefresh();
			parent.donatorLikeMain.view.animateTo(1);
		}
	}

	public final void collapseAppBar()
	{
		//appbar가 완전히 위로 가지 않았을 경우 위로 보내는 작업을 한다.
		appBarLayout.setExpanded(false);
	}

	/**
	 * The player handles the back key first. An open donation panel at its top is reset, or a
	 * donator panel at its top is scrolled, and either one consumes the key. Otherwise, unless the
	 * posting was deleted, the saved GNB state comes back and tab content is hidden before the
	 * base back handling runs.
	 */
	@Override
	public boolean onPressed_Back()
	{
		aManagerPlayer.handleBackPressed();

		if (donationMain != null || donatorLikeMain != null)
		{
			if (donationMain != null && donationMain.isAtTop())
			{
				donationMain.reset();
				return true;
			}
			if (donatorLikeMain != null && donatorLikeMain.isAtTop())
			{
				// The contest parameter is "1" for any contest, running or not, unlike the panel
				// analytics, which check mIsIng.
				AnalyticsEvents.logEventWithTwoParams("posting_myfans_close", String.valueOf(getPosting().mUserPostingUUID), (getContest() == null ? "0" : "1"));
				donatorLikeMain.scrollToTop();
				return true;
			}
		}

		if (!deleted)
		{
			C00Root_View.sMainInstance.setGnbVisible(gnbVisible);
			TabContentManager.getInstance().hideContent(false);
		}
		return super.onPressed_Back();
	}

	@Override
	public void onControlsPaused()
	{
		// List scrolling is turned off while the player controls are paused and back on when they
		// open.
		pullListView.getPullListView().setScrollEnable(false);
	}

	@Override
	public void onControlsOpened()
	{
		pullListView.getPullListView().setScrollEnable(true);
	}

	/**
	 * When the keyboard is up, this only hides it and polls until it is gone. After that it hides
	 * the comment bar and other default views, closes a donation panel at its top, turns the
	 * background black and sets the toolbar to snap only, replacing the flags that enableControls
	 * sets.
	 */
	@Override
	public void showControls()
	{
		if (keyboardShown)
		{
			Tool_App.hideKeyboardForContent(getMLContent());
			visibilityPoller.sendEmptyMessageDelayed(0, 500);
		}
		else
		{
			super.hideDefaultViews();

			aIsShowGNB = false;
			if (donationMain != null && donationMain.isAtTop())
			{
				donationMain.reset();
			}

			C00Root_View.sMainInstance.updateGnbVisibility();
			getRoot().setBackgroundColor(Color.BLACK);

			View toolbarLayout = appBarLayout.findViewById(R.id.toolbar_layout);
			AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbarLayout.getLayoutParams();
			params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
		}
	}

	/**
	 * Undoes showControls: default views back, white background, and the toolbar scrolls and exits
	 * until collapsed.
	 */
	@Override
	public void enableControls()
	{
		super.showDefaultViews();

		getRoot().setBackgroundColor(Color.WHITE);

		View toolbarLayout = appBarLayout.findViewById(R.id.toolbar_layout);
		AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbarLayout.getLayoutParams();
		params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
	}

	@Override
	public void hideControls()
	{

	}

	@Override
	public List<View> getControlViews()
	{
		return null;
	}

	/**
	 * Takes the shared player for this screen, dropping any other posting's playback first, as
	 * on3Resume does.
	 */
	@Override
	public void lockControls()
	{
		TabContentManager.getInstance().dismissTaskBar();

		if (aManagerPlayer.userPosting == null || getPosting().mUserPostingUUID.mUUID != aManagerPlayer.userPosting.mUserPostingUUID.mUUID)
		{
			aManagerPlayer.releasePlayer(false);
		}

		aManagerPlayer.hybridControls = this;
		aManagerPlayer.content = getMLContent();
	}

	@Override
	public void showSettings()
	{
	}

	/**
	 * The submit button goes to DeleteClickListener, which holds the dialog so DeleteCallback can
	 * dismiss it. Cancel only dismisses.
	 */
	public void showDeleteDialog()
	{
		final DialogBasic aDialog = new DialogBasic(getMLContent());

		aDialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);
		aDialog.setContentType(DialogBasic.ContentType.TEXT);
		aDialog.titleView.setText(LSA.Posting.Delete.get());
		aDialog.setContentHtml(LSA.Basic.DoYouWantToDelete.get());
		aDialog.submitButton.setText(LSA.Basic.Delete.get());
		View.OnClickListener listener = new DeleteClickListener(this, aDialog);

		if (aDialog.submitButton != null)
		{
			aDialog.submitButton.setOnClickListener(listener);
		}

		aDialog.cancelButton.setText(LSA.Basic.Cancel.get());
		View.OnClickListener listener2 = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				aDialog.dismiss();
			}
		};

		if (aDialog.cancelButton != null)
		{
			aDialog.cancelButton.setOnClickListener(listener2);
		}

		aDialog.show();
	}

	/**
	 * The result listener is registered before the editor starts and removes itself on the first
	 * result of any request code. Only request 7689 with RESULT_OK is applied. The text is
	 * compared null-safely with the current description, so an unchanged one sends no modify
	 * request.
	 */
	public void openDescriptionEditor()
	{
		activityResultListener = new PreferenceManager.OnActivityResultListener()
		{
			@Override
			public boolean onActivityResult(int requestCode, int resultCode, Intent data)
			{
				if (activityResultListener != null)
				{
					getMLContent().getMLActivity().removeOnActivityResultListener(activityResultListener);
					activityResultListener = null;
				}

				if (requestCode == 7689 && resultCode == Activity.RESULT_OK)
				{
					TabContentManager.getInstance().dismissTaskBar();

					String postingDescription = data.getStringExtra("POSTING_DESCRIPTION");

					if (!TextUtils.equals(postingDescription, presenter.posting.mPosting))
					{
						setPostingDescription(postingDescription);

						presenter.modifyPosting(PostingParent.this);
					}
				}

				return false;
			}
		};

		getMLContent().getMLActivity().addOnActivityResultListener(activityResultListener);
		getMLContent().getMLActivity().startActivityForResult(new PostingDescriptionEditor(presenter.posting.mPosting), 7689);
	}

	/**
	 * On every resume, the first included, this re-hides the GNB, takes the player as lockControls
	 * does, reloads the full posting, and resumes playback if it was playing when the screen was
	 * built.
	 */
	@Override
	public void on3Resume()
	{
		super.on3Resume();

		if (C00Root_View.sMainInstance.isGnbVisible)
			C00Root_View.sMainInstance.setGnbVisible(false);

		TabContentManager.getInstance().dismissTaskBar();

		if (aManagerPlayer.userPosting == null || getPosting().mUserPostingUUID.mUUID != aManagerPlayer.userPosting.mUserPostingUUID.mUUID)
		{
			aManagerPlayer.releasePlayer(false);
		}

		aManagerPlayer.hybridControls = this;
		aManagerPlayer.content = getMLContent();

		presenter.loadPostingTotal(true, this);

		if (playerAutoResume)
			aManagerPlayer.resume();
	}

	@Override
	public void on7Pause()
	{
		super.on7Pause();
		// The GNB state saved in on0Create comes back when the screen leaves the front.
		C00Root_View.sMainInstance.setGnbVisible(gnbVisible);

		aManagerPlayer.handleBackPressed();

		if (!deleted)
			TabContentManager.getInstance().updateTaskBarVisibility();
		else
		{
			TabContentManager.getInstance().pausePlayer();
			TabContentManager.getInstance().dismissTaskBar();
		}
	}

	@Override
	public void on9Destroy()
	{
		// The presenter is removed under the same UUID it was created with, so getPosting must
		// still return that posting here.
		PostingPresenter.removeInstance(getPosting().mUserPostingUUID.mUUID);

		if (pullListView != null)
		{
			pullListView.destroyListView();
		}

		super.on9Destroy();
		aManagerPlayer.handleBackPressed();

		// For a deleted posting, the player pauses, the task bar goes away, and the view counter
		// is cleared. The auto-hide timer is cleared in both cases.
		tooltipHandler.removeCallbacksAndMessages(null);
		if (!deleted)
		{
			TabContentManager.getInstance().updateTaskBarVisibility();
			AutoHideTimer timer = AutoHideTimer.getInstance();
			timer.soloHeader = null; timer.duetHeader = null;
			timer.handler.removeCallbacksAndMessages(null);
		}
		else
		{
			TabContentManager.getInstance().pausePlayer();
			TabContentManager.getInstance().dismissTaskBar();

			//삭제된 포스팅이므로 모든 걸 지운다.
			PostingCounter.getInstance().reset();
			AutoHideTimer timer = AutoHideTimer.getInstance();
			timer.soloHeader = null; timer.duetHeader = null;
			timer.handler.removeCallbacksAndMessages(null);
		}
	}

	/**
	 * PostingStartCount is skipped when the static postingUserUUID is the current user's. An idle
	 * counter takes this posting and schedules a count. A different posting in the same contest
	 * (contest UUID not 0) is not counted again. Any other different posting resets the counter
	 * and schedules a new count. The same posting does nothing.
	 */
	@Override
	public void onRefreshContents(int refreshFlag, Object... params)
	{
		super.onRefreshContents(refreshFlag, params);

		switch (refreshFlag)
		{
			case Tool_App.RefreshContents_PostingTimelineChanged:
			{
				listContainer.removeAllViews();
				onLoadComplete(true);
				break;
			}
			case Tool_App.RefreshContents_PostingStartCount:
			{
				if (postingUserUUID == Manager_User.getUserUUID())
					return;

				PostingCounter counter = PostingCounter.getInstance();

				SNUserPosting posting = getPosting();
				SNContest contest = getContest();

				if (counter.posting == null && counter.contest == null)
				{
					counter.posting = posting;
					counter.contest = contest;

					counter.scheduleCountMessage();
				}
				else if (counter.posting == null || counter.posting.mUserPostingUUID.mUUID != posting.mUserPostingUUID.mUUID)
				{
					//컨테스트가 있는 경우 컨테스트 내에서 다른 포스팅으로 이동했을 경우는 페이지를 카운트 하지 않는다.
					if (counter.contest != null && counter.contest.mContestUUID.mUUID != 0 && contest != null && counter.contest.mContestUUID.mUUID == contest.mContestUUID.mUUID)
						return;

					counter.reset();

					counter.posting = posting;
					counter.contest = contest;
					counter.scheduleCountMessage();
				}

				break;
			}
		}
	}

	/**
	 * Initialized to false, then overwritten in the constructor.
	 */
	public boolean playerAutoResume = false;
}
