/*
 * Holds the state behind one user's channel screen and fills it from server replies: the channel
 * info and badges, follow and block flags, and paged lists of postings, duet postings and song
 * uploads (each in a regular and a popular order), plus followers and followings. Each list loader
 * checks the network, then builds or reuses a paging request, stamps it with targetUserUuid and
 * its query flags, and sends it through Tool_App.createJMMSender. On a reply it appends the page
 * to the matching vector, updates that list's hasMore flag and the shared lastReplySize, and
 * reports through the LoadingCallback. loadUserChannel sets targetUserUuid, and the list loaders
 * query whatever value it holds, which stays 0 until set. The static listener classes handle
 * replies to requests sent elsewhere, such as follow lists, follow, block, upload cancel and
 * encoding retry, and write into the presenter they are given.
 */
package com.sm1.EverySing.GNB00_UserChannel.presenter;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Get_List_V2;
import com.cyrerio.everysing.server.message.JMM_User_Channel_Get_Information_Total_V2;
import com.cyrerio.everysing.server.message.JMM_User_Follower_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_Following_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_SongUpload_Get_List;
import com.cyrerio.everysing.server.structure.SNBadge;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserChannel;
import com.cyrerio.everysing.server.structure.SNUserFollow;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.network.callback.LoadingCallback;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Upload_Cancel;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Encoding_Retry;
import com.cyrerio.everysing.server.message.JMM_User_Follow;
import com.cyrerio.everysing.server.message.JMM_User_Block;

public class UserInfoPresenter {
    /**
     * Paging requests, one per list. A load with isFirst true, or with the field null, builds a
     * fresh one; otherwise the same object is sent again for the next page. Each listener also
     * compares its reply against this field to detect a stale reply.
     */
    public JMM_UserPosting_Get_List_V2 postingList = null;
    public JMM_UserPosting_Get_List_V2 popularPostingList = null;
    public JMM_UserPosting_Get_List_V2 duetPostingList = null;
    public JMM_UserPosting_Get_List_V2 popularDuetPostingList = null;
    public JMM_User_SongUpload_Get_List songUploadList = null;
    public JMM_User_SongUpload_Get_List popularSongUploadList = null;
    public JMM_User_Following_Get_List followingList = null;
    public JMM_User_Follower_Get_List followerList = null;

    /**
     * Set only by a successful loadUserChannel reply; resetUserChannel puts it back to null.
     */
    public SNUserChannel userChannel = null;
    /**
     * Pages gathered so far: each successful reply appends its whole list, and building a fresh
     * request for that list clears it.
     */
    public JMVector<SNUserPosting> popularPostings = new JMVector<>();
    public JMVector<SNUserPosting> postings = new JMVector<>();
    public JMVector<SNUserPosting> popularDuetPostings = new JMVector<>();
    public JMVector<SNUserPosting> duetPostings = new JMVector<>();
    public JMVector<SNSong> popularSongs = new JMVector<>();
    public JMVector<SNSong> songs = new JMVector<>();
    public JMVector<SNUserFollow> followers = new JMVector<>();
    public JMVector<SNUserFollow> followings = new JMVector<>();
    public JMVector<SNBadge> badges = new JMVector<>();

    /**
     * Starts true and follows each reply's List_Reply_DontMore. hasMoreFollowings and
     * hasMoreFollowers start false by Java default, and neither clearLists nor resetUserChannel
     * resets them.
     */
    public boolean hasMorePopularPostings = true;
    public boolean hasMorePostings = true;
    public boolean hasMorePopularDuetPostings = true;
    public boolean hasMoreDuetPostings = true;
    public boolean hasMorePopularSongs = true;
    public boolean hasMoreFollowings, hasMoreFollowers;
    public boolean hasMoreSongs = true;

    /**
     * Size of the most recent successful page from any list. All loaders and both follow-list
     * listeners write it, so it reflects whichever reply arrived last.
     */
    public int lastReplySize = 0;
    /**
     * Target user for every list request; written by loadUserChannel before its request is sent.
     */
    public long targetUserUuid = 0;
    /**
     * Set from the channel reply, then inverted locally by FollowResultListener and
     * BlockResultListener on success.
     */
    public boolean isFollowing = false, isBlocked = false;

