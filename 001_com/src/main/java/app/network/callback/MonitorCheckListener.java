// Told by ClearTempFileTask whether the monitoring check passed.
package app.network.callback;

public interface MonitorCheckListener {
    void onMonitorChecked(boolean checked);
}
