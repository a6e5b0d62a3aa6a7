/*
 * Shows a custom control view inside the media-route controller dialog: song title, artist, cover
 * image and a play/pause button for the media on the cast receiver. The constructor registers the
 * dialog in the static sDialogs list and subscribes a cast consumer whose status and metadata
 * callbacks re-run updateMetadata. The consumer is removed on stop or detach, and the dialog
 * leaves the list when it is dismissed. updateMetadata reads the remote MediaInfo and parses the
 * song JSON and owner id from its metadata. It then calls hideControls and
 * adjustControlsVisibility to choose which views show for the playback state.
 */
package com.sm1.EverySing.lib.manager.chromecast;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.mediarouter.app.MediaRouteControllerDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_RoundedRect;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_CloudFront;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNSong;

import app.core.ContentStack;

public class CustomMediaRouteControllerDialog extends MediaRouteControllerDialog implements DialogInterface.OnDismissListener {
	static void log(String pLog) {
		JMLog.e("CustomMediaRouteControllerDialog] " + pLog);
	}

	private EverySingCastManager	mEverySingCastManger;
	private ImageView				mPausePlay;
	private ImageView				mIcon;
	private View					mTextContainer;

	private TextView				mTitle;
	private TextView				mSubTitle;
	private TextView				mEmptyText;
	private Drawable				mPauseDrawable;
	private Drawable				mPlayDrawable;

	/**
	 * Owner id parsed from the "mUserUUID" metadata string; it stays 0 until metadata is parsed
	 * and decides whether the play/pause button is shown.
	 */
	private long					mUserUUID;

	public CustomMediaRouteControllerDialog(Context context) {
		super(context);
		sDialogs.add(this);
		this.setOnDismissListener(this);

		// Any failure here, including a missing cast manager, is only logged, leaving the fields
		// not yet assigned null.
		try {
			mEverySingCastManger = EverySingCastManager.getInstance();
			castConsumerImpl = new Manager_ChromeCast.EverySingCastConsumerImpl() {
				@Override
				public void onRemoteMediaPlayerStatusUpdated() {
					log("onRemoteMediaPlayerStatusUpdated");
					updateMetadata();
				}

				@Override
				public void onRemoteMediaPlayerMetadataUpdated() {
					log("onRemoteMediaPlayerMetadataUpdated");
					updateMetadata();
				}
			};
			mEverySingCastManger.addVideoCastConsumer(castConsumerImpl);
			mPauseDrawable = Tool_App.createButtonDrawable( //
					new RD_Resource(R.drawable.c0chromecast_popup_pause_n), //
					new RD_Resource(R.drawable.c0chromecast_popup_pause_p) //
			);
			mPlayDrawable = Tool_App.createButtonDrawable( //
					new RD_Resource(R.drawable.c0chromecast_popup_play_n), //
					new RD_Resource(R.drawable.c0chromecast_popup_play_p) //
			);
		} catch (Throwable e) {
			JMLog.ex(e);
		}
	}

	/**
	 * Created in the constructor only when the manager was obtained; onStop and
	 * onDetachedFromWindow unregister it.
	 */
	private Manager_ChromeCast.EverySingCastConsumerImpl castConsumerImpl;

	@Override
	public View onCreateMediaControlView(Bundle savedInstanceState) {
		log("onCreateMediaControlView");
		View controls = getLayoutInflater().inflate(R.layout.custom_dialog, null);
		// Views must be bound before updateMetadata, which returns early while mEmptyText is still
		// null.
		loadViews(controls);
		updateMetadata();
		return controls;
	}

