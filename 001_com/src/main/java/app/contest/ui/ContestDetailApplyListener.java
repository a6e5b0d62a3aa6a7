/*
 * Handles the apply action on the contest detail screen. A logged-out user is sent to the login
 * screen and nothing else happens. Otherwise, when the network is available, a
 * participation-availability request for the activity's contest id is sent, and its result goes to
 * a listener wrapping the detail presenter. Without network only a toast is shown.
 */
package app.contest.ui;

import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LoginMain;
import com.sm1.EverySing.GNB06_Contest.presenter.ContestDetailPresenter;
import com.sm1.EverySing.GNB06_Contest.view.ContestDetailActivity;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.cyrerio.everysing.server.message.JMM_Contest_Participation_Available;

public class ContestDetailApplyListener implements View.OnClickListener {

    public final ContestDetailActivity activity;

    public ContestDetailApplyListener(ContestDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!Manager_Login.isLoggedIn()) {
            activity.getMLActivity().startActivity(new LoginMain(false));
            return;
        }
        // The id is used as read, with no range check before it goes into the request.
        long contestUuid = activity.contestUuid;
        ContestDetailPresenter presenter = (ContestDetailPresenter) activity.presenter;
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            JMProject_AndroidApp.toast(LSA.Error.NetworkIsNotAvailable.get());
        } else {
            JMM_Contest_Participation_Available available = new JMM_Contest_Participation_Available();
            available.Call_ContestUUID = contestUuid;
            Tool_App.newRequest(available).setResultListener(new ContestDetailPresenter.ParticipationAvailableListener(presenter)).start();
        }
    }
}