    /**
     * Passed back through each callback by the loaders and the follow-list, follow and block
     * listeners; the cancel and retry listeners pass null instead.
     */
    public MLContent_Loading loadingView = null;

    public UserInfoPresenter(MLContent_Loading loadingView) {
        this.loadingView = loadingView;
    }

    /**
     * Drops everything loaded for the current user, including follower and following pages and
     * their requests. It leaves targetUserUuid, badges, isFollowing, isBlocked and the follow-list
     * hasMore flags as they are.
     */
    public void resetUserChannel() {
        userChannel = null;
        followers.clear();
        followings.clear();
        followerList = null;
        followingList = null;
        clearLists();
    }

    /**
     * Resets the postings and songs lists to page one. Because the request fields are nulled, the
     * next load builds a new request even when isFirst is false, and any reply still in flight for
     * an old request fails the identity check and is dropped.
     */
    public void clearLists() {
        lastReplySize = 0;

        popularPostings.clear();
        postings.clear();
        popularDuetPostings.clear();
        duetPostings.clear();
        popularSongs.clear();
        songs.clear();

        hasMorePopularPostings = true;
        hasMorePostings = true;
        hasMorePopularDuetPostings = true;
        hasMoreDuetPostings = true;
        hasMorePopularSongs = true;
        hasMoreSongs = true;

        popularPostingList = null;
        postingList = null;
        popularDuetPostingList = null;
        duetPostingList = null;
        popularSongUploadList = null;
        songUploadList = null;
    }

