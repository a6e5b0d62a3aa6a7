package com.sm1.EverySing.Common;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;

/**
 * Watches a content URI and, on each change, sends a Message whose arg1 holds the current
 * music-stream volume to the handler it was built with.
 */
public class SettingsContentObserver extends ContentObserver {
    private AudioManager audioManager = null;
    private Handler mHandler = null;

    public SettingsContentObserver(Context c, Handler handler) {
        super(handler);
        this.mHandler = handler;
        // The AudioManager is obtained once, in the constructor, and reused on every change.
        audioManager = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public boolean deliverSelfNotifications() {
        return false;
    }

    @Override
    public void onChange(boolean selfChange) {
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Only arg1 is set, so the receiver reads the volume from arg1.
        Message mMessage = new Message();
        mMessage.arg1 = currentVolume;
        mHandler.sendMessage(mMessage);
    }
}
