/*
 * Declares the view and presenter sides of a contest detail screen. The view takes ready-made list
 * items typed by three adapter ListItem classes, raw SNContestRecommendPosting values and four
 * RankingModel lists for initRank. It also takes loading and refresh signals and a
 * participation-check message. The presenter offers start and destroy, a bulk fetch in
 * getTotalFromServer, list openers, and join and finish actions.
 */
package com.sm1.EverySing.GNB06_Contest.contract;

import com.sm1.EverySing.GNB06_Contest.model.RankingModel;
import com.sm1.EverySing.GNB06_Contest.view.ContestDetailSecondListAdapter;
import com.sm1.EverySing.GNB06_Contest.view.ContestDetailSixthListAdapter;
import com.sm1.EverySing.GNB06_Contest.view.ContestDetailThirdListAdapter;
import com.cyrerio.everysing.server.message.JMM_Contest_Participation_Available;
import com.cyrerio.everysing.server.structure.SNContestRecommendPosting;

import java.util.List;

public interface ContestDetailContract {

    interface ContestDetailView {
        void setBackground(String imageUrl, String bgColor);
        void setInformation(String title, String body);
        void initRank(List<RankingModel> daily, List<RankingModel> weekly, List<RankingModel> monthly, List<RankingModel> total);
        /**
         * Takes ten positional arguments, seven of them Strings, so callers must keep this exact
         * order: title, prize, start date, end date, description, status, subtitle, then
         * contest_uuid, imageUrl and contestType.
         */
        void initView(String contestTitle, String prize, String startDate, String endDate
                , String description, String status, String subTitle, long contest_uuid, String imageUrl, int contestType);
        void setDailyRankingView(List<ContestDetailThirdListAdapter.ListItem> items);
        void setSoarPopularView(List<ContestDetailThirdListAdapter.ListItem> items);
        /**
         * The only list setter that also receives a String, contestEndTime, alongside its items.
         */
        void setRecentlyPostingView(List<ContestDetailSecondListAdapter.ListItem> items, String contestEndTime);
        void setTopSupportView(List<ContestDetailSixthListAdapter.ListItem> items);
        void setRecommendPostingView(List<SNContestRecommendPosting> items);
        void searchSongs(boolean isShowTitle, long songUUID, String songTitleName);
        void onRefreshComplete();
        void checkContestParticipationAvailable(JMM_Contest_Participation_Available message);
        void startLoading();
        void stopLoading();
        /**
         * Takes a single boolean rather than a server message, unlike
         * checkContestParticipationAvailable above.
         */
        void checkUserverification(boolean participation);
        void finishView();
    }

    interface ContestDetailPresenter {
        void start();
        void destroy();
        void getTotalFromServer();
        void getParticipationAvailable(long contestUUID);
        void openDailyRanking();
        void joinContest();
        void finishContestDetail();
        void getContestSearchInfo();
        void openNewPostingList();
        void getUserVerification();
    }
}
