/*
 * Static helpers that start token registration and show its progress. registBroadcastReceiver
 * creates the shared receiver, setBroadcastReceiver registers it for the three
 * QuickstartPreferences actions, and unsetBroadcastReceiver removes it, so the receiver must be
 * created before it is registered. getInstanceIdToken starts GCMRegistrationIntentService only
 * when Google Play services are available.
 */
package com.sm1.EverySing.lib.gcm;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.sm1.EverySing.lib.Tool_App;

public class GcmController {
	public static void setBroadcastReceiver(Context context){
		// One receiver instance is registered under three filters; a single unregisterReceiver
		// call later removes all three.
		LocalBroadcastManager.getInstance(context).registerReceiver(mRegistrationBroadcastReceiver, new IntentFilter(QuickstartPreferences.REGISTRATION_READY));
		LocalBroadcastManager.getInstance(context).registerReceiver(mRegistrationBroadcastReceiver, new IntentFilter(QuickstartPreferences.REGISTRATION_GENERATING));
		LocalBroadcastManager.getInstance(context).registerReceiver(mRegistrationBroadcastReceiver, new IntentFilter(QuickstartPreferences.REGISTRATION_COMPLETE));
	}

	public static void unsetBroadcastReceiver(Context context){
		LocalBroadcastManager.getInstance(context).unregisterReceiver(mRegistrationBroadcastReceiver);
	}

	/**
	 * Null until registBroadcastReceiver runs; calling that again replaces the instance, and
	 * unsetBroadcastReceiver then acts on the new one, not on one already registered.
	 */
	private static BroadcastReceiver mRegistrationBroadcastReceiver;
	public static void registBroadcastReceiver(){
		mRegistrationBroadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();

				// Each action shows a toast; for REGISTRATION_COMPLETE the toast includes the
				// "token" extra that the registration service attached.
				if(action.equals(QuickstartPreferences.REGISTRATION_READY)){
					Tool_App.toast("REGISTRATION_READY token");
				}else if(action.equals(QuickstartPreferences.REGISTRATION_GENERATING)){
					Tool_App.toast("REGISTRATION_GENERATING token");
				}else if(action.equals(QuickstartPreferences.REGISTRATION_COMPLETE)){
					String token = intent.getStringExtra("token");
					Tool_App.toast("REGISTRATION_COMPLETE token : " + token);
				}
			}
		};
	}

	/**
	 * Request code passed to the Play services error dialog.
	 */
	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

	public static void getInstanceIdToken(Activity act){
		if (checkPlayServices(act)) {
			// Start IntentService to register this application with GCM.
			Intent intent = new Intent(act, GCMRegistrationIntentService.class);
			act.startService(intent);
		}
	}


	/**
	 * Check the device to make sure it has the Google Play Services APK. If
	 * it doesn't, display a dialog that allows users to download the APK from
	 * the Google Play Store or enable it in the device's system settings.
	 */
	private static boolean checkPlayServices(Activity act) {
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(act);
		// Any result other than SUCCESS returns false, so no registration starts; a
		// user-recoverable error also shows the resolution dialog first.
		if (resultCode != ConnectionResult.SUCCESS) {
			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
				GooglePlayServicesUtil.getErrorDialog(resultCode, act,
						PLAY_SERVICES_RESOLUTION_REQUEST).show();
			}
			return false;
		}
		return true;
	}
}
