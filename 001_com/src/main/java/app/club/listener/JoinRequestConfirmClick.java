/*
 * Handles the dialog button on the join request detail screen. It takes the dialog's text and
 * sends a join confirm message with Call_IsConfirm false, or reports a network error to the
 * loading callback when offline. On success the callback shows a state dialog built from the
 * presenter's joinResult. It also sets the screen's result to a localized string with the
 * requester's nickname and dismisses the dialog.
 */
package app.club.listener;

import com.sm1.EverySing.GNB04_Town.presenter.JoinConfirmRejectCallback;
import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB04_Town.ClubManageRequestDetail;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Club_Join_Confirm;
import com.cyrerio.everysing.server.structure.LSA2;

import app.network.callback.LoadingCallback;

public class JoinRequestConfirmClick implements View.OnClickListener {

    public final ClubManageRequestDetail detail;
    public final DialogBasic dialog;

    public JoinRequestConfirmClick(ClubManageRequestDetail detail, DialogBasic dialog) {
        this.detail = detail;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A null text ends the click with no request and no dismissal, while an empty string still
        // goes through.
        if (dialog.getEditText() == null)
            return;

        ClubInfoPresenter presenter = detail.aClubInfoPresenter;

        // The request UUID, list index and message are captured at click time for the request and
        // JoinConfirmRejectCallback.
        final long requestUUID = detail.aJoinRequest.mRequestUUID;
        final int listIndex = detail.aListItemindex;
        final String message = dialog.getEditText();

        LoadingCallback callback = new LoadingCallback() {
            @Override
            public void onComplete(boolean isAlreadyLoaded, MLContent_Loading contentLoading) {
                ClubManageRequestDetail.showStateDialog(detail, detail.aClubInfoPresenter.joinResult);
                // The result string is formatted with the requester's nickname from
                // aJoinRequest.mUser.
                detail.setResult(LSA2.Town.Club139.get(detail.aJoinRequest.mUser.mNickName));
                dialog.dismiss();
            }
        };

        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            // When offline, onFailed gets NETWORK_DISABLE with the presenter's loading object and
            // the dialog stays open.
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
        } else {
            // Rejects the join request with the entered message
            JMM_Club_Join_Confirm confirm = new JMM_Club_Join_Confirm();
            // The request is stored on the presenter before it is filled and started, as with the
            // other club requests.
            presenter.joinConfirmRequest = confirm;
            confirm.Call_RequestUUID = requestUUID;
            confirm.Call_IsConfirm = false;
            confirm.Call_RejectMessage = message;
            Tool_App.createRequest(confirm)
                    .setResultListener(new JoinConfirmRejectCallback(presenter, listIndex, callback)).start();
        }
    }
}
