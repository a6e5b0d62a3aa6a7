package app.core;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.cyrelix.lib.android.ml.MLActivity;

/**
 * Routes activity results for the Facebook login to its registered callbacks and requests the
 * user's profile.
 */
public class FacebookLoginHelper {

    public d.e.f_2 callbackManager;

    public MLActivity activity;
    public boolean aLoginAfterMoveTab;
    public PreferenceManager.OnActivityResultListener activityResultListener = new PreferenceManager.OnActivityResultListener() {
        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            // Only request code 64206 is forwarded. Any other code falls through to the
            // self-removal below.
            if (requestCode == 64206) {
                if (callbackManager != null) {
                    // The instance map is tried first. The cast requires callbackManager to be a
                    // d.e.l0.d_2.
                    d.e.l0.d_2.a callback = ((d.e.l0.d_2) callbackManager).a.get(requestCode);
                    if (callback != null) {
                        callback.a(resultCode, data);
                    } else {
                        // fall back to the statically registered callbacks
                        Integer requestCodeKey = requestCode;
                        d.e.l0.d_2.a staticCallback;
                        // The static map is read under the class lock.
                        synchronized (d.e.l0.d_2.class) {
                            staticCallback = d.e.l0.d_2.b.get(requestCodeKey);
                        }
                        if (staticCallback != null) {
                            staticCallback.a(resultCode, data);
                        }
                    }
                }
            }
            // Removes itself after the first result of any request code, so it handles a single
            // result only.
            activity.removeOnActivityResultListener(activityResultListener);
            return false;
        }
    };

    public FacebookLoginHelper(MLActivity activity, boolean aLoginAfterMoveTab) {
        this.activity = activity;
        this.aLoginAfterMoveTab = aLoginAfterMoveTab;
    }

    /**
     * Joins to "id,name,picture.type(large),email,gender".
     */
    public static final String FACEBOOK_FIELDS = TextUtils.join(",", new String[]{"id", "name", "picture.type(large)", "email", "gender"});

    public final void requestUserInfo() {
        d.e.a currentProfile = d.e.a.b();

        d.e.r_2.e_2 callback = new d.e.r_2.e_2() {
        };

        // Asks for the "me" node with the fields above.
        d.e.r_2 request = new d.e.r_2(currentProfile, "me", null, null, new d.e.q_2(callback));
        request.j = true;
        Bundle parameters = new Bundle();
        parameters.putString("fields", FACEBOOK_FIELDS);
        request.f = parameters;
        request.e();
    }

    static public void startRequestUserInfo(FacebookLoginHelper facebookLoginHelper) {
        facebookLoginHelper.requestUserInfo();
    }

}
