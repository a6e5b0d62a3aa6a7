/*
 * Passes each received GCM message, with its whole data Bundle, to a new GCMNotifyPush thread,
 * which parses the payload and posts the notification.
 */
package com.sm1.EverySing.lib.gcm;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;
import com.sm1.EverySing.lib.Tool_App;

public class GcmMessageListenerService extends GcmListenerService {


	@Override
	public void onMessageReceived(String from, Bundle data) {
		String title = data.getString("title");
		String message = data.getString("message");

		Context context = Tool_App.getContext();

		GCMNotifyPush NotifyPush = new GCMNotifyPush(context, data);
		NotifyPush.start();
	}
}
