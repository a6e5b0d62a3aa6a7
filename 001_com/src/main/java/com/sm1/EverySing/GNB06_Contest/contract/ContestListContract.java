/*
 * Couples a view that shows ongoing-contest ListItems and supplies its Context and an
 * SNUserRecorded with a presenter that starts, loads data and opens a contest by its int list
 * position.
 */
package com.sm1.EverySing.GNB06_Contest.contract;

import android.content.Context;

import com.sm1.EverySing.GNB06_Contest.view.ContestListAdapter;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import java.util.ArrayList;

public interface ContestListContract {

    interface ContestListView {
        void setIngContestListItems(ArrayList<ContestListAdapter.ListItem> items);
        void finish();
        Context getContext();
        SNUserRecorded getRecorded();
    }

    interface ContestListPresenter {
        void start();
        void setData();
        void openContest(int contestPosition);
    }
}
