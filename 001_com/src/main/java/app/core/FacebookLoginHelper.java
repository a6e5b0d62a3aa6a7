/*
 * Asks the Graph API for the current user's id, name, large picture, email and gender with the
 * current access token, and holds what a login flow shares: the activity, the tab-move flag, a
 * callback manager and an activity-result listener. That listener forwards a result to the
 * callback manager when one is set, then removes itself from the activity after the first result
 * it sees, whatever its request code.
 */
package app.core;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.cyrelix.lib.android.ml.MLActivity;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

public class FacebookLoginHelper {

    public CallbackManager callbackManager;

    public MLActivity activity;
    public boolean aLoginAfterMoveTab;
    public PreferenceManager.OnActivityResultListener activityResultListener = new PreferenceManager.OnActivityResultListener() {
        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            // Only request code 64206 is forwarded; any other code is ignored but still ends the
            // listener.
            if (requestCode == 64206) {
                if (callbackManager != null) {
                    callbackManager.onActivityResult(requestCode, resultCode, data);
                }
            }
            activity.removeOnActivityResultListener(activityResultListener);
            // Returns false, reporting the result as not handled.
            return false;
        }
    };

    public FacebookLoginHelper(MLActivity activity, boolean aLoginAfterMoveTab) {
        this.activity = activity;
        this.aLoginAfterMoveTab = aLoginAfterMoveTab;
    }

    /**
     * Comma-joined list sent as the "fields" parameter:
     * "id,name,picture.type(large),email,gender".
     */
    public static final String FACEBOOK_FIELDS = TextUtils.join(",", new String[]{"id", "name", "picture.type(large)", "email", "gender"});

    public final void requestUserInfo() {
        AccessToken currentProfile = AccessToken.getCurrentAccessToken();

        GraphRequest.GraphJSONObjectCallback callback = new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
            }
        };

        GraphRequest request = GraphRequest.newMeRequest(currentProfile, callback);
        request.setSkipClientToken(true);
        Bundle parameters = new Bundle();
        parameters.putString("fields", FACEBOOK_FIELDS);
        request.setParameters(parameters);
        // The response is delivered to the callback above.
        request.executeAsync();
    }

    /**
     * Static entry point that the login callback calls after a successful login; it just runs
     * requestUserInfo on the given helper.
     */
    static public void startRequestUserInfo(FacebookLoginHelper facebookLoginHelper) {
        facebookLoginHelper.requestUserInfo();
    }

}
