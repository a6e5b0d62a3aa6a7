/*
 * Loading callback that closes the one-time sing dialog when loading ends and then calls the
 * host's onStartButtonClicked with the reservation flags set.
 */
package app.singing.eval;

import com.sm1.EverySing.GNB00_Singing.dialog.SingOptionMain;
import com.sm1.EverySing.GNB00_Singing.view.SingOneTimeDialog;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_Singing;

import app.network.callback.LoadingCallback;

public class DismissOnCompleteCallback extends LoadingCallback {
    public final SingOptionMain host;
    public final SingOneTimeDialog dialog;

    public DismissOnCompleteCallback(SingOptionMain host, SingOneTimeDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onComplete(boolean ok, MLContent_Loading contentLoading) {
        // Neither ok nor contentLoading is read, so a failed load follows the same path as a
        // successful one.
        dialog.dismiss();
        // Both static flags are set before onStartButtonClicked, so any read of them during that
        // call sees the new values.
        Manager_Singing.isReserving = true;
        Manager_Singing.reserveAfterLogin = false;
        host.onStartButtonClicked();
    }
}
