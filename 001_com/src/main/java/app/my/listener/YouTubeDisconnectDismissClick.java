/*
 * Click handler that only dismisses the dialog it was given, without changing the YouTube
 * connection screen or its state.
 */
package app.my.listener;

import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB05_My.SettingYouTubeConnection;

public class YouTubeDisconnectDismissClick implements View.OnClickListener {
    public final DialogBasic dialog;
    public final SettingYouTubeConnection connection;

    public YouTubeDisconnectDismissClick(SettingYouTubeConnection connection, DialogBasic dialog) {
        this.connection = connection;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
