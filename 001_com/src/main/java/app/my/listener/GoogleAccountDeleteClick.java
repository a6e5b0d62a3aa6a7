/*
 * Click handler that removes the user's Google service link. It builds a loading callback that, on
 * completion, closes the dialog, clears the stored Google email, refreshes the connection state
 * and posts a YouTube-changed refresh. Without a network the callback's failure path runs at once;
 * otherwise a delete request for the current user is stored on the presenter and sent with a
 * result listener that wraps the callback.
 */
package app.my.listener;

import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB05_My.SettingYouTubeConnection;
import com.sm1.EverySing.GNB05_My.presenter.ModifyAccountPresenter;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_User_Service_Google_Delete;

import app.network.callback.LoadingCallback;

public class GoogleAccountDeleteClick implements View.OnClickListener {
    public final SettingYouTubeConnection connection;
    public final DialogBasic dialog;

    public GoogleAccountDeleteClick(SettingYouTubeConnection connection, DialogBasic dialog) {
        this.connection = connection;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ModifyAccountPresenter presenter = connection.modifyAccountPresenter;
        LoadingCallback callback = new LoadingCallback() {
            @Override
            public void onComplete(boolean result, MLContent_Loading loadingContent) {
                dialog.dismiss();

                // Cleared before updateConnectionState so the redraw reads the emptied email.
                connection.modifyAccountPresenter.googleEmail = "";
                connection.updateConnectionState();

                Tool_App.postRefreshContents(Tool_App.RefreshContents_YouTubeChanged);
            }
        };

        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            // Reports NETWORK_DISABLE through the same callback, so in this case no request is
            // created.
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loadingContent);
        } else {
            // Kept on the presenter, not in a local, so the request stays reachable through the
            // presenter after it starts.
            presenter.googleDeleteRequest = new JMM_User_Service_Google_Delete();
            presenter.googleDeleteRequest.Call_Target_UserUUID = Manager_User.getUserUUID();
            Tool_App.createRequest(presenter.googleDeleteRequest)
                    .setResultListener(new ModifyAccountPresenter.GoogleDeleteResultListener(presenter, callback)).start();
        }
    }
}
