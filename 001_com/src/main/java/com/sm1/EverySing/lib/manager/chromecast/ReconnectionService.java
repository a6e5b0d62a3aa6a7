/*
 * Keeps a Cast session alive while retrying it when Wi-Fi returns, and stops itself once the
 * stored end time of the current media has passed. The end time lives in the "media-end"
 * preference as an elapsedRealtime value. getTimeLeft turns it into milliseconds left,
 * setupEndTimer schedules a Timer for that moment, and handleTermination either stops the service
 * or stores a fresh end time and schedules again. Screen on/off broadcasts give an extra chance to
 * run that check. Timer state is guarded by the instance lock and mDestroyed.
 */
package com.sm1.EverySing.lib.manager.chromecast;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.os.SystemClock;

import com.google.android.libraries.cast.companionlibrary.cast.player.VideoCastControllerActivity;
import com.google.android.libraries.cast.companionlibrary.utils.LogUtils;
import com.google.android.libraries.cast.companionlibrary.utils.Utils;
import com.cyrelix.lib.core.JMLog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * A service to handle reconnections. The service will continue to reconnect
 * until either it is connected again or the time to the end of media is
 * elapsed
 */
public class ReconnectionService extends Service {

	static void log(String pLog) {
		JMLog.e("ReconnectionService] " + pLog);
	}

