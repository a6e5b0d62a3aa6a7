package com.sm1.EverySing.lib.gcm;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Starts GCMWakeupIntentService while holding a wake lock. The service must call
 * completeWakefulIntent on every path.
 */
public class GcmBroadcastWakeReceiver extends WakefulBroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// Explicitly specify that GCMWakeupIntentService will handle the intent.
		ComponentName comp = new ComponentName(context.getPackageName(), GCMWakeupIntentService.class.getName());
		// Start the service, keeping the device awake while it is launching.
		startWakefulService(context, (intent.setComponent(comp)));
		setResultCode(Activity.RESULT_OK);
	}
}
