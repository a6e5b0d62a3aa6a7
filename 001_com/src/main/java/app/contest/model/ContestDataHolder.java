/*
 * Holds the contest screen's data and fills it from two server replies: the contest list reply
 * sets the running, finished and banner data, and the prize-total reply sets lastUpdateTime. Each
 * reply listener first writes into the shared holder and then signals the holder's StringListener
 * with one of the message constants. Whoever listens should therefore read the fields only after
 * that message arrives.
 */
package app.contest.model;

import com.cyrerio.everysing.server.message.JMM_Contest_Total_Prize_Get;

import com.cyrelix.lib.core.structure.message.OnJMMResultListener;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.message.JMM_Contest_Total_Get_List;
import com.cyrerio.everysing.server.structure.SNBannerList;
import com.cyrerio.everysing.server.structure.SNContest;

import app.network.callback.StringListener;

public class ContestDataHolder {
    /**
     * Values handed to listener.onText; the list and total-reward strings are the ones sent by the
     * two reply listeners below.
     */
    public static String MESSAGE_FINISHED_CONTEST_DATA = "message.finished.get.contest.data";
    public static String MESSAGE_FINISHED_CONTEST_LIST = "message.finished.get.contest.list";
    public static String MESSAGE_FINISHED_TOTAL_REWARD = "message.finished.get.total.reward";
    
    public long lastUpdateTime;
    public JMM_Contest_Total_Get_List contestTotalRequest;
    public JMVector<SNContest> contests;
    public JMVector<SNContest> finishedContests;
    public JMVector<SNContest> supporterContests;
    public SNBannerList bannerList;
    public StringListener listener = null;
    public boolean hasMore;
    /**
     * The contest list is asked for once; the total prize on every load.
     */
    public boolean needsContestList = true;

    /**
     * Starts with an empty running list, null finished and supporter lists, null banners, zero
     * lastUpdateTime and hasMore true; listener may be null.
     */
    public ContestDataHolder(StringListener listener) {
        contests = new JMVector<>();
        finishedContests = null;
        supporterContests = null;
        lastUpdateTime = 0;
        contestTotalRequest = null;
        bannerList = null;
        hasMore = true;
        this.listener = listener;
    }

    /**
     * Reply of the contest list: running and finished contests, the guide and the banners.
     */
    public static class ContestListResultListener implements OnJMMResultListener<JMM_Contest_Total_Get_List> {
        public final ContestDataHolder model;

        public ContestListResultListener(ContestDataHolder model) {
            this.model = model;
        }

        @Override
        public void onResult(JMM_Contest_Total_Get_List reply) {
            // A result code of 0 counts as success. The holder's lists are replaced by the reply's
            // own vectors, so the finished and supporter lists end up as the same object.
            if (reply.Reply_ZZ_ResultCode == 0) {
                model.contestTotalRequest = reply;
                model.contests = reply.Reply_List_Contests_Ing;
                model.finishedContests = reply.Reply_List_Contests_End;
                // the finished rows' taps read this list
                model.supporterContests = reply.Reply_List_Contests_End;
                model.bannerList = reply.Reply_ContestBanners;
            } else {
                // A failed reply may ask again on the next load.
                model.needsContestList = true;
                // Keeps any earlier finished list, else supplies an empty one, so after a failure
                // readers do not get null here.
                if (model.finishedContests == null) model.finishedContests = new JMVector<>();
            }
            // The message is sent on success and on failure alike.
            if (model.listener != null) {
                model.listener.onText(MESSAGE_FINISHED_CONTEST_LIST);
            }
        }
    }

    /**
     * Reply of the prize total shown as the cumulative reward.
     */
    public static class TotalPrizeResultListener implements OnJMMResultListener<JMM_Contest_Total_Prize_Get> {
        public final ContestDataHolder model;

        public TotalPrizeResultListener(ContestDataHolder model) {
            this.model = model;
        }

        @Override
        public void onResult(JMM_Contest_Total_Prize_Get reply) {
            // Only a zero result code updates the value; otherwise the previous one stays, yet the
            // message is still sent.
            if (reply.Reply_ZZ_ResultCode == 0) {
                model.lastUpdateTime = reply.Reply_Total_Prize;
            }
            if (model.listener != null) {
                model.listener.onText(MESSAGE_FINISHED_TOTAL_REWARD);
            }
        }
    }
}
