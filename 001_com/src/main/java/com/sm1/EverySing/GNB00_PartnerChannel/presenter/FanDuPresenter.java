/*
 * Keeps the data behind a channel screen: the channel info from loadChannelInfo, three tabs of
 * duet or broadcast postings for one posting, and page lists of FantasticDuo postings that the
 * static result listeners fill. Each load method checks the network, builds a request, and starts
 * it through Tool_App with a listener. That listener writes the reply into public fields on the
 * presenter and then calls the LoadingCallback. Callers read those fields after onComplete, whose
 * first argument says whether the server reports more pages. reset clears the posting pages and
 * requests, clearUserPostings clears the three tabs, and neither touches channel info.
 */
package com.sm1.EverySing.GNB00_PartnerChannel.presenter;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Get_List_V2;
import com.cyrerio.everysing.server.message.JMM_User_Follow;
import com.cyrerio.everysing.server.message.JMM_ZZ_FantasticDuo_Channel_Get_Information_V2;
import com.cyrerio.everysing.server.message.JMM_ZZ_FantasticDuo_Posting_Get_List;
import com.cyrerio.everysing.server.structure.SNFDEpisode;
import com.cyrerio.everysing.server.structure.SNImageBanner;
import com.cyrerio.everysing.server.structure.SNUserChannel;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.network.callback.LoadingCallback;

import java.util.concurrent.ConcurrentHashMap;

public class FanDuPresenter {

    //channel
    public JMVector<SNFDEpisode> episodes = new JMVector<>();
    /**
     * isFollowing, userChannel and banner, like episodes above, are replaced only by a successful
     * loadChannelInfo reply and keep these defaults until then.
     */
    public boolean isFollowing = false;
    public SNUserChannel userChannel = null;
    public SNImageBanner banner = null;

    //posting
    public boolean hasMorePostings = false;
    /**
     * hasMorePostingsSecond is also written by PostingsByKeyResultListener, and
     * hasMorePostingsThird by PostingsByKeyBResultListener, so each holds the state of whichever
     * of its writers replied last.
     */
    public boolean hasMorePostingsSecond = false;
    public boolean hasMorePostingsThird = false;

    /**
     * These lists grow page by page: each Postings*ResultListener adds its reply page to the
     * matching list, and only reset() empties them.
     */
    public JMVector<SNUserPosting> postings = new JMVector<SNUserPosting>();
    public JMVector<SNUserPosting> postingsSecond = new JMVector<SNUserPosting>();
    public JMVector<SNUserPosting> postingsThird = new JMVector<SNUserPosting>();

    /**
     * Maps a caller-chosen key to the pages loaded for it. The first reply for a key stores the
     * reply's own vector, and later replies are added to that same vector. postingsByKeyB works
     * the same way through PostingsByKeyBResultListener.
     */
    public ConcurrentHashMap<Long, JMVector<SNUserPosting>> postingsByKey = new ConcurrentHashMap<>();
    public ConcurrentHashMap<Long, JMVector<SNUserPosting>> postingsByKeyB = new ConcurrentHashMap<>();

    public JMM_ZZ_FantasticDuo_Posting_Get_List postingsRequest = null;
    public JMM_ZZ_FantasticDuo_Posting_Get_List postingsRequestSecond = null;
    public JMM_ZZ_FantasticDuo_Posting_Get_List postingsRequestThird = null;

    public ConcurrentHashMap<Long, JMM_ZZ_FantasticDuo_Posting_Get_List> postingsRequestByKey = new ConcurrentHashMap<>();
    public ConcurrentHashMap<Long, JMM_ZZ_FantasticDuo_Posting_Get_List> postingsRequestByKeyB = new ConcurrentHashMap<>();

    /**
     * Every posting and user-posting listener writes this, so it holds the page size of the most
     * recent reply, whichever list that reply belongs to; reset() sets it back to 0.
     */
    public int lastPageSize = 0;

    //user posting
    public boolean hasMoreFirstUserPostings;
    public boolean hasMoreSecondUserPostings;
    public boolean hasMoreThirdUserPostings;

    /**
     * Each UserPostings*ResultListener assigns the reply's vector to its field, replacing the
     * previous list object rather than adding to it.
     */
    public JMVector<SNUserPosting> userPostings = new JMVector<>();
    public JMVector<SNUserPosting> userPostingsSecond = new JMVector<>();
    public JMVector<SNUserPosting> userPostingsThird = new JMVector<>();

