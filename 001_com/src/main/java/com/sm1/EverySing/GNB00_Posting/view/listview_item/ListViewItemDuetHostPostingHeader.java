/*
 * Builds and fills the header row of a duet host posting: a media player sized to the recording,
 * the song and contest block, like and duet actions, donation and view counts, user info, badges,
 * posting time, recommended postings and the comment count. createView builds these views and the
 * player through Manager_Player, and setData later fills them from a
 * ListViewItem_PostingHeader_Data and the presenter's posting, so createView has to run first. The
 * row also serves as the player's overlay and control layout, and as a donation listener that
 * refreshes donors and the gift animation when the presenter reports donation loads.
 */
package com.sm1.EverySing.GNB00_Posting.view.listview_item;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.dialog.DialogList;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB00_Posting.PostingDuetListMain;
import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.sm1.EverySing.GNB00_Posting.presenter.PostingPresenter;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Player;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_Singing;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.dbstr_enum.E_SingUserType;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNContest;
import com.cyrerio.everysing.server.structure.SNContestBanner;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserDonation;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import app.core.ContentStack;
import app.analytics.AnalyticsEvents;
import app.core.duet.PostPrivacy;
import app.core.duet.VideoSizeRatio;
import d.n.a.p.e0.player.controls.PlayerControlLayout;
import app.network.callback.LoadingCallback;
import app.posting.view.RecommendPostingsView;
import app.posting.callback.DonationListener;
import app.posting.view2.GiftPopupLayout;
import app.posting.view2.PostingActionLayout;
import app.posting.view2.PostingBadgeLayout;
import app.posting.view2.PostingCommentCountLayout;
import app.posting.view2.PostingCountingView;
import app.posting.view2.PostingSongView;
import app.posting.view2.PostingTimeView;
import app.posting.view2.PostingUserInfoView;
import app.posting.comment.report.DuetHostLikeClickListener;

import java.util.ArrayList;
import java.util.List;

public class ListViewItemDuetHostPostingHeader extends CMListItemViewParent<ListViewItemDuetHostPostingHeader.ListViewItem_PostingHeader_Data, LinearLayout> implements PlayerControlLayout, DonationListener {
    public PostingParent aParentContent = null;
    public PostingPresenter aPostingPresenter = null;
    public Manager_Player aManagerPlayer;
    public boolean aIsBlock;
    public MLActivity aContext;
    public MLContent aMLcontent;

    public TextView headerTextView = null;
    public PostingSongView contestView = null;
    public PostingUserInfoView userInfoView = null;
    public PostingBadgeLayout badgeView = null;
    public PostingTimeView postingInfoView = null;
    public PostingCommentCountLayout commentCountView = null;
    public Manager_Player.PlayerContainer playerState = null;
    /**
     * Set to 1 by setData when the contest is running and sent as the contest value of the
     * posting_view event; nothing here resets it to 0.
     */
    public int contestIng = 0;
    public PostingActionLayout likeView = null;
    public PostingCountingView donationView = null;
    public RecommendPostingsView recommendView = null;
    /**
     * postingId, recordType and privacySetting are text labels computed in setData for the
     * analytics event, not the enum values themselves.
     */
    public boolean isSelected;
    public String postingId;
    public String recordType;
    public String privacySetting;
    /**
     * True when the posting belongs to the signed-in user; setData leaves it unchanged when the
     * item has no posting.
     */
    public boolean isOwnPosting = false;
    public GiftPopupLayout detailInfo;


    public ListViewItemDuetHostPostingHeader() {
    }

    /**
     * Only stores the collaborators; createView does nothing when aManagerPlayer is null.
     */
    public ListViewItemDuetHostPostingHeader(PostingParent aParentContent, PostingPresenter aPostingPresenter, Manager_Player aManagerPlayer, boolean aIsBlock, MLActivity aContext, MLContent aMLcontent) {
        this.aParentContent = aParentContent;
        this.aPostingPresenter = aPostingPresenter;
        this.aManagerPlayer = aManagerPlayer;
        this.aIsBlock = aIsBlock;
        this.aContext = aContext;
        this.aMLcontent = aMLcontent;
    }

