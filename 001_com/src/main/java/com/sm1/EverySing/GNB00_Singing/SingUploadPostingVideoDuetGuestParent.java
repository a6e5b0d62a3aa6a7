/*
 * Base for upload screens that post a recording beside an existing posting's video. on0Create
 * builds a horizontal row with two equal containers. One holds the posting's video (videoView2
 * under a gray overlay and a thumbnail). The other holds the inherited videoView, coverView and
 * thumbnailView2, ordered by the posting's mVideoPartDisplay. Playback callbacks keep videoView2
 * in step with the shared player: onPlaying starts it and fades the thumbnail, onPrepare stops and
 * covers it, and an audio-level listener re-seeks it when it drifts. startUpload shows a percent
 * progress dialog and runs RecordingUploader, either after a client-side mix or at once.
 * Subclasses supply the posting through getUserPosting.
 */
package com.sm1.EverySing.GNB00_Singing;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.dialog.DialogBlank;
import com.sm1.EverySing.Common.dialog.DialogProgress;
import com.sm1.EverySing.Common.view.video.TextureVideoView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.media.MediaAudioMixer;
import com.sm1.EverySing.lib.structure.SNDuetSaveInfo;
import com.cyrerio.everysing.server.dbstr_enum.E_VideoPartDisplay;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.analytics.RecordingUploader;
import app.core.audio.AudioLevelListener;
import app.core.audio.PlayerController;
import app.core.duet.PostPrivacy;
import app.core.duet.VideoSizeRatio;
import d.n.a.p.audiomix.PcmMixer;
import app.network.callback.ResultListener;
import app.singing.eval.InstEvalDialog;

import java.util.Timer;
import java.util.TimerTask;

public abstract class SingUploadPostingVideoDuetGuestParent extends SingUploadPostingVideoParent
{

	/**
	 * Built in on0Create to hold the inherited videoView, coverView and thumbnailView2; null
	 * before that.
	 */
	public FrameLayout sideContainer = null;

	/**
	 * Stack for the posting's video: videoView2 at the bottom, overlayView above it,
	 * thumbnailView3 on top. All are null until on0Create.
	 */
	public FrameLayout videoContainer = null;
	public TextureVideoView videoView2 = null;
	public ImageView thumbnailView3 = null;
	public ImageView overlayView = null;

	/**
	 * Closed by RatingInsertResultListener when its reply arrives; it is not assigned anywhere in
	 * this class.
	 */
	public InstEvalDialog resultDialog = null;
	public Double delaySeconds = 3.0d;
	/**
	 * A new dialog is created on every startUpload, and the cancel paths set it back to null.
	 * Callbacks that touch it check for null first, because the upload can outlive the dialog.
	 */
	public DialogProgress progressDialog = null;

	public abstract SNUserPosting getUserPosting();

	@Override
	public PostPrivacy getDefaultPrivacy() {
		// The default privacy is taken from the existing posting's setting, not from anything the
		// uploader chose.
		return PostPrivacy.fromPrivacy(getUserPosting().mUserPosting_PrivacySetting);
	}