    /**
     * The matching requestLoadPosts* method builds a new request object on every call, so each
     * field holds only the latest one.
     */
    public JMM_UserPosting_Get_List_V2 userPostingsRequest = null;
    public JMM_UserPosting_Get_List_V2 userPostingsRequestSecond = null;
    public JMM_UserPosting_Get_List_V2 userPostingsRequestThird = null;

    //follow request
    public JMM_User_Follow followRequest = null;

    public FanDuPresenter() {
    }

    /**
     * Empties only the three user-posting tabs, which reset() does not touch. The listeners
     * replace these fields with reply vectors, so clear() here empties the vector from the latest
     * reply.
     */
    public void clearUserPostings() {
        this.hasMoreFirstUserPostings = false;
        this.hasMoreSecondUserPostings = false;
        this.hasMoreThirdUserPostings = false;

        this.userPostings.clear();
        this.userPostingsSecond.clear();
        this.userPostingsThird.clear();
    }

    /**
     * Clears all FantasticDuo posting state (page lists, per-key maps, requests, lastPageSize) but
     * leaves channel info and the user-posting tabs as they are; clearUserPostings handles the
     * tabs.
     */
    public void reset() {
        this.hasMorePostings = false;
        this.hasMorePostingsSecond = false;
        this.hasMorePostingsThird = false;

        this.postings.clear();
        this.postingsSecond.clear();
        this.postingsThird.clear();
        this.postingsByKey.clear();
        this.postingsByKeyB.clear();

        this.postingsRequest = null;
        this.postingsRequestSecond = null;
        this.postingsRequestThird = null;

        this.postingsRequestByKey.clear();
        this.postingsRequestByKeyB.clear();
        this.lastPageSize = 0;
    }

    /**
     * Returns null for a key with no successful reply yet, because the map gains an entry only
     * when PostingsByKeyBResultListener stores a page.
     */
    public JMVector<SNUserPosting> getPostingsByKeyB(long key) {
        return postingsByKeyB.get(key);
    }

    /**
     * Returns null until PostingsByKeyResultListener has stored a page under this key.
     */
    public JMVector<SNUserPosting> getPostingsByKey(long key) {
        return postingsByKey.get(key);
    }

