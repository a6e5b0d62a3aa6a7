/*
 * Keeps the device's subscription to the event topic in line with the event-alarm setting and
 * uploads the Firebase push token to the server. On a token refresh the new token is stored in
 * preferences and an UpdateFCMRegistrationID thread is started. That thread reads the token back
 * and sends it with the user's push consent, recording the time only when the server reports
 * success.
 */
package com.sm1.EverySing.lib.firebase;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.message.JMM_ZDeviceRegistrationIDForPush_Update;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class ESFirebaseInstanceIDService extends FirebaseInstanceIdService {

    /**
     * Creating the service fetches the token and syncs the topic subscription, but uploads
     * nothing.
     */
    public ESFirebaseInstanceIDService() {

        FirebaseInstanceId.getInstance().getToken();

        // The event topic follows the event alarm setting
        if(Manager_Pref.CZZ_Setting_EventAlarm.get()) {
            FirebaseMessaging.getInstance().subscribeToTopic("/topics/allEvnet");
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("/topics/allEvnet");
        }
    }

    @Override
    public void onTokenRefresh() {
        refreshFcmRegistration(true);
    }

    public static void refreshFcmRegistration(boolean isForced) {
        if(Manager_Pref.CZZ_Setting_EventAlarm.get()) {
            FirebaseMessaging.getInstance().subscribeToTopic("/topics/allEvnet");
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("/topics/allEvnet");
        }

        final String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // A null token leaves the stored token and the server untouched.
        if(refreshedToken != null) {
            Manager_Pref.FCM_REG_ID.set(refreshedToken);
            // The upload is started as forced, so the one-day interval check in run is passed
            // over.
            new UpdateFCMRegistrationID(true).start();
        }
    }

    public static class UpdateFCMRegistrationID extends Thread {
        public String registrationId;
        public boolean isForced = false;

        public UpdateFCMRegistrationID(boolean isForced) {
            this.isForced = isForced;
            // The token is read from preferences once, here, so run sends the value stored at
            // construction.
            this.registrationId = Manager_Pref.FCM_REG_ID.get();
        }

        @Override
        public void run() {
            super.run();

            if (!registrationId.isEmpty() && registrationId != null && registrationId.compareTo("") != 0) {
                // Sends the token when forced or when the last commit is older than a day
                if (isForced || JMDate.isNotInInterval(Manager_Pref.CZZ_DeviceRegstrationIDForPush_LastCommitted.get(), 1000 * 60 * 60 * 24)) {
                    final JMM_ZDeviceRegistrationIDForPush_Update jmm = new JMM_ZDeviceRegistrationIDForPush_Update();
                    // Consent is true when either the general or the town push setting is on.
                    jmm.Call_IsAgreedForPushNotification = Manager_Pref.CZZ_Setting_ReceivePush.get() || Manager_Pref.CZZ_Setting_ReceiveTownPush.get() ? true : false;
                    jmm.Call_DeviceRegistrationIDForPush = registrationId;
                    jmm.Call_IsQATestDevice = false;

                    Tool_App.createJMMSender(jmm).setResultListener(new OnJMMResultListener() {
                        @Override
                        public void onResult(JMM jmm) {
                            if (((JMM_ZDeviceRegistrationIDForPush_Update) jmm).isSuccess()) {
                                // Only a successful reply moves the commit time, so after a
                                // failure the day check in a later unforced run still passes.
                                Manager_Pref.CZZ_DeviceRegstrationIDForPush_LastCommitted.set(JMDate.getCurrentTime());
                            }
                        }
                    }).start();
                }
            }
        }
    }
}
