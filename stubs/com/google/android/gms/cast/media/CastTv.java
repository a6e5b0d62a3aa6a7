// Stand-in for a Cast TV on this machine's network (a device, not rebuilt): as a device's Play services show it, a media route provider that publishes the TV (its CastDevice in the route's extras) in each Cast category the media router's discovery asks for; as its receiver app, it keeps what a connected sender sends: the loaded MediaInfo plays from then, its position by the clock, until its song's length; play/pause, seek and the song's end change it, and each change goes to the sender as a status; on the app's message channel it answers only from what the sender sent: confirmUser on connecting, playerInfo (play, stop, wait), reservedList of the songs reserved while another plays, reservedPlay of the next one when one ends. It decides nothing that the receiver's own program would: no scoring, lyrics or picture.
package com.google.android.gms.cast.media;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteDiscoveryRequest;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class CastTv extends MediaRouteProvider {
    private static final Map<String, CastTv> sNetwork = new HashMap<>();

    /** A sender's session on the receiver app: what the receiver reports reaches it on the main thread. */
    public interface Sender {
        void onConnected();

        void onStatusUpdated();

        void onMessageReceived(String message);
    }

    public final CastDevice device = new CastDevice("living-room-tv", "Living Room TV");
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final Runnable mEnd = this::end;
    private int mConnectionState = MediaRouter.RouteInfo.CONNECTION_STATE_DISCONNECTED;
    private Sender mSender;
    private MediaInfo mMedia;
    private int mState = MediaStatus.PLAYER_STATE_IDLE;
    private long mPosition;
    private long mSince;
    private final List<JSONObject> mReserved = new ArrayList<>();
    private int mLastReserveIDX = 0;

    public CastTv(Context context) {
        super(context);
        sNetwork.put(device.getDeviceId(), this);
    }

    /** The TV that a CastDevice names, as a sender reaches it over the network. */
    public static CastTv at(CastDevice device) {
        return sNetwork.get(device.getDeviceId());
    }

    @Override
    public void onDiscoveryRequestChanged(MediaRouteDiscoveryRequest request) {
        publish();
    }

    private void publish() {
        Bundle extras = new Bundle();
        device.putInBundle(extras);
        MediaRouteDescriptor.Builder route = new MediaRouteDescriptor.Builder(device.getDeviceId(), device.getFriendlyName())
                .setDeviceType(MediaRouter.RouteInfo.DEVICE_TYPE_TV)
                .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                .setConnectionState(mConnectionState)
                .setExtras(extras);
        if (getDiscoveryRequest() != null) {
            for (String category : getDiscoveryRequest().getSelector().getControlCategories()) {
                if (category.startsWith(CastMediaControlIntent.CATEGORY_CAST)) {
                    IntentFilter filter = new IntentFilter();
                    filter.addCategory(category);
                    route.addControlFilter(filter);
                }
            }
        }
        setDescriptor(new MediaRouteProviderDescriptor.Builder().addRoute(route.build()).build());
    }

    private void setConnectionState(int state) {
        mConnectionState = state;
        publish();
    }

    @Override
    public RouteController onCreateRouteController(String routeId) {
        return new RouteController() {
            @Override
            public void onSelect() {
                setConnectionState(MediaRouter.RouteInfo.CONNECTION_STATE_CONNECTING);
            }

            @Override
            public void onUnselect() {
                setConnectionState(MediaRouter.RouteInfo.CONNECTION_STATE_DISCONNECTED);
            }
        };
    }

    /** A sender's session joins the receiver app: it asks who the user is and tells what plays and what is reserved. */
    public void connect(Sender sender) {
        mSender = sender;
        setConnectionState(MediaRouter.RouteInfo.CONNECTION_STATE_CONNECTED);
        post(Sender::onConnected);
        send("confirmUser", null, null);
        playerInfo(mMedia != null ? "play" : "wait");
        reservedList();
    }

    /** The sender leaves and stops the receiver app: what it played and reserved goes with it. */
    public void disconnect() {
        mSender = null;
        mMedia = null;
        mReserved.clear();
        set(MediaStatus.PLAYER_STATE_IDLE, 0);
    }

    public MediaInfo getMedia() {
        return mMedia;
    }

    public int getState() {
        return mState;
    }

    public long getPosition() {
        return mPosition + (mState == MediaStatus.PLAYER_STATE_PLAYING ? SystemClock.uptimeMillis() - mSince : 0);
    }

    /** The length of the loaded song, as its metadata tells it (mSong's mDurationInSeconds). */
    public long getDuration() {
        try {
            return mMedia == null ? 0 : new JSONObject(mMedia.getMetadata().getString("mSong")).optLong("mDurationInSeconds") * 1000;
        } catch (JSONException e) {
            return 0;
        }
    }

    /** The loaded media plays from pPosition; a reserved song that it names leaves the reserved list. */
    public void load(MediaInfo media, long position) {
        mMedia = media;
        int index = indexOf(media.getMetadata().getInt("mReserveIDX"));
        if (index >= 0) mReserved.remove(index);
        set(MediaStatus.PLAYER_STATE_PLAYING, position);
        playerInfo("play");
        reservedList();
    }

    public void togglePlayback() {
        if (mState == MediaStatus.PLAYER_STATE_PLAYING) {
            set(MediaStatus.PLAYER_STATE_PAUSED, getPosition());
        } else if (mState == MediaStatus.PLAYER_STATE_PAUSED) {
            set(MediaStatus.PLAYER_STATE_PLAYING, mPosition);
        }
    }

    public void seek(long position) {
        if (mMedia != null) set(mState, position);
    }

    /** The song ends (by the clock, or the sender ends it): the next reserved one is asked for, or the TV waits. */
    public void end() {
        if (mMedia == null) return;
        mMedia = null;
        set(MediaStatus.PLAYER_STATE_IDLE, 0);
        playerInfo("stop");
        if (mReserved.isEmpty()) {
            playerInfo("wait");
        } else {
            reservedPlay();
        }
    }

    /** A message from the sender on the app's channel: a song to reserve (or a reserved one with a new key), or a reservation to cancel. */
    public void onMessage(String text) throws JSONException {
        JSONObject received = new JSONObject(text);
        String type = received.optString("type");
        int index = indexOf(received.optInt("mReserveIDX"));
        if (type.equals("reserve")) {
            received.remove("type");
            if (index >= 0) {
                mReserved.set(index, received);
            } else {
                mReserved.add(received.put("mReserveIDX", ++mLastReserveIDX));
            }
            reservedList();
            if (mMedia == null) reservedPlay();
        } else if (type.equals("reservedCancel")) {
            if (index >= 0) mReserved.remove(index);
            reservedList();
        }
    }

    private int indexOf(int reserveIDX) {
        for (int i = 0; i < mReserved.size(); i++) {
            if (mReserved.get(i).optInt("mReserveIDX") == reserveIDX) return i;
        }
        return -1;
    }

    private void set(int state, long position) {
        mState = state;
        mPosition = position;
        mSince = SystemClock.uptimeMillis();
        mMain.removeCallbacks(mEnd);
        if (state == MediaStatus.PLAYER_STATE_PLAYING && getDuration() > 0) mMain.postDelayed(mEnd, Math.max(0, getDuration() - position));
        post(Sender::onStatusUpdated);
    }

    private void playerInfo(String status) {
        send("playerInfo", "status", status);
    }

    private void reservedList() {
        send("reservedList", "reservedSongs", new JSONArray(mReserved));
    }

    private void reservedPlay() {
        send("reservedPlay", "mReserveSong", mReserved.get(0));
    }

    private void send(String type, String key, Object value) {
        try {
            JSONObject message = new JSONObject().put("type", type);
            if (key != null) message.put(key, value);
            String text = message.toString();
            post(sender -> sender.onMessageReceived(text));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reaches the sender later, as over the network, and only while it is still connected. */
    private void post(Consumer<Sender> toSender) {
        Sender sender = mSender;
        mMain.post(() -> {
            if (sender != null && sender == mSender) toSender.accept(sender);
        });
    }
}
