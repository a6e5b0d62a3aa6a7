// Stand-in for the app's Cast manager, a subclass of the Cast companion library's VideoCastManager (not served): never connected, so nothing is cast and the player stays idle.
package com.sm1.EverySing.lib.manager.chromecast;

import android.content.Context;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.libraries.cast.companionlibrary.cast.callbacks.VideoCastConsumerImpl;
import com.google.android.libraries.cast.companionlibrary.cast.exceptions.CastException;
import com.google.android.libraries.cast.companionlibrary.cast.exceptions.NoConnectionException;
import com.google.android.libraries.cast.companionlibrary.cast.exceptions.TransientNetworkDisconnectionException;

public class EverySingCastManager {
    private static EverySingCastManager sInstance;
    private final RemoteMediaPlayer mRemoteMediaPlayer = new RemoteMediaPlayer();

    /** The remote player; with no device it has no media. */
    public static class RemoteMediaPlayer {
        public MediaInfo getMediaInfo() {
            return null;
        }
    }

    /**
     * Every argument is ignored and no session is set up, unlike the library's initialize, which
     * builds the manager for the given application id, target activity and data namespace.
     */
    public static synchronized EverySingCastManager initialize(Context context, String applicationId, Class<?> targetActivity, String dataNamespace) {
        if (sInstance == null) sInstance = new EverySingCastManager();
        return sInstance;
    }

    /** Like the library, fails until initialize has run. */
    public static synchronized EverySingCastManager getInstance() throws CastException {
        if (sInstance == null) throw new CastException("No CastManager instance was built");
        return sInstance;
    }

    public RemoteMediaPlayer getRemoteMediaPlayer() {
        return mRemoteMediaPlayer;
    }

    public void setContext(Context context) {}

    /**
     * Always false in this stub, unlike the library, which reports whether a Cast device session
     * is connected.
     */
    public boolean isConnected() {
        return false;
    }

    public boolean isConnecting() {
        return false;
    }

    public void reconnectSessionIfPossible(Context context, boolean showDialog) {}

    public void reconnectSessionIfPossible(Context context, boolean showDialog, int timeoutInSeconds, String ssidName) {}

    public void startCastDiscovery() {}

    public void enableFeatures(int capabilities) {}

    public boolean isFeatureEnabled(int feature) {
        return false;
    }

    public void addVideoCastConsumer(VideoCastConsumerImpl listener) {}

    public void removeVideoCastConsumer(VideoCastConsumerImpl listener) {}

    public void removeRemoteControlClient() {}

    public void clearPersistedConnectionInfo(int what) {}

    public void disconnect() {}

    /**
     * Fixed at idle in this stub, where the library reports the remote player's current state.
     */
    public int getPlaybackStatus() {
        return MediaStatus.PLAYER_STATE_IDLE;
    }

    public int getIdleReason() {
        return MediaStatus.IDLE_REASON_NONE;
    }

    public boolean shouldRemoteUiBeVisible(int state, int idleReason) {
        return false;
    }

    /**
     * Always throws NoConnectionException in this stub, so each remote call below fails before it
     * does anything; the library throws only when no device is connected.
     */
    public void checkConnectivity() throws TransientNetworkDisconnectionException, NoConnectionException {
        throw new NoConnectionException();
    }

    public MediaInfo getRemoteMediaInformation() throws TransientNetworkDisconnectionException, NoConnectionException {
        checkConnectivity();
        return null;
    }

    public boolean isRemoteStreamLive() throws TransientNetworkDisconnectionException, NoConnectionException {
        checkConnectivity();
        return false;
    }

    public long getTimeLeftForMedia() throws TransientNetworkDisconnectionException, NoConnectionException {
        checkConnectivity();
        return 0L;
    }

    public void loadMedia(MediaInfo media, boolean autoPlay, int position) throws TransientNetworkDisconnectionException, NoConnectionException {
        checkConnectivity();
    }

    public void sendDataMessage(String message) throws TransientNetworkDisconnectionException, NoConnectionException {
        checkConnectivity();
    }

    public void seek(int position) throws TransientNetworkDisconnectionException, NoConnectionException {
        checkConnectivity();
    }

    public void togglePlayback() throws CastException, TransientNetworkDisconnectionException, NoConnectionException {
        checkConnectivity();
    }

    public void pause() throws CastException, TransientNetworkDisconnectionException, NoConnectionException {
        checkConnectivity();
    }

    public void stop() throws CastException, TransientNetworkDisconnectionException, NoConnectionException {
        checkConnectivity();
    }
}
