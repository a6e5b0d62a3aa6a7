/*
 * Runs a Google sign-in and sends the account to the server as a sign-in message. The constructor
 * registers the activity-result listener on the activity. When the client in googleApiClient
 * connects, connectionCallbacks launches the sign-in screen with request code 9000. When a result
 * with that code returns, the listener drops those callbacks, disconnects the client, reads the
 * sign-in result from the intent and passes it to handleSignInResult, which checks the email and
 * starts the message.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLActivity;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.cyrerio.everysing.server.message.JMM_User_SignIn_With_GooglePlus;

public class GoogleLoginHelper {

    public MLActivity activity;
    public GoogleApiClient.OnConnectionFailedListener connectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {
        @Override
        public void onConnectionFailed(ConnectionResult result) {

        }
    };

    /**
     * Starts null; the result listener checks it before unregistering and disconnecting.
     */
    public GoogleApiClient googleApiClient = null;

    public GoogleApiClient.ConnectionCallbacks connectionCallbacks = new GoogleApiClient.ConnectionCallbacks() {
        @Override
        public void onConnected(Bundle bundle) {
            // Uses the helper's field to build the intent; request code 9000 must match the check
            // in activityResultListener, or the returned result is never handled.
            GoogleApiClient googleApiClient = GoogleLoginHelper.this.googleApiClient;
            Intent intent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
            GoogleLoginHelper.this.activity.startActivityForResult(intent, 9000);
        }

        @Override
        public void onConnectionSuspended(int cause) {

        }
    };

    public PreferenceManager.OnActivityResultListener activityResultListener = new PreferenceManager.OnActivityResultListener() {
        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            // Results with any other request code pass through untouched.
            if (requestCode == 9000) {
                if (googleApiClient != null) {
                    // Unregistering before disconnecting means a later reconnect of the same
                    // client does not relaunch the sign-in screen through onConnected.
                    googleApiClient.unregisterConnectionCallbacks(connectionCallbacks);
                    googleApiClient.disconnect();
                }

                GoogleSignInResult gsmpsr = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                handleSignInResult(gsmpsr);
            }
            // Returns false for every code, reporting the result as not handled.
            return false;
        }
    };

    public boolean aLoginAfterMoveTab;

    public GoogleLoginHelper(MLActivity activity, boolean aLoginAfterMoveTab) {
        this.activity = activity;
        this.activity.addOnActivityResultListener(activityResultListener);
        this.aLoginAfterMoveTab = aLoginAfterMoveTab;
    }

    /**
     * Does nothing when sign-in failed or returned no account. A null email, or one of three
     * characters or fewer such as "a@b", shows the unsuitable-format toast and sends nothing;
     * otherwise the message carries email, id and picture path, and the display name goes only to
     * the result listener.
     */
    private void handleSignInResult(GoogleSignInResult gsmpsr) {
        if (gsmpsr.isSuccess()) {
            GoogleSignInAccount acct = gsmpsr.getSignInAccount();
            if (acct != null) {
                String email = acct.getEmail();
                if (email == null) {
                    JMProject_AndroidApp.toastL(LSA.Error.EmailWrittenInNotSuitableFormat.get());
                    return;
                }

                String name = acct.getDisplayName();
                String id = acct.getId();
                Uri photoUrl = acct.getPhotoUrl();

                // The photo URL is optional; without one the picture path stays null in both the
                // message and the result listener.
                String photoUrlPath = null;
                if (photoUrl != null) {
                    photoUrlPath = photoUrl.toString();
                }

                String picturePath = photoUrlPath;

                JMM_User_SignIn_With_GooglePlus jmm = new JMM_User_SignIn_With_GooglePlus();
                jmm.Call_Email = email;
                jmm.Call_GooglePlus_ID = id;
                jmm.Call_GooglePlus_PicturePath = picturePath;

                // This check runs after the message is filled, but returning here still skips
                // sending it.
                if (email.length() <= 3) {
                    JMProject_AndroidApp.toastL(LSA.Error.EmailWrittenInNotSuitableFormat.get());
                    return;
                }

                // The result listener gets the tab-move flag along with the picture path, email,
                // id and name gathered above.
                Tool_App.createJMMSender(jmm).setResultListener(new Manager_Login.GoogleSignInResultListener(aLoginAfterMoveTab, picturePath, email, id, name)).start();
            }
        }
    }

}
