/*
 * Pairs a view that accepts a page of SNContestUserPostingRank entries plus an isNext flag with a
 * presenter whose getDailyRankingPostingList takes an isRefresh flag, so paging state travels as
 * booleans on each call.
 */
package com.sm1.EverySing.GNB06_Contest.contract;

import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNContestUserPostingRank;

public interface ContestDailyRankingContract {

    interface ContestDailyRankingView {
        void setDailyRankingPostingList(JMVector<SNContestUserPostingRank> rankList, boolean isNext);
        MLActivity getMLActivity();
    }

    interface ContestDailyRankingPresenter {
        void start();
        void getDailyRankingPostingList(boolean isRefresh);
    }
}
