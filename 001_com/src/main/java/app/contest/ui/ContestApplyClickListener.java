/*
 * Handles the apply button on the contest apply page. It first schedules the page's click
 * handling, then stops with a toast when nothing is selected in the type adapter or the contest id
 * is not positive. Otherwise it logs an analytics event and, if the network is up, sends a
 * participation-availability request for the contest. The request's result goes to a
 * ParticipationResultListener built on the page's presenter.
 */
package app.contest.ui;

import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.GNB06_Contest.presenter.ContestApplyPresenter;
import com.sm1.EverySing.GNB06_Contest.presenter.ParticipationResultListener;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Contest_Participation_Available;
import com.cyrerio.everysing.server.structure.LSA2;

import app.analytics.AnalyticsEvents;

public class ContestApplyClickListener implements View.OnClickListener {

    public final ContestApplyView applyPage;

    public ContestApplyClickListener(ContestApplyView applyPage) {
        this.applyPage = applyPage;
    }

    @Override
    public void onClick(View v) {
        ContestApplyView.scheduleClick(applyPage);
        // A null adapter, a null selection set and an empty set all count as nothing selected.
        if (applyPage.typeAdapter == null || applyPage.typeAdapter.selectedUuids == null || applyPage.typeAdapter.selectedUuids.size() <= 0) {
            JMProject_AndroidApp.toast(LSA2.Contest.Apply38.get());
            return;
        }

        // A zero or negative id stops here, before any analytics or network work.
        if (applyPage.contestUuid <= 0) {
            JMProject_AndroidApp.toast(LSA.Error.UnknownError.get());
            return;
        }

        AnalyticsEvents.logEventWithParam("contest_enter_detail_apply", Long.toString(applyPage.contestUuid));

        // The cast runs before the network check, so a presenter of another type throws
        // ClassCastException even when offline.
        ContestApplyPresenter presenter = (ContestApplyPresenter) applyPage.presenter;
        // Without network only a toast is shown and no request is queued for later.
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            JMProject_AndroidApp.toast(LSA.Error.NetworkIsNotAvailable.get());
        } else {
            JMM_Contest_Participation_Available available = new JMM_Contest_Participation_Available();
            available.Call_ContestUUID = applyPage.contestUuid;
            Tool_App.newRequest(available).setResultListener(new ParticipationResultListener(presenter)).start();
        }
    }
}
