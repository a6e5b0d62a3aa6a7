package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLActivity;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.cyrerio.everysing.server.message.JMM_User_SignIn_With_GooglePlus;

/**
 * Drives the Google sign-in flow and sends the resulting account to the server.
 */
public class GoogleLoginHelper {

    public MLActivity activity;
    public d.h.b.d.f.n.e_2.c connectionFailedListener = new d.h.b.d.f.n.e_2.c() {
        @Override
        public void J(d.h.b.d.f.b result) {

        }
    };

    public d.h.b.d.f.n.e_2 googleApiClient = null;

    /**
     * Once connected, launches the sign-in screen. Its request code, 9000, must match the check in
     * the result listener.
     */
    public d.h.b.d.f.n.e_2.b connectionCallbacks = new d.h.b.d.f.n.e_2.b() {
        @Override
        public void M(Bundle bundle) {
            d.h.b.d.b.a.d.a signInApi = d.h.b.d.b.a.a.f;
            d.h.b.d.f.n.e_2 googleApiClient = GoogleLoginHelper.this.googleApiClient;
            Intent intent = null;
            if ((d.h.b.d.b.a.d.c.e_2) signInApi == null) {
                // throw null raises a NullPointerException.
                throw null;
            } else {
                Context applicationContext = googleApiClient.k();
                intent = d.h.b.d.b.a.d.c.g_2.b(applicationContext, googleApiClient.j(d.h.b.d.b.a.a.b_3).F);
            }
            GoogleLoginHelper.this.activity.startActivityForResult(intent, 9000);
        }

        @Override
        public void A(int cause) {

        }
    };

    /**
     * Unlike the Facebook helper, this listener stays registered and always returns false.
     */
    public PreferenceManager.OnActivityResultListener activityResultListener = new PreferenceManager.OnActivityResultListener() {
        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == 9000) {
                if (googleApiClient != null) {
                    // Runs only when a client was created.
                    googleApiClient.s(connectionCallbacks);
                    googleApiClient.e();
                }

                d.h.b.d.b.a.d.c.e_2 gsmcv1 = (d.h.b.d.b.a.d.c.e_2) d.h.b.d.b.a.a.f;
                if (gsmcv1 == null) {
                    throw null;
                } else {
                    d.h.b.d.b.a.d.b gsmpsr = d.h.b.d.b.a.d.c.g_2.a(data);
                    handleSignInResult(gsmpsr);
                }
            }
            return false;
        }
    };

    public boolean aLoginAfterMoveTab;

    public GoogleLoginHelper(MLActivity activity, boolean aLoginAfterMoveTab) {
        this.activity = activity;
        // Results are received from construction on.
        this.activity.addOnActivityResultListener(activityResultListener);
        this.aLoginAfterMoveTab = aLoginAfterMoveTab;
    }

    private void handleSignInResult(d.h.b.d.b.a.d.b gsmpsr) {
        if (gsmpsr.a.n0()) {
            GoogleSignInAccount acct = gsmpsr.b;
            if (acct != null) {
                String email = acct.d_5;
                // Without an email no request is sent, only a toast.
                if (email == null) {
                    JMProject_AndroidApp.toastL(LSA.Error.EmailWrittenInNotSuitableFormat.get());
                    return;
                }

                String name = acct.e;
                String id = acct.b;
                Uri photoUrl = acct.f_4;

                String photoUrlPath = null;
                if (photoUrl != null) {
                    photoUrlPath = photoUrl.toString();
                }

                String picturePath = photoUrlPath;

                JMM_User_SignIn_With_GooglePlus jmm = new JMM_User_SignIn_With_GooglePlus();
                jmm.Call_Email = email;
                jmm.Call_GooglePlus_ID = id;
                jmm.Call_GooglePlus_PicturePath = picturePath;

                // Emails of three characters or fewer are rejected with the same toast, after the
                // message is built but before it is sent.
                if (email.length() <= 3) {
                    JMProject_AndroidApp.toastL(LSA.Error.EmailWrittenInNotSuitableFormat.get());
                    return;
                }

                // The name is passed only to the result listener, not in the message.
                Tool_App.createJMMSender(jmm).setResultListener(new Manager_Login.Inner5(aLoginAfterMoveTab, picturePath, email, id, name)).start();
            }
        }
    }

}
