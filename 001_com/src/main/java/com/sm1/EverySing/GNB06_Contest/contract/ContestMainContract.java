/*
 * Pairs a contest main view with a presenter. The view displays ongoing-contest items, a guide
 * title and body, a total reward, a banner image with link and an empty state. The presenter
 * offers loading, refresh, reward and lifecycle calls and a load-complete query.
 */
package com.sm1.EverySing.GNB06_Contest.contract;

import android.content.Context;
import android.view.View;

import com.cyrelix.lib.android.ml.MLActivity;
import com.sm1.EverySing.GNB06_Contest.view.ContestListAdapter;

import java.util.ArrayList;

public interface ContestMainContract {

    interface ContestMainView {
        View getView();
        void onDestroy();
        void onRefreshComplete();
        void refreshView();
        void setIngContestListItems(ArrayList<ContestListAdapter.ListItem> items);
        void setInformation(String title, String body);
        /**
         * Takes the total as a long, the same type ContestModel.getTotalReward returns.
         */
        void setTotalReward(long total_uranus);
        /**
         * Takes a long, whereas ContestMainPresenter.openContest takes an int.
         */
        void openContestDetail(long position);
        void setImgBanner(String imgUrl, String linkUrl);
        void setViewEmpty(boolean isEmpty);
        void onPause();
        void onResume();
        MLActivity getMLActivity();
        Context getContext();
    }

    interface ContestMainPresenter {
        void start();
        void updateData();
        void setData();
        void setTotalReward();
        void openContest(int position);
        void destroy();
        /**
         * Returns an int position for a given contest UUID.
         */
        int getContestPosition(long contestUUID);
        boolean isLoadComplete();
        void resume();
        void pause();

    }
}
