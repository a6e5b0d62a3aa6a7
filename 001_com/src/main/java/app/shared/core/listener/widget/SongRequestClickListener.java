package app.shared.core.listener.widget;

import android.view.View;

import com.sm1.EverySing.GNB05_My.view.SettingRequestSong;

/**
 * Request button of the song-request form: sends the request (the done dialog follows its answer).
 */
public class SongRequestClickListener implements View.OnClickListener {
    public final SettingRequestSong view;

    public SongRequestClickListener(SettingRequestSong view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        SettingRequestSong.submitRequest(view);
    }
}