    /**
     * Loads one page of duet postings. isFirst true restarts from an empty list; false continues
     * from the request kept in duetPostingList.
     */
    public void loadDuetPostings(boolean isFirst, final LoadingCallback callback) {
        // Without a network the callback fails at once, and no request or list state is touched.
        if(!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed((LoadingCallback.ErrorType.NETWORK_DISABLE), loadingView);
            return;
        }

        // Example: a call with isFirst false after clearLists finds the field null, so it still
        // builds a new request and clears duetPostings.
        if(isFirst || duetPostingList == null) {
            if (isFirst) {
                duetPostingList = null;
            }
            duetPostingList = new JMM_UserPosting_Get_List_V2();
            duetPostingList.initValueForList();
            duetPostings.clear();
        }

        // The query fields are written on every call, not only when the request is created, so a
        // reused request carries the current targetUserUuid.
        duetPostingList.Call_Target_UserUUID = targetUserUuid;
        duetPostingList.Call_IsJoinDuet = true;
        duetPostingList.Call_IsPopular = false;
        duetPostingList.Call_IsTown = false;
        // Captured so the listener can tell whether duetPostingList was replaced or cleared while
        // this request was out.
        final JMM_UserPosting_Get_List_V2 request = duetPostingList;
        Tool_App.createJMMSender(duetPostingList).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM jmm) {
                // Example: a next-page request is pending when a load with isFirst true replaces
                // the field. When the older reply arrives, the references differ, so it returns
                // without touching duetPostings and without calling the callback.
                if(duetPostingList != request) {
                    return;
                }
                JMM_UserPosting_Get_List_V2 reply =((JMM_UserPosting_Get_List_V2)jmm);
                // Result code 0 means success. Any other code reports NO_DATA and leaves the list,
                // hasMore flag and lastReplySize unchanged.
                if(reply.Reply_ZZ_ResultCode == 0) {
                    // Result
                    duetPostings.add(reply.Reply_List_UserPostings);
                    // The same negated DontMore value is stored and passed to onComplete, so the
                    // caller and hasMoreDuetPostings agree on whether another page exists.
                    hasMoreDuetPostings = !reply.List_Reply_DontMore;
                    // Example: a page of 20 postings sets lastReplySize to 20, whatever total
                    // duetPostings now holds.
                    lastReplySize = reply.Reply_List_UserPostings.size();
                    callback.onComplete(!reply.List_Reply_DontMore, loadingView);
                } else {
                    // Error
                    callback.onFailed((LoadingCallback.ErrorType.NO_DATA), loadingView);
                }
            }
        }).start();
    }

    /**
     * Same flow as loadDuetPostings, but with the popular flag set; pages accumulate in
     * popularDuetPostings under popularDuetPostingList.
     */
    public void loadPopularDuetPostings(boolean isFirst, final LoadingCallback callback) {

        if(!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed((LoadingCallback.ErrorType.NETWORK_DISABLE), loadingView);
            return;
        }

        if(isFirst || popularDuetPostingList == null) {
            if (isFirst) {
                popularDuetPostingList = null;
            }
            popularDuetPostingList = new JMM_UserPosting_Get_List_V2();
            popularDuetPostingList.initValueForList();
            popularDuetPostings.clear();
        }

        popularDuetPostingList.Call_Target_UserUUID = targetUserUuid;
        popularDuetPostingList.Call_IsJoinDuet = true;
        // The only query field that differs from the regular duet request.
        popularDuetPostingList.Call_IsPopular = true;
        popularDuetPostingList.Call_IsTown = false;
        final JMM_UserPosting_Get_List_V2 request = popularDuetPostingList;
        Tool_App.createJMMSender(popularDuetPostingList).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM jmm) {
                // A reply whose request was replaced or cleared is ignored without a callback.
                if(popularDuetPostingList != request) {
                    return;
                }
                JMM_UserPosting_Get_List_V2 reply =((JMM_UserPosting_Get_List_V2)jmm);
                if(reply.Reply_ZZ_ResultCode == 0) {
                    // Result
                    popularDuetPostings.add(reply.Reply_List_UserPostings);
                    hasMorePopularDuetPostings = !reply.List_Reply_DontMore;
                    lastReplySize = reply.Reply_List_UserPostings.size();

                    callback.onComplete(!reply.List_Reply_DontMore,loadingView);
                } else {
                    // Error
                    callback.onFailed((LoadingCallback.ErrorType.NO_DATA),loadingView);
                }
            }
        }).start();
    }

    /**
     * Pages through songs the target user uploaded, using a different message type. That message
     * carries the user in Call_UserUUID and has no duet or town flags.
     */
    public void loadSongUploads(boolean isFirst, final LoadingCallback callback) {
        if(!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed((LoadingCallback.ErrorType.NETWORK_DISABLE), loadingView);
            return;
        }

        // A fresh request also empties songs, so the first reply is not appended after old
        // entries.
        if(isFirst || songUploadList == null) {
            if (isFirst) {
                songUploadList = null;
            }
            songUploadList= new JMM_User_SongUpload_Get_List();
            songUploadList.initValueForList();
            songs.clear();
        }

        songUploadList.Call_UserUUID = targetUserUuid;
        songUploadList.Call_IsPopular = false;
        final JMM_User_SongUpload_Get_List request = songUploadList;
        Tool_App.createJMMSender(songUploadList).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM jmm) {
                // A stale reply is ignored here as in the postings loaders, so hasMoreSongs keeps
                // its prior value.
                if(songUploadList != request) {
                    return;
                }
                JMM_User_SongUpload_Get_List reply = ((JMM_User_SongUpload_Get_List) jmm);
                if (reply.Reply_ZZ_ResultCode == 0) {
                    // Result
                    songs.add(reply.Reply_List_Songs);
                    hasMoreSongs = !reply.List_Reply_DontMore;
                    // Set from Reply_List_Songs, the same list appended to songs above.
                    lastReplySize = reply.Reply_List_Songs.size();

                    callback.onComplete(!reply.List_Reply_DontMore, loadingView);
                } else {
                    // Error
                    callback.onFailed((LoadingCallback.ErrorType.NO_DATA), loadingView);
                }
            }
        }).start();
    }


    /**
     * Same as loadSongUploads with Call_IsPopular true, accumulating into popularSongs.
     */
    public void loadPopularSongUploads(boolean isFirst, final LoadingCallback callback) {
        if(!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed((LoadingCallback.ErrorType.NETWORK_DISABLE), loadingView);
            return;
        }

        if(isFirst || popularSongUploadList == null) {
            if (isFirst) {
                popularSongUploadList = null;
            }
            popularSongUploadList= new JMM_User_SongUpload_Get_List();
            popularSongUploadList.initValueForList();
            popularSongs.clear();
        }

        popularSongUploadList.Call_UserUUID = targetUserUuid;
        popularSongUploadList.Call_IsPopular = true;
        final JMM_User_SongUpload_Get_List request = popularSongUploadList;
        Tool_App.createJMMSender(popularSongUploadList).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM jmm) {
                // Compared by reference, so only the exact request object built by the latest
                // fresh start is accepted.
                if(popularSongUploadList != request) {
                    return;
                }
                JMM_User_SongUpload_Get_List reply = ((JMM_User_SongUpload_Get_List) jmm);
                if (reply.Reply_ZZ_ResultCode == 0) {
                    // Result
                    popularSongs.add(reply.Reply_List_Songs);
                    hasMorePopularSongs = !reply.List_Reply_DontMore;
                    lastReplySize = reply.Reply_List_Songs.size();

                    callback.onComplete(!reply.List_Reply_DontMore, loadingView);
                } else {
                    // Error
                    callback.onFailed((LoadingCallback.ErrorType.NO_DATA), loadingView);
                }
            }
        }).start();
    }

    /**
     * Pages through the target user's regular postings: not duet, not popular, not town.
     */
    public void loadPostings(boolean isFirst, final LoadingCallback callback) {
        if(!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed((LoadingCallback.ErrorType.NETWORK_DISABLE), loadingView);
            return;
        }
        // With isFirst false and a live postingList, the previous request object is resent as is,
        // apart from the flags set below.
        if(isFirst || postingList == null) {
            if (isFirst) {
                postingList = null;
            }
            postingList = new JMM_UserPosting_Get_List_V2();
            postingList.initValueForList();
            postings.clear();
        }
        postingList.Call_Target_UserUUID = targetUserUuid;
        postingList.Call_IsJoinDuet = false;
        postingList.Call_IsPopular = false;
        postingList.Call_IsTown = false;
        final JMM_UserPosting_Get_List_V2 request = postingList;
        Tool_App.createJMMSender(postingList).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM jmm) {
            // A reply for a request that was since replaced or cleared belongs to an older list.
            if(postingList != request) {
                return;
            }
            JMM_UserPosting_Get_List_V2 reply =((JMM_UserPosting_Get_List_V2)jmm);
            // On failure, postings keeps the pages already loaded, so a retry with isFirst false
            // continues from the same request.
            if(reply.Reply_ZZ_ResultCode == 0) {
                // Result
                postings.add(reply.Reply_List_UserPostings);
                hasMorePostings = !reply.List_Reply_DontMore;
                lastReplySize = reply.Reply_List_UserPostings.size();

                callback.onComplete(!reply.List_Reply_DontMore,loadingView);
            } else {
                // Error
                callback.onFailed((LoadingCallback.ErrorType.NO_DATA),loadingView);
            }
            }
        }).start();
    }

    /**
     * Same as loadPostings with Call_IsPopular true, accumulating into popularPostings.
     */
    public void loadPopularPostings(boolean isFirst, final LoadingCallback callback) {
        if(!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed((LoadingCallback.ErrorType.NETWORK_DISABLE), loadingView);
            return;
        }

        if(isFirst || popularPostingList == null) {
            if (isFirst) {
                popularPostingList = null;
            }
            popularPostingList = new JMM_UserPosting_Get_List_V2();
            popularPostingList.initValueForList();
            popularPostings.clear();
        }

        popularPostingList.Call_Target_UserUUID = targetUserUuid;
        popularPostingList.Call_IsJoinDuet = false;
        popularPostingList.Call_IsPopular = true;
        popularPostingList.Call_IsTown = false;
        final JMM_UserPosting_Get_List_V2 request = popularPostingList;
        Tool_App.createJMMSender(popularPostingList).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM jmm) {
                // Stale replies are dropped, so popularPostings only ever holds pages from the
                // current request.
                if(popularPostingList != request) {
                    return;
                }
                JMM_UserPosting_Get_List_V2 reply =((JMM_UserPosting_Get_List_V2)jmm);
                if(reply.Reply_ZZ_ResultCode == 0) {
                    // Result
                    popularPostings.add(reply.Reply_List_UserPostings);
                    hasMorePopularPostings = !reply.List_Reply_DontMore;
                    lastReplySize = reply.Reply_List_UserPostings.size();

                    callback.onComplete(!reply.List_Reply_DontMore,loadingView);
                } else {
                    // Error
                    callback.onFailed((LoadingCallback.ErrorType.NO_DATA),loadingView);
                }
            }
        }).start();
    }

    /**
     * Fetches the channel header for a user. Each call builds a new request, and its reply is
     * applied without an identity check.
     */
    public void loadUserChannel(long uuid, final LoadingCallback callback) {
        if(!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed((LoadingCallback.ErrorType.NETWORK_DISABLE), loadingView);
            return;
        }

        JMM_User_Channel_Get_Information_Total_V2 request = new JMM_User_Channel_Get_Information_Total_V2();
        // The signed-in user's id is sent alongside the target; the reply's follow and block flags
        // become this presenter's isFollowing and isBlocked.
        request.Call_UserUUID = Manager_User.getUserUUID();
        request.Call_Target_UserUUID = uuid;
        // Assigned before the reply arrives, so list loads started right after this call already
        // query the new user, even if this request later fails.
        targetUserUuid = uuid;
        Tool_App.createJMMSender(request).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM jmm) {
                JMM_User_Channel_Get_Information_Total_V2 reply = (JMM_User_Channel_Get_Information_Total_V2) jmm;
                if(reply.Reply_ZZ_ResultCode == 0) {
                    // Result
                    userChannel = reply.Reply_UserChannel;
                    isFollowing = reply.Reply_IsFollow;
                    isBlocked = reply.Reply_IsBlock_ToTarget;
                    // Replaces the badges vector with the reply's list rather than appending,
                    // unlike the paged lists.
                    badges = reply.Reply_List_Badges;

                    // Passes false because the channel info has no further pages.
                    callback.onComplete(false, loadingView);
                } else {
                    // Error
                    callback.onFailed((LoadingCallback.ErrorType.NO_DATA), loadingView);
                }
            }
        }).start();
    }

    /**
     * Reports the result of an upload cancel. The presenter argument is accepted but not stored,
     * and the callback gets a null loading view.
     */
    public static class UploadCancelResultListener implements OnJMMResultListener {
        public final LoadingCallback callback;

        public UploadCancelResultListener(UserInfoPresenter presenter, LoadingCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(JMM jmm) {
            JMM_UserPosting_Upload_Cancel reply =((JMM_UserPosting_Upload_Cancel)jmm);
            if(reply.Reply_ZZ_ResultCode == 0) {
                // Result
                callback.onComplete(false, null);
            } else {
                // Error
                callback.onFailed((LoadingCallback.ErrorType.NO_DATA), null);
            }

            // Any non-empty server message is toasted, after the callback has run, whether the
            // cancel succeeded or failed.
            if(reply.Reply_ZZ_ResultMessage != null && !reply.Reply_ZZ_ResultMessage.isEmpty()) {
                JMProject_AndroidApp.toast(reply.Reply_ZZ_ResultMessage);
            }
        }
    }

    /**
     * Reports the result of an encoding retry in the same way as the upload cancel listener: null
     * loading view, presenter not kept.
     */
    public static class EncodingRetryResultListener implements OnJMMResultListener {
        public final LoadingCallback callback;

        public EncodingRetryResultListener(UserInfoPresenter presenter, LoadingCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(JMM jmm) {
            JMM_UserPosting_Encoding_Retry reply =((JMM_UserPosting_Encoding_Retry)jmm);
            if(reply.Reply_ZZ_ResultCode == 0) {
                // Result
                callback.onComplete(false, null);
            } else {
                // Error
                callback.onFailed((LoadingCallback.ErrorType.NO_DATA), null);
            }

            // Toasts a non-empty message on both success and failure.
            if(reply.Reply_ZZ_ResultMessage != null && !reply.Reply_ZZ_ResultMessage.isEmpty()) {
                JMProject_AndroidApp.toast(reply.Reply_ZZ_ResultMessage);
            }
        }
    }

    /**
     * Appends a page of followings to the given presenter. Unlike the list loaders, it has no
     * stale-reply check, so every reply it receives is appended.
     */
    public static class FollowingListResultListener implements OnJMMResultListener {
        public final UserInfoPresenter presenter;
        public final LoadingCallback callback;

        public FollowingListResultListener(UserInfoPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM jmm) {
            JMM_User_Following_Get_List reply =((JMM_User_Following_Get_List)jmm);
            if(reply.Reply_ZZ_ResultCode == 0) {
                // Result
                presenter.followings.add(reply.Reply_List_Following);
                presenter.hasMoreFollowings = !reply.List_Reply_DontMore;
                presenter.lastReplySize = reply.Reply_List_Following.size();

                callback.onComplete(!reply.List_Reply_DontMore,presenter.loadingView);
            } else {
                // Error
                callback.onFailed((LoadingCallback.ErrorType.NO_DATA),presenter.loadingView);
            }
        }
    }

    /**
     * Appends a page of followers to the given presenter, updating hasMoreFollowers and
     * lastReplySize. Like the followings listener, it does no identity check.
     */
    public static class FollowerListResultListener implements OnJMMResultListener  {
        public final LoadingCallback callback;
        public final UserInfoPresenter presenter;

        public FollowerListResultListener(UserInfoPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM jmm) {
            JMM_User_Follower_Get_List reply =((JMM_User_Follower_Get_List)jmm);
            if(reply.Reply_ZZ_ResultCode == 0) {
                // Result
                presenter.followers.add(reply.Reply_List_Follower);
                presenter.hasMoreFollowers = !reply.List_Reply_DontMore;
                presenter.lastReplySize = reply.Reply_List_Follower.size();

                callback.onComplete(!reply.List_Reply_DontMore,presenter.loadingView);
            } else {
                // Error
                callback.onFailed((LoadingCallback.ErrorType.NO_DATA),presenter.loadingView);
            }
        }
    }

    /**
     * Handles a follow or unfollow reply. On success it inverts isFollowing instead of reading a
     * state from the reply; for example, false becomes true.
     */
    public static class FollowResultListener implements OnJMMResultListener {
        public final LoadingCallback callback;
        public final UserInfoPresenter presenter;

        public FollowResultListener(UserInfoPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM jmm) {
            JMM_User_Follow reply = (JMM_User_Follow)jmm;
            if(reply.isSuccess()){
                presenter.isFollowing = !presenter.isFollowing;
                callback.onComplete(false,presenter.loadingView);
            } else {
                // Failure uses RESULT_MASSAGE and always toasts the server message, without the
                // empty check the cancel and retry listeners make.
                callback.onFailed(LoadingCallback.ErrorType.RESULT_MASSAGE,presenter.loadingView);
                JMProject_AndroidApp.toast(reply.Reply_ZZ_ResultMessage);
            }
        }
    }

    /**
     * Handles a block or unblock reply. Success inverts isBlocked, for example true to false;
     * failure reports NO_DATA with no toast.
     */
    public static class BlockResultListener implements OnJMMResultListener {
        public final LoadingCallback callback;
        public final UserInfoPresenter presenter;

        public BlockResultListener(UserInfoPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM jmm) {
            JMM_User_Block reply = (JMM_User_Block)jmm;
            if(reply.isSuccess()){
                presenter.isBlocked = !presenter.isBlocked;
                callback.onComplete(false,presenter.loadingView);
            } else {
                callback.onFailed(LoadingCallback.ErrorType.NO_DATA,presenter.loadingView);
            }
        }
    }
}
