/*
 * Shows an ongoing foreground notification for the current Cast session, with play/pause and stop
 * buttons. On creation it initializes the cast manager from persisted settings and registers a
 * consumer whose player-status callbacks rebuild the notification through setupNotification. That
 * method parses the song and its owner from the media metadata, loads the cover image in the
 * background, and then builds the RemoteViews. Button presses come back as ACTION_TOGGLE_PLAYBACK
 * or ACTION_STOP intents through onStartCommand. ACTION_VISIBILITY and UI-visibility callbacks
 * decide whether the built notification is placed in the foreground.
 */
package com.sm1.EverySing.lib.manager.chromecast;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.libraries.cast.companionlibrary.cast.exceptions.NoConnectionException;
import com.google.android.libraries.cast.companionlibrary.cast.exceptions.TransientNetworkDisconnectionException;
import com.google.android.libraries.cast.companionlibrary.cast.player.VideoCastControllerActivity;
import com.google.android.libraries.cast.companionlibrary.utils.Utils;
import com.cyrelix.lib.android.AsyncTask_Void;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Activity_Default;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_CloudFront;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNSong;

public class EverySingCastNotificationService extends Service {
	/**
	 * Prefixes every message with the class name so this service's debug output can be filtered.
	 */
	static void log(String pLog) {
		JMLog.d("EverySingCastNotificationService] " + pLog);
	}

	private String mApplicationId;
	private Class<?> mTargetActivity;
	private String mDataNamespace;
	private boolean mVisible;
	/**
	 * The same id is used for startForeground and for cancel in removeNotification, so both act on
	 * the one notification this service owns.
	 */
	private static final int NOTIFICATION_ID = 115649876;
	private RemoteViews mContentView;
	private MediaMetadata mMetadata;
	private boolean mIsPlaying;
	private EverySingCastManager mEverySingCastManger;
	private Manager_ChromeCast.EverySingCastConsumerImpl mCastConsumer;
	public NotificationManager mNotificationManager;
	/**
	 * Starts at -1, which is none of the MediaStatus player states, so the first status update
	 * always passes the change check.
	 */
	private int mOldStatus = -1;
	private Notification mNotification;
	private int mStatus;

	private SNSong mSong = null;
	private long mUserUUID;

	public static final String ACTION_VISIBILITY = "notificationvisibility";
	public static final String ACTION_STOP = "stop";
	public static final String ACTION_TOGGLE_PLAYBACK = "toggleplayback";
	public static final String NOTIFICATION_VISIBILITY = "visible";

