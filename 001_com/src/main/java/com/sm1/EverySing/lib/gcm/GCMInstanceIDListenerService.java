package com.sm1.EverySing.lib.gcm;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

/**
 * Receives Instance ID token refresh callbacks and hands the actual work to
 * GCMRegistrationIntentService.
 */
public class GCMInstanceIDListenerService extends InstanceIDListenerService {
	@Override
	public void onTokenRefresh() {
		super.onTokenRefresh();
		// Fetch updated Instance ID token and notify our app's server of any changes (if applicable).
		Intent SrvIntent = new Intent(this, GCMRegistrationIntentService.class);
		startService(SrvIntent);
	}
}
