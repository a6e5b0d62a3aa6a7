// Writes the video player's state changes, errors and track changes to the log.
package app.ui.autohide;

import android.util.Log;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/**
 * Receives player callbacks and writes one log line per handled event under the tag EventLogger:
 * debug level for state and track changes, error level for failures.
 */
public class EventLogger implements Player.EventListener, MediaSourceEventListener, ExtractorMediaSource.EventListener {
    private static final String TAG = "EventLogger";

    public final MappingTrackSelector trackSelector;

    public EventLogger(MappingTrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // playbackState is logged as the raw integer the player passes in, not mapped to a name;
        // for example, playing while ready could appear as "state [true, 3]".
        Log.d(TAG, "state [" + playWhenReady + ", " + playbackState + "]");
    }

    @Override
    public void onPlayerError(ExoPlaybackException e) {
        // Passing the exception as the third argument makes Log print its stack trace as well.
        Log.e(TAG, "playerFailed", e);
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        // Only the number of track groups and selections is written, not the tracks themselves.
        Log.d(TAG, "tracksChanged [" + trackGroups.length + ", " + trackSelections.length + "]");
    }
}
