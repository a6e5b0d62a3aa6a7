/*
 * Keeps the app's cast screens and the shared ChromecastManager state in step with a receiver
 * session. The constructor registers a listener on the manager's cast player. Its callbacks route
 * text messages to onMessage, and connect, metadata and status events to loadCurrentSong or to the
 * play-button state. loadCurrentSong rebuilds a SongRequest from the remote media metadata and
 * stores it on the manager. onMessage parses a JSON message and branches on its type field,
 * writing manager fields and updating the lock screen and main view. The view and uiCallback
 * fields are set from outside and are cast to Chromecast_main_v wherever they are used.
 */
package app.cast.sender;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.GNB01_Chromecast.Chromecast_main_v;
import com.sm1.EverySing.GNB01_Chromecast.dialog.DialogChromecastLoading;
import com.sm1.EverySing.lib.Activity_Chromecast_LockScreen;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.dialog.DialogBlankWithLoading;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNSong;

import com.google.android.gms.cast.MediaMetadata;
import app.chromecast.controller.ChromecastControllerView;
import app.chromecast.listener.ChromecastEventListener;
import app.chromecast.listener.ChromecastStateListener;
import app.analytics.ChromecastManager;
import app.core.duet.SongRequest;
import app.cast.sender.callback.CastSession;

