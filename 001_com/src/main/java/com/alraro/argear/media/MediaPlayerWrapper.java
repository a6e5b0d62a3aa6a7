/*
 * Each control method returns quietly once the player has been released. Otherwise it calls
 * MediaPlayer only when the tracked state allows it, and calls made from any other state are
 * silently ignored. The normal order is setDataSource from idle, then prepareAsync, then start.
 * start runs by itself on preparation when there is no listener. Player callbacks move the state
 * on completion, error and preparation. reset returns to idle, and release ends the player for
 * good.
 */
package com.alraro.argear.media;

import android.media.MediaPlayer;

import com.alraro.argear.debug.Logger;

import java.io.IOException;

/**
 * It wraps a MediaPlayer and tracks its playback state.
 */
@SuppressWarnings("unused")
public class MediaPlayerWrapper implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener {

    public interface PlayerListener {
        void onPrepared2(MediaPlayerWrapper mediaPlayerWrapper);
        void onCompletion2(MediaPlayerWrapper mediaPlayerWrapper);
        void onSeekComplete2(MediaPlayerWrapper mediaPlayerWrapper);
    }

    public enum PlaybackState {
        MPS_IDLE,
        MPS_INITIALIZED,
        MPS_PREPARING,
        MPS_PREPARED,
        MPS_STARTED,
        MPS_STOPPED,
        MPS_PAUSED,
        MPS_PLAYBACK_COMPLETED,
        MPS_ERROR,
        MPS_END,
    }

    /**
     * When null, nothing is notified and onPrepared starts playback itself.
     */
    public final PlayerListener listener;
    public MediaPlayer mediaPlayer;
    public PlaybackState state;

    /**
     * Creates a wrapper without a listener; playback starts as soon as it is prepared.
     */
    public MediaPlayerWrapper() {
        this(null);
    }

    public MediaPlayerWrapper(PlayerListener listener) {
        mediaPlayer = new MediaPlayer();

        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnErrorListener(this);

        state = PlaybackState.MPS_IDLE;

        this.listener = listener;
    }

    public void setDataSource(String path) throws IOException, IllegalStateException, IllegalArgumentException, SecurityException {
        if (mediaPlayer == null)
            return;

        // This works only from IDLE, so a reused player needs reset first. The state changes only
        // after the call succeeds, so an exception leaves it unchanged.
        if (state.equals(PlaybackState.MPS_IDLE)) {
            mediaPlayer.setDataSource(path);
            state = PlaybackState.MPS_INITIALIZED;
        }
    }

    public void prepareAsync() throws IllegalStateException {
        if (mediaPlayer == null)
            return;

        if (state.equals(PlaybackState.MPS_INITIALIZED) || state.equals(PlaybackState.MPS_STOPPED)) {
            mediaPlayer.prepareAsync();
            // The state moves to PREPARING at once; PREPARED is set later by onPrepared.
            state = PlaybackState.MPS_PREPARING;
        }
    }


    public void start() throws IllegalStateException {
        if (mediaPlayer == null)
            return;

        // Starting again from PLAYBACK_COMPLETED replays the source; from STOPPED, prepareAsync
        // must run first.
        if (state.equals(PlaybackState.MPS_PREPARED) || state.equals(PlaybackState.MPS_STARTED) || state.equals(PlaybackState.MPS_PLAYBACK_COMPLETED) || state.equals(PlaybackState.MPS_PAUSED)) {
            mediaPlayer.start();
            state = PlaybackState.MPS_STARTED;
        }
    }


    public void pause() throws IllegalStateException {
        if (mediaPlayer == null)
            return;

        if (state.equals(PlaybackState.MPS_STARTED) || state.equals(PlaybackState.MPS_PAUSED)) {
            mediaPlayer.pause();
            state = PlaybackState.MPS_PAUSED;
        }
    }


    public void stop() throws IllegalStateException {
        if (mediaPlayer == null)
            return;

        // STOPPED is accepted here, so a repeated stop calls MediaPlayer again.
        if (state.equals(PlaybackState.MPS_STARTED) || state.equals(PlaybackState.MPS_PREPARED) || state.equals(PlaybackState.MPS_STOPPED) || state.equals(PlaybackState.MPS_PLAYBACK_COMPLETED) || state.equals(PlaybackState.MPS_PAUSED)) {
            mediaPlayer.stop();
            state = PlaybackState.MPS_STOPPED;
        }
    }


    public void setLooping(boolean looping) {
        if (mediaPlayer == null)
            return;

        // Looping is set in every state but ERROR.
        if (!state.equals(PlaybackState.MPS_ERROR)) {
            mediaPlayer.setLooping(looping);
        }
    }


    public void reset() {
        if (mediaPlayer == null)
            return;

        // This is the only way out of ERROR. Once released, the null check above already returns,
        // so this guard does not run.
        if (!state.equals(PlaybackState.MPS_END)) {
            mediaPlayer.reset();
            state = PlaybackState.MPS_IDLE;
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Clearing the reference makes every later call on the wrapper a no-op.
            mediaPlayer = null;

            state = PlaybackState.MPS_END;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        state = PlaybackState.MPS_PLAYBACK_COMPLETED;

        if (listener != null) {
            listener.onCompletion2(this);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion. Guarded calls then do nothing until reset.
        state = PlaybackState.MPS_ERROR;
        Logger.debug(MediaPlayerWrapper.class.getSimpleName(), "Error occurred. - " + what);
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The state is set before the listener or start runs, so start sees PREPARED and proceeds.
        state = PlaybackState.MPS_PREPARED;

        if (listener != null) {
            listener.onPrepared2(this);
        } else {
            start();
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        // Seek completion leaves the tracked state unchanged.
        if (listener != null) {
            listener.onSeekComplete2(this);
        }
    }
}
