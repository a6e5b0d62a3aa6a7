/*
 * Mutable state shared by club creation and club list code. It holds a loading handle, the user's
 * club and join request, result flags, paging counters, list requests and two club lists.
 * CheckCreateResult and ClubListResult are reply listeners that write a server reply into this
 * state and then report to a LoadingCallback, passing the state's loading on both success and
 * failure. The create check reuses the general flags and the pageIndex and totalCount counters for
 * its conditions, so a check reply overwrites those two paging values.
 */
package app.club.ui.state;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.message.JMM_Club_Check_Create;
import com.cyrerio.everysing.server.message.JMM_Club_Get_List;
import com.cyrerio.everysing.server.structure.SNClub;
import com.cyrerio.everysing.server.structure.SNClubBanner;
import com.cyrerio.everysing.server.structure.SNClubJoinRequest;

import app.network.callback.LoadingCallback;

public class ClubCreateState {

    /**
     * This is the loading content handed to every callback. The constructor first sets it to null
     * and then to its argument.
     */
    public MLContent_Loading loading = null;
    public boolean isCreating;
    public boolean isChecking;
    public boolean isSubmitted;
    public SNClub club;
    public SNClubJoinRequest joinRequest;

    //==-------------------------------------------------------------==
    // 다음은 클럽 리스트 관련 변수들
    //==-------------------------------------------------------------==
    public int clubCount;
    /**
     * ClubListResult appends recent-order pages here, and the constructor creates the list empty.
     */
    public JMVector<SNClub> clubList;
    public JMVector<SNClubBanner> bannerList;

    public int pageIndex;
    public int totalCount;
    public JMM_Club_Get_List getListRequest = null;
    public JMM_Club_Get_List getListRequestPending = null;
    public JMM_Club_Check_Create checkCreateRequest = null;

    public boolean isClubListLoaded;
    /**
     * This list is created at declaration, unlike clubList, which the constructor creates.
     */
    public JMVector<SNClub> joinedClubList = new JMVector<SNClub>();
    public boolean isJoinedClubLoaded;

    /**
     * The state starts with empty lists, a fresh club and join request, every flag false and both
     * counters at zero. loading is assigned last from the argument, so the earlier null assignment
     * does not last.
     */
    public ClubCreateState(MLContent_Loading loading) {

        this.clubList = new JMVector<SNClub>();
        this.isCanceled = false;
        this.isChecking = false;
        this.isCreating = false;
        this.isSubmitted = false;
        this.club = new SNClub();
        this.joinRequest = new SNClubJoinRequest();
        this.pageIndex = 0;
        this.totalCount = 0;
        this.loading = null;
        this.isClubListLoaded = false;
        this.isJoinedClubLoaded = false;

        this.loading = loading;
    }

    /**
     * This field is declared after the constructor but is still set to false there.
     */
    public boolean isCanceled;

    /**
     * Reply to the create check. The user's club and pending join request are kept, and each
     * condition goes into its flag: 1 week since joining (isCreating), enough postings
     * (isChecking, the count needed in totalCount), enough daily activity (isSubmitted, the count
     * needed in pageIndex) and a good reputation (isCanceled).
     */
    public static class CheckCreateResult implements OnJMMResultListener {
        public final ClubCreateState state;
        public final LoadingCallback callback;

        public CheckCreateResult(ClubCreateState state, LoadingCallback callback) {
            this.state = state;
            this.callback = callback;
        }

        /**
         * The reply is cast to JMM_Club_Check_Create, so any other message type throws.
         */
        @Override
        public void onResult(JMM iJMM) {
            JMM_Club_Check_Create reply = (JMM_Club_Check_Create) iJMM;
            // A failed reply leaves every state field untouched and reports NO_DATA.
            if (!reply.isSuccess()) {
                callback.onFailed(LoadingCallback.ErrorType.NO_DATA, state.loading);
                return;
            }
            state.club = reply.Reply_Club;
            state.joinRequest = reply.Reply_Club_JoinRequest;
            state.isCreating = reply.Reply_ClubCreate_1_Week;
            state.isChecking = reply.Reply_ClubCreate_2_Posting;
            state.totalCount = reply.Reply_ClubCreate_2_Posting_NeedCount;
            state.isSubmitted = reply.Reply_ClubCreate_3_DailyCount;
            state.pageIndex = reply.Reply_ClubCreate_3_DailyCount_Need;
            state.isCanceled = reply.Reply_ClubCreate_4_Reputation;
            // Completion always passes false here, unlike ClubListResult, which passes whether
            // more pages follow.
            callback.onComplete(false, state.loading);
        }
    }

    /**
     * A page of clubs, added to joinedClubList for the ranking order or to clubList for the recent
     * one. onComplete says whether more follow.
     */
    public static class ClubListResult implements OnJMMResultListener {
        public final ClubCreateState state;
        public final boolean isRanking;
        public final LoadingCallback callback;

        public ClubListResult(ClubCreateState state, boolean isRanking, LoadingCallback callback) {
            this.state = state;
            this.isRanking = isRanking;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM iJMM) {
            JMM_Club_Get_List reply = (JMM_Club_Get_List) iJMM;
            // On failure nothing is added to either list.
            if (!reply.isSuccess()) {
                callback.onFailed(LoadingCallback.ErrorType.NO_DATA, state.loading);
                return;
            }
            (isRanking ? state.joinedClubList : state.clubList).add(reply.Reply_List_Clubs);
            // The completion flag is the inverse of List_Reply_DontMore, so a reply marked
            // DontMore passes false.
            callback.onComplete(!reply.List_Reply_DontMore, state.loading);
        }
    }
}
