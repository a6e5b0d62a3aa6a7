/*
 * Fetches feed, town, fame, club posting, badge, banner and channel data from the server, and
 * keeps each reply in a public field for a view to read. Each load method first checks network
 * availability and reports NETWORK_DISABLE through its LoadingCallback when offline. Otherwise it
 * builds a fresh request, sends it with Tool_App.createJMMSender and, in the result listener,
 * stores the reply before calling onComplete, or calls onFailed with NO_DATA. The onComplete flag
 * is true when the server says more pages remain. The static nested listener classes follow the
 * same pattern and write into the presenter they are given; every stored list is replaced by each
 * reply rather than appended to.
 */
package com.sm1.EverySing.GNB04_Town.presenter;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Banner_Get_List;
import com.cyrerio.everysing.server.message.JMM_Feed_EverySingStar_Get_List;
import com.cyrerio.everysing.server.message.JMM_Feed_Get_List_V2;
import com.cyrerio.everysing.server.message.JMM_Town_ClubPosting_Get_List;
import com.cyrerio.everysing.server.message.JMM_Town_Get_List_V2;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Fame_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_Channel_Get_Information;
import com.cyrerio.everysing.server.structure.SNBannerList;
import com.cyrerio.everysing.server.structure.SNClubUserPosting;
import com.cyrerio.everysing.server.structure.SNTownClubBanner;
import com.cyrerio.everysing.server.structure.SNUserBadge;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.cyrerio.everysing.server.structure.SNUserPostingFame;

import app.network.callback.LoadingCallback;
import com.cyrerio.everysing.server.structure.SNUserChannel;
import com.cyrerio.everysing.server.message.JMM_Town_Club_Banner_Get;

/**
 * Holds the latest reply of each kind, so callers should read a field only after that request's
 * callback has fired. A new reply overwrites the previous one.
 */
public class FeedListPresenter {
    /**
     * The code of each constant is sent as Call_BannerTypeCode. Only CLUB_BANNER and FEED_BANNER
     * replies are kept by loadBanners and checked by hasBanners.
     */
    public enum BannerType {
        SING_BANNER(1001),
        CONTEST_BANNER(1002),
        CLUB_BANNER(1003),
        FEED_BANNER(1004);
        public int code;
        BannerType(int eType) {
            code = eType;
        }
    }

    /**
     * Each field refers to the most recent request of its kind. The load methods below reassign
     * theirs on every call; channelInfoRequest, townRequest, fameRequest and clubPostingRequest
     * are never assigned in this class.
     */
    public JMM_User_Channel_Get_Information channelInfoRequest = null;
    public JMM_Feed_EverySingStar_Get_List everySingStarFeedRequest = null;
    public JMM_Feed_Get_List_V2 feedRequest = null;
    public JMM_Town_Get_List_V2 townRequest = null;
    public JMM_UserPosting_Fame_Get_List fameRequest = null;
    public JMM_Town_ClubPosting_Get_List clubPostingRequest = null;
    public JMM_Banner_Get_List bannerRequest = null;

    /**
     * Replaced by the badge list from a successful loadEverySingStarFeed reply.
     */
    public JMVector<SNUserBadge> userBadges = new JMVector<SNUserBadge>();

    /**
     * Holds only the page returned by the last successful loadFeed, not an accumulated list.
     */
    public JMVector<SNUserPosting> feedPostings = new JMVector<SNUserPosting>();
    /**
     * TownListResult writes replies to the primary list when its refresh flag is true, and to the
     * secondary list when it is false.
     */
    public JMVector<SNUserPosting> townPostingsPrimary = new JMVector<SNUserPosting>();
    public JMVector<SNUserPosting> townPostingsSecondary = new JMVector<SNUserPosting>();

    /**
     * Set by FeaturedListResult and LatestListResult respectively.
     */
    public JMVector<SNUserPosting> townFeaturedPostings = new JMVector<SNUserPosting>();
    public JMVector<SNUserPosting> townLatestPostings = new JMVector<SNUserPosting>();

    public JMVector<SNUserPostingFame> famePostings = new JMVector<SNUserPostingFame>();
    public JMVector<SNClubUserPosting> clubPostings = new JMVector<SNClubUserPosting>();

    /**
     * Stays null until a ClubBannerResult receives a successful reply.
     */
    public SNTownClubBanner townClubBanner;
    /**
     * Both stay null until loadBanners succeeds for the matching type; hasBanners treats null as
     * no banners.
     */
    public SNBannerList clubBanners = null;
    public SNBannerList feedBanners = null;

    /**
     * Paging cursor for loadFeed. It starts at 0, takes Reply_LastFeedTime from each successful
     * reply, and is sent back only on non-refresh loads.
     */
    public long lastFeedTime = 0;

    /**
     * Both are filled in by ChannelInformationResult from the user's channel reply.
     */
    public int followingCount = 0;
    public long clubUuid = 0;

    /**
     * Passed through to every onComplete and onFailed call so the callback can update the loading
     * display.
     */
    public MLContent_Loading loadingView = null;

