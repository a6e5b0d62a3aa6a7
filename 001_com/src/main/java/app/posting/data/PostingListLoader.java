/*
 * Holds paging state for a duet posting list with two tabs, each with its own vector, and turns
 * list replies into calls on the duet list screen. The constructor takes one PostingDuetListMain
 * and stores it as both the state handler and the loading content. Each reply goes to a
 * DuetPageResult made for one tab, which appends the page and reports it with the tab index.
 * Failures go to completeListener.
 */
package app.posting.data;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.GNB00_Posting.PostingDuetListMain;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Get_List_V2;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.network.callback.LoadingCallback;
import app.posting.callback.PostingStateHandler;

public class PostingListLoader {
    public MLContent_Loading duetList;
    public long userId = 0;
    public PostingStateHandler callback = null;
    public JMM_UserPosting_Get_List_V2 listRequest = null;
    public JMM_UserPosting_Get_List_V2 nextRequest = null;
    public JMVector<SNUserPosting> postings = new JMVector<SNUserPosting>();
    public JMVector<SNUserPosting> pendingPostings = new JMVector<SNUserPosting>();
    public boolean isRefreshing;
    public boolean hasMore;
    public LoadingCallback completeListener = null;

    public PostingListLoader(long userId, PostingDuetListMain callback) {
        this.callback = callback;
        this.userId = userId;
        this.duetList = callback;
        // Only onComplete is overridden here, with an empty body, so the handling of a failure
        // report comes from LoadingCallback itself.
        completeListener = new LoadingCallback() {
            @Override
            public void onComplete(boolean isSuccess, MLContent_Loading contentLoading) {

            }
        };
    }

    /**
     * A page of duet postings of the popular (postings) or recent (pendingPostings) tab: on success
     * it is added to that tab's list and handed to the duet list screen for that tab, with whether
     * more follow.
     * A failed reply is reported to completeListener.
     */
    public static class DuetPageResult implements OnJMMResultListener {
        public final PostingListLoader loader;
        public final boolean isPopular;
        public final boolean isClear;

        public DuetPageResult(PostingListLoader loader, boolean isPopular, boolean isClear) {
            this.loader = loader;
            this.isPopular = isPopular;
            this.isClear = isClear;
        }

        @Override
        public void onResult(JMM jmm) {
            JMM_UserPosting_Get_List_V2 reply = (JMM_UserPosting_Get_List_V2) jmm;
            // Any nonzero result code counts as failure, and the tab's vector and hasMore stay
            // unchanged.
            if (reply.Reply_ZZ_ResultCode != 0) {
                loader.completeListener.onFailed(LoadingCallback.ErrorType.NO_DATA, null);
                return;
            }
            (isPopular ? loader.postings : loader.pendingPostings).addAll(reply.Reply_List_UserPostings);
            // hasMore is one field for both tabs, so it holds the value from whichever reply
            // arrived last; isClear is only passed on, and the vector here is appended to either
            // way.
            loader.hasMore = !reply.List_Reply_DontMore;
            ((PostingDuetListMain) loader.callback).onListLoaded(isPopular ? 0 : 1, isClear, loader.hasMore, reply.Reply_List_UserPostings);
        }
    }
}