	private static final String TAG = LogUtils.makeLogTag(ReconnectionService.class);
	private String mDataNamespace;
	private String mApplicationId;
	private Class<?> mTargetActivity;
	private EverySingCastManager mEverySingCastManger;
	private BroadcastReceiver mScreenOnOffBroadcastReceiver;
	private BroadcastReceiver mWifiBroadcastReceiver;
	private Timer mEndTimer;
	private TimerTask mEndTimerTask;
	private boolean mDestroyed;
	/**
	 * Passed as the attempt window in seconds to reconnectSessionIfPossible after Wi-Fi returns.
	 */
	private static final int RECONNECTION_ATTEMPT_PERIOD_S = 15;
	/**
	 * Tolerance of half a second: with less time left than this, the media counts as finished.
	 */
	private static final long EPSILON_MS = 500L;
	/**
	 * Starts true, so only a seen disconnect followed by a connect triggers a reconnect.
	 */
	private boolean mWifiConnectivity = true;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		log("onStartCommand() is called");
		// Each start command recomputes the timer, replacing any earlier one.
		setupEndTimer();
		return Service.START_STICKY;
	}

	@Override
	public void onCreate() {
		log("onCreate() is called");
		// we need to instantiate the cast manager singleton
		readPersistedData();
		mEverySingCastManger = EverySingCastManager.initialize(this, mApplicationId, mTargetActivity, mDataNamespace);
		if (!mEverySingCastManger.isConnected() && !mEverySingCastManger.isConnecting()) {
			mEverySingCastManger.reconnectSessionIfPossible(this, false);
		}
		IntentFilter screenOnOffIntentFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		screenOnOffIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
		mScreenOnOffBroadcastReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				log("ScreenOnOffBroadcastReceiver: onReceive(): " + intent.getAction());
				// Acts only when the media is within EPSILON_MS of its end or already past it.
				if (getTimeLeft() < EPSILON_MS) {
					handleTermination();
				}
			}
		};
		registerReceiver(mScreenOnOffBroadcastReceiver, screenOnOffIntentFilter);

		IntentFilter networkIntentFilter = new IntentFilter();
		networkIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		mWifiBroadcastReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
					// wifi state has changed
					NetworkInfo networkInfo = intent .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
					boolean connected = networkInfo.isConnected();
					String networkSsid = null;
					// The SSID is read only while connected; it stays null on disconnect.
					if (connected) {
						networkSsid = Utils.getWifiSsid(context);
					}
					onWifiConnectivityChanged(connected, networkSsid);
				}
			}
		};
		registerReceiver(mWifiBroadcastReceiver, networkIntentFilter);
		super.onCreate();
	}

	public void onWifiConnectivityChanged(boolean connected, String networkSsid) {
		log("WIFI connectivity changed to " + (connected ? "enabled" : "disabled"));
		// Reconnects only on a transition from disconnected to connected; repeated connected
		// broadcasts leave the flag true and do nothing.
		if (connected && !mWifiConnectivity) {
			mWifiConnectivity = true;
			// feature flag 8: wifi reconnection
			if (mEverySingCastManger.isFeatureEnabled(8)) {
				mEverySingCastManger.startCastDiscovery();
				mEverySingCastManger.reconnectSessionIfPossible(this, false, RECONNECTION_ATTEMPT_PERIOD_S, networkSsid);
			}
		} else {
			mWifiConnectivity = connected;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private void readPersistedData() {
		mApplicationId = "YOUR_CAST_APPLICATION_ID";
		String targetName = Utils.getStringFromPreference(this, "cast-activity-name");
		mDataNamespace = "urn:x-cast:com.cyrerio.everysing.cast";
		try {
			if (targetName != null) {
				mTargetActivity = Class.forName(targetName);
			} else {
				mTargetActivity = VideoCastControllerActivity.class;
			}
		} catch (Throwable e) {
			JMLog.ex(e);
		}

	}

	@Override
	public void onDestroy() {
		log("onDestroy()");
		if (mScreenOnOffBroadcastReceiver != null) {
			unregisterReceiver(mScreenOnOffBroadcastReceiver);
			mScreenOnOffBroadcastReceiver = null;
		}
		if (mWifiBroadcastReceiver != null) {
			unregisterReceiver(mWifiBroadcastReceiver);
			mWifiBroadcastReceiver = null;
		}
		// Setting mDestroyed under the same lock as setupEndTimer means a timer firing at the same
		// moment cannot schedule a new one after destroy.
		synchronized (this) {
			mDestroyed = true;
			clearEndTimer();
		}
		super.onDestroy();
	}

	private synchronized void setupEndTimer() {
		if (mDestroyed) {
			return;
		}
		log("setupEndTimer(): setting up a timer for the end of current media");
		long timeLeft = getTimeLeft();
		// With no stored end time, -1 minus the current uptime is negative, so the service stops
		// right away. For example, with an end of 120000 ms and an uptime of 100000 ms, a 20000 ms
		// timer is set.
		if (timeLeft <= 0) {
			stopSelf();
		} else {
			// The previous timer is cancelled first, so only one pending end check exists.
			clearEndTimer();
			mEndTimer = new Timer();
			mEndTimerTask = new TimerTask() {

				@Override
				public void run() {
					log("setupEndTimer(): stopping ReconnectionService since reached the end of allotted time");
					handleTermination();
				}
			};
			// The task runs on the Timer's own thread, so handleTermination can run off the main
			// thread.
			mEndTimer.schedule(mEndTimerTask, timeLeft);
		}
	}

	private synchronized void clearEndTimer() {
		if (mEndTimerTask != null) {
			mEndTimerTask.cancel();
			mEndTimerTask = null;
		}
		if (mEndTimer != null) {
			mEndTimer.cancel();
			mEndTimer = null;
		}
	}

	private long getTimeLeft() {
		long endTime = Utils.getLongFromPreference(this, "media-end", -1);
		return endTime - SystemClock.elapsedRealtime();
	}

	/**
	 * Handles the termination of service either because we have lost
	 * connectivity or we have finished casting and are disconnected
	 */
	private void handleTermination() {
		log("handleTermination");
		// Once disconnected, the remote control client and persisted connection info are cleared
		// and the service stops.
		if (!mEverySingCastManger.isConnected()) {
			mEverySingCastManger.removeRemoteControlClient();
			mEverySingCastManger.clearPersistedConnectionInfo(0);
			stopSelf();
		} else {
			// still connected: stop if the media is about to end, otherwise
			// store the new end time and reset the timer
			long timeLeft = 0L;
			try {
				// A live stream has no end, so it counts as zero time left and the service stops.
				if (mEverySingCastManger.isRemoteStreamLive()) {
					timeLeft = 0L;
				} else {
					timeLeft = mEverySingCastManger.getTimeLeftForMedia();
				}
			} catch (Throwable e) {
				// If the time query fails, timeLeft stays 0 and the service stops.
				JMLog.ex(e);
			}
			log("timeLeft: " + timeLeft);
			log("EPSILON_MS: " + EPSILON_MS);
			if (timeLeft < EPSILON_MS) {
				stopSelf();
			} else {
				// For example, 30000 ms left at uptime 200000 stores 230000, and setupEndTimer
				// then schedules a new check 30000 ms ahead.
				Utils.saveLongToPreference(getApplicationContext(), "media-end", SystemClock.elapsedRealtime() + timeLeft);
				log("handleTermination(): resetting the timer");
				setupEndTimer();
			}

		}
	}
}
