/*
 * Holds the state of a promotion screen: the promotion info, its video, song and star-posting
 * lists, and paged user-posting lists kept in parallel A and B sets. Each set exists as a flat
 * list and as a map keyed by a Long id. loadPromotion sends an information request, and its inner
 * listener overwrites the info fields on success. The listener classes in this package write the
 * paged lists and hasMore flags directly through the public fields. reset and resetPaging clear
 * different subsets of this state.
 */
package com.sm1.EverySing.GNB00_PartnerChannel.presenter;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_Promotion_Get_Information;
import com.cyrerio.everysing.server.message.JMM_Promotion_UserPosting_Get_List_V2;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Get_List_V2;
import com.cyrerio.everysing.server.structure.SNPromotion;
import com.cyrerio.everysing.server.structure.SNPromotionVideo;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.network.callback.LoadingCallback;

import java.util.concurrent.ConcurrentHashMap;

public class PromotionPresenter {
    public SNPromotion promotion = new SNPromotion();
    public JMVector<SNPromotionVideo> promotionVideos = new JMVector<>();
    public JMVector<SNSong> songs = new JMVector<>();
    public JMVector<SNUserPosting> starPostings = new JMVector<>();

    public JMVector<SNUserPosting> postingsListA = new JMVector<>();
    public JMVector<SNUserPosting> postingsListB = new JMVector<>();

    public JMVector<SNSong> songsUserPosting = new JMVector<>();

    /**
     * These flags start true and are set by each list reply to the negation of
     * List_Reply_DontMore; reset restores them to true.
     */
    public boolean hasMoreA = true;
    public boolean hasMoreB = true;

    public boolean starPostingsStale = false;
    public boolean hasMoreStarPostings = false;

    public ConcurrentHashMap<Long, JMVector<SNUserPosting>> postingsMapA = new ConcurrentHashMap<>();
    public ConcurrentHashMap<Long, JMVector<SNUserPosting>> postingsMapB = new ConcurrentHashMap<>();

    public JMVector<SNUserPosting> songPostingsA = new JMVector<>();
    public JMVector<SNUserPosting> songPostingsB = new JMVector<>();

    /**
     * Every list listener writes the size of the page it just received here, so only the last
     * reply's count survives. Both reset methods set it back to 0.
     */
    public int lastPageSize = 0;

    public boolean hasMoreSongPostingsA = true;
    public boolean hasMoreSongPostingsB = true;
    /**
     * reset nulls these three request fields and both request maps. resetPaging nulls only the two
     * song requests.
     */
    public JMM_Promotion_UserPosting_Get_List_V2 requestA = null, requestB = null, requestC = null;
    public ConcurrentHashMap<Long, JMM_Promotion_UserPosting_Get_List_V2> requestMapA = new ConcurrentHashMap<>();
    public ConcurrentHashMap<Long, JMM_Promotion_UserPosting_Get_List_V2> requestMapB = new ConcurrentHashMap<>();
    public JMM_UserPosting_Get_List_V2 songRequestA = null, songRequestB = null;

    /**
     * Clears only the song-posting lists and requests. The A/B posting lists, the maps and all
     * hasMore flags, including hasMoreSongPostingsA/B, are left as they are.
     */
    public void resetPaging() {
        lastPageSize = 0;
        songPostingsA.clear();
        songPostingsB.clear();
        songRequestA = songRequestB = null;
    }

    /**
     * Clears the A/B posting lists and maps and restores every hasMore flag except
     * hasMoreStarPostings to true. songPostingsA/B, songRequestA/B and the promotion info fields
     * are left untouched.
     */
    public void reset() {
        lastPageSize = 0;
        postingsListA.clear();
        postingsListB.clear();
        hasMoreA = true;
        hasMoreB = true;
        postingsMapA.clear();
        postingsMapB.clear();
        hasMoreSongPostingsA = true;
        hasMoreSongPostingsB = true;
        requestA = requestB = requestC = null;
        requestMapA = requestMapB = null;
    }

    /**
     * Returns the vector stored for the id, or null when no page for that id has been received
     * since the map was last cleared. The long argument is boxed to a Long key.
     */
    public JMVector<SNUserPosting> getPostingsA(long positionId) {
        return postingsMapA.containsKey(positionId) ? postingsMapA.get(positionId) : null;
    }

    /**
     * Returns null for an unknown id, like getPostingsA, so callers must check for null before
     * using the result.
     */
    public JMVector<SNUserPosting> getPostingsB(long positionId) {
        return postingsMapB.containsKey(positionId) ? postingsMapB.get(positionId) : null;
    }

    //////////////////////
    // Load Promotion Data
    //////////////////////
    public void loadPromotion(long promotionUuid, final LoadingCallback loadingCallback) {
        // When no network is available, the callback receives NETWORK_DISABLE and no request is
        // sent.
        if (!JMProject_AndroidApp.isNetworkAvailable()) { // 네트워크 체크
            loadingCallback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, null);
            return;
        }

        JMM_Promotion_Get_Information infoMessage = new JMM_Promotion_Get_Information();
        infoMessage.Call_Target_PromotionUUID = promotionUuid;
        infoMessage.Call_Target_UserUUID = Manager_User.getUserUUID();

        // The reply is delivered to PromotionInfoTaskListener, which writes the results back onto
        // this presenter.
        Tool_App.createJMMSender(infoMessage)
                .setResultListener(new PromotionInfoTaskListener(loadingCallback))
                .start();
    }

    /** Stores the promotion info reply on this presenter and reports it to the loading callback. */
    public class PromotionInfoTaskListener implements OnJMMResultListener {
                    public final LoadingCallback loadingCallback;

                    public PromotionInfoTaskListener(LoadingCallback loadingCallback) {
                        this.loadingCallback = loadingCallback;
                    }

                    @Override
                    public void onResult(JMM jmm) {
                        JMM_Promotion_Get_Information infoMessage = (JMM_Promotion_Get_Information) jmm;
                        if (infoMessage.Reply_ZZ_ResultCode == 0) {
                            // Each field is replaced by the reply's object rather than cleared and
                            // refilled. Vectors obtained earlier from these fields therefore keep
                            // their old contents.
                            PromotionPresenter.this.promotion = infoMessage.Reply_Promotion;
                            PromotionPresenter.this.promotionVideos = infoMessage.Reply_List_PromotionVideos;
                            PromotionPresenter.this.songs = infoMessage.Reply_List_Songs;
                            PromotionPresenter.this.starPostings = infoMessage.Reply_List_StarPostings;
                            PromotionPresenter.this.songsUserPosting = infoMessage.Reply_List_Songs_UserPosting;

                            // Star postings from the info reply count as fresh and complete, so
                            // the stale flag is cleared and no further star-posting pages are
                            // reported.
                            PromotionPresenter.this.starPostingsStale = false;
                            PromotionPresenter.this.hasMoreStarPostings = false;

                            // onComplete receives false because the info reply is a single
                            // response with no further pages.
                            loadingCallback.onComplete(false, null);
                        } else {
                            loadingCallback.onFailed(LoadingCallback.ErrorType.NO_DATA, null);
                        }
                    }
    }
}