    @Override
    public List<View> getViews() {
        ArrayList<View> ret = new ArrayList<View>();
        ret.add(headerTextView);
        return ret;
    }

    @Override
    public Class<ListViewItem_PostingHeader_Data> getDataClass() {
        return ListViewItem_PostingHeader_Data.class;
    }

    @Override
    public void setData(ListViewItem_PostingHeader_Data aItemData) {
        // The header becomes the player's overlay before the null check, so even an empty item
        // takes it over.
        this.aManagerPlayer.overlay = this;

        if (aItemData == null) {
            return;
        }

        // With a contest the name, ranking and score are shown; without one the whole contest info
        // layout is hidden.
        if (aItemData.aContest != null) {
            contestView.setContestName(aItemData.aContest.mContestName);
            contestView.setContestScore(aItemData.aRanking, aItemData.aScore);

            if (aItemData.aContest.mIsIng) {
                contestIng = 1;
            }

            contestView.setContest(aItemData.aContest);
        } else {
            contestView.contestInfoLayout.setVisibility(View.GONE);
        }

        // recordType keeps its earlier value when the mode is neither Audio nor Video.
        if (aPostingPresenter.posting.mUserRecorded.mRecordMode == E_RecordMode.Audio) {
            recordType = "audio_host";
        } else if (aPostingPresenter.posting.mUserRecorded.mRecordMode == E_RecordMode.Video) {
            recordType = "video_host";
        }

        // Any privacy value other than PUBLIC, SHARE or CLUB, null included, maps to "private";
        // SHARE is reported as "unlisted".
        if (aParentContent.getPrivacySetting() == PostPrivacy.PUBLIC) {
            privacySetting = "public";
        }else if (aParentContent.getPrivacySetting() == PostPrivacy.SHARE) {
            privacySetting = "unlisted";
        }else if (aParentContent.getPrivacySetting() == PostPrivacy.CLUB){
            privacySetting = "club";
        }else {
            privacySetting = "private";
        }

        postingId = String.valueOf(aPostingPresenter.posting.mUserPostingUUID.mUUID);


        // The posting_view event is logged only when someone other than the signed-in user views
        // the posting, never for the owner.
        if (aItemData.aUserPosting != null && aItemData.aUserPosting.mUser.mUserUUID != Manager_User.getUserUUID()) {
            isOwnPosting = false;

            Bundle bundle = new Bundle();
            bundle.putString("posting_id", postingId);
            bundle.putInt("contest", contestIng);
            bundle.putString("setting", privacySetting);
            bundle.putString("type", recordType);

            AnalyticsEvents.logEventWithBundle("posting_view", bundle);
        }else if (aItemData.aUserPosting != null) {
            isOwnPosting = true;
        }

        // The item's song wins; the posting's own song is used only when the item has none.
        if (aItemData.aSong != null) {
            contestView.setSongAndArtist(aItemData.aSong.mSongName, aItemData.aSong.mArtist.mArtistName);
        }

        if (aItemData.aUserPosting != null) {
            if (aItemData.aSong == null) {
                SNUserPosting aUserPosting = aItemData.aUserPosting;

                this.contestView.setSongAndArtist(aUserPosting.mSong.mSongName, aUserPosting.mSong.mArtist.mArtistName);
            }

            SNUserPosting aUserPosting = aItemData.aUserPosting;

            // The player container made in createView is attached first; the posting is handed to
            // the player only when it is showable.
            this.aManagerPlayer.attachPlayer(this.playerState);

            if (aPostingPresenter.posting.mIsShowable) {
                this.aManagerPlayer.setUserPosting(aUserPosting);
            }

            this.userInfoView.bindUsers(new SNUser[]{aUserPosting.mUser}, new String[]{Tool_App.getPostingPartName(aUserPosting)}, new String[]{aUserPosting.mPosting});

            badgeView.setBadges(aUserPosting.mBadgeList);

            // FantasticDuo postings hide the time text and its divider instead of showing a date.
            if (aPostingPresenter.posting.mSingUserType == E_SingUserType.FantasticDuo) {
                if (postingInfoView.timeTextView != null) {
                    postingInfoView.timeTextView.setVisibility(View.GONE);
                }
                if (postingInfoView.dividerImageView != null) {
                    postingInfoView.dividerImageView.setVisibility(View.GONE);
                }
            } else {
                // The cutoff is seven days, 1000*60*60*24*7 = 604,800,000 ms, with the l suffix
                // making the product a long; a posting from eight days ago shows a plain date, one
                // from two hours ago a relative time.
                if (aUserPosting.mDateTime_Posted.getTime() < JMDate.getCurrentTime() - (1000 * 60 * 60 * 24 * 7l)) {
                    postingInfoView.setDateTextView(aUserPosting.mDateTime_Posted.toStringForDate());
                } else {
                    postingInfoView.setDateTextView(aUserPosting.mDateTime_Posted.formatBefore());
                }
            }

            postingInfoView.setPrivateTextView(aUserPosting.mUserPosting_PrivacySetting);

            donationView.setLikeCount(aUserPosting.mCount_Like);
            donationView.setViewCount(aUserPosting.mCount_View);
            // Shows the item's top donors with the total donation count; onDonationsLoaded and
            // onLoadStart later overwrite this with presenter data.
            donationView.setDonators(aUserPosting.mCount_Donation, aItemData.aDonationTopUsers);

            // the duet host header does not show the no-donation note of the counting view
            donationView.noDonationLayout.setVisibility(View.GONE);
            donationView.noDonationText.setVisibility(View.GONE);

            likeView.setLikeButtonSelected(aUserPosting.mIsLiked);


            commentCountView.setCountText(aUserPosting.mCount_Comment);

            // The banner is kept on the manager and also pushed to the player view when that view
            // already exists.
            if(aItemData.aContestBanner != null) {
                this.aManagerPlayer.contestBanner = aItemData.aContestBanner;

                if(this.aManagerPlayer.playerView != null) {
                    this.aManagerPlayer.playerView.setContestBanner(aItemData.aContestBanner);
                }
            }
        }
    }
    @Override
    public void createView() {
        // Without a player manager the method returns before any view is set.
        if (this.aManagerPlayer == null) {
            return;
        }

        this.setView(new LinearLayout(this.aContext));
        this.getView().setOrientation(LinearLayout.VERTICAL);

        // The player spans the full display width; its height comes from the duet-host video ratio
        // for video recordings and from the audio ratio otherwise, both scaled from that width
        // with the recording's duet version.
        int tempPlayerWidth = Tool_App.getDisplayWidth();
        int tempPlayerHeight = 0;
        SNUserRecorded mUserRecorded = aPostingPresenter.posting.mUserRecorded;
        if (mUserRecorded.mRecordMode == E_RecordMode.Video) {
            tempPlayerHeight = VideoSizeRatio.VIDEO_SIZE_DUET_HOST.scaledWidth(tempPlayerWidth, mUserRecorded.mDuetVersion);

        } else {
            tempPlayerHeight = VideoSizeRatio.AUDIO_SIZE.scaledWidth(tempPlayerWidth, mUserRecorded.mDuetVersion);
        }


        // The returned container is the one setData later attaches to the player.
        this.playerState = this.aManagerPlayer.createPlayer(this.aMLcontent, true, tempPlayerWidth, tempPlayerHeight);
        this.aManagerPlayer.getPlayerController();

        if (this.aManagerPlayer.playerView != null) {
            // Tells the player view whether the posting is showable, which drives its
            // not-service-country view.
            this.aManagerPlayer.playerView.setNotServiceCountryView(this.aPostingPresenter.posting.mIsShowable);
        }

        this.aManagerPlayer.setPlayerListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // A start-count refresh is posted each time playback reaches READY while
                // playWhenReady is set, so it can fire again after buffering or seeking ends.
                if (playWhenReady) {
                    if (playbackState == Player.STATE_READY) {
                        Tool_App.postRefreshContents(Tool_App.RefreshContents_PostingStartCount);
                    }
                }
            }

            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
            }
        });

        // The third argument is true only when the posting is both published and showable.
        this.contestView = new PostingSongView(this.aContext, true, this.aPostingPresenter.posting.mIsPublish && this.aPostingPresenter.posting.mIsShowable);

        this.contestView.setRecordText(LSA2.Common.Bagde18.get());

        contestView.setOnClickRecordImageView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping record first loads the currently available duet for this posting; only a
                // completed load goes on toward singing, and isLast is not used.
                aPostingPresenter.will_loadNowAvailableDuet(aPostingPresenter.posting.mUserPostingUUID.mUUID, new LoadingCallback() {
                            @Override
                            public void onComplete(boolean isLast, MLContent_Loading aContentLoading) {
                                if (Manager_Pref.CZZ_Test_Mr.get()) {
                                    if (com.sm1.EverySing.lib.manager.Manager_Partner.isFanduAvailableDate(aPostingPresenter.posting)) {
                                        if (!aPostingPresenter.posting.mSong.mIsCopyrightReported) {
                                            Manager_User.requireEmailVerified(new Manager_User.UserCallback() {
                                                @Override
                                                public void onComplete2() {
                                                    startDuetSinging(ListViewItemDuetHostPostingHeader.this);
                                                }
                                            });
                                        } else {
                                            JMProject_AndroidApp.toast(LSA2.My.Channel11_2.get());
                                        }
                                    } else {
                                        if (!aPostingPresenter.posting.mSong.mIsCopyrightReported) {
                                            Manager_Login.requireLogin(new Manager_Login.LoginUpdateListener() {
                                                @Override
                                                public void onLoginUpdated() {
                                                    startDuetSinging(ListViewItemDuetHostPostingHeader.this);
                                                }
                                            });
                                        } else {
                                            JMProject_AndroidApp.toast(LSA2.My.Channel11_2.get());
                                        }
                                    }
                                } else {
                                    Manager_User.requireEmailVerified(new Manager_User.UserCallback() {
                                        @Override
                                        public void onComplete2() {
                                            startDuetSinging(ListViewItemDuetHostPostingHeader.this);
                                        }
                                    });
                                }
                            }
                        }
                );
            }
        });

        // Children are added in display order: song block, actions, counts, user info, badges,
        // time, recommendations, then comment count.
        this.getView().addView(this.contestView);

        this.likeView = new PostingActionLayout(this.aContext);
        this.likeView.setVisibilityState(true, true);
        // The duet button opens the duet list for the presenter's posting and song.
        likeView.setOnClickDuet(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContentStack.openContent(new PostingDuetListMain(aPostingPresenter.posting, aPostingPresenter.song));
            }
        });
        this.getView().addView(this.likeView);

        // Like taps go to DuetHostLikeClickListener, which is given this header.
        this.likeView.setOnClickLike(new DuetHostLikeClickListener(this));

        this.donationView = new PostingCountingView(this.aContext);
        this.donationView.setDonationLayout(true);
        this.getView().addView(this.donationView);

        this.userInfoView = new PostingUserInfoView(this.aContext, 1);

        this.getView().addView(this.userInfoView);

        this.badgeView = new PostingBadgeLayout(this.aContext);

        this.getView().addView(this.badgeView);

        this.postingInfoView = new PostingTimeView(this.aContext);
        this.getView().addView(this.postingInfoView);

        // Tapping the time row opens an options dialog: the owner gets edit-description and
        // delete, everyone else gets report.
        this.postingInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (aPostingPresenter.posting.mUser.mUserUUID == Manager_User.getUserUUID()) {
                    DialogList dialog = new DialogList(aMLcontent);
                    dialog.addItem(LSA2.Contest.Posting10.get(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aParentContent.openDescriptionEditor();
                            dialog.dismiss();
                        }
                    }, true);
                    dialog.addItem(LSA2.Detail.Posting11.get(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aParentContent.showDeleteDialog();
                            dialog.dismiss();
                        }
                    }, false);
                    dialog.show();
                } else {
                    DialogList dialog = new DialogList(aMLcontent);
                    dialog.addItem(LSA.Posting.Report.get(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reporting needs a verified email; the dialog is dismissed only after
                            // verification completes, so it stays open otherwise.
                            Manager_User.requireEmailVerified(new Manager_User.UserCallback() {
                                @Override
                                public void onComplete2() {
                                    new com.sm1.EverySing.GNB00_Posting.ReportPostingCallback(aParentContent).onComplete2();
                                    dialog.dismiss();
                                }
                            });
                        }
                    }, false);
                    dialog.show();
                }
            }
        });

        // Recommendations are filled from the presenter's postings as they are when the view is
        // built.
        recommendView = new RecommendPostingsView(aContext, aPostingPresenter.posting.mUserPostingUUID.mUUID, aMLcontent);
        getView().addView(recommendView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        recommendView.setRecommendPosting(aPostingPresenter.postings);

        this.commentCountView = new PostingCommentCountLayout(this.aContext);
        this.getView().addView(this.commentCountView);
    }

    /**
     * Static so the nested callbacks can pass the captured header; sing options open on the app's
     * main content, not on this item's content.
     */
    public static void startDuetSinging(ListViewItemDuetHostPostingHeader listViewItemDuetHostPostingHeader) {
        MLContent mainContent = Tool_App.getMainContent();
        Manager_Singing.openSingOption(mainContent, listViewItemDuetHostPostingHeader.aPostingPresenter.song, listViewItemDuetHostPostingHeader.aPostingPresenter.posting);
    }

    /**
     * The header's root layout is the control layout that PlayerControlLayout asks for.
     */
    @Override
    public LinearLayout getControlLayout() {
        return this.getView();
    }

    @Override
    public void onLoadFinish() {

    }

    @Override
    public void onOriginalPostingLoaded() {
    }

    @Override
    public void onDonationsLoaded(int count, JMVector<SNUserDonation> donations) {
        // donationView stays null until createView builds it, and never exists if createView
        // returned early.
        if (donationView != null)
            donationView.setDonators(count, donations);
    }

    @Override
    public void onLoadStart() {
        // Donation counts are synced in the presenter first, so the donor row and the gift
        // animation show the same totals; the animation is skipped when the manager has no gift
        // animation view.
        aPostingPresenter.syncDonationCounts();

        donationView.setDonators(aPostingPresenter.posting.mCount_Donation, aPostingPresenter.donations);
        if (aManagerPlayer.getGiftAnimationView() == null) return;
        aManagerPlayer.getGiftAnimationView().setCount(aPostingPresenter.getTotalDonationCount());
        aManagerPlayer.getGiftAnimationView().initAndStartAnimation();
    }


    /**
     * Row data for the header; the song, posting, contest and banner may each be null, and setData
     * skips or hides the parts that depend on them.
     */
    public static class ListViewItem_PostingHeader_Data extends JMStructure {
        public SNSong aSong = null;
        public SNUserPosting aUserPosting = null;
        public SNContest aContest = null;
        public SNContestBanner aContestBanner = null;
        public JMVector<SNUserDonation> aDonationTopUsers = null;
        public long aRanking = 0;
        public long aScore = 0;

        public ListViewItem_PostingHeader_Data() {

        }

        /**
         * This constructor leaves aRanking and aScore at 0.
         */
        public ListViewItem_PostingHeader_Data(SNSong aSong, SNUserPosting aUserPosting, SNContest aContest, SNContestBanner aContestBanner, JMVector<SNUserDonation> aDonationTopUsers) {
            this.aSong = aSong;
            this.aUserPosting = aUserPosting;
            this.aContest = aContest;
            this.aContestBanner = aContestBanner;
            this.aDonationTopUsers = aDonationTopUsers;
        }

        public ListViewItem_PostingHeader_Data(SNSong aSong, SNUserPosting aUserPosting, SNContest aContest, SNContestBanner aContestBanner, JMVector<SNUserDonation> aDonationTopUsers, long aRanking, long aScore) {
            this.aSong = aSong;
            this.aUserPosting = aUserPosting;
            this.aContest = aContest;
            this.aContestBanner = aContestBanner;
            this.aDonationTopUsers = aDonationTopUsers;
            this.aRanking = aRanking;
            this.aScore = aScore;
        }
    }
}
