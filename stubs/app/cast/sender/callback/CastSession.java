// Stand-in for the Cast companion library's video cast manager (named CastSession by the app), which is not served: never connected, so nothing is cast and the player stays idle.
package app.cast.sender.callback;

import android.content.Context;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.libraries.cast.companionlibrary.cast.exceptions.CastException;
import com.google.android.libraries.cast.companionlibrary.cast.exceptions.NoConnectionException;
import com.google.android.libraries.cast.companionlibrary.cast.exceptions.TransientNetworkDisconnectionException;

public class CastSession {
    public static final String TAG = "CastSession";
    private static CastSession instance;

    public int playerState = MediaStatus.PLAYER_STATE_IDLE;
    public int playbackStatus = MediaStatus.PLAYER_STATE_IDLE;
    public final RemoteMediaPlayer mediaPlayer = new RemoteMediaPlayer();

    /** The remote player; with no device its stream has no length. */
    public static class RemoteMediaPlayer {
        public long getStreamDuration() {
            return 0L;
        }

        public long getApproximateStreamPosition() {
            return 0L;
        }
    }

    public static synchronized CastSession initialize(Context context, Object castConfiguration) {
        if (instance == null) instance = new CastSession();
        return instance;
    }

    public static synchronized CastSession getInstance() {
        if (instance == null) instance = new CastSession();
        return instance;
    }

    public boolean isConnected() {
        return false;
    }

    public void checkConnectivity() throws TransientNetworkDisconnectionException, NoConnectionException {
        throw new NoConnectionException();
    }

    public void checkMediaPlayerAvailable() throws TransientNetworkDisconnectionException, NoConnectionException {
        throw new NoConnectionException();
    }

    public MediaInfo getRemoteMediaInformation() {
        return null;
    }

    public void addCastListener(Object listener) {
    }

    public void removeCastListener(Object listener) {
    }

    public void sendMessage(String message) {
    }

    public void loadMedia(MediaInfo media, boolean autoPlay, int position) {
    }

    public void play() throws CastException, TransientNetworkDisconnectionException, NoConnectionException {
        checkConnectivity();
    }

    /** Forgets the (never made) connection state. */
    public void reset() {
    }

    public void next() throws CastException, TransientNetworkDisconnectionException, NoConnectionException {
        checkConnectivity();
    }

    public void seekTo(int position) {
    }

    public void showError(int messageResId, int statusCode) {
    }
}
