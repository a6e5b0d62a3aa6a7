/*
 * Click handler that hands club leadership to the member selected on the leader change screen. It
 * reads the club id from the screen's presenter and the user id from the selected member. It then
 * sends a leader delegate request whose reply goes to LeaderDelegateCallback. On completion it
 * posts a club state refresh and pops two contents, and the confirmation dialog is dismissed on
 * every path.
 */
package app.club.listener;

import com.sm1.EverySing.GNB04_Town.presenter.LeaderDelegateCallback;
import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.GNB04_Town.ClubManageChangeLeader;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Club_LeaderDelegate;

import app.network.callback.LoadingCallback;
import app.core.ContentStack;

public class ClubLeaderChangeClickListener implements View.OnClickListener {
    public final ClubManageChangeLeader leader;
    public ClubLeaderChangeClickListener(ClubManageChangeLeader instance) {
        this.leader = instance;
    }

    @Override
    public void onClick(View view) {
        final ClubInfoPresenter presenter = leader.aClubInfoPresenter;
        final long clubUUID = presenter.club.mClubUUID;
        final long userUUID = leader.selectedMember.mUser.mUserUUID;
        // On completion the refresh is posted first, and then two contents are popped, one with
        // popContentWith(true) and one with popContent().
        LoadingCallback removeCallback = new LoadingCallback() {
            @Override
            public void onComplete(boolean success, MLContent_Loading loading) {
                Tool_App.postRefreshContents(Tool_App.RefreshContents_ClubStateChanged);
                ContentStack.popContentWith(true);
                ContentStack.popContent();
            }
        };
        // Without a network no request is sent, and the callback's failure path runs at once with
        // NETWORK_DISABLE and the presenter's loading.
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            removeCallback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
        } else {
            // The request is stored on the presenter, which replaces any earlier one.
            presenter.leaderDelegateRequest = new JMM_Club_LeaderDelegate();
            presenter.leaderDelegateRequest.Call_ClubUUID = clubUUID;
            presenter.leaderDelegateRequest.Call_UserUUID = userUUID;

            Tool_App.createJMMSender(presenter.leaderDelegateRequest).setResultListener(new LeaderDelegateCallback(presenter, removeCallback)).start();
        }

        leader.confirmDialog.dismiss();
    }
}
