/*
 * Loads a channel's regular and popular posting pages into public lists, and takes banner, videos
 * and title from a channel info reply. loadPostings and loadPopularPostings each check the
 * network, reuse or recreate their own request, and start it through Tool_App. Each reply page is
 * added to the matching list before the LoadingCallback runs. InformationResultListener copies
 * channel info from a successful reply, and both loaders share lastPageSize.
 */
package com.sm1.EverySing.GNB00_PartnerChannel.presenter;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_ZZ_Fuji_Channel_Get_Information;
import com.cyrerio.everysing.server.message.JMM_ZZ_Fuji_UserPosting_Get_List;
import com.cyrerio.everysing.server.structure.SNBannerImage;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.cyrerio.everysing.server.structure.SNVideo;

import app.network.callback.LoadingCallback;

/**
 * Holds channel info together with the regular and popular posting lists. Each list is loaded
 * through its own request object.
 */
public class FujiPresenter {

    public JMM_ZZ_Fuji_Channel_Get_Information channelInfoRequest = null;
    public JMM_ZZ_Fuji_UserPosting_Get_List userPostingRequest = null;
    private JMM_ZZ_Fuji_UserPosting_Get_List popularPostingRequest = null;

    public SNBannerImage banner = null;
    public JMVector<SNVideo> videos = new JMVector<SNVideo>();
    public String title = null;

    /**
     * Both loaders set this, so it holds the page size of whichever reply arrived last.
     */
    public int lastPageSize = 0;

    public boolean hasMorePopularPostings;
    public boolean hasMorePostings;
    public JMVector<SNUserPosting> popularPostings = new JMVector<SNUserPosting>();
    public JMVector<SNUserPosting> postings = new JMVector<SNUserPosting>();

    public void loadPostings(boolean reload, final LoadingCallback callback) {
        if (JMProject_AndroidApp.isNetworkAvailable() == false) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, null);
            return;
        }

        // The request object is kept between calls and recreated only on reload or first use.
        // Reusing it keeps whatever values it holds from earlier calls, while reload starts again
        // from initValueForList. Reload does not empty postings, so the new page is added to what
        // is already there.
        if (reload || userPostingRequest == null) {
            userPostingRequest = new JMM_ZZ_Fuji_UserPosting_Get_List();
            userPostingRequest.initValueForList();
        }
        // userPostingRequest serves only the regular list; loadPopularPostings keeps its own
        // request, so each list keeps its own request values.
        userPostingRequest.Call_IsPopular = false;

        Tool_App.createRequest(userPostingRequest).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM jmm) {
                JMM_ZZ_Fuji_UserPosting_Get_List response = (JMM_ZZ_Fuji_UserPosting_Get_List) jmm;
                if (response.Reply_ZZ_ResultCode == 0) {
                    postings.add(response.Reply_List_UserPostings);
                    hasMorePostings = !response.List_Reply_DontMore;
                    lastPageSize = response.Reply_List_UserPostings.size();
                    // onComplete's first argument is the more-pages flag; a reply with
                    // List_Reply_DontMore=true gives false.
                    callback.onComplete(!response.List_Reply_DontMore, null);
                } else {
                    callback.onFailed(LoadingCallback.ErrorType.NO_DATA, null);
                }
            }
        }).start();
    }

    /**
     * Loads the next page of popular postings, using a separate request object from loadPostings
     * with Call_IsPopular set to true.
     */
    public void loadPopularPostings(boolean reload, final LoadingCallback callback) {
        if (JMProject_AndroidApp.isNetworkAvailable() == false) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, null);
            return;
        }

        // Follows the same reuse rule as loadPostings, and reload likewise leaves popularPostings
        // as it is.
        if (reload || popularPostingRequest == null) {
            popularPostingRequest = new JMM_ZZ_Fuji_UserPosting_Get_List();
            popularPostingRequest.initValueForList();
        }
        popularPostingRequest.Call_IsPopular = true;

        Tool_App.createRequest(popularPostingRequest).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM jmm) {
                JMM_ZZ_Fuji_UserPosting_Get_List response = (JMM_ZZ_Fuji_UserPosting_Get_List) jmm;
                if (response.Reply_ZZ_ResultCode == 0) {
                    popularPostings.add(response.Reply_List_UserPostings);
                    hasMorePopularPostings = !response.List_Reply_DontMore;
                    lastPageSize = response.Reply_List_UserPostings.size();
                    callback.onComplete(!response.List_Reply_DontMore, null);
                } else {
                    callback.onFailed(LoadingCallback.ErrorType.NO_DATA, null);
                }
            }
        }).start();
    }

    public static class InformationResultListener implements OnJMMResultListener {
        public final FujiPresenter presenter;
        public final LoadingCallback callback;

        public InformationResultListener(FujiPresenter fujiPresenter, LoadingCallback loadingCallback) {
            this.presenter = fujiPresenter;
            this.callback = loadingCallback;
        }

        @Override // com.cyrelix.lib.core.structure.message.OnJMMResultListener
        public void onResult(JMM jmm) {
            final JMM_ZZ_Fuji_Channel_Get_Information reply = (JMM_ZZ_Fuji_Channel_Get_Information) jmm;
            // Success here is judged by isSuccess() rather than by the result-code check the
            // loaders use. On failure, banner, videos and title keep their earlier values.
            if (reply.isSuccess()) {
                this.presenter.banner = reply.Reply_Banner;
                this.presenter.videos = reply.Reply_List_Videos;
                this.presenter.title = reply.Reply_Title;
                this.callback.onComplete(false, null);
            } else {
                this.callback.onFailed(LoadingCallback.ErrorType.NO_DATA, null);
            }
        }
    }
}
