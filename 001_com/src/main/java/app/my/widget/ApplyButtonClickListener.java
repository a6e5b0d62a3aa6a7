/*
 * Validates the song-request form held by a SettingRequestSong when its apply button is clicked.
 * If all five fields (name, email, song name, artist name, nation) are non-empty, it submits the
 * request; otherwise it shows a toast for the first empty field only.
 */
package app.my.widget;

import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.GNB05_My.view.SettingRequestSong;

public class ApplyButtonClickListener implements View.OnClickListener {

    public final SettingRequestSong requestSong;


    public ApplyButtonClickListener(SettingRequestSong requestSong) {
        this.requestSong = requestSong;
    }

    @Override
    public void onClick(View v) {
        // Each field is read again in the else-if chain, so the branches below pick the first
        // empty field in this order; e.g. an empty email and an empty nation toast only the email
        // message.
        if (SettingRequestSong.readName(requestSong).length() > 0
                && SettingRequestSong.readEmail(requestSong).length() > 0
                && SettingRequestSong.readSongName(requestSong).length() > 0
                && SettingRequestSong.readArtistName(requestSong).length() > 0
                && SettingRequestSong.readNation(requestSong).length() > 0) {
            SettingRequestSong.submitRequest(requestSong);
        } else if (SettingRequestSong.readName(requestSong).length() < 1) {
            JMProject_AndroidApp.toast(LSA2.My.Audition38.get());
        } else if (SettingRequestSong.readEmail(requestSong).length() < 1) {
            JMProject_AndroidApp.toast(LSA2.My.Audition39.get());
        } else if (SettingRequestSong.readSongName(requestSong).length() < 1) {
            JMProject_AndroidApp.toast(LSA2.My.Setting111.get());
        } else if (SettingRequestSong.readArtistName(requestSong).length() < 1) {
            JMProject_AndroidApp.toast(LSA2.My.Setting112.get());
        } else if (SettingRequestSong.readNation(requestSong).length() < 1) {
            JMProject_AndroidApp.toast(LSA2.My.Setting113.get());
        }
    }
}