	private void loadViews(View controls) {
		log("loadViews");
		mIcon = (ImageView) controls.findViewById(R.id.iconView);
		mTextContainer = controls.findViewById(R.id.textContainer);
		mPausePlay = (ImageView) controls.findViewById(R.id.playPauseView);
		mTitle = (TextView) controls.findViewById(R.id.titleView);
		mSubTitle = (TextView) controls.findViewById(R.id.subTitleView);
		mEmptyText = (TextView) controls.findViewById(R.id.emptyView);

		mPausePlay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mEverySingCastManger != null) {
					try {
						mEverySingCastManger.togglePlayback();
					} catch (Throwable e) {
						JMLog.ex(e);
					}
				}
			}
		});
		mIcon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clicking the cover or text switches to tab 0 when another tab is selected, then
				// dismisses every open dialog of this class, not only this one.
				if (ContentStack.currentTab != 0) {
					ContentStack.selectTabWithContent(0, null);
				}
				for (CustomMediaRouteControllerDialog videoMediaRouteControllerDialog : sDialogs) {
					videoMediaRouteControllerDialog.dismiss();
				}
			}
		});
		mTextContainer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (ContentStack.currentTab != 0) {
					ContentStack.selectTabWithContent(0, null);
				}
				for (CustomMediaRouteControllerDialog videoMediaRouteControllerDialog : sDialogs) {
					videoMediaRouteControllerDialog.dismiss();
				}
			}
		});
	}

	private void updateMetadata() {
		log("updateMetadata");
		// Cast callbacks can arrive before onCreateMediaControlView has bound the views; this
		// check skips those updates.
		if (mEmptyText == null) {
			return;
		}
		MediaInfo info;
		try {
			// If the manager cannot report the remote media, the controls are hidden behind a "No
			// connection" message. A null MediaInfo means nothing is loaded and shows the
			// ready-to-cast text.
			info = mEverySingCastManger.getRemoteMediaInformation();
		} catch (Throwable e) {
			hideControls(true, LSA.u("No connection"));
			JMLog.ex(e);
			return;
		}
		if (info == null) {
			hideControls(true, LSA.ChromeCast.ReadyToCast.get());
		} else {
			hideControls(false, LSA.ChromeCast.ReadyToCast.get());
			MediaMetadata mm = null;
			SNSong lSong = null;
			try {
				mm = info.getMetadata();
				// The song is stored as JSON under the "mSong" metadata key and the owner id as a
				// decimal string under "mUserUUID"; a parse failure is only logged.
				lSong = new SNSong();
				lSong.fromJSON(mm.getString("mSong"));
				mm.getString("mSongKeyInfo");
				mm.getInt("mSongKeyVariation");
				mUserUUID = Long.parseLong(mm.getString("mUserUUID"));
				log("MediaMetadata: " + mm.getString("mSong"));
			} catch (Throwable e) {
				JMLog.ex(e);
			}
			mTitle.setText(lSong.mSongName);
			mSubTitle.setText(lSong.mArtist.mArtistName);

			setIcon(lSong);

			// Playing shows the pause image and paused shows the play image, so the button offers
			// the opposite action. Buffering leaves the views as they were, and any other state
			// makes the button invisible.
			int lState = mEverySingCastManger.getPlaybackStatus();
			if (mPausePlay != null) {
				switch (lState) {
				case MediaStatus.PLAYER_STATE_IDLE:
					log("PLAYER_STATE_IDLE");
					// An idle player hides the controls only when the media finished or was
					// canceled; other idle reasons keep the song shown.
					if (lState == MediaStatus.PLAYER_STATE_IDLE && mEverySingCastManger.getIdleReason() == MediaStatus.IDLE_REASON_FINISHED) {
						hideControls(true, LSA.ChromeCast.ReadyToCast.get());
					} else if (lState == MediaStatus.PLAYER_STATE_IDLE && mEverySingCastManger.getIdleReason() == MediaStatus.IDLE_REASON_CANCELED) {
						hideControls(true, LSA.ChromeCast.ReadyToCast.get());
					}

					break;
				case MediaStatus.PLAYER_STATE_PLAYING:
					log("PLAYER_STATE_PLAYING");
					mPausePlay.setImageDrawable(mPauseDrawable);
					adjustControlsVisibility(true);
					break;
				case MediaStatus.PLAYER_STATE_PAUSED:
					log("PLAYER_STATE_PAUSED");
					mPausePlay.setImageDrawable(mPlayDrawable);
					adjustControlsVisibility(true);
					break;
				case MediaStatus.PLAYER_STATE_BUFFERING:
					log("PLAYER_STATE_BUFFERING");
					break;
				default:
					mPausePlay.setVisibility(View.INVISIBLE);
					break;
				}
			}
		}
	}

	public void setIcon(SNSong pSong) {
		log("setIcon");
		mIcon.setImageDrawable(new RD_S3_CloudFront(pSong).addOption(new RDOption_RoundedRect(Color.rgb(0xa4, 0xa4, 0xa4))));
	}

	/**
	 * With hide true the cover, text and button become GONE and pText is shown in their place.
	 * With hide false the cover and text are shown and the button is left for the caller to set.
	 */
	private void hideControls(boolean hide, String pText) {
		// this takes care of all cases, such as when we are connecting to the
		// receiver or
		// when nothing is playing
		int visibility = (hide) ? View.GONE : View.VISIBLE;
		mIcon.setVisibility(visibility);
		mTextContainer.setVisibility(visibility);
		mEmptyText.setText(pText);
		mEmptyText.setVisibility(hide ? View.VISIBLE : View.GONE);
		if (hide) {
			mPausePlay.setVisibility(visibility);
		}
	}

	private void adjustControlsVisibility(boolean showPlayPause) {
		int visible = (showPlayPause) ? View.VISIBLE : View.INVISIBLE;
		mIcon.setVisibility(visible);
		mPausePlay.setVisibility(visible);
		// This owner check overrides the button visibility just set: the button is shown only when
		// the cast media belongs to the logged-in user, so other users' casts cannot be controlled
		// here.
		if (mUserUUID == Manager_Login.getUserUUID()) {
			mPausePlay.setVisibility(View.VISIBLE);
		} else {
			mPausePlay.setVisibility(View.GONE);
		}
		if (showPlayPause) {
			// In countries where isCountry_NoJacket is true, the cover image stays hidden even
			// while playing.
			if (Tool_App.isCountry_NoJacket()) {
				mIcon.setVisibility(View.GONE);
			} else {
				mIcon.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Unregisters the consumer so a detached dialog stops receiving cast updates; onStop does
		// the same.
		if (castConsumerImpl != null) {
			mEverySingCastManger.removeVideoCastConsumer(castConsumerImpl);
		}
	}

	@Override
	protected void onStop() {
		log("onStop");
		if (mEverySingCastManger != null) {
			mEverySingCastManger.removeVideoCastConsumer(castConsumerImpl);
		}
		super.onStop();
	}

	/**
	 * Dialogs currently alive; the constructor adds to it and onDismiss removes from it, so the
	 * click handlers can close all of them at once.
	 */
	static JMVector<CustomMediaRouteControllerDialog>	sDialogs	= new JMVector<CustomMediaRouteControllerDialog>();

	public void onDismiss(DialogInterface dialog) {
		sDialogs.remove(this);
	}
}
