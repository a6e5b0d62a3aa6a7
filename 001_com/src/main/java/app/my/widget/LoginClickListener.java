/*
 * Opens the login screen on click by asking the request-song view's loadingContent to start a
 * LoginMain; the clicked view is not used.
 */
package app.my.widget;

import android.view.View;

import com.sm1.EverySing.Common.LoginMain;
import com.sm1.EverySing.GNB05_My.view.SettingRequestSong;

public class LoginClickListener implements View.OnClickListener {

    public final SettingRequestSong requestSong;


    public LoginClickListener(SettingRequestSong requestSong) {
        this.requestSong = requestSong;
    }

    @Override
    public void onClick(View v) {
        requestSong.loadingContent.startActivity(new LoginMain());
    }
}
