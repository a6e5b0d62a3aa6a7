/*
 * One-shot handler for an activity result on the root screen. It unregisters itself and clears the
 * root view's reference before doing anything else. Then, only for request code 1532, it loads the
 * event list for logged-out users and shows either the first-entry guide popup or the push-consent
 * dialog.
 */
package app.root;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.GNB01_Now.dialog.DialogEvent;
import com.sm1.EverySing.GNB01_Now.dialog.DialogGuidePopup;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;

public class RootActivityResultListener implements PreferenceManager.OnActivityResultListener {
    public final C00Root_View rootView;

    public RootActivityResultListener(C00Root_View c00Root_View) {
        this.rootView = c00Root_View;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Detaching first makes this handler run at most once, whatever the request code.
        this.rootView.getMLActivity().removeOnActivityResultListener(this.rootView.activityResultListener);
        this.rootView.activityResultListener = null;
        if (requestCode == 1532) {
            if (!Manager_Login.isLoggedIn()) {
                DialogEvent.loadEventList(this.rootView.getMLContent());
            }
            // The guide takes precedence, and the push-consent dialog is shown only when no guide
            // is due.
            if (this.rootView.shouldShowGuide()) {
                if (Tool_App.IS_APP_START) {
                    Tool_App.IS_APP_START = false;
                }
                new DialogGuidePopup(this.rootView.getMLContent(), Manager_Pref.CZZ_Guide_Popup_First_Enter.get()).show();
            } else if (this.rootView.shouldAskPushAgree()) {
                this.rootView.showPushAgreeDialog();
            }
        }
        return false;
    }

}
