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

/**
 * Holds channel info and the paged posting lists. Request result listeners write straight into
 * these public fields, so readers always see whatever the most recently completed reply left
 * behind.
 */
public class FanDuPresenter {

    //channel
    public JMVector<SNFDEpisode> episodes = new JMVector<>();
    public boolean isFollowing = false;
    public SNUserChannel userChannel = null;
    public SNImageBanner banner = null;

    //posting
    public boolean hasMorePostings = false;
    public boolean hasMorePostingsSecond = false;
    public boolean hasMorePostingsThird = false;

    public JMVector<SNUserPosting> postings = new JMVector<SNUserPosting>();
    public JMVector<SNUserPosting> postingsSecond = new JMVector<SNUserPosting>();
    public JMVector<SNUserPosting> postingsThird = new JMVector<SNUserPosting>();

    /**
     * Per-key lists. The first page for a key is stored as the reply's own vector, and later pages
     * for that key are appended to it.
     */
    public ConcurrentHashMap<Long, JMVector<SNUserPosting>> postingsByKey = new ConcurrentHashMap<>();
    public ConcurrentHashMap<Long, JMVector<SNUserPosting>> postingsByKeyB = new ConcurrentHashMap<>();

    public JMM_ZZ_FantasticDuo_Posting_Get_List postingsRequest = null;
    public JMM_ZZ_FantasticDuo_Posting_Get_List postingsRequestSecond = null;
    public JMM_ZZ_FantasticDuo_Posting_Get_List postingsRequestThird = null;

    public ConcurrentHashMap<Long, JMM_ZZ_FantasticDuo_Posting_Get_List> postingsRequestByKey = new ConcurrentHashMap<>();
    public ConcurrentHashMap<Long, JMM_ZZ_FantasticDuo_Posting_Get_List> postingsRequestByKeyB = new ConcurrentHashMap<>();

    /**
     * Size of whichever page arrived last, across every list and map in this presenter. It is 0
     * after reset().
     */
    public int lastPageSize = 0;

    //user posting
    public boolean hasMoreFirstUserPostings;
    public boolean hasMoreSecondUserPostings;
    public boolean hasMoreThirdUserPostings;

    public JMVector<SNUserPosting> userPostings = new JMVector<>();
    public JMVector<SNUserPosting> userPostingsSecond = new JMVector<>();
    public JMVector<SNUserPosting> userPostingsThird = new JMVector<>();

    public JMM_UserPosting_Get_List_V2 userPostingsRequest = null;
    public JMM_UserPosting_Get_List_V2 userPostingsRequestSecond = null;
    public JMM_UserPosting_Get_List_V2 userPostingsRequestThird = null;

    //follow request
    public JMM_User_Follow followRequest = null;

    public FanDuPresenter() {
    }

    /**
     * Clears only the user-posting lists and their flags. The userPostingsRequest fields and
     * everything else are kept.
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
     * Clears the posting lists, the per-key maps and the request handles, so the next load starts
     * from a new request. Channel info, user postings and followRequest are left untouched.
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
     * Returns null, not an empty vector, when no page has been stored for the key.
     */
    public JMVector<SNUserPosting> getPostingsByKeyB(long key) {
        return postingsByKeyB.get(key);
    }

    public JMVector<SNUserPosting> getPostingsByKey(long key) {
        return postingsByKey.get(key);
    }

    public void loadChannelInfo(final LoadingCallback callback) {
        // When offline, no request is sent and the callback gets NETWORK_DISABLE at once.
        if (JMProject_AndroidApp.isNetworkAvailable() == false) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, null);
            return;
        }

        JMM_ZZ_FantasticDuo_Channel_Get_Information_V2 request = new JMM_ZZ_FantasticDuo_Channel_Get_Information_V2();
        request.Call_UserUUID = Manager_User.getUserUUID();
        Tool_App.createRequestTask(request).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM jmm) {
                JMM_ZZ_FantasticDuo_Channel_Get_Information_V2 reply = (JMM_ZZ_FantasticDuo_Channel_Get_Information_V2) jmm;
                // A result code of 0 means success. The fields below replace the earlier values
                // rather than merging with them.
                if (reply.Reply_ZZ_ResultCode == 0) {
                    FanDuPresenter.this.episodes = reply.Reply_List_Episodes;
                    FanDuPresenter.this.isFollowing = reply.Reply_IsFollow;
                    FanDuPresenter.this.userChannel = reply.Reply_UserChannel;
                    FanDuPresenter.this.banner = reply.Reply_Banner;

                    // false because channel info has no further pages.
                    callback.onComplete(false, null);
                } else {
                    callback.onFailed(LoadingCallback.ErrorType.NO_DATA, null);
                }
            }
        }).start();
    }
}