    public FeedListPresenter(MLContent_Loading loadingView) {
        this.loadingView = loadingView;
    }

    /**
     * Returns true only for FEED_BANNER or CLUB_BANNER when the stored list exists and is
     * non-empty. For example, feedBanners holding an empty list gives false, and SING_BANNER or
     * CONTEST_BANNER always give false.
     */
    public boolean hasBanners(BannerType bannerType) {
        if (bannerType == BannerType.FEED_BANNER &&
                feedBanners != null && feedBanners.mBannerList != null && feedBanners.mBannerList.size() > 0) {
            return true;
        } else if (bannerType == BannerType.CLUB_BANNER &&
                clubBanners != null && clubBanners.mBannerList != null && clubBanners.mBannerList.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    public void loadBanners(final BannerType bannerType, final LoadingCallback callback) {
        // When offline, the callback fails right away and no request is built, so bannerRequest
        // keeps its previous value.
        if(!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, loadingView);
            return;
        }

        bannerRequest = new JMM_Banner_Get_List();
        bannerRequest.Call_BannerTypeCode = bannerType.code;
        Tool_App.createJMMSender(bannerRequest).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM jmm) {
                JMM_Banner_Get_List recvMessage = (JMM_Banner_Get_List) jmm;
                if(recvMessage.isSuccess()) {
                    // Replies for the other two types still report completion, but their banners
                    // are not stored anywhere.
                    if(bannerType == BannerType.CLUB_BANNER) {
                        clubBanners = recvMessage.Reply_Banners;
                    } else if(bannerType == BannerType.FEED_BANNER) {
                        feedBanners = recvMessage.Reply_Banners;
                    }

                    // Banners are not paged, so the more-data flag is always false.
                    callback.onComplete(false, loadingView);
                } else {
                    callback.onFailed(LoadingCallback.ErrorType.NO_DATA, loadingView);
                }
            }
        }).start();

    }

    public void loadEverySingStarFeed(final LoadingCallback callback) {
        if(!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, loadingView);
            return;
        }

        everySingStarFeedRequest = new JMM_Feed_EverySingStar_Get_List();
        Tool_App.createJMMSender(everySingStarFeedRequest).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM jmm) {
                JMM_Feed_EverySingStar_Get_List param_JMInput = (JMM_Feed_EverySingStar_Get_List) jmm;
                if(param_JMInput.isSuccess()) {
                    userBadges = param_JMInput.Reply_List_UserBadge;
                    callback.onComplete(false, loadingView);
                } else {
                    callback.onFailed(LoadingCallback.ErrorType.NO_DATA, loadingView);
                }
            }
        }).start();
    }

    /**
     * With refresh true, the request is reset through initValueForList and the cursor is ignored.
     * Otherwise the stored lastFeedTime is sent, so the server returns the page after it.
     */
    public void loadFeed(boolean refresh, final LoadingCallback callback) {
        if(!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, loadingView);
            return;
        }

        feedRequest= new JMM_Feed_Get_List_V2();
        // Example: a first call with refresh true gets a reply carrying time T. The next call with
        // refresh false sends T as Call_LastFeedTime and receives the following page.
        if(refresh)
            feedRequest.initValueForList();
        else
            feedRequest.Call_LastFeedTime = lastFeedTime;
        Tool_App.createJMMSender(feedRequest).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM jmm) {
                JMM_Feed_Get_List_V2 recvMessage = (JMM_Feed_Get_List_V2) jmm;
                if(recvMessage.isSuccess()) {
                    // The cursor is updated before the callback runs, so a next-page load started
                    // from the callback already uses the new value.
                    lastFeedTime = recvMessage.Reply_LastFeedTime;
                    feedPostings = recvMessage.Reply_List_UserPostings;
                    // onComplete receives true only while isNoMoreList reports that further pages
                    // exist.
                    if(recvMessage.isNoMoreList()) {
                        callback.onComplete(false, loadingView);
                    } else {
                        callback.onComplete(true, loadingView);
                    }
                } else {
                    callback.onFailed(LoadingCallback.ErrorType.NO_DATA, loadingView);
                }
            }
        }).start();
    }

    /**
     * Listener for a user channel request. It records the following count and the club UUID of the
     * channel's user on the presenter, then completes without a more-data flag.
     */
    public static class ChannelInformationResult implements OnJMMResultListener {
        public final FeedListPresenter presenter;
        public final LoadingCallback callback;

        public ChannelInformationResult(FeedListPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM jmm) {
            JMM_User_Channel_Get_Information information = (JMM_User_Channel_Get_Information) jmm;
            if (information.isSuccess()) {
                SNUserChannel channel = information.Reply_UserChannel;
                presenter.followingCount = channel.mCount_Following;
                // The club UUID is read through the channel's user and that user's club.
                presenter.clubUuid = channel.mUser.mClub.mClubUUID;
                callback.onComplete(false, presenter.loadingView);
            } else {
                callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loadingView);
            }
        }
    }

    /**
     * Listener for a town posting list. The refresh flag given at construction picks which of the
     * two town fields receives the reply; the callback's more-data flag comes from isNoMoreList.
     */
    public static class TownListResult implements OnJMMResultListener {
        public final LoadingCallback callback;
        public final boolean refresh;
        public final FeedListPresenter presenter;

        public TownListResult(FeedListPresenter presenter, boolean refresh, LoadingCallback callback) {
            this.presenter = presenter;
            this.refresh = refresh;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM jmm) {
            JMM_Town_Get_List_V2 recvMessage = (JMM_Town_Get_List_V2) jmm;
            if (recvMessage.isSuccess()) {
                // the flag decides which of the two town lists receives the result
                if (refresh) {
                    presenter.townPostingsPrimary = recvMessage.Reply_List_UserPostings;
                } else {
                    presenter.townPostingsSecondary = recvMessage.Reply_List_UserPostings;
                }
                if (recvMessage.isNoMoreList()) {
                    callback.onComplete(false, presenter.loadingView);
                } else {
                    callback.onComplete(true, presenter.loadingView);
                }
            } else {
                callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loadingView);
            }
        }
    }

    /**
     * Same flow as TownListResult, but every successful reply replaces townFeaturedPostings.
     */
    public static class FeaturedListResult implements OnJMMResultListener {
        public final FeedListPresenter presenter;
        public final LoadingCallback callback;

        public FeaturedListResult(FeedListPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM jmm) {
            JMM_Town_Get_List_V2 recvMessage = (JMM_Town_Get_List_V2) jmm;
            if (recvMessage.isSuccess()) {
                presenter.townFeaturedPostings = recvMessage.Reply_List_UserPostings;
                if (recvMessage.isNoMoreList()) {
                    callback.onComplete(false, presenter.loadingView);
                } else {
                    callback.onComplete(true, presenter.loadingView);
                }
            } else {
                callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loadingView);
            }
        }
    }

    /**
     * Same flow as FeaturedListResult, storing into townLatestPostings instead.
     */
    public static class LatestListResult implements OnJMMResultListener {
        public final FeedListPresenter presenter;
        public final LoadingCallback callback;

        public LatestListResult(FeedListPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM jmm) {
            JMM_Town_Get_List_V2 recvMessage = (JMM_Town_Get_List_V2) jmm;
            if (recvMessage.isSuccess()) {
                presenter.townLatestPostings = recvMessage.Reply_List_UserPostings;
                if (recvMessage.isNoMoreList()) {
                    callback.onComplete(false, presenter.loadingView);
                } else {
                    callback.onComplete(true, presenter.loadingView);
                }
            } else {
                callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loadingView);
            }
        }
    }

    /**
     * Listener for club posting pages. Each successful reply replaces clubPostings, and the
     * callback is told whether more pages remain.
     */
    public static class ClubPostingResult implements OnJMMResultListener {
        public final FeedListPresenter presenter;
        public final LoadingCallback callback;

        public ClubPostingResult(FeedListPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM jmm) {
            JMM_Town_ClubPosting_Get_List recvMessage = (JMM_Town_ClubPosting_Get_List) jmm;
            if (recvMessage.isSuccess()) {
                presenter.clubPostings = recvMessage.Reply_List_ClubUserPostings;
                if (recvMessage.isNoMoreList()) {
                    callback.onComplete(false, presenter.loadingView);
                } else {
                    callback.onComplete(true, presenter.loadingView);
                }
            } else {
                callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loadingView);
            }
        }
    }

    /**
     * Listener for fame postings. A successful reply replaces famePostings.
     */
    public static class FameListResult implements OnJMMResultListener {
        public final FeedListPresenter presenter;
        public final LoadingCallback callback;

        public FameListResult(FeedListPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM jmm) {
            JMM_UserPosting_Fame_Get_List recvMessage = (JMM_UserPosting_Fame_Get_List) jmm;
            if (recvMessage.isSuccess()) {
                presenter.famePostings = recvMessage.Reply_List_UserPostingFames;
                // Passing the negated flag directly gives the same result as the if/else used by
                // the other listeners: true while more pages remain.
                callback.onComplete(!recvMessage.isNoMoreList(), presenter.loadingView);
            } else {
                callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loadingView);
            }
        }
    }

    /**
     * Listener for the town club banner. The banner is a single object, so the callback always
     * receives false for more data.
     */
    public static class ClubBannerResult implements OnJMMResultListener {
        public final FeedListPresenter presenter;
        public final LoadingCallback callback;

        public ClubBannerResult(FeedListPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM jmm) {
            JMM_Town_Club_Banner_Get recvMessage = (JMM_Town_Club_Banner_Get) jmm;
            if (recvMessage.isSuccess()) {
                presenter.townClubBanner = recvMessage.Reply_TownClubBanner;
                callback.onComplete(false, presenter.loadingView);
            } else {
                callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loadingView);
            }
        }
    }
}