	@Override
	public void onCreate() {
		super.onCreate();
		log("onCreate");

		// Must run first: it sets the application id, target activity and namespace that
		// initialize receives.
		readPersistedData();
		mEverySingCastManger = EverySingCastManager.initialize(this, mApplicationId, mTargetActivity, mDataNamespace);
		// Asks for a session reconnect only when there is neither a live nor a pending connection,
		// so an existing session is left alone.
		if (!mEverySingCastManger.isConnected() && !mEverySingCastManger.isConnecting()) {
			mEverySingCastManger.reconnectSessionIfPossible(this, false);
		}

		mCastConsumer = new Manager_ChromeCast.EverySingCastConsumerImpl() {

			@Override
			public void onApplicationDisconnected(int errorCode) {
				log("onApplicationDisconnected() was reached, stopping the notification");
				stopSelf();
			}

			@Override
			public void onRemoteMediaPlayerStatusUpdated() {
				int mediaStatus = mEverySingCastManger.getPlaybackStatus();
				EverySingCastNotificationService.this.onRemoteMediaPlayerStatusUpdated(mediaStatus);
			}

			@Override
			public void onUiVisibilityChanged(boolean visible) {
				log("onUiVisibilityChanged: " + visible);
				// The flag is the inverse of the UI visibility. When the app's own cast UI shows,
				// the notification leaves the foreground and is removed; when that UI hides, the
				// last built notification is put back.
				mVisible = !visible;
				// If no notification has been built yet, nothing can be promoted, so this falls to
				// stopForeground until setupNotification sets mNotification and checks mVisible
				// itself.
				if (mVisible && mNotification != null) {
					startForeground(NOTIFICATION_ID, mNotification);
					mEverySingCastManger.setContext(EverySingCastNotificationService.this);
				} else {
					log("onUiVisibilityChanged false? :" + mVisible);
					stopForeground(true);
				}
			}
		};
		// Registered for the service's lifetime; onDestroy removes the same consumer.
		mEverySingCastManger.addVideoCastConsumer(mCastConsumer);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		log("onStartCommand");
		// Because START_STICKY is returned, the system may restart the service with a null intent,
		// which is only logged.
		if (intent != null) {
			String action = intent.getAction();
			if (ACTION_TOGGLE_PLAYBACK.equals(action)) {
				log("onStartCommand(): Action: ACTION_TOGGLE_PLAYBACK");
				togglePlayback();
			} else if (ACTION_STOP.equals(action)) {
				log("onStartCommand(): Action: ACTION_STOP");
				stopApplication();
			} else if (ACTION_VISIBILITY.equals(action)) {
				// Defaults to false when the extra is missing, which takes the notification out of
				// the foreground.
				mVisible = intent.getBooleanExtra(NOTIFICATION_VISIBILITY, false);
				log("onStartCommand(): Action: ACTION_VISIBILITY " + mVisible);
				if (mVisible && mNotification != null) {
					startForeground(NOTIFICATION_ID, mNotification);
					// Hands the manager this service as its context while the notification is in
					// front.
					mEverySingCastManger.setContext(this);
				} else {
					log("stopForeground mVisible:" + mVisible);
					stopForeground(true);
				}
			} else {
				log("onStartCommand(): Action: none");
			}
		} else {
			log("onStartCommand(): Intent was null");
		}
		return Service.START_STICKY;
	}

