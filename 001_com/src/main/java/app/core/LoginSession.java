/*
 * Pairs an activity with the tab-move flag and registers an activity-result listener on that
 * activity as soon as it is built. The listener returns false for every result, reporting each as
 * not handled and changing nothing.
 */
package app.core;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.cyrelix.lib.android.ml.MLActivity;

public class LoginSession {

    public MLActivity activity = null;

    public PreferenceManager.OnActivityResultListener resultListener = new PreferenceManager.OnActivityResultListener() {
        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            return false;
        }
    };

    public boolean aLoginAfterMoveTab;

    public LoginSession(MLActivity activity, boolean aLoginAfterMoveTab) {
        this.activity = activity;
        this.activity.addOnActivityResultListener(this.resultListener);
        this.aLoginAfterMoveTab = aLoginAfterMoveTab;
    }

}
