/*
 * Handles the result of the monitoring check. It shows a toast when the check fails, saves the
 * outcome in two preferences and then starts recording either way.
 */
package app.singing.eval;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.GNB00_Singing.dialog.SingOptionMain;
import com.sm1.EverySing.lib.manager.Manager_Pref;

import app.network.callback.MonitorCheckListener;

public class MonitoringOptionCallback implements MonitorCheckListener {
    public final SingOptionMain activity;

    public MonitoringOptionCallback(SingOptionMain activity) {
        this.activity = activity;
    }

    @Override
    public void onMonitorChecked(boolean passed) {
        if (!passed) JMProject_AndroidApp.toast("This phone can't use monitoring function.");
        // CPlayer_Native_Check is set to true for both outcomes, while CPlayer_Native_Enable holds
        // the result itself.
        Manager_Pref.CPlayer_Native_Check.setBoolean(true);
        Manager_Pref.CPlayer_Native_Enable.setBoolean(passed);

        activity.startRecording();
    }
}
