/*
 * Starts a Google+ sign-in when the button is clicked: it registers an activity-result listener,
 * shows a cancelable progress dialog, then builds and connects a GoogleApiClient with the Plus API
 * and login scope. On connection, the dialog and client go to the login manager unless the user
 * has canceled the dialog. On a failure that has a resolution, the resolution activity is launched
 * with REQUEST_CODE_RESOLVE_ERR. Its OK result, seen by the listener, builds and connects a fresh
 * client. mDP_GooglePlus is shared by these callbacks, and null means no dialog is being tracked.
 */
package com.sm1.EverySing.ui.sso;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.ui.dialog.Dialog_Progress_Indeterminate;
import com.cyrerio.everysing.server.structure.LSA;

public class SNSButton_GooglePlus extends SNSButton {
    static void log(String pLog) {
        JMLog.d("SNSButton_GooglePlus] " + pLog);
    }
    public SNSButton_GooglePlus(MLContent pMLContent,int pBtnN,int pBtnP) {
        super(pMLContent,pBtnN,pBtnP);
    }

    @Override
    public void onClick(View v) {
        // The listener must be in place before connecting, because a failed connection can launch
        // a resolution activity whose result only reaches this class through it.
        getMLActivity().addOnActivityResultListener(mActivityForResult_ForGoolgePlus);
        log("GooglePlus addOnActivityResultListener after");
        sendRequests_GooglePlus();
        log("GooglePlus sendRequests_GooglePlus after");
    }

    private void sendRequests_GooglePlus(){
        log("GooglePlus sendRequests_GooglePlus in");
        // A dialog still tracked from an earlier attempt is reused instead of stacking a second
        // spinner.
        if(mDP_GooglePlus == null){
            mDP_GooglePlus = new Dialog_Progress_Indeterminate(getMLContent());
            // Cancelable so the user can back out; the callbacks check isCanceled and then stop
            // instead of continuing the flow.
            mDP_GooglePlus.getDialog().setCancelable(true);
            mDP_GooglePlus.show();
        }

        // Each call builds a new client and replaces the field, so a retry never reuses the client
        // that failed.
        mGoogleApiClient = new GoogleApiClient.Builder(getMLActivity())
                .addApi(Plus.API)
                .addScope(Plus.SCOPE_PLUS_LOGIN)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnectionSuspended(int cause) {
                        log("GooglePlus onConnectionSuspended ");
                    }

                    @Override
                    public void onConnected(Bundle connectionHint) {
                        log("GooglePlus onConnected ");
                        // A canceled dialog means the user gave up, so the login manager is not
                        // called.
                        if (mDP_GooglePlus != null && mDP_GooglePlus.isCanceled()) {
                            mDP_GooglePlus = null;
                        } else {
                            Manager_Login.signin_WithGooglePlus_Async(mDP_GooglePlus,mGoogleApiClient);
                        }
                    }
                })
                .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult result) {
                        log("GooglePlus onConnectionFailed " + result + " hasResolution:" + result.hasResolution());
                        // The dialog is cleared before any resolution UI appears; if it was
                        // canceled, the method returns without offering a resolution.
                        if(mDP_GooglePlus != null){
                            if(mDP_GooglePlus.isCanceled()){
                                mDP_GooglePlus = null;
                                return;
                            }else{
                                mDP_GooglePlus.dismiss();
                                mDP_GooglePlus = null;
                            }
                        }
                        if (result.hasResolution()) {
                            try {
                                // The outcome comes back to mActivityForResult_ForGoolgePlus with
                                // this request code.
                                result.startResolutionForResult(getMLActivity(), REQUEST_CODE_RESOLVE_ERR);
                            } catch (IntentSender.SendIntentException e) {
                                if(mDP_GooglePlus != null){
                                    mDP_GooglePlus.dismiss();
                                    mDP_GooglePlus = null;
                                }
                                // If the resolution cannot be launched, the whole connection is
                                // retried with a new client.
                                sendRequests_GooglePlus();
                            }
                        }else {
                            // With no resolution available, the user sees a long toast that
                            // includes the failure text.
                            Tool_App.toastL(LSA.Settings.CantLoginWithGooglePlus.get(result.toString()));
                        }
                    }
                })
                .build();
        mGoogleApiClient.connect();
    }

    private GoogleApiClient mGoogleApiClient = null;
    /**
     * Request code shared by the resolution launch and the check in the activity-result listener.
     */
    private static final int REQUEST_CODE_RESOLVE_ERR = 9000;

    private Dialog_Progress_Indeterminate mDP_GooglePlus = null;

    private PreferenceManager.OnActivityResultListener mActivityForResult_ForGoolgePlus = new PreferenceManager.OnActivityResultListener() {
        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            log("GooglePlus onActivityResult before requestCode=" + requestCode + " resultCode=" + resultCode);
            // The listener removes itself on the first result of any kind, so each click handles
            // at most one result.
            getMLActivity().removeOnActivityResultListener(mActivityForResult_ForGoolgePlus);
            // Only a successful resolution triggers a reconnect; a canceled one ends the flow
            // without a message.
            if(requestCode == REQUEST_CODE_RESOLVE_ERR && resultCode == getMLActivity().RESULT_OK){
                log("GooglePlus onActivityResultsendRequests_GooglePlus before=");
                sendRequests_GooglePlus();
            }
            return false;
        }
    };

}
