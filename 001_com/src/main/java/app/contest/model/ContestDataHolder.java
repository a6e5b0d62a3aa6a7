package app.contest.model;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.message.JMM_Contest_Total_Get_List;
import com.cyrerio.everysing.server.structure.SNBannerList;
import com.cyrerio.everysing.server.structure.SNContest;

import app.network.callback.StringListener;

public class ContestDataHolder {
    /**
     * These keys are plain static strings, so senders and receivers must use exactly the same
     * value.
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

    public ContestDataHolder(StringListener listener) {
        // Only contests starts as an empty vector. The finished and supporter lists, banners and
        // request stay null here, so readers must check them.
        contests = new JMVector<>();
        finishedContests = null;
        supporterContests = null;
        lastUpdateTime = 0;
        contestTotalRequest = null;
        bannerList = null;
        // hasMore starts true before anything is fetched.
        hasMore = true;
        this.listener = listener;
    }
}
