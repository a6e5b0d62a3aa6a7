/*
 * Receives screen on/off, media-button and two custom action broadcasts ("toggleplayback",
 * "stop"), and does nothing when casting is unavailable. Playback commands go to the
 * EverySingCastManager singleton. When the manager cannot be obtained or the call throws, the same
 * action name is sent as a service intent inside the app's own package instead. When the screen
 * turns off while the remote player is playing or paused, it opens or refreshes the lock screen
 * with the song held by Manager_ChromeCast.
 */
package com.sm1.EverySing.lib.manager.chromecast;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.google.android.gms.cast.MediaStatus;
import com.google.android.libraries.cast.companionlibrary.cast.exceptions.CastException;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.lib.Activity_LockScreen;
import com.sm1.EverySing.lib.Tool_App;

/**
 * BroadcastReceiver for screen on/off, media button and playback control intents. It shows the lock screen while
 * casting and forwards playback commands to the cast manager.
 */
public class ChromeCast_BroadcastReceiver extends BroadcastReceiver {
	static void log(String pLog) {
		JMLog.e("ChromeCast_BroadcastReceiver] " + pLog);
	}

	/**
	 * Set true on ACTION_SCREEN_OFF and false on ACTION_SCREEN_ON; it is public and static so
	 * other code can read the last known screen state.
	 */
	public static boolean mIsScreenOff = false;

	@Override
	public void onReceive(Context context, Intent intent) {
		log("onReceive " + intent);
		if (Tool_App.isAbleToChromecast() == false) {
			return;
		}
		EverySingCastManager castMgr = null;
		// getInstance throws CastException when no manager exists; castMgr then stays null and the
		// branches below fall back to the service.
		try {
			castMgr = EverySingCastManager.getInstance();
		} catch (CastException e1) {
			log("onReceive(): No CastManager instance exists");
		}
		String action = intent.getAction();
		if (action != null) {
			if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
				log("ACTION_SCREEN_OFF");
				mIsScreenOff = true;
				// With no manager the state stays 0, which matches none of the cases, so only the
				// default log runs.
				int lState = 0;
				if (castMgr != null) {
					lState = castMgr.getPlaybackStatus();
				}
				switch (lState) {
				case MediaStatus.PLAYER_STATE_IDLE:
					log("PLAYER_STATE_IDLE");
					break;
				case MediaStatus.PLAYER_STATE_PLAYING:
					log("PLAYER_STATE_PLAYING");
					startLockScreen(context);
					break;
				case MediaStatus.PLAYER_STATE_PAUSED:
					log("PLAYER_STATE_PAUSED");
					this.startLockScreen(context);
					break;
				case MediaStatus.PLAYER_STATE_BUFFERING:
					log("PLAYER_STATE_BUFFERING");
					break;
				default:
					log("Default Unknown state=" + lState);
					break;
				}
			} else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
				log("ACTION_SCREEN_ON");
				mIsScreenOff = false;
			} else if (intent.getAction().equals(Intent.ACTION_MEDIA_BUTTON)) {
				log("ACTION_MEDIA_BUTTON");
				KeyEvent keyEvent = (KeyEvent) intent.getExtras().get(Intent.EXTRA_KEY_EVENT);
				// Only the key-down half is handled, so one press toggles once rather than once
				// for down and again for up.
				if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
					switch (keyEvent.getKeyCode()) {
					case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE: {
						/*
						 * KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE Should be handled when media is playing
						 * (should pause), and when media is pressed (should start playing)
						 */
						try {
							// A null manager throws here as well, and the catch routes the toggle
							// to the service.
							castMgr.togglePlayback();
						} catch (Throwable e) {
							JMLog.ex(e);
							startService(context, "toggleplayback");
						}
						break;
					}
					default:
					}
				}
			} else if (action.equals("toggleplayback")) {
				log("ACTION_TOGGLE_PLAYBACK");
				try {
					if (castMgr != null) {
						log("Toggling playback via CastManager");
						castMgr.togglePlayback();
					} else {
						log("Toggling playback via NotificationService");
						startService(context, "toggleplayback");
					}
				} catch (Throwable e) {
					JMLog.ex(e);
					startService(context, "toggleplayback");
				}
			} else if (action.equals("stop")) {
				log("ACTION_STOP");
				try {
					if (castMgr != null) {
						log("Calling stopApplication from intent");
						// The stop action is handled by disconnecting the manager, with the
						// service as the fallback.
						castMgr.disconnect();
					} else {
						startService(context, "stop");
					}
				} catch (Throwable e) {
					JMLog.ex(e);
					startService(context, "stop");
				}
			}
		}
	}
	
	/**
	 * Reuses a live lock screen by refreshing it with the current song. Otherwise it launches
	 * Activity_LockScreen through a PendingIntent, passing the song as the "pSong" extra, and only
	 * logs a send failure.
	 */
	private void startLockScreen(Context context) {
		Activity_LockScreen lLS = Activity_LockScreen.getInstance();
		if(lLS == null) {
			Intent i = new Intent(context, Activity_LockScreen.class);
			i.putExtra("pSong", Manager_ChromeCast.getInstance().mSong);
			PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, i, 0);
			try {
				pendingIntent.send();
			} catch (Throwable e) {
				JMLog.ex(e);
			}
		} else {
			Activity_LockScreen.getInstance().refreshData(Manager_ChromeCast.getInstance().mSong);
		}
	}
	/**
	 * Builds a service intent whose action is the command name and pins it to this app's package,
	 * since newer Android releases reject implicit service intents that have no package.
	 */
	private void startService(Context context, String action) {
		Intent serviceIntent = new Intent(action);
		serviceIntent.setPackage(context.getPackageName());
		context.startService(serviceIntent);
	}
	
}
