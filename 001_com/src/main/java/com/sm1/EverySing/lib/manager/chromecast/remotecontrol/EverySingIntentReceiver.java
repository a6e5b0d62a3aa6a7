package com.sm1.EverySing.lib.manager.chromecast.remotecontrol;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.cast.MediaStatus;

import app.analytics.ChromecastManager;

/**
 * Screen on/off receiver registered by ChromecastManager: when the screen goes off while a song
 * is cast and playing or paused, the cast lock screen is shown.
 */
public class EverySingIntentReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if (!Intent.ACTION_SCREEN_OFF.equals(intent.getAction()) || !ChromecastManager.isCasting) {
			return;
		}
		int state = ChromecastManager.getInstance().getCastPlayer().playbackStatus;
		if (state == MediaStatus.PLAYER_STATE_PLAYING || state == MediaStatus.PLAYER_STATE_PAUSED) {
			ChromecastManager.getInstance().showLockScreen(context);
		}
	}
}
