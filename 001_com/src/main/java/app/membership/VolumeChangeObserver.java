/*
 * Content observer that, on every change notification, reads the volume of stream type 3 and posts
 * it to the handler as arg1 of a new message. The same handler is passed to the superclass for
 * dispatching callbacks.
 */
package app.membership;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;

public class VolumeChangeObserver extends ContentObserver {
    public Handler handler = null;
    public AudioManager audioManager;


    public VolumeChangeObserver(Context c, Handler handler) {
        super(handler);
        this.handler = handler;
        audioManager = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public boolean deliverSelfNotifications() {
        return false;
    }

    @Override
    public void onChange(boolean selfChange) {
        int currentVolume = audioManager.getStreamVolume(3);
        Message msg = new Message();
        msg.arg1 = currentVolume;
        handler.sendMessage(msg);
    }
}
