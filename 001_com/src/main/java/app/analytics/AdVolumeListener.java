/*
 * Keeps the music stream muted for as long as a full-screen ad is on screen. Showing the ad mutes
 * the stream, and dismissing it or failing to show it unmutes the stream. Each callback first
 * reports opened or closed to the listener held inside the wrapped load listener. It then fetches
 * the AudioManager from the application context and changes the stream, keeping no state besides
 * that listener reference.
 */
package app.analytics;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Relays each callback to the load listener's callback and then mutes or unmutes the music stream. The
 * forward comes first, so the listener runs before the volume changes.
 */
public class AdVolumeListener extends FullScreenContentCallback {
    /**
     * Only the inner listener field of this object is used, for the opened and closed reports.
     */
    private final AdBannerFactory.RewardedAdLoadListener listener;

    public AdVolumeListener(AdBannerFactory.RewardedAdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // A failed show is reported as closed, just like a dismissal, so the listener can see
        // closed without an earlier opened.
        listener.listener.onAdClosed();
        AudioManager audioManager =
                (AudioManager) JMProject_AndroidApp.getContext().getSystemService(Context.AUDIO_SERVICE);
        // ADJUST_UNMUTE and ADJUST_MUTE need API 23, so older releases fall back to setStreamMute.
        // Flags 0 means no volume UI is shown.
        if (Build.VERSION.SDK_INT >= 23)
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
        else
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        listener.listener.onAdOpened();
        AudioManager audioManager =
                (AudioManager) JMProject_AndroidApp.getContext().getSystemService(Context.AUDIO_SERVICE);
        // Music stays muted from here until onAdDismissedFullScreenContent() or
        // onAdFailedToShowFullScreenContent() unmutes it.
        if (Build.VERSION.SDK_INT >= 23)
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
        else
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        listener.listener.onAdClosed();
        AudioManager audioManager =
                (AudioManager) JMProject_AndroidApp.getContext().getSystemService(Context.AUDIO_SERVICE);
        if (Build.VERSION.SDK_INT >= 23)
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
        else
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
    }
}
