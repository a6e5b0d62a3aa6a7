/*
 * After a song request completes, logs the setting_support_requestsong analytics event and then
 * shows the request view's confirmation dialog; onFailed is not overridden, so failures get
 * LoadingCallback's own handling.
 */
package app.my.widget;

import app.analytics.AnalyticsEvents;
import app.network.callback.LoadingCallback;
import com.sm1.EverySing.GNB05_My.view.SettingRequestSong;
import com.sm1.EverySing.lib.MLContent_Loading;

public class SettingRequestSongCallback extends LoadingCallback {

    public final SettingRequestSong requestSong;

    public SettingRequestSongCallback(SettingRequestSong requestSong){
        this.requestSong = requestSong;
    }

    @Override
    public void onComplete(boolean empty, MLContent_Loading loading) {
        AnalyticsEvents.logEvent("setting_support_requestsong");
        SettingRequestSong.showConfirmDialog(requestSong);
    }
}