	/**
	 * Builds the notification for the given media, loading the song image in
	 * the background
	 */
	private void setupNotification(final MediaInfo info) throws TransientNetworkDisconnectionException, NoConnectionException {
		if (info == null) {
			return;
		}

		try {
			// The metadata must carry the song as JSON under "mSong" and the owner's id under
			// "mUserUUID". A missing or non-numeric id makes parseLong throw; the outer catch logs
			// it and the previous notification stays as it was.
			mMetadata = info.getMetadata();
			mSong = new SNSong();
			mSong.fromJSON(mMetadata.getString("mSong"));
			mUserUUID = Long.parseLong(mMetadata.getString("mUserUUID"));

			new AsyncTask_Void() {
				Bitmap mBitmap = null;

				@Override
				public void task2_InBackground() throws Throwable {
					if (mSong != null) {
						try {
							// Loads the song image scaled to a 50 dp square. Any failure recycles
							// a partly loaded bitmap and leaves mBitmap null, so the launcher icon
							// is used instead.
							RD_S3_CloudFront lRD_S3_CloudFront = new RD_S3_CloudFront(mSong);
							lRD_S3_CloudFront.getRDCS().setBound(Tool_App.dp(50), Tool_App.dp(50));
							mBitmap = lRD_S3_CloudFront.getRDCS().getBitmapWithLoadNewInstance();
							EverySingCastNotificationService.log("lBitmap:" + mBitmap);
						} catch (Throwable e) {
							if (mBitmap != null) {
								if (!mBitmap.isRecycled()) {
									mBitmap.recycle();
								}
								mBitmap = null;
							}
							JMLog.ex(e);
						}
					}
				}

				@Override
				public void task9_InPostExecute(Throwable e, boolean pIsCancelled) {
					super.task9_InPostExecute(e, pIsCancelled);

					final int icon = R.drawable.ic_notification;
					mContentView = new RemoteViews(Tool_App.getContext().getPackageName(), R.layout.chromecast_notification);
					// The play/pause row appears only when the logged-in user's UUID equals the
					// one from the metadata. For example, a user with a different UUID sees no
					// playback row, while the stop button stays visible.
					if (Manager_Login.getUserUUID() == mUserUUID) {
						mContentView.setViewVisibility(R.id.ll_chromecast_notification_playback, View.VISIBLE);
					} else {
						mContentView.setViewVisibility(R.id.ll_chromecast_notification_playback, View.GONE);
					}
					// The play/pause icon is chosen from mIsPlaying as it is when this
					// post-execute step runs, not when the task started.
					addPendingIntents(mContentView, mIsPlaying, info);
					if (mBitmap != null) {
						mContentView.setImageViewBitmap(R.id.iconView, mBitmap);
					} else {
						mContentView.setImageViewResource(R.id.iconView, R.drawable.ic_launcher);
					}
					mContentView.setTextViewText(R.id.titleView, mSong.mSongName);
					// The subtitle is the localized casting-to text filled in with the friendly
					// name of the currently selected route.
					mContentView.setTextViewText(R.id.subTitleView, LSA.ChromeCast.CastingTo.get(Manager_MediaRoute.getInstance().getSelectedDevice().getFriendlyName()));
					mNotification = new Notification.Builder(Tool_App.getContext()).setContentTitle("").setContentText("").setSmallIcon(icon).setOngoing(true).setContent(mContentView).build();

					// Assigning flags replaces every flag the builder set with FLAG_ONGOING_EVENT
					// alone.
					mNotification.flags = Notification.FLAG_ONGOING_EVENT;
					Intent notificationIntent = Activity_Default.createIntent_Activity(Tool_App.getContext(), new C00Root_View(0));
					// Tapping the notification body opens the root screen in a new task.
					notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
					// FLAG_UPDATE_CURRENT makes each rebuild update the extras of an earlier
					// PendingIntent with request code 0 that matches this intent.
					PendingIntent intent = PendingIntent.getActivity(Tool_App.getContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

					mNotification.contentIntent = intent;
					// When not visible, the notification is only kept in mNotification, ready for
					// a later ACTION_VISIBILITY or UI-visibility callback to promote it.
					if (mVisible) {
						startForeground(NOTIFICATION_ID, mNotification);
					}
				}

			}.executeAsyncTask();

		} catch (Exception e) {
			JMLog.ex(e);
		}
	}

	/**
	 * Adds the pending intents for handling the clicking on the buttons on the
	 * notification
	 */
	private void addPendingIntents(RemoteViews rv, boolean isPlaying, final MediaInfo info) {
		// toggle playback
		ComponentName mMediaButtonReceiverComponent = new ComponentName(this, ChromeCast_BroadcastReceiver.class);

		// Both intents target the broadcast receiver explicitly. They share request code 0 but
		// differ in action, so PendingIntent treats them as two separate intents.
		Intent playbackIntent = new Intent(ACTION_TOGGLE_PLAYBACK);
		playbackIntent.setPackage(getPackageName());
		playbackIntent.setComponent(mMediaButtonReceiverComponent);
		PendingIntent playbackPendingIntent = PendingIntent.getBroadcast(this, 0, playbackIntent, 0);

		// stop
		Intent stopIntent = new Intent(ACTION_STOP);
		stopIntent.setPackage(getPackageName());
		stopIntent.setComponent(mMediaButtonReceiverComponent);
		PendingIntent stopPendingIntent = PendingIntent.getBroadcast(this, 0, stopIntent, 0);

		rv.setOnClickPendingIntent(R.id.ll_chromecast_notification_playback, playbackPendingIntent);
		rv.setOnClickPendingIntent(R.id.ll_chromecast_notification_stop, stopPendingIntent);

		// For example, status PLAYING sets mIsPlaying true, so the button shows the pause icon;
		// every other state shows the play icon.
		if (isPlaying) {
			rv.setImageViewResource(R.id.playPauseView, R.drawable.c0chromecast_noti_pause);
		} else {
			rv.setImageViewResource(R.id.playPauseView, R.drawable.c0chromecast_noti_play);
		}
	}

	/**
	 * Removes the existing notificaiton
	 */
	private void removeNotification() {
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Cancels by the shared NOTIFICATION_ID, covering a notification that was shown without
		// being in the foreground.
		notificationManager.cancel(NOTIFICATION_ID);
	}

	/**
	 * Handles remote media status updated events
	 */
	private void onRemoteMediaPlayerStatusUpdated(int mediaStatus) {
		mStatus = mediaStatus;
		// Only a change of state is handled. Two PLAYING updates in a row rebuild nothing, even if
		// the media changed between them.
		if (mOldStatus != mStatus) {
			mOldStatus = mStatus;
			log("onRemoteMediaPlayerStatusUpdated() reached with status: " + mStatus);
			try {
				switch (mediaStatus) {
					// The unknown state drops the notification from the foreground and forgets it,
					// so a later visibility request cannot re-show stale content.
					case MediaStatus.PLAYER_STATE_UNKNOWN:
						log("PLAYER_STATE_UNKNOWN");
						mIsPlaying = false;
						stopForeground(true);
						mNotification = null;
						break;
					case MediaStatus.PLAYER_STATE_IDLE:
						mIsPlaying = false;
						// An idle player keeps its notification only when the manager says the
						// remote UI should still show for this idle reason. Otherwise the
						// notification is removed as in the unknown state.
						if (!mEverySingCastManger.shouldRemoteUiBeVisible(mediaStatus, mEverySingCastManger.getIdleReason())) {
							log("PLAYER_STATE_IDLE");
							stopForeground(true);
							mNotification = null;
							break;
						}
						setupNotification(mEverySingCastManger.getRemoteMediaInformation());
						break;
					// Paused, buffering and playing all rebuild the notification; only playing
					// sets mIsPlaying to true.
					case MediaStatus.PLAYER_STATE_PAUSED:
						mIsPlaying = false;
						setupNotification(mEverySingCastManger.getRemoteMediaInformation());
						break;
					case MediaStatus.PLAYER_STATE_BUFFERING:
						mIsPlaying = false;
						setupNotification(mEverySingCastManger.getRemoteMediaInformation());
						break;
					case MediaStatus.PLAYER_STATE_PLAYING:
						mIsPlaying = true;
						setupNotification(mEverySingCastManger.getRemoteMediaInformation());
						break;
					default:
						break;
				}
			} catch (Throwable e) {
				JMLog.ex(e);
			}
		}
	}

	@Override
	public void onDestroy() {
		log("onDestroy was called");
		removeNotification();
		if (mEverySingCastManger != null && mCastConsumer != null) {
			mEverySingCastManger.removeVideoCastConsumer(mCastConsumer);
			mEverySingCastManger = null;
		}
	}

	/**
	 * Handles the intent for toggling pause
	 * */
	private void togglePlayback() {
		try {
			// Failures such as a lost connection are logged, and the service keeps running.
			mEverySingCastManger.togglePlayback();
		} catch (Throwable e) {
			JMLog.ex(e);
		}
	}

	/**
	 * Handles the intent for stopping the service and stop casting
	 */
	private void stopApplication() {
		try {
			log("Calling stopApplication");
			// Disconnect errors are logged, and stopSelf still runs afterwards, so the stop button
			// always ends this service.
			mEverySingCastManger.disconnect();
		} catch (Throwable e) {
			JMLog.ex(e);
		}
		log("Stopping the notification service");
		stopSelf();
	}

	/**
	 * Reads persisted data to see what was the last settings for Cast
	 * Configuration that we need to know here
	 */
	private void readPersistedData() {
		mApplicationId = "YOUR_CAST_APPLICATION_ID";
		// The target activity comes from a stored preference; when none is stored, the companion
		// library's VideoCastControllerActivity is used.
		String targetName = Utils.getStringFromPreference(this, "cast-activity-name");
		mDataNamespace = "urn:x-cast:com.cyrerio.everysing.cast";
		try {
			if (targetName != null) {
				mTargetActivity = Class.forName(targetName);
			} else {
				mTargetActivity = VideoCastControllerActivity.class;
			}
		} catch (Throwable e) {
			JMLog.ex(e);
		}
	}

}