    /**
     * Loads the popular duets of one posting into userPostings (tab 0).
     */
    public void requestLoadPosts(final LoadingCallback callback, long userPostingUUID) {
        // When offline, this reports NETWORK_DISABLE and returns before building a request, so
        // userPostingsRequest and userPostings keep their previous values.
        if (JMProject_AndroidApp.isNetworkAvailable() == false) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, null);
            return;
        }
        userPostingsRequest = new JMM_UserPosting_Get_List_V2();
        // The call fields are set after initValueForList, so nothing it sets can replace them.
        userPostingsRequest.initValueForList();
        userPostingsRequest.Call_IsPopular = true;
        userPostingsRequest.Call_Op2_UserPostingUUID_Duet = userPostingUUID;
        // Because each call starts from a new request object, calling again reloads the tab
        // instead of fetching a following page, and the listener replaces userPostings with the
        // reply.
        Tool_App.createRequest(userPostingsRequest).setResultListener(new UserPostingsResultListener(this, callback)).start();
    }

    /**
     * Loads the latest duets of one posting into userPostingsSecond (tab 1).
     */
    public void requestLoadPostsSecond(final LoadingCallback callback, long userPostingUUID) {
        if (JMProject_AndroidApp.isNetworkAvailable() == false) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, null);
            return;
        }
        userPostingsRequestSecond = new JMM_UserPosting_Get_List_V2();
        userPostingsRequestSecond.initValueForList();
        // Same as requestLoadPosts except Call_IsPopular is false; the reply goes to
        // userPostingsSecond.
        userPostingsRequestSecond.Call_IsPopular = false;
        userPostingsRequestSecond.Call_Op2_UserPostingUUID_Duet = userPostingUUID;
        Tool_App.createRequest(userPostingsRequestSecond).setResultListener(new UserPostingsSecondResultListener(this, callback)).start();
    }

    /**
     * Loads the broadcast postings of one posting into userPostingsThird (tab 2).
     */
    public void requestLoadPostsThird(final LoadingCallback callback, long userPostingUUID) {
        if (JMProject_AndroidApp.isNetworkAvailable() == false) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, null);
            return;
        }
        userPostingsRequestThird = new JMM_UserPosting_Get_List_V2();
        userPostingsRequestThird.initValueForList();
        // Unlike the other two tabs, Call_IsPopular is left as initValueForList set it, and the
        // posting goes through Call_Op2_UserPostingUUID_FD_BroadCast instead of the duet field.
        userPostingsRequestThird.Call_Op2_UserPostingUUID_FD_BroadCast = userPostingUUID;
        Tool_App.createRequest(userPostingsRequestThird).setResultListener(new UserPostingsThirdResultListener(this, callback)).start();
    }

    public void loadChannelInfo(final LoadingCallback callback) {
        if (JMProject_AndroidApp.isNetworkAvailable() == false) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, null);
            return;
        }

        JMM_ZZ_FantasticDuo_Channel_Get_Information_V2 request = new JMM_ZZ_FantasticDuo_Channel_Get_Information_V2();
        request.Call_UserUUID = Manager_User.getUserUUID();
        Tool_App.createRequest(request).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM jmm) {
                JMM_ZZ_FantasticDuo_Channel_Get_Information_V2 reply = (JMM_ZZ_FantasticDuo_Channel_Get_Information_V2) jmm;
                // Result code 0 means success. All four channel fields are replaced before
                // onComplete, so the callback can read them. Any other code leaves them unchanged
                // and reports NO_DATA.
                if (reply.Reply_ZZ_ResultCode == 0) {
                    FanDuPresenter.this.episodes = reply.Reply_List_Episodes;
                    FanDuPresenter.this.isFollowing = reply.Reply_IsFollow;
                    FanDuPresenter.this.userChannel = reply.Reply_UserChannel;
                    FanDuPresenter.this.banner = reply.Reply_Banner;

                    // false is passed as the more-pages argument because channel info arrives as a
                    // single reply, not a paged list.
                    callback.onComplete(false, null);
                } else {
                    callback.onFailed(LoadingCallback.ErrorType.NO_DATA, null);
                }
            }
        }).start();
    }

    /**
     * On result code 0, adds the reply page to presenter.postings, sets hasMorePostings and
     * lastPageSize, then reports the more-pages flag to the callback. On any other code it changes
     * nothing and reports NO_DATA. The Second and Third listeners below do the same for their own
     * list and flag.
     */
    public static class PostingsResultListener implements OnJMMResultListener {
        public final FanDuPresenter presenter;
        public final LoadingCallback callback;

        public PostingsResultListener(FanDuPresenter fanDuPresenter, LoadingCallback loadingCallback) {
            this.presenter = fanDuPresenter;
            this.callback = loadingCallback;
        }

        @Override // com.cyrelix.lib.core.structure.message.OnJMMResultListener
        public void onResult(JMM jmm) {
            final JMM_ZZ_FantasticDuo_Posting_Get_List response = (JMM_ZZ_FantasticDuo_Posting_Get_List) jmm;
            if (response.Reply_ZZ_ResultCode == 0) {
                this.presenter.postings.add(response.Reply_List_Postings);
                // The flag is the inverse of the server's List_Reply_DontMore: DontMore=false
                // gives hasMorePostings=true and onComplete(true, null).
                this.presenter.hasMorePostings = !response.List_Reply_DontMore;
                this.presenter.lastPageSize = response.Reply_List_Postings.size();
                this.callback.onComplete(!response.List_Reply_DontMore, null);
            } else {
                this.callback.onFailed(LoadingCallback.ErrorType.NO_DATA, null);
            }
        }
    }

    public static class PostingsSecondResultListener implements OnJMMResultListener {
        public final FanDuPresenter presenter;
        public final LoadingCallback callback;

        public PostingsSecondResultListener(FanDuPresenter fanDuPresenter, LoadingCallback loadingCallback) {
            this.presenter = fanDuPresenter;
            this.callback = loadingCallback;
        }

        @Override // com.cyrelix.lib.core.structure.message.OnJMMResultListener
        public void onResult(JMM jmm) {
            final JMM_ZZ_FantasticDuo_Posting_Get_List response = (JMM_ZZ_FantasticDuo_Posting_Get_List) jmm;
            if (response.Reply_ZZ_ResultCode == 0) {
                this.presenter.postingsSecond.add(response.Reply_List_Postings);
                this.presenter.hasMorePostingsSecond = !response.List_Reply_DontMore;
                this.presenter.lastPageSize = response.Reply_List_Postings.size();
                this.callback.onComplete(!response.List_Reply_DontMore, null);
            } else {
                this.callback.onFailed(LoadingCallback.ErrorType.NO_DATA, null);
            }
        }
    }

    public static class PostingsThirdResultListener implements OnJMMResultListener {
        public final FanDuPresenter presenter;
        public final LoadingCallback callback;

        public PostingsThirdResultListener(FanDuPresenter fanDuPresenter, LoadingCallback loadingCallback) {
            this.presenter = fanDuPresenter;
            this.callback = loadingCallback;
        }

        @Override // com.cyrelix.lib.core.structure.message.OnJMMResultListener
        public void onResult(JMM jmm) {
            final JMM_ZZ_FantasticDuo_Posting_Get_List response = (JMM_ZZ_FantasticDuo_Posting_Get_List) jmm;
            if (response.Reply_ZZ_ResultCode == 0) {
                this.presenter.postingsThird.add(response.Reply_List_Postings);
                this.presenter.hasMorePostingsThird = !response.List_Reply_DontMore;
                this.presenter.lastPageSize = response.Reply_List_Postings.size();
                this.callback.onComplete(!response.List_Reply_DontMore, null);
            } else {
                this.callback.onFailed(LoadingCallback.ErrorType.NO_DATA, null);
            }
        }
    }

    /**
     * Keyed variant: the pages for each key accumulate separately in postingsByKey, so several
     * lists can be held side by side in one presenter.
     */
    public static class PostingsByKeyResultListener implements OnJMMResultListener {
        public final FanDuPresenter presenter;
        public final Long key;
        public final LoadingCallback callback;

        public PostingsByKeyResultListener(FanDuPresenter fanDuPresenter, Long l, LoadingCallback loadingCallback) {
            this.presenter = fanDuPresenter;
            this.key = l;
            this.callback = loadingCallback;
        }

        @Override // com.cyrelix.lib.core.structure.message.OnJMMResultListener
        public void onResult(JMM jmm) {
            final JMM_ZZ_FantasticDuo_Posting_Get_List response = (JMM_ZZ_FantasticDuo_Posting_Get_List) jmm;
            if (response.Reply_ZZ_ResultCode == 0) {
                // The first reply for a key becomes the map value itself. For example, a 20-item
                // first page is stored, then a 20-item second page is added to it, giving 40.
                if (this.presenter.postingsByKey.containsKey(this.key)) {
                    this.presenter.postingsByKey.get(this.key).add(response.Reply_List_Postings);
                } else {
                    this.presenter.postingsByKey.put(this.key, response.Reply_List_Postings);
                }
                this.presenter.lastPageSize = response.Reply_List_Postings.size();
                // This sets hasMorePostingsSecond, the same flag PostingsSecondResultListener
                // sets; there is no per-key flag, so the per-key more state reaches the caller
                // only through onComplete.
                this.presenter.hasMorePostingsSecond = !response.List_Reply_DontMore;
                this.callback.onComplete(!response.List_Reply_DontMore, null);
            } else {
                this.callback.onFailed(LoadingCallback.ErrorType.NO_DATA, null);
            }
        }
    }

    public static class PostingsByKeyBResultListener implements OnJMMResultListener {
        public final FanDuPresenter presenter;
        public final Long key;
        public final LoadingCallback callback;

        public PostingsByKeyBResultListener(FanDuPresenter fanDuPresenter, Long l, LoadingCallback loadingCallback) {
            this.presenter = fanDuPresenter;
            this.key = l;
            this.callback = loadingCallback;
        }

        @Override // com.cyrelix.lib.core.structure.message.OnJMMResultListener
        public void onResult(JMM jmm) {
            final JMM_ZZ_FantasticDuo_Posting_Get_List response = (JMM_ZZ_FantasticDuo_Posting_Get_List) jmm;
            if (response.Reply_ZZ_ResultCode == 0) {
                if (this.presenter.postingsByKeyB.containsKey(this.key)) {
                    this.presenter.postingsByKeyB.get(this.key).add(response.Reply_List_Postings);
                } else {
                    this.presenter.postingsByKeyB.put(this.key, response.Reply_List_Postings);
                }
                this.presenter.lastPageSize = response.Reply_List_Postings.size();
                // Same as PostingsByKeyResultListener but on postingsByKeyB, and the flag it sets
                // is hasMorePostingsThird.
                this.presenter.hasMorePostingsThird = !response.List_Reply_DontMore;
                this.callback.onComplete(!response.List_Reply_DontMore, null);
            } else {
                this.callback.onFailed(LoadingCallback.ErrorType.NO_DATA, null);
            }
        }
    }

    /**
     * Unlike the posting listeners, this replaces presenter.userPostings with the reply vector, so
     * the tab shows only the latest reply's items.
     */
    public static class UserPostingsResultListener implements OnJMMResultListener {
        public final FanDuPresenter presenter;
        public final LoadingCallback callback;

        public UserPostingsResultListener(FanDuPresenter fanDuPresenter, LoadingCallback loadingCallback) {
            this.presenter = fanDuPresenter;
            this.callback = loadingCallback;
        }

        @Override // com.cyrelix.lib.core.structure.message.OnJMMResultListener
        public void onResult(JMM jmm) {
            final JMM_UserPosting_Get_List_V2 response = (JMM_UserPosting_Get_List_V2) jmm;
            if (response.Reply_ZZ_ResultCode == 0) {
                this.presenter.userPostings = response.Reply_List_UserPostings;
                this.presenter.hasMoreFirstUserPostings = !response.List_Reply_DontMore;
                this.presenter.lastPageSize = response.Reply_List_UserPostings.size();
                this.callback.onComplete(!response.List_Reply_DontMore, null);
            } else {
                this.callback.onFailed(LoadingCallback.ErrorType.NO_DATA, null);
            }
        }
    }

    /**
     * Same replacement as UserPostingsResultListener, applied to userPostingsSecond and
     * hasMoreSecondUserPostings.
     */
    public static class UserPostingsSecondResultListener implements OnJMMResultListener {
        public final FanDuPresenter presenter;
        public final LoadingCallback callback;

        public UserPostingsSecondResultListener(FanDuPresenter fanDuPresenter, LoadingCallback loadingCallback) {
            this.presenter = fanDuPresenter;
            this.callback = loadingCallback;
        }

        @Override // com.cyrelix.lib.core.structure.message.OnJMMResultListener
        public void onResult(JMM jmm) {
            final JMM_UserPosting_Get_List_V2 response = (JMM_UserPosting_Get_List_V2) jmm;
            if (response.Reply_ZZ_ResultCode == 0) {
                this.presenter.userPostingsSecond = response.Reply_List_UserPostings;
                this.presenter.hasMoreSecondUserPostings = !response.List_Reply_DontMore;
                this.presenter.lastPageSize = response.Reply_List_UserPostings.size();
                this.callback.onComplete(!response.List_Reply_DontMore, null);
            } else {
                this.callback.onFailed(LoadingCallback.ErrorType.NO_DATA, null);
            }
        }
    }

    /**
     * Same replacement, applied to userPostingsThird and hasMoreThirdUserPostings.
     */
    public static class UserPostingsThirdResultListener implements OnJMMResultListener {
        public final FanDuPresenter presenter;
        public final LoadingCallback callback;

        public UserPostingsThirdResultListener(FanDuPresenter fanDuPresenter, LoadingCallback loadingCallback) {
            this.presenter = fanDuPresenter;
            this.callback = loadingCallback;
        }

        @Override // com.cyrelix.lib.core.structure.message.OnJMMResultListener
        public void onResult(JMM jmm) {
            final JMM_UserPosting_Get_List_V2 response = (JMM_UserPosting_Get_List_V2) jmm;
            if (response.Reply_ZZ_ResultCode == 0) {
                this.presenter.userPostingsThird = response.Reply_List_UserPostings;
                this.presenter.hasMoreThirdUserPostings = !response.List_Reply_DontMore;
                this.presenter.lastPageSize = response.Reply_List_UserPostings.size();
                this.callback.onComplete(!response.List_Reply_DontMore, null);
            } else {
                this.callback.onFailed(LoadingCallback.ErrorType.NO_DATA, null);
            }
        }
    }

    /**
     * The presenter argument is accepted but not kept; only the callback is used.
     */
    public static class FollowResultListener implements OnJMMResultListener {
        public final LoadingCallback callback;

        public FollowResultListener(FanDuPresenter fanDuPresenter, LoadingCallback loadingCallback) {
            this.callback = loadingCallback;
        }

        @Override // com.cyrelix.lib.core.structure.message.OnJMMResultListener
        public void onResult(JMM jmm) {
            final JMM_User_Follow reply1 = (JMM_User_Follow) jmm;
            // On success only onComplete(false, null) runs; this listener does not change the
            // presenter's isFollowing.
            if (reply1.isSuccess()) {
                this.callback.onComplete(false, null);
                return;
            }

            // On failure the callback gets RESULT_MASSAGE first, and then the server's
            // Reply_ZZ_ResultMessage is shown as a toast.
            this.callback.onFailed(LoadingCallback.ErrorType.RESULT_MASSAGE, null);
            JMProject_AndroidApp.toast(reply1.Reply_ZZ_ResultMessage);
        }
    }
}
