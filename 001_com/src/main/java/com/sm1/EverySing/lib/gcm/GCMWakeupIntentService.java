package com.sm1.EverySing.lib.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;

/**
 * This {@code IntentService} does the actual handling of the GCM message.
 * {@code WakefulBroadcastReceiver} (a GCM helper class) starts this
 * service to perform long-running tasks, while managing the lifetime
 * of the WAKE_LOCK acquired by {@code WakefulBroadcastReceiver}.
 */
public class GCMWakeupIntentService extends IntentService {
	static void log(String log) {
		JMLog.d("GCMWakeupIntentService] " + log);
	}

	public GCMWakeupIntentService() {
		super("GCMWakeupIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {

		// Messages without extras go straight to releasing the wake lock.
		if (intent.getExtras() != null && intent.getExtras().isEmpty() == false) {
			// When push is turned off the message is dropped, but the wake lock must still be
			// released.
			if (Manager_Pref.CZZ_Setting_ReceivePush.get() == false) {
				GcmBroadcastWakeReceiver.completeWakefulIntent(intent);
				return;
			}

			Context context = Tool_App.getContext();


			GCMNotifyPush NotifyPush = new GCMNotifyPush(context, intent);
			// The notification is built on its own thread, so the wake lock may be released before
			// that thread finishes.
			NotifyPush.start();



		}

		// Release the wake lock provided by the WakefulBroadcastReceiver.
		GcmBroadcastWakeReceiver.completeWakefulIntent(intent);
	}

	/**
	 * changeValue is passed on as the force flag.
	 */
	public static void updateReceivePush(boolean changeValue){
		UpdateGCMRegistrationID r = new UpdateGCMRegistrationID(changeValue);
		r.start();
	}
}