import java.io.IOException;
import java.util.Queue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChromecastMessageHandler {
    public ChromecastManager controller = null;
    public SongRequest songInfo = null;

    /**
     * Both view fields are cast to Chromecast_main_v on use; null means no such screen is
     * attached, and updates to it are skipped.
     */
    public ChromecastEventListener view = null;
    public ChromecastStateListener uiCallback = null;
    /**
     * Holds the listener registered in the constructor.
     */
    public ChromecastManager.ChromecastListener messageListener;
    /**
     * Last reservedList payload, or null after a message that lacked the reservedSongs array.
     */
    public JSONArray reservedSongs;

    public ChromecastMessageHandler(ChromecastManager controller) {
        this.controller = controller;
        // The listener is stored and registered in one step; its callbacks run this handler's code
        // for every message and player event.
        this.controller.getCastPlayer().addCastListener(messageListener = new ChromecastManager.ChromecastListener(){
            @Override
            public void onDataMessageReceived(String message) {
                ChromecastMessageHandler.this.onMessage(message);
            }

            @Override
            public void onConnected() {
                try {
                    // Fails with IllegalStateException when no remote media is loaded yet; the
                    // error is only printed.
                    loadCurrentSong();
                } catch (Throwable e1) {
                    e1.printStackTrace();
                }
            }

            // Each newly loaded media becomes the current song too, not only the one playing at connect.
            @Override
            public void onRemoteMediaPlayerMetadataUpdated() {
                onConnected();
            }

            @Override
            public void onRemoteMediaPlayerStatusUpdated() {
                try {
                    if (uiCallback == null) {
                        return;
                    }
                    // Unlike loadCurrentSong, every state other than playing, buffering and idle,
                    // paused included, resets the play button and stops the timer.
                    if (CastSession.getInstance().playerState == MediaStatus.PLAYER_STATE_PLAYING) {
                        // playing
                        ((Chromecast_main_v) uiCallback).startPlayerTimer();
                    } else if (CastSession.getInstance().playerState == MediaStatus.PLAYER_STATE_BUFFERING) {
                        // buffering: nothing to update
                    } else if (CastSession.getInstance().playerState == MediaStatus.PLAYER_STATE_IDLE) {
                        // idle: nothing to update
                    } else {
                        // etc: show the play button as not playing
                        ChromecastControllerView controllerView = ((Chromecast_main_v) uiCallback).songPlayer;
                        if (controllerView != null) {
                            ImageView playButton = controllerView.playPauseView;
                            if (playButton != null) {
                                playButton.setSelected(false);
                            }
                            controllerView.cancelTimer();
                        }
                    }
                } catch (Throwable e1) {
                    e1.printStackTrace();
                }
            }
        });
        try {
            // Picks up media already on the receiver when the handler is created; with none loaded
            // it only prints the exception.
            loadCurrentSong();
        } catch (Throwable e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Rebuilds songInfo from the remote media metadata and publishes it as controller.mSongData,
     * then refreshes the lock screen and main view. The metadata must carry mSong as SNSong JSON
     * and mUserUUID as a decimal long; the key variation comes from the song itself, not from the
     * metadata.
     */
    public final void loadCurrentSong() throws Throwable {
        MediaInfo zRemoteMediaInformation = CastSession.getInstance().getRemoteMediaInformation();
        if (zRemoteMediaInformation == null) {
            throw new IllegalStateException("RemoteMediaInformation is null");
        }

        MediaMetadata movieMetadata = zRemoteMediaInformation.getMetadata();

        songInfo = new SongRequest();

        SNSong song = new SNSong();
        song.fromJSON(movieMetadata.getString("mSong"));
        long userUUID = Long.parseLong(movieMetadata.getString("mUserUUID"));
        String keyGender = movieMetadata.getString("mSongKeyInfo");
        int songKey = movieMetadata.getInt("mSongKeyVariation");
        int mSongKeyVariation = song.mMidiKeyVariation;

        songInfo.mSong = song;
        songInfo.mUserUUID = userUUID;
        songInfo.mKeyGender = keyGender;
        songInfo.mSongKey = songKey;
        songInfo.mSongKeyVariation = mSongKeyVariation;
        controller.mSongData = songInfo;

        Activity_Chromecast_LockScreen activity = Activity_Chromecast_LockScreen.instance;
        if (activity != null) {
            activity.showSong(song);
        }

        if (view != null && songInfo != null) {
            ((Chromecast_main_v) view).showSongPlayer();
        }

        // Only the paused state clears the play button here; the other states besides playing
        // leave it as it is.
        if (uiCallback != null) {
            if (CastSession.getInstance().playerState == MediaStatus.PLAYER_STATE_PLAYING) {
                // playing
                ((Chromecast_main_v) uiCallback).startPlayerTimer();
            } else if (CastSession.getInstance().playerState == MediaStatus.PLAYER_STATE_BUFFERING) {
                // buffering: nothing to update
            } else if (CastSession.getInstance().playerState == MediaStatus.PLAYER_STATE_IDLE) {
                // idle: nothing to update
            } else if (CastSession.getInstance().playerState == MediaStatus.PLAYER_STATE_PAUSED) {
                // pause
                ChromecastControllerView controllerView = ((Chromecast_main_v) uiCallback).songPlayer;
                if (controllerView != null) {
                    ImageView playButton = controllerView.playPauseView;
                    if (playButton != null) {
                        playButton.setSelected(false);
                    }
                    controllerView.cancelTimer();
                }
            }
        }
    }

    private void onMessage(String message) {
        JSONObject json;
        try {
            // Malformed JSON is reported in a toast and dropped.
            json = new JSONObject(message);
        } catch (JSONException e1) {
            JMProject_AndroidApp.toast("Chromecast JsonObject Message : " + e1.getMessage());
            e1.printStackTrace();
            return;
        }

        String type = json.optString("type");
        String strUserUUID = json.optString("mUserUUID");

        // Every message type may carry mUserUUID; a non-empty value must be a decimal long and
        // becomes the playing user before the type is handled.
        if (strUserUUID.length() > 0) {
            controller.mSongPlayUserUUID = Long.parseLong(strUserUUID);
        }
        // Types are matched case-insensitively; unmatched types are ignored.
        if (type.equalsIgnoreCase("playerInfo")) {
            String playStatus = json.optString("status");
            // wait means nothing is playing: the current song is dropped and, when the main view
            // is attached, the lock screen closes and the empty booked-songs layout shows. mIsWait
            // is set either way.
            if (playStatus.equalsIgnoreCase("wait")) {
                controller.mSongData = null;

                Activity activity = Activity_Chromecast_LockScreen.instance;

                if (view != null) {
                    Chromecast_main_v mainView = (Chromecast_main_v) view;
                    if (activity != null) {
                        activity.finish();
                    }
                    ChromecastManager.getInstance().dismissDialog();
                    mainView.noBookedSongsLayout.setVisibility(View.VISIBLE);
                    mainView.contentLayout.setVisibility(View.GONE);
                }
                controller.mIsWait = true;
            } else if (playStatus.equalsIgnoreCase("stop")) {
                if (controller.mChallengeMode != ChromecastManager.ChallengeMode.off) {
                    // Only when this device's user is the playing user recorded from mUserUUID
                    // does the challenge queue advance.
                    if (Manager_User.getUserUUID() == controller.mSongPlayUserUUID) {
                        SNSong song;
                        Queue<SNSong> queueChallengeModeSongList = controller.mQueueChallengeModeSongList;
                        if (queueChallengeModeSongList != null && queueChallengeModeSongList.peek() != null) {
                            // The head is appended to the tail, played, then removed from the
                            // head, so the queue rotates: [A, B] becomes [A, B, A], A plays, and
                            // [B, A] remains.
                            controller.mQueueChallengeModeSongList.offer(controller.mQueueChallengeModeSongList.peek());
                            song = controller.mQueueChallengeModeSongList.peek();
                            // User-uploaded songs are not cast; a notice is shown instead, but the
                            // song still rotates.
                            if (song.mIsUserUpload) {
                                JMProject_AndroidApp.toast(LSA2.Contest.Posting17.get());
                            } else {
                                CastSongSender castCallback = controller.castSongSender;
                                if (castCallback != null) {
                                    castCallback.playSong(song, 0, "Original", 0, 0);
                                }
                            }

                            controller.mQueueChallengeModeSongList.poll();
                        }
                    }
                } else if (view != null) {
                    Chromecast_main_v mainView = (Chromecast_main_v) view;

                }
            } else if (playStatus.equalsIgnoreCase("play")) {
                if (view != null) {
                    Chromecast_main_v mainView = (Chromecast_main_v) view;

                    mainView.showSongPlayer();
                }
            }
        } else if (type.equalsIgnoreCase("skipTimes")) {
            SNSong song = new SNSong();

            try {
                song.fromJSON(json.optString("mSong"));
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }

            JSONArray jsonSkipTimes;

            try {
                jsonSkipTimes = json.getJSONArray("mSkipTimes");
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }

            // A JSONException on any entry, or a missing or non-numeric Start or End, returns
            // before songSegment is replaced.
            int[] resultSkipStartTime = new int[jsonSkipTimes.length()];
            int[] resultSkipEndTime = new int[jsonSkipTimes.length()];

            // Entry i fills both arrays at index i: a single entry {Start: "10", End: "20"} gives
            // start [10] and end [20].
            for (int i = 0; i < jsonSkipTimes.length(); i++) {
                try {
                    resultSkipStartTime[i] = Integer.parseInt(jsonSkipTimes.getJSONObject(i).optString("Start"));
                    resultSkipEndTime[i] = Integer.parseInt(jsonSkipTimes.getJSONObject(i).optString("End"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return;
                }
            }

            // SongSegment is an inner class of the manager, so it is built on the controller
            // instance.
            controller.songSegment = controller.new SongSegment(song, resultSkipStartTime, resultSkipEndTime);
        } else if (type.equalsIgnoreCase("reservedList")) {
            try {
                // A missing array clears reservedSongs and skips the UI updates below.
                reservedSongs = json.getJSONArray("reservedSongs");
            } catch (JSONException e) {
                e.printStackTrace();
                reservedSongs = null;
                return;
            }

            // isReconnecting is true once the list holds 14 or more entries, and it is reset to
            // false when a shorter list arrives.
            controller.isReconnecting = reservedSongs.length() >= 14;

            Activity_Chromecast_LockScreen activity = Activity_Chromecast_LockScreen.instance;
            if (activity != null) {
                // The lock screen's right button is visible and clickable only while the manager's
                // song list is non-empty; otherwise it is made fully transparent and unclickable.
                boolean isReserved = ChromecastManager.getInstance().getSongList() != null && ChromecastManager.getInstance().getSongList().length() > 0;
                if (isReserved) {
                    activity.buttonRightImage.setAlpha(1.0f);
                    activity.buttonRightLayout.setClickable(true);
                } else {
                    activity.buttonRightImage.setAlpha(0f);
                    activity.buttonRightLayout.setClickable(false);
                }
            }

            if (view != null) {
                Chromecast_main_v mainView = (Chromecast_main_v) view;
                ChromecastManager.getInstance().dismissDialog();
                mainView.refreshBookedSongs();
            }
        } else if (type.equalsIgnoreCase("loading")) {
            // Only the text true, in any case, counts as loading; a missing field is false and
            // skips the UUID parse.
            boolean isLoading = Boolean.parseBoolean(json.optString("isLoading"));

            long strUserUUID2 = 0L;
            if (isLoading) {
                strUserUUID2 = Long.parseLong(json.optString("mUserUUID"));
            }

            SNSong song = new SNSong();

            try {
                song.fromJSON(json.optString("mSong"));
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }

            // The dialog shows only when the message's mUserUUID is this user's; a dialog already
            // present keeps the song it was created with.
            if (isLoading && Manager_User.getUserUUID() == strUserUUID2) {
                // the loading dialog is created once and reused
                if (ChromecastManager.loadingDialog == null) {
                    ChromecastManager.loadingDialog = new DialogChromecastLoading(Tool_App.getCurrentMLContent(), song);
                    ChromecastManager.loadingDialog.setOnDismissListener(new OnDialogResultListener<DialogBlankWithLoading>() {
                        @Override
                        public void onDialogResult(DialogBlankWithLoading dialog) {
                            // Clearing the reference on dismiss makes the next loading message
                            // build a new dialog for its song.
                            ChromecastManager.loadingDialog = null;
                        }
                    });
                }
                DialogChromecastLoading loadingDialog = ChromecastManager.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
            }
        } else if (type.equalsIgnoreCase("confirmUser")) {
            String senderID = json.optString("senderID");

            // The receiver asks the sender to identify itself; the reply is this user's info JSON
            // with type set to connectUser, and any failure is only logged.
            CastSongSender castSender = ChromecastManager.getInstance().castSongSender;
            try {
                JSONObject connectMessage = castSender.toUserInfoJson();
                connectMessage.put("type", "connectUser");
                castSender.sendMessage(connectMessage.toString());
            } catch (Throwable e) {
                JMLog.ex(e);
            }
        } else if (type.equalsIgnoreCase("reservedPlay")) {
            try {
                ChromecastManager manager = ChromecastManager.getInstance();
                // A missing mReserveSong object is printed and nothing is cast.
                JSONObject jsonReserveSong = json.getJSONObject("mReserveSong");
                CastSongSender castSender = manager.castSongSender;
                if (castSender != null) {
                    castSender.castSong(jsonReserveSong);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