	@Override
	public void startUpload()
	{
		// Alias for this screen, used inside the nested callbacks below.
		SingUploadPostingVideoDuetGuestParent deis = this;

		// total is 100 and setCount writes each count straight into current, so mixer counts are
		// shown as a percentage.
		progressDialog = new DialogProgress(getMLContent(), false, true);
		progressDialog.total = 100;
		progressDialog.unit = "%";
		progressDialog.setProgressText(LSA2.Song.Upload_Posting23.get());
		progressDialog.setInfoText(LSA2.Contest.Apply42.get());
		// Cancelling the dialog only flushes the mixer, and only when a player exists. The
		// uploader created below is not told about the cancel.
		progressDialog.setCancelListenerTyped(new OnDialogResultListener<DialogBlank>() {
			@Override
			public void onDialogResult(DialogBlank aDialog)
			{
				flushMixer();
			}

			private void flushMixer() {
				if (player != null) {
					player.flushMixer();
				}
			}
		});
		progressDialog.show();

		SNDuetSaveInfo duetSaveInfo = getDuetSaveInfo();
		// The uploader gets the same progress dialog that the mixer callbacks update.
		final RecordingUploader recordingUploader = new RecordingUploader(
				deis.getMLContent(), duetSaveInfo.mUserRecorded, deis.progressDialog
		);
		{
			recordingUploader.duetSaveInfo = duetSaveInfo;
			recordingUploader.posting = memoEditText.getText().toString();
			recordingUploader.privacySetting = privacy.mPrivateValue;
			// With client mixing on, the mixer runs first and the upload starts only from its
			// clear() callback. Otherwise the upload starts right away.
			if (Manager_Pref.CZZ_ClientMix.get()) {
				// A recording made with MR gets only the user's voice track, at volume 100 and
				// offset 0. The other branch also adds the posting's audio and applies the user's
				// saved volume and timing offset.
				if (getUserRecorded().mRecordedWithMR) {
					player.createMixer();

					player.setOriginVoice(Manager_MyRecord.getAudioFile(getUserRecorded().mRecordFileName));
					// "ORIGIN_VOICE" is the key naming the user's voice track. It must match
					// across setOriginVoice's track, setVolume, setOffset and setMixerReverbs.
					MediaAudioMixer mixer = player.mixer;
					if (mixer != null) {
						mixer.reverb.setVolume("ORIGIN_VOICE", 100);
					}
					MediaAudioMixer offsetMixer = player.mixer;
					if (offsetMixer != null) {
						PcmMixer trackController = offsetMixer.reverb;
						if (trackController != null) {
							trackController.setOffset("ORIGIN_VOICE", 0);
						}
					}
					player.setMixerReverbs("ORIGIN_VOICE", getUserRecorded().mFXType.getReverbs());
				} else {
					player.createMixer();

					// Adds the posting's audio as a second mixer track before the voice track is
					// set.
					player.setMixerPostingAudio(getUserPosting());

					player.setOriginVoice(Manager_MyRecord.getAudioFile(getUserRecorded().mRecordFileName));
					// The saved values are passed on unchanged. For example, a volume of 80 and an
					// offset of 50 ms become the ORIGIN_VOICE volume and offset.
					int volumePercent = getUserRecorded().mMix_Voice_VolumePercent;
					MediaAudioMixer mixer = player.mixer;
					if (mixer != null) {
						mixer.reverb.setVolume("ORIGIN_VOICE", volumePercent);
					}
					int offsetMilliSecond = getUserRecorded().mMix_Voice_TimingOffsetInMilliSecond;
					MediaAudioMixer offsetMixer = player.mixer;
					if (offsetMixer != null) {
						PcmMixer trackController = offsetMixer.reverb;
						if (trackController != null) {
							trackController.setOffset("ORIGIN_VOICE", offsetMilliSecond);
						}
					}
					player.setMixerReverbs("ORIGIN_VOICE", getUserRecorded().mFXType.getReverbs());
				}

				player.startMixerWithRetry(new ResultListener() {
					@Override
					public void setCount(int count) {
						DialogProgress dialog = deis.progressDialog;
						if (dialog != null) {
							// Update the progress value and refresh the dialog on the UI thread
							dialog.current = count;
							// Removing any pending updater before posting it again collapses rapid
							// counts into a single UI refresh that shows the latest value.
							JMProject_AndroidApp.postCancel(dialog.updater);
							JMProject_AndroidApp.post(dialog.updater);
						}
					}

					@Override
					public void setMessage(String msg) {
						// A message ends the progress display: the dialog is cancelled, and the
						// message is toasted only when it is non-null.
						if (deis.progressDialog != null) {
							deis.progressDialog.cancel();
						}
						if (msg != null) {
							JMProject_AndroidApp.toast(msg);
						}
					}

					@Override
					public void clear() {
						// Without a player the upload never starts, because the uploader is only
						// invoked further down this method.
						if (player == null) {
							return;
						}
						player.stopMixer();
						// The upload runs on the Timer's background thread 100 ms after the mixer
						// stops. The task cancels its own timer so it runs once.
						final Timer timer = new Timer();
						timer.schedule(new TimerTask() {
							@Override
							public void run() {
								timer.cancel();
								recordingUploader.uploadRecording(false, new RecordingUploader.UploadCallback() {
									@Override
									public void onStart() {
										// nothing...
									}

									@Override
									public void onProgress(int fps) {
										// nothing...
									}

									@Override
									public void onFinish(boolean isSuccess, long recordedSongId) {
										// The temporary mix file is deleted whatever isSuccess is,
										// before the null check, so it goes even if the dialog was
										// already closed.
										if (Manager_File.getTempMixFile().exists()) {
											Manager_File.getTempMixFile().delete();
										}

										if (progressDialog == null) {
											return;
										}

										// The activity is captured now so the close button can
										// finish it later.
										MLActivity activity = deis.getMLContent().getMLActivity();
										{

											// The progress dialog becomes a completion screen: its
											// texts are replaced, and its cancel button now
											// dismisses the dialog and finishes the activity.
											progressDialog.setProgressText(LSA2.Contest.Apply46.get());
											progressDialog.setInfoText(LSA2.Contest.Apply45.get());
											progressDialog.cancelText.setText(LSA2.My.Channel18.get());
											progressDialog.cancelText.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View view) {
													if (progressDialog != null) {
														progressDialog.dismiss();
														progressDialog = null;
													}
													activity.finish();
												}
											});
										}
									}

									@Override
									public void onCancel() {
										if (progressDialog != null) {
											progressDialog.dismiss();
											progressDialog = null;
										}
									}
								});
							}
						}, 100L);
					}
				}, 3);
			} else {
				// Without client mixing, the raw recording is uploaded at once, and the activity
				// finishes as soon as the uploader reports it is done.
				recordingUploader.uploadRecording(false, new RecordingUploader.UploadCallback() {
					@Override
					public void onStart() {
						// nothing...
					}

					@Override
					public void onProgress(int fps) {
						// nothing...
					}

					@Override
					public void onFinish(boolean isSuccess, long recordedSongId) {
						getMLContent().getMLActivity().finish();
					}

					@Override
					public void onCancel() {
						if (progressDialog != null) {
							progressDialog.dismiss();
							progressDialog = null;
						}
					}
				});
			}
		}
	}

	@Override
	public void onPlaying() {
		super.onPlaying();
		// Starts the posting's video along with the player and removes the gray overlay at once.
		// The thumbnail fades out on the UI thread instead of vanishing.
		if (videoView2 != null) {
			videoView2.play();
		}
		if (overlayView != null) {
			overlayView.setVisibility(View.GONE);
		}
		if (thumbnailView3 != null) {

			JMProject_AndroidApp.post(new Runnable() {
				@Override
				public void run() {
					Animation animation = AnimationUtils.loadAnimation(getMLActivity(), R.anim.fade_out);
					animation.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {

						}

						@Override
						public void onAnimationEnd(Animation animation) {
							// After the fade the thumbnail is hidden and its alpha reset to 1, so
							// onPrepare can show it fully opaque again.
							thumbnailView3.setVisibility(View.GONE);
							thumbnailView3.setAlpha(1);
						}

						@Override
						public void onAnimationRepeat(Animation animation) {

						}
					});
					thumbnailView3.startAnimation(animation);
				}
			});
		}
	}

	@Override
	public void onPrepare() {
		// Reverses onPlaying: the video stops, and the overlay and thumbnail cover it again.
		super.onPrepare();
		if (videoView2 != null) {
			videoView2.stop();
		}
		if (overlayView != null) {
			overlayView.setVisibility(View.VISIBLE);
		}
		if (thumbnailView3 != null) {
			thumbnailView3.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onStateChanged(PlayerController.PlayerState state) {
		// Only the paused state is copied to videoView2 here, before the base class handles it.
		// Playing and preparing are handled by their own callbacks.
		if (state == PlayerController.PlayerState.Paused) {
			if (videoView2 != null) {
				videoView2.pause();
			}
		}
		super.onStateChanged(state);
	}

	@Override
	public void on0Create() {
		super.on0Create();

		// A ratio of 1 is passed to scaledWidth. The result is used as the row height of both
		// containers.
		int videoRatio = 1;

		LinearLayout videoLayout = new LinearLayout(getMLActivity());
		videoLayout.setOrientation(LinearLayout.HORIZONTAL);

		int videoWidth = Tool_App.getDisplayWidth();
		int videoHeight = VideoSizeRatio.VIDEO_SIZE_DUET_HOST.scaledWidth(videoWidth, videoRatio);
		{
			{
				// The row spans the full width and is added to the inherited headerFrame, centered
				// horizontally.
				LinearLayout.LayoutParams videoLayoutParams = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT
				);
				videoLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;

				headerFrame.addView(videoLayout, videoLayoutParams);
			}

			{
				videoContainer = new FrameLayout(getMLActivity());
				{
					videoView2 = new TextureVideoView(getMLActivity());
					{
						// videoView2 uses the same singing_mixing_video_height dimension as the
						// side videoView, so both videos line up.
						FrameLayout.LayoutParams videoLayoutParams = new FrameLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								(int) getMLActivity().getResources().getDimension(R.dimen.singing_mixing_video_height)
						);
						videoContainer.addView(videoView2, videoLayoutParams);
					}

					overlayView = new ImageView(getMLActivity());
					overlayView.setBackgroundResource(R.color.common_controller_dark_gray);
					{
						FrameLayout.LayoutParams thumbnailLayoutParams = new FrameLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								ViewGroup.LayoutParams.MATCH_PARENT
						);
						videoContainer.addView(overlayView, thumbnailLayoutParams);
					}

					thumbnailView3 = new ImageView(getMLActivity());
					thumbnailView3.setScaleType(ImageView.ScaleType.CENTER_CROP);
					{
						FrameLayout.LayoutParams thumbnailLayoutParams = new FrameLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								ViewGroup.LayoutParams.MATCH_PARENT,
								Gravity.CENTER
						);
						videoContainer.addView(thumbnailView3, thumbnailLayoutParams);
					}
				}

				sideContainer = new FrameLayout(getMLActivity());
				{
					FrameLayout.LayoutParams videoViewLayoutParams = new FrameLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							(int) getMLActivity().getResources().getDimension(R.dimen.singing_mixing_video_height)
					);

					// These inherited views must not already have a parent, because addView
					// rejects a view that is attached elsewhere.
					sideContainer.addView(videoView, videoViewLayoutParams);
					sideContainer.addView(coverView, new FrameLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.MATCH_PARENT
					));
					sideContainer.addView(thumbnailView2, new FrameLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.MATCH_PARENT,
							Gravity.CENTER
					));

					// Left puts the posting's video first. Any other value, null included, puts
					// the side container first. Both have weight 1, so they share the row equally.
					if (getUserPosting().mVideoPartDisplay == E_VideoPartDisplay.Left) {
						videoLayout.addView(videoContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight, 1));
						videoLayout.addView(sideContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight, 1));
					} else {
						videoLayout.addView(sideContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight, 1));
						videoLayout.addView(videoContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight, 1));
					}
				}
			}
		}

		privateSubTextView.setText(LSA2.Song.Upload_Posting5_1.get());
		privateSubTextView.setVisibility(View.GONE);

		// The mapping follows the enum's declaration order: 0 is PRIVATE, 1 is SHARE, 3 is CLUB,
		// and 2 or any other ordinal is PUBLIC. Reordering that enum changes the result.
		switch (getUserPosting().mUserPosting_PrivacySetting.ordinal())
		{
			case 0:
			{
				privacy = PostPrivacy.PRIVATE;
			} break;

			case 1:
			{
				privacy = PostPrivacy.SHARE;
			} break;

			case 3:
			{
				privacy = PostPrivacy.CLUB;
			} break;

			default:
			{
				privacy = PostPrivacy.PUBLIC;
			} break;
		}

		// Outside a promotion the privacy control is dimmed and tapping it only shows a toast, so
		// privacy stays at the posting's setting.
		if(isPromotion() == false)
		{
			privateSettingTextView.setAlpha(0.3f);
			privateLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					JMProject_AndroidApp.toast(LSA2.Song.Upload_Posting3_1.get());
				}
			});
		}

		String thumbUrl = getUserPosting().mS3Key_VideoThumbnail_Square.mCloudFrontUrl;
		// The thumbnail is loaded only for a non-empty URL. Otherwise thumbnailView3 stays blank
		// over the video.
		if (thumbnailView3 != null && thumbUrl != null && !thumbUrl.isEmpty()) {
			Manager_Glide
					.getInstance()
					.loadUrl(thumbnailView3, thumbUrl);
		}

		player.store.add(new AudioLevelListener() {
			@Override
			public void onAudioLevel(float playbackRateFactor, float positionPlayInMS) {
				if (videoView2 == null) {
					return;
				}

				// Resynchronises the video when it drifts more than 500 ms from the player. For
				// example, player at 12000 ms and video at 11300 ms gives a diff of 700, so the
				// video seeks to 11900. A diff of 400 is left alone.
				float diff = Math.abs(positionPlayInMS - (float)videoView2.getCurrentPosition());
				if (diff > 500) {
					videoView2.seekTo((int) positionPlayInMS - 100);
				}
			}
		});
	}

	@Override
	public void on7Pause() {
		super.on7Pause();
		if (videoView2 != null) {
			// Pauses only a playing video, so a stopped or idle view is not told to pause.
			if (videoView2.isPlaying()) {
				videoView2.pause();
			}
		}
	}

	@Override
	public boolean isTemporaryRecord() {
		// Always true for these screens. on9Destroy deletes the local recording file on every
		// exit.
		return true;
	}

	@Override
	public void on9Destroy() {
		// videoView2 is released and set to null first, so the audio-level listener and the pause
		// handlers see null afterwards and skip it.
		if (videoView2 != null) {
			videoView2.release();
			videoView2 = null;
		}
		super.on9Destroy();
		// Deletes the file named by the recording on every destroy, whether or not an upload
		// finished.
		Manager_MyRecord.deleteRecord(getUserRecorded().mRecordFileName, new Throwable());
	}
}
