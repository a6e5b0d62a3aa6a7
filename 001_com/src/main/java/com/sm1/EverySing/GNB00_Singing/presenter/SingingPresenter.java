/*
 * Holds the state for the singing screen and sends the server requests that fill it. That state is
 * the song, the duet and solo posting lists and a YouTube URL. Each request first checks network
 * availability and reports NETWORK_DISABLE through the LoadingCallback when it is off. Otherwise
 * it builds a JMM message and sends it with Tool_App.createJMMSender, and a result listener writes
 * the reply into the presenter or the given song before calling onComplete or onFailed. The
 * MLContent_Loading given at construction is passed back with every callback. getYoutubeURL reads
 * the song field, so that field must already be set, for example by OptionResultListener.
 */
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
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_Song_Get_Option_V2;
import com.cyrerio.everysing.server.message.JMM_Song_Report;
import com.cyrerio.everysing.server.message.JMM_Song_Get_ExternalLink;

public class SingingPresenter {

    /**
     * Created lazily by getInstance; volatile so a thread that sees it non-null also sees the
     * writes made by the finished constructor.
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
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner one stops two threads that both saw null from each creating one. The loading
        // argument is used only on the first call, and later calls get the instance holding that
        // first loading.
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
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, loading);
            return;
        }

        // With a null song or UUID no request is sent and neither callback method is called.
        if (snSong != null && snSong.mSongUUID != null) {
            JMM_Song_Get_Tags tags = new JMM_Song_Get_Tags();
            tags.Call_SongUUID = snSong.mSongUUID.mUUID;
            Tool_App.createJMMSender(tags)
                    .setResultListener(new OnJMMResultListener() {
                        @Override
                        public void onResult(JMM jmm) {
                            // Runs when the reply arrives; it writes into the snSong argument, not
                            // into the presenter's song field.
                            JMM_Song_Get_Tags queried = (JMM_Song_Get_Tags) jmm;
                            if (queried.isSuccess()) {
                                // Assigns the reply tags and tests them in one step; a null list
                                // becomes an empty SNTag vector so readers can iterate without a
                                // null check. On an unsuccessful reply the song keeps its previous
                                // tags.
                                if ((snSong.mTags = queried.Reply_Tags) == null) {
                                    snSong.mTags = new JMVector<>(SNTag.class);
                                }
                            }
                            // onComplete(false) is called for both successful and unsuccessful
                            // replies.
                            callback.onComplete(false, loading);
                        }
                    }).start();
        }
    }

    // 곡의 외부 링크(YouTube URL)를 요청함
    public void getYoutubeURL(LoadingCallback callback) {
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, loading);
            return;
        }
        // Uses the presenter's own song rather than an argument; if it or its UUID is null,
        // nothing is sent and the callback is not called.
        if (song != null && song.mSongUUID != null) {
            JMM_Song_Get_ExternalLink link = new JMM_Song_Get_ExternalLink();
            link.Call_SongUUID = song.mSongUUID.mUUID;
            Tool_App.createJMMSender(link).setResultListener(new ExternalLinkResultListener(this, callback)).start();
        }
    }

    /**
     * Handles the song option reply. On result code 0 it either completes with true or copies the
     * song and both posting lists into the presenter and completes with false; any other code
     * fails with NO_DATA.
     */
    public static class OptionResultListener implements OnJMMResultListener {

        public final SingingPresenter presenter;
        public final LoadingCallback callback;

        public OptionResultListener(SingingPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM jmm) {
            JMM_Song_Get_Option_V2 reply = (JMM_Song_Get_Option_V2) jmm;

            if (reply.Reply_ZZ_ResultCode == 0) {

                // 로그인 상태인데 서버가 사용자를 돌려주지 않은 경우
                if (Manager_User.userData.mUser != null && reply.Reply_User.mUserUUID == 0) {
                    // In this branch the presenter keeps its earlier song and lists.
                    callback.onComplete(true, presenter.loading);
                } else {
                    presenter.song = reply.Reply_Song;
                    // The fields take the reply's vector references; the earlier vectors are
                    // replaced, not merged.
                    presenter.duetPostings = reply.Reply_List_UserPostings_Duet;
                    presenter.soloPostings = reply.Reply_List_UserPostings_Solo;
                    callback.onComplete(false, presenter.loading);
                }
            } else {
                callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
            }
        }
    }

    /**
     * Handles the song report reply in three ways: success completes, code -10 toasts the server's
     * message and fails with RESULT_MASSAGE, and any other code fails with NO_DATA.
     */
    public static class ReportResultListener implements OnJMMResultListener {

        public final SingingPresenter presenter;
        public final LoadingCallback callback;

        public ReportResultListener(SingingPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM jmm) {
            JMM_Song_Report queried = (JMM_Song_Report) jmm;
            if (queried.isSuccess()) {
                callback.onComplete(false, presenter.loading);
            } else if(queried.Reply_ZZ_ResultCode == -10) {
                JMProject_AndroidApp.toast(queried.Reply_ZZ_ResultMessage);
                callback.onFailed(LoadingCallback.ErrorType.RESULT_MASSAGE, presenter.loading);
            } else {
                callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
            }
        }
    }

    public static class ExternalLinkResultListener implements OnJMMResultListener {

        public final SingingPresenter presenter;
        public final LoadingCallback callback;

        public ExternalLinkResultListener(SingingPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM jmm) {
            JMM_Song_Get_ExternalLink reply = (JMM_Song_Get_ExternalLink) jmm;

            if (reply.Reply_ZZ_ResultCode == 0) {
                // Only a URL longer than five characters is stored and completed. For example, a
                // five-character or empty string with result code 0 leaves youtubeUrl unchanged
                // and calls neither callback method.
                if (reply.Reply_URL_YouTube.length() > 5){
                    presenter.youtubeUrl = reply.Reply_URL_YouTube;
                    callback.onComplete(false, presenter.loading);
                }
            } else {
                callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
            }
        }
    }
}
