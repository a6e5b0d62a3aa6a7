// Stand-in for the Cast companion library's video cast manager (named CastSession by the app), which is not served: it watches the media router for routes of its receiver app id; when one is selected it connects to that route's TV (CastTv) and loads, plays/pauses (play(), as the library's togglePlayback), seeks, ends (next() with no next item) and sends messages there; the TV's status and messages reach the added listeners as the library's callbacks; reset() disconnects.
package app.cast.sender.callback;

import android.content.Context;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.media.CastTv;
import com.google.android.libraries.cast.companionlibrary.cast.CastConfiguration;
import com.google.android.libraries.cast.companionlibrary.cast.callbacks.VideoCastConsumerImpl;
import com.google.android.libraries.cast.companionlibrary.cast.exceptions.CastException;
import com.google.android.libraries.cast.companionlibrary.cast.exceptions.NoConnectionException;
import com.google.android.libraries.cast.companionlibrary.cast.exceptions.TransientNetworkDisconnectionException;

import org.json.JSONException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CastSession extends MediaRouter.Callback implements CastTv.Sender {
    public static final String TAG = "CastSession";
    private static CastSession instance;

    public int playerState = MediaStatus.PLAYER_STATE_IDLE;
    public int playbackStatus = MediaStatus.PLAYER_STATE_IDLE;
    public final RemoteMediaPlayer mediaPlayer = new RemoteMediaPlayer();
    private final List<VideoCastConsumerImpl> mConsumers = new CopyOnWriteArrayList<>();
    private CastTv mTv;
    private MediaInfo mMedia;

    /** The remote player: the TV's song length and position. */
    public class RemoteMediaPlayer {
        public long getStreamDuration() {
            return mTv.getDuration();
        }

        public long getApproximateStreamPosition() {
            return mTv.getPosition();
        }
    }

    /** The media router keeps its callbacks only while this holds it. */
    private final MediaRouter mRouter;

    private CastSession(Context context, String applicationId) {
        mRouter = MediaRouter.getInstance(context);
        mRouter.addCallback(new MediaRouteSelector.Builder().addControlCategory(CastMediaControlIntent.categoryForCast(applicationId)).build(), this);
    }

    public static synchronized CastSession initialize(Context context, CastConfiguration castConfiguration) {
        if (instance == null) instance = new CastSession(context, castConfiguration.applicationId);
        return instance;
    }

    /** As the library's, the one that initialize built. */
    public static synchronized CastSession getInstance() {
        return instance;
    }

    @Override
    public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route) {
        mTv = CastTv.at(CastDevice.getFromBundle(route.getExtras()));
        mTv.connect(this);
    }

    @Override
    public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo route) {
        reset();
    }

    @Override
    public void onConnected() {
        for (VideoCastConsumerImpl consumer : mConsumers) {
            consumer.onConnected();
            consumer.onApplicationConnected(null, null, true);
        }
    }

    @Override
    public void onStatusUpdated() {
        playerState = playbackStatus = mTv.getState();
        boolean newMedia = mTv.getMedia() != null && mTv.getMedia() != mMedia;
        mMedia = mTv.getMedia();
        for (VideoCastConsumerImpl consumer : mConsumers) {
            if (newMedia) consumer.onRemoteMediaPlayerMetadataUpdated();
            consumer.onRemoteMediaPlayerStatusUpdated();
        }
    }

    @Override
    public void onMessageReceived(String message) {
        for (VideoCastConsumerImpl consumer : mConsumers) {
            consumer.onDataMessageReceived(message);
        }
    }

    public boolean isConnected() {
        return mTv != null;
    }

    public void checkConnectivity() throws TransientNetworkDisconnectionException, NoConnectionException {
        if (!isConnected()) throw new NoConnectionException();
    }

    public void checkMediaPlayerAvailable() throws TransientNetworkDisconnectionException, NoConnectionException {
        checkConnectivity();
    }

    public MediaInfo getRemoteMediaInformation() {
        return mMedia;
    }

    public void addCastListener(VideoCastConsumerImpl listener) {
        mConsumers.add(listener);
    }

    public void removeCastListener(VideoCastConsumerImpl listener) {
        mConsumers.remove(listener);
    }

    public void sendMessage(String message) throws TransientNetworkDisconnectionException, NoConnectionException, JSONException {
        checkConnectivity();
        mTv.onMessage(message);
    }

    public void loadMedia(MediaInfo media, boolean autoPlay, int position) throws TransientNetworkDisconnectionException, NoConnectionException {
        checkConnectivity();
        mTv.load(media, position);
    }

    public void play() throws CastException, TransientNetworkDisconnectionException, NoConnectionException {
        checkConnectivity();
        mTv.togglePlayback();
    }

    /** Disconnects from the TV, which stops the receiver app; the listeners hear that the application and the device are gone. */
    public void reset() {
        if (mTv == null) return;
        mTv.disconnect();
        mTv = null;
        mMedia = null;
        playerState = playbackStatus = MediaStatus.PLAYER_STATE_IDLE;
        for (VideoCastConsumerImpl consumer : mConsumers) {
            consumer.onApplicationDisconnected(0);
            consumer.onDisconnected();
        }
    }

    public void next() throws CastException, TransientNetworkDisconnectionException, NoConnectionException {
        checkConnectivity();
        mTv.end();
    }

    public void seekTo(int position) throws TransientNetworkDisconnectionException, NoConnectionException {
        checkConnectivity();
        mTv.seek(position);
    }

    public void showError(int messageResId, int statusCode) {
    }
}
