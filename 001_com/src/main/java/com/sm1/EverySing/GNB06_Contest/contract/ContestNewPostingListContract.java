/*
 * Mirrors the daily-ranking contract for plain SNUserPosting lists: the view takes a page of
 * postings and an isNext flag, and the presenter's getNewPostingList takes an isRefresh flag.
 */
package com.sm1.EverySing.GNB06_Contest.contract;

import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public interface ContestNewPostingListContract {

    interface ContestNewPostingListView {
        void setNewPostingList(JMVector<SNUserPosting> postings, boolean isNext);
        MLActivity getMLActivity();

    }

    interface ContestNewPostingListPresenter {
        void start();
        void getNewPostingList(boolean isRefresh);
    }
}
