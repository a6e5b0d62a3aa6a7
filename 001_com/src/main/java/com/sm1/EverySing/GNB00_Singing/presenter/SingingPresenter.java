package com.sm1.EverySing.GNB00_Singing.presenter;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Song_Get_Tags;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNTag;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.network.callback.LoadingCallback;

/**
 * Holds the song shown on the singing screen and its postings, filled by the result listeners
 * below from server replies.
 */
public class SingingPresenter {

    /**
     * volatile so a thread that skips the lock in getInstance still sees a fully constructed
     * instance.
     */
    public volatile static SingingPresenter instance;

    public MLContent_Loading loading = null;
    public SNSong song = null;
    public JMVector<SNUserPosting> duetPostings = new JMVector<>();
    public JMVector<SNUserPosting> soloPostings = new JMVector<>();
    public String youtubeUrl = null;

    //=================================================================================================
    // create singleton
    public static SingingPresenter getInstance(MLContent_Loading loading) {
        if (instance == null) {
            synchronized (SingingPresenter.class) {
                if (instance == null) {
                    instance = new SingingPresenter(loading);
                }
            }
        }
        return instance;
    }
    //=================================================================================================
    public SingingPresenter(MLContent_Loading loading) {
        this.loading = loading;
    }
    //=================================================================================================
    // 곡의 태그 목록을 요청함 (태그가 없으면 빈 목록으로 채움)
    public void requestSongTags(SNSong snSong, LoadingCallback callback) {
        // Checked before anything is sent, so an offline device reports NETWORK_DISABLE without a
        // request.
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, loading);
            return;
        }

        if (snSong != null && snSong.mSongUUID != null) {
            JMM_Song_Get_Tags tags = new JMM_Song_Get_Tags();
            tags.Call_SongUUID = snSong.mSongUUID.mUUID;
            Tool_App.createJMMSender(tags)
                    .setResultListener(new OnJMMResultListener() {
                        @Override
                        public void onResult(JMM jmm) {
                            JMM_Song_Get_Tags queried = (JMM_Song_Get_Tags) jmm;
                            if (queried.isSuccess()) {
                                // Assigns and null-checks in one step, so after a successful reply
                                // mTags is never null, only possibly empty.
                                if ((snSong.mTags = queried.Reply_Tags) == null) {
                                    snSong.mTags = new JMVector<>(SNTag.class);
                                }
                            }
                            callback.onComplete(false, loading);
                        }
                    }).start();
        }
    }

}
