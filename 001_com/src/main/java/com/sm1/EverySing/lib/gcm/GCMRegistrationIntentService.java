/*
 * Fetches a push token from the Instance ID service and passes it to the app and the server.
 * onHandleIntent broadcasts REGISTRATION_GENERATING locally and requests the token for the sender
 * id in the GCM scope. On success it broadcasts REGISTRATION_COMPLETE with a "token" extra, saves
 * the token to Manager_Pref.GCM_REG_ID and starts a forced upload. The nested
 * UpdateGCMRegistrationID hides the package class of the same name inside this file, and it also
 * sends the QA test device flag.
 */
package com.sm1.EverySing.lib.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.message.JMM_ZDeviceRegistrationIDForPush_Update;

import java.io.IOException;

public class GCMRegistrationIntentService extends IntentService {
	private static final String TAG = "RegistrationIntentService";
	public GCMRegistrationIntentService() {
		super("GCMRegistrationIntentService");
	}

	private static class UpdateGCMRegistrationID extends Thread {
		private String mRegId;
		private boolean mForce=false;

		/**
		 * The id is read from preferences when the thread is built, not when it runs, so the token
		 * has to be stored before construction.
		 */
		UpdateGCMRegistrationID(boolean force) {mForce=force; mRegId = getRegistrationId();}

		private String getRegistrationId() {
			return Manager_Pref.GCM_REG_ID.get();
		}
		private void sendRegistrationIdToBackend() {
			// 강제가 아니면 마지막 전송 후 하루가 지났을 때만 전송한다.
			if (mRegId !=null && mRegId.compareTo("")!= 0 && (mForce || JMDate.isNotInInterval(Manager_Pref.CZZ_DeviceRegstrationIDForPush_LastCommitted.get(), 86400000L))) {
				JMM_ZDeviceRegistrationIDForPush_Update Call = new JMM_ZDeviceRegistrationIDForPush_Update();
				// 푸시와 마을 푸시 중 하나라도 체크되어 있으면 푸시수신에 동의하는 것으로 한다.
				Call.Call_IsAgreedForPushNotification = Manager_Pref.CZZ_Setting_ReceivePush.get() || Manager_Pref.CZZ_Setting_ReceiveTownPush.get();
				Call.Call_DeviceRegistrationIDForPush = mRegId;
				// Unlike the package-level UpdateGCMRegistrationID, this copy reports the
				// developer mode preference as the QA test device flag.
				Call.Call_IsQATestDevice = Manager_Pref.CZZ_EasterEgg_DeVMode.get();
				Tool_App.createSender(Call).setResultListener(new OnJMMResultListener<JMM_ZDeviceRegistrationIDForPush_Update>() {
					@Override
					public void onResult(JMM_ZDeviceRegistrationIDForPush_Update result) {
						// Only a successful result records the commit time; a failed send leaves
						// the previous time in place.
						if (result.isSuccess()) {
							Manager_Pref.CZZ_DeviceRegstrationIDForPush_LastCommitted.set(JMDate.getCurrentTime());
						}
					}
				}).start();
			}

		}

		@Override
		public void run() {
			super.run();
			// Expects a non-null id from preferences, since isEmpty is called on it directly.
			if (mRegId.isEmpty() == false) {
				sendRegistrationIdToBackend();
			}
		}
	}

	@Override
	protected void onHandleIntent(Intent intent) {

		// GCM에서 발급한 토큰 가져오기
		LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(QuickstartPreferences.REGISTRATION_GENERATING));
		InstanceID instanceID = InstanceID.getInstance(this);
		String token = null;
		try {
			synchronized (TAG) {
				String GCM_SENDER_ID = "YOUR_GCM_SENDER_ID";
				token = instanceID.getToken(GCM_SENDER_ID, GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		// 토큰을 획득하여 서버로 전송
		if (token != null) {
			Intent RegistrationCompleteIntent = new Intent(QuickstartPreferences.REGISTRATION_COMPLETE);
			RegistrationCompleteIntent.putExtra("token", token);
			LocalBroadcastManager.getInstance(GCMRegistrationIntentService.this).sendBroadcast(RegistrationCompleteIntent);
			Manager_Pref.GCM_REG_ID.set(token);
			// Forced, so the one-day wait is skipped and the new token is sent at once; it runs
			// after the preference write because the constructor reads the id then.
			new UpdateGCMRegistrationID(true).start();
		}
	}
}
