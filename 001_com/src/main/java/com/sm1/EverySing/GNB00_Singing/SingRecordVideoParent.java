/*
 * Drives a video karaoke recording screen. on0Create builds a preview area backed by one of two
 * paths, chosen by a preference and the device ABI: an AR GL view with an effect manager, or a
 * plain recorder view. It then builds the title bar, the effect menus and the record button.
 * Pressing record saves the camera choice and calls startPlaybackUi, which swaps in playback,
 * lyric and volume controls, prepares files in the background and starts the player once
 * isPlayerReady reports true. Player state changes start and stop capture, and onStop polls for
 * the captured video, converts its audio, extracts a cover, creates the record and opens the next
 * screen. on9Destroy releases the player, camera and engine and saves the recent effect lists.
 */
package com.sm1.EverySing.GNB00_Singing;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.java.io.JMFileStream;
import com.alraro.argearsdk.ARGearSDK;
import com.sm1.EverySing.R;
import com.sm1.EverySing.Common.LSA2.Common;
import com.sm1.EverySing.Common.LSA2.My;
import com.sm1.EverySing.Common.LSA2.Song;
import com.sm1.EverySing.Common.asynctask.AsyncTaskIndeterminateDialog;
import com.sm1.EverySing.Common.asynctask.AsyncTaskProgressDialog;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.dialog.DialogProgress;
import com.sm1.EverySing.Common.view.CommonCameraView;
import com.sm1.EverySing.Common.view.CommonRecorderView;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.Common.view.image.NewCircleImage;
import com.sm1.EverySing.GNB00_Singing.view.SingingEchoReverbControlLayout;
import com.sm1.EverySing.GNB00_Singing.view.SingingVolumeControlLayout;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_Singing;
import com.sm1.EverySing.lib.media.codec.CMCodecFDKAAC;
import com.sm1.EverySing.lib.structure.SNDuetSaveInfo;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.structure.E_FXType;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNS3Key;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import app.everysing.main.lib.RecordFlow;
import app.core.audio.AudioLevelListener;
import app.core.audio.PlayerController;
import app.core.audio.PlayerException;
import app.everysing.main.lib.media.WavFileWriter;
import app.camera.ar.ArEffectManager;
import app.everysing.main.lib.media.ar.ArGLView;
import app.camera.ar.ArGearRenderer;
import app.camera.ar.CameraRatioProvider;
import app.everysing.main.lib.media.ar.CameraReadyListener;
import app.everysing.main.lib.media.ar.CameraSwitchTask;
import app.store.bundle.BundleDetail;
import app.store.bundle.FilterItemModel;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import app.everysing.main.lib.media.ar.model.RecentItemRecord;
import app.core.duet.RecordOption;
import app.analytics.AdBannerFactory;
import app.analytics.AnalyticsEvents;
import app.analytics.ThumbnailExtractor;
import app.sing.callback.GLViewListener;
import app.filter.view.FaceFilterBarView;
import app.filter.view.FaceFilterItemView;
import app.filter.view.FaceFilterNoneView;
import app.filter.view.FaceFilterSelectionListener;
import app.filter.view.FaceLoadingView;
import app.filter.view.FilterTabHolder;
import app.filter.view.FilterCategoryClickListener;
import app.filter.view.SingingFaceFilterCategoryView;
import app.filter.view.FilterItemClickListener;
import app.filter.view.FilterResetClickListener;
import app.filter.view.RecentFilterItemClickListener;
import app.filter.view.NewCircleView;
import app.filter.view.RecordStartButtonView;
import app.filter.view.SingingAudioControllerView;
import app.filter.view.SkipHintView;
import app.filter.view.SoundControllerLayout;
import app.filter.view.PageChangeListener;
import app.filter.view.TabClickListener;
import app.filter.view.VolumeSeekBarLayout;
import app.lyrics.render.LyricsViewBase;
import app.lyrics.render.LyricsView;
import app.video.frame.capture.util.FrameImageWriter;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CancellationException;

import org.bytedeco.ffmpeg.global.avcodec;
import org.bytedeco.javacv.FFmpegFrameGrabber;
import org.bytedeco.javacv.Frame;
import org.bytedeco.javacv.FrameGrabber;
import org.bytedeco.javacv.FrameRecorder;

/**
 * Base for video recording screens. Subclasses supply the duet info, the lyric part listener, the
 * readiness check used before playback starts, and the hook run once the camera controls are
 * built. Most state is held in public fields so that anonymous listeners and static helpers can
 * reach it.
 */
abstract public class SingRecordVideoParent extends SingRecordParent
{
	public static final int CAMERA_VIEW_TYPE = 1;        // 0 : SurfaceView, 1 : GLSurfaceView
	public static final int CAMERA_API_1 = 1;
	public static final int CAMERA_API_2 = 2;
	public static final int CAMERA_SURFACEVIEW = 0;
	public static final int CAMERA_GLSURFACEVIEW = 1;
	/**
	 * Set true by startPlaybackUi and false by setupTitleBar. onPressed_Back reads it to decide
	 * whether leaving the setup stage needs confirmation.
	 */
	public boolean isPlaybackStarted = false;

	/**
	 * Outer container added to the root. It holds previewContainer first and controlContainer on
	 * top of it.
	 */
	public FrameLayout videoContainer = null;
	/**
	 * Holds the camera surface (AR view or recorder view) plus the loading view. Its top margin is
	 * shifted up by centerOffset so the preview is vertically centred under the title bar.
	 */
	public FrameLayout previewContainer = null;
	/**
	 * Vertical column of controls laid over the preview. It is rebuilt from scratch by
	 * setupTitleBar for the setup stage and by startPlaybackUi for the playback stage.
	 */
	public LinearLayout controlContainer = null;

	public FrameLayout playerContainer = null;
	public FrameLayout seekBarContainer = null;
	public SingingAudioControllerView playbackControl = null;
	public SoundControllerLayout volumeControl = null;
	public LyricsView lyricsView = null;
	public SkipHintView scoreView = null;

	public FaceLoadingView loadingView = null;

	/**
	 * Created once in onStop after encoding. The null check there keeps a second completion from
	 * creating a duplicate record.
	 */
	public SNUserRecorded userRecorded = null;
	public CommonRecorderView recorderView = null;

	/**
	 * Self-rescheduling poll posted by onStop. It waits for the captured video file to exist and
	 * reach a minimum size before encoding starts.
	 */
	public Runnable fileCheckTask = null;
	/**
	 * Number of runs of fileCheckTask so far. onStop resets it to 0 before posting, and the task
	 * gives up after its tenth retry.
	 */
	public int pollCount = 0;
	/**
	 * Self-rescheduling task that waits for isPlayerReady before setting the duration and calling
	 * player.start.
	 */
	public Runnable playStartTask = null;
	public AsyncTaskProgressDialog progressDialog = null;
	/**
	 * Height of the non-AR recorder view, set in on0Create to 1.125 times the display width; for
	 * example, 1080 px wide gives 1215 px.
	 */
	public float previewHeight = 0f;
	public CommonCameraView.CameraType aCameraType = CommonCameraView.CameraType.Front;
	public RecordOption aRecordMode = RecordOption.VIDEO_FRONT;

	/**
	 * One-shot listener on previewContainer. It is removed after its first callback so the bottom
	 * filler bar is added only once.
	 */
	public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
	/**
	 * ArGear SDK
	 */
	public boolean useArGear = Manager_Pref.CZZ_Test_Lolicam.get();
	public ArGLView arView;
	public FilterTabHolder stickerMenu = null;
	public FaceFilterBarView filterMenu = null;
	/**
	 * Tab indexes of the sticker menu that get a "new" badge. They are compared against the tab
	 * index directly, where index 0 is the recent tab. A non-null array also badges the sticker
	 * button.
	 */
	public int[] stickerNewIndexes = null;
	/**
	 * Filter category indexes that get a "new" badge. Unlike stickerNewIndexes, these are compared
	 * against the category index, i.e. the view index minus 1 past the recent slot.
	 */
	public int[] filterNewIndexes = null;
	public NewCircleView stickerButton = null;
	public NewCircleView filterButton = null;
	/**
	 * Captured from effects.currentItemId in onStop just before recording stops. It is passed as
	 * the last argument when the record is created.
	 */
	public String recordingTagA = null;
	/**
	 * Captured from effects.currentFilterId in onStop, and passed just before recordingTagA when
	 * the record is created.
	 */
	public String recordingTagB = null;

	/**
	 * Full window width in pixels, read in on0Create for the AR path. updateSurfaceLayout uses it
	 * as the surface width.
	 */
	public int screenWidth = 0;
	/**
	 * Width and height given to the AR view via setFixedSize. updateSurfaceLayout recalculates
	 * them from the camera preview aspect ratio.
	 */
	public int surfaceWidth = 0;
	public int surfaceHeight = 0;

	/**
	 * Static forwarder so code holding only a parent reference (here the title bar back listener)
	 * can open the exit dialog.
	 */
	public static void callShowExitDialog(SingRecordVideoParent parent) {
		parent.showExitDialog();
	}

	/**
	 * Static forwarder used by the AR ready listener in on0Create to build controlContainer.
	 */
	public static void callCreateControlContainer(SingRecordVideoParent parent) {
		parent.createControlContainer();
	}

	/**
	 * Static forwarder to updateSurfaceLayout for callers that hold only a parent reference.
	 */
	public static void callUpdateSurfaceLayout(SingRecordVideoParent parent) {
		parent.updateSurfaceLayout();
	}

	@Override
	public RecordOption getRecordMode() {
		return aRecordMode;
	}

	/**
	 * Returns a two-slot key array: slot 0 is the accompaniment track chosen by product type, and
	 * slot 1 is always null. With the highlight preference on, codes 557, 555 and 569 each pick a
	 * fixed key, and any other code picks the highlight other-gender key. With it off, only 557
	 * picks the other-gender key and everything else the original key.
	 */
	@Override
	public SNS3Key[] fetchS3Keys() {
		SNS3Key[] aS3Keys = new SNS3Key[2];

		if (Manager_Pref.CZZ_HighLight.get()) {
			if (getSongProductType() == 557) {
				aS3Keys[0] = getSong().mS3Key_Song_OtherGender;
			} else if (getSongProductType() == 555) {
				aS3Keys[0] = getSong().mS3Key_Song_Original;
			} else if (getSongProductType() == 569) {
				aS3Keys[0] = getSong().mHighlight.mS3Key_Highlight_Song_Original;
			} else {
				aS3Keys[0] = getSong().mHighlight.mS3Key_Highlight_Song_OtherGender;
			}
		} else {
			if (getSongProductType() == 557) {
				aS3Keys[0] = getSong().mS3Key_Song_OtherGender;
			} else {
				aS3Keys[0] = getSong().mS3Key_Song_Original;
			}
		}

		aS3Keys[1] = null;

		return aS3Keys;
	}

	/**
	 * True only when a player exists, is playing, and has its recorder enabled. With no player it
	 * returns false rather than throwing.
	 */
	@Override
	public boolean canPauseOnCall() {
		return null == player ? false : player.isPlaying() && player.useRecorder;
	}

	/**
	 * The passed level is ignored; the MR track slider is set from getVolumeLevel(), so the
	 * displayed value follows the current stored level.
	 */
	@Override
	public void handleVolumeKey(int aLevel) {
		if (null != volumeControl) {
			volumeControl.setVolumeLevel(SingingVolumeControlLayout.MixTrack.MR, getVolumeLevel());
		}
	}

	/**
	 * Finishes a take. It stops the player, stops and releases the camera, then starts
	 * fileCheckTask. The task waits for the video file, runs audio encoding and cover extraction
	 * in a progress dialog, creates the record and opens the mixing or upload screen. It returns
	 * early when there is no player or no capture source at all.
	 */
	@Override
	public void onStop() {
		if (null != pausedDialog) {
			pausedDialog.dismiss();
			pausedDialog = null;
		}

		if (null == player ||
				(null == recorderView && null == effects)) {
			return;
		}

		// Resets the poll counter so a fresh fileCheckTask gets its full ten retries.
		pollCount = 0;

		startLoading();

		// 마무리
		final int aRecordingMs = player.getPosition();

		player.pause();
		player.stop();
		// With the test recorder preference on and a headset connected, the player is not reset.
		// This matches the background step below, which skips audio encoding in the same case.
		if(!(Manager_Pref.CZZ_Test_Recorder.get() && isHeadsetConnected())){
			player.reset();
		}

		int width;
		int height;
		boolean isFrontCameraType;
		// Dimensions and camera side are captured before the camera is released, because they are
		// no longer readable afterwards. The AR path reports the full window size, while the
		// recorder path reports the camera frame size.
		if (useArGear) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				WindowMetrics windowMetrics = JMProject_AndroidApp.getContext().getSystemService(WindowManager.class).getMaximumWindowMetrics();
				width = windowMetrics.getBounds().width();
				height = windowMetrics.getBounds().height();
			} else {
				Point screenSize = new Point();
				WindowManager wm = (WindowManager) getMLActivity().getSystemService(Context.WINDOW_SERVICE);
				wm.getDefaultDisplay().getRealSize(screenSize);
				width = screenSize.x;
				height = screenSize.y;
			}
			isFrontCameraType = effects.getCameraType() == CommonCameraView.CameraType.Front;
			recordingTagB = effects.currentFilterId;
			recordingTagA = effects.currentItemId;

			effects.stopRecording();
			effects.cameraProvider.release();
		} else {
			width = recorderView.getCameraSize().mWidth;
			height = recorderView.getCameraSize().mHeight;
			isFrontCameraType = recorderView.getCameraType() == CommonCameraView.CameraType.Front;

			recorderView.stopRecord();
			recorderView.destroyCamera();
		}

		// Final copies so the anonymous task and dialog below can capture them.
		final int fwidth = width;
		final int fheight = height;
		final boolean fisFront = isFrontCameraType;

		fileCheckTask = new Runnable() {

			@Override
			public void run() {
				// Runs immediately, then every 500 ms while waiting. On the eleventh run (about 5
				// s after the first) it hides the loading indicator and stops without starting
				// encoding.
				pollCount++;
				if (pollCount > 10) {
					stopLoading();
					JMProject_AndroidApp.postCancel(fileCheckTask);
					return;
				}

				// postCancel before postDelayed keeps at most one pending copy of the task in the
				// queue.
				if (!Manager_File.getTrfVideoFile().exists()) {
					JMProject_AndroidApp.postCancel(fileCheckTask);
					JMProject_AndroidApp.postDelayed(fileCheckTask, 500);
					return;
				}

				long aLength = Manager_File.getTrfVideoFile().length();

				// A file under 51,200 bytes is treated as not yet fully written, and the poll
				// retries in 500 ms.
				if (aLength < 51200) {
					JMProject_AndroidApp.postCancel(fileCheckTask);
					JMProject_AndroidApp.postDelayed(fileCheckTask, 500);
					return;
				}

				stopLoading();

				// Runs encoding off the UI thread. Progress goes from about 1 to 75 during WAV
				// extraction, to about 99 during AAC encoding, and to 100 after the cover frame.
				progressDialog = new AsyncTaskProgressDialog(getMLContent(), false) {
					@Override
					public void task2_InBackground() throws Throwable {

						// The headset-plus-test-recorder case skips audio extraction and only
						// jumps the progress to 99. The cover frame is still extracted in both
						// cases.
						if (Manager_Pref.CZZ_Test_Recorder.get() && isHeadsetConnected()) {
							this.publishProgress(99);
						} else {
							encodeRecordedAudio(SingRecordVideoParent.this, this);
						}

						extractCoverFrame(SingRecordVideoParent.this, this);
					}

					@Override
					public void task9_InPostExecute(Throwable aResult, boolean aResult_Canceled) {
						super.task9_InPostExecute(aResult, aResult_Canceled);

						// do/while(false) lets the cancel and error branches break out after
						// dismissing and finishing; the success path returns at the end of the
						// block.
						do {
							if (aResult_Canceled) {
								JMProject_AndroidApp.toastL(LSA.Basic.Cancel.get());

								progressDialog.dismissDialog();

								getMLActivity().finish();
								break;
							} else if (null != aResult) {
								JMProject_AndroidApp.toastL(LSA.Error.FailedByUnknownReason.get() + " : " + aResult.getMessage());

								JMLog.uex(aResult);

								progressDialog.dismissDialog();

								getMLActivity().finish();
								break;
							}

							// The image key is only set from the first accompaniment key when a
							// headset is connected; otherwise null is passed to createRecord.
							String tImgS3Key = null;
							if (headsetConnected)
								tImgS3Key = getS3Keys()[0].mS3Key;

							if (userRecorded == null) {
								try {
									int tDegree;
									try {
										// Rotation is read from the MP4 metadata. On failure it
										// falls back to 270 degrees for the front camera and 90
										// for the back.
										tDegree = CMCodecFDKAAC.Mp4Source.readRotation(Manager_File.getTrfVideoFile().getPath());
									} catch (Exception e) {
										JMLog.ex(e);
										tDegree = fisFront ? 270 : 90;
									}
									userRecorded = Manager_MyRecord.createRecord(
											getSong(),
											getDuetSaveInfo(),
											aRecordingMs / 1000,
											getSongProductType(),
											player.trimOffset,
											tImgS3Key,
											aRecordMode.recordMode,
											fwidth,
											fheight,
											tDegree,
											recordingTagB,
											recordingTagA
									);
								} catch (PlayerException e) {
									// On failure the error is shown and userRecorded stays null,
									// so no next screen is opened but the dialog is still
									// dismissed and the activity finished.
									JMProject_AndroidApp.toast(e.getMessage());
									e.printStackTrace();
									userRecorded = null;
								} catch (IOException e) {
									JMProject_AndroidApp.toast(e.getMessage());
									e.printStackTrace();
									userRecorded = null;
								}
							}

							// Routing: a Part duet opens the host mixing screen. Other duets open
							// the V2 (isDuet) or V1 guest screen, using mixing with a headset and
							// upload without. Solo always opens solo mixing. isShare selects which
							// analytics event is logged.
							boolean isShare = false;
							if (userRecorded != null) {
								if (getDuetSaveInfo() != null) {
									if (getDuetSaveInfo().mDuetType == E_DuetType.Part) {
										getMLContent().startActivity(new SingMixingStudioVideoDuetHost(userRecorded, false));
									} else if (isDuet()) { // Duet
										if (isHeadsetConnected()) {
											getMLContent().startActivity(new SingMixingStudioVideoDuetGuestV2(getDuetSaveInfo()));
										} else {
											getMLContent().startActivity(new SingUploadPostingVideoDuetGuestV2(getDuetSaveInfo()));
											isShare = true;
										}
									} else {
										if (isHeadsetConnected()) {
											getMLContent().startActivity(new SingMixingStudioVideoDuetGuestV1(getDuetSaveInfo()));
										} else {
											getMLContent().startActivity(new SingUploadPostingVideoDuetGuestV1(getDuetSaveInfo()));
											isShare = true;
										}
									}
								} else if (RecordFlow.isUploadPreview()) {
									getMLContent().startActivity(new SingMixingStudioVideoSolo(userRecorded, false));
									isShare = true;
								} else {
									getMLContent().startActivity(new SingMixingStudioVideoSolo(userRecorded, false));

								}
								if (isShare) {
									AnalyticsEvents.logEvent("score_btn_preview_upload");
								} else {
									AnalyticsEvents.logEvent("score_btn_save");
								}
							}

							progressDialog.dismissDialog();
							getMLActivity().finish();
							return;
						} while (false);

					}

					@Override
					public void cancelAsyncTask() {

					}

				};
				DialogProgress tProgressView = progressDialog.mPD;
				if (tProgressView != null) {
					tProgressView.blocksBack = true;
				}
				progressDialog.setProgressLabels(false, null, LSA2.Song.Point_Solo4_1.get());
				progressDialog.executeAsyncTask();

			}
		};
		JMProject_AndroidApp.post(fileCheckTask);
	}

	/**
	 * Non-null means this take belongs to a duet; onStop uses its type to choose the next screen.
	 */
	abstract public SNDuetSaveInfo getDuetSaveInfo();

	/**
	 * Stops the player and clears its position. On the non-AR path it also stops the recorder and
	 * discards its take. on3Resume is called first.
	 */
	@Override
	public void pauseRecording() {
		on3Resume();

		if (null != player) {
			player.pause();
			player.stop();
			player.reset();

			if (null != lyricsView) {
				lyricsView.invalidate();
			}

			if (null != playbackControl) {
				playbackControl.invalidate();
			}
		}

		if (!useArGear) {
			if (null != recorderView) {
				recorderView.stopRecord();
				recorderView.resetRecord();
				recorderView.invalidate();
			}
		}
	}

	/**
	 * Returns how far to shift a view up so a 9:8 band sits in its vertical centre. For width 1080
	 * the band is 1215; a height of 1920 gives (1920 - 1215) / 2 = 352, and any height at or below
	 * 1215 gives 0.
	 */
	public int centerOffset(int aWidth, int aHeight) {
		int desiredHeight = aWidth * 9 / 8;
		if (desiredHeight > aHeight) {
			return 0;
		} else {
			return (aHeight - desiredHeight) / 2;
		}
	}

	/**
	 * Sets the record mode from the last saved camera side, so a take started without
	 * applyCameraType still reports front or back correctly.
	 */
	@Override
	public void onRecordStart() {
		if (Manager_Pref.CZZ_Video_Last_CameraType.get() == CommonCameraView.CameraType.Front) {
			aRecordMode = RecordOption.VIDEO_FRONT;
		} else {
			aRecordMode = RecordOption.VIDEO_BACK;
		}
	}

	/**
	 * Passed to the LyricsView created in startPlaybackUi.
	 */
	abstract public LyricsViewBase.OnPartChangedListener getLyricsPartListener();

	/**
	 * Must run before setupTitleBar or startPlaybackUi, both of which add views to
	 * controlContainer. It fills videoContainer over the preview.
	 */
	public final void createControlContainer() {
		controlContainer = new LinearLayout(getMLActivity());
		controlContainer.setGravity(Gravity.CENTER_HORIZONTAL);
		controlContainer.setOrientation(LinearLayout.VERTICAL);
		videoContainer.addView(controlContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Reacts to player state by ordinal. On ordinal 3 it shows the pause image and starts capture:
	 * the AR recorder with a quality-based bitrate, or the plain recorder. On ordinal 4 it shows
	 * the play image and stops capture. The play/pause button is re-enabled after any state
	 * change, undoing the disable done in its click handler.
	 */
	@Override
	public void onStateChanged(PlayerController.PlayerState aState) {
		super.onStateChanged(aState);

		int tOrdinal = aState.ordinal();
		if (tOrdinal == 3) {
			if (null != playbackControl) {
				playbackControl.setPlayPauseImage(false);
			}

			if (useArGear) {
				File file = Manager_File.getTrfVideoFile();

				// bitrate by the selected video quality
				int tBitrate = 2000000;
				int tQuality = effects.videoQuality.ordinal();
				if (tQuality == 0) {
					tBitrate = 1000000;
				} else if (tQuality == 2) {
					tBitrate = 4000000;
				}

				boolean tHeadsetOn;
				// The headset flag is passed to the recorder only when the test recorder
				// preference is on; otherwise it is always false.
				if (Manager_Pref.CZZ_Test_Recorder.get()) {
					AudioManager audioManager = (AudioManager) effects.context.getSystemService(Context.AUDIO_SERVICE);
					tHeadsetOn = audioManager.isBluetoothA2dpOn() || audioManager.isWiredHeadsetOn();
				} else {
					tHeadsetOn = false;
				}

				// The isRecording guard stops a repeated state callback from starting a second
				// recording into the same file.
				if (!effects.isRecording) {
					effects.isRecording = true;
					file.getAbsolutePath();
					ARGearSDK.startRecordVideo(file, tBitrate, tHeadsetOn, false);

					// move the applied item to the front of the recent list (max 29 entries)
					ArEffectManager.AppliedItem tItem = effects.currentItem;
					if (tItem != null) {
						if (tItem.mIsSticker) {
							FilterItemModel tModel = tItem.mItemModel;
							if (tModel != null) {
								// The new entry goes to index 0 first, so the duplicate search
								// starts at 1 and removes only the first older match by
								// case-insensitive id. If the list then has 30 entries, the one at
								// index 29 is dropped, leaving 29.
								effects.recentStickers.add(0, tModel);
								for (int i = 1; i < effects.recentStickers.size(); i++) {
									if (effects.recentStickers.get(i).getId() != null && effects.recentStickers.get(i).getId().equalsIgnoreCase(tModel.getId())) {
										effects.recentStickers.remove(i);
										break;
									}
								}
								if (effects.recentStickers.size() > 29) {
									effects.recentStickers.remove(29);
								}
							}
						} else {
							FilterItemModel tModel = tItem.mItemModel;
							if (tModel != null) {
								effects.recentFilters.add(0, tModel);
								for (int i = 1; i < effects.recentFilters.size(); i++) {
									if (effects.recentFilters.get(i).getId() != null && effects.recentFilters.get(i).getId().equalsIgnoreCase(tModel.getId())) {
										effects.recentFilters.remove(i);
										break;
									}
								}
								if (effects.recentFilters.size() > 29) {
									effects.recentFilters.remove(29);
								}
							}
						}
					}
				}
			} else {
				recorderView.startRecord();
			}
		} else if (tOrdinal == 4) {
			if (null != playbackControl) {
				playbackControl.setPlayPauseImage(true);
			}

			if (useArGear) {
				effects.stopRecording();
			} else {
				recorderView.stopRecord();
			}
		}

		if (null != playbackControl) {
			playbackControl.setPlayPauseClickable(true);
		}
	}

	/**
	 * Switches from camera setup to singing. It rebuilds controlContainer with the report layout,
	 * the score and lyric area, the seek and volume controls, and an optional ad. A background
	 * dialog then prepares files, builds the volume controls on the UI thread, and 700 ms after
	 * completion prepares the player and polls until it is ready to start.
	 */
	public void startPlaybackUi() {
		isPlaybackStarted = true;

		if (useArGear) {
			// In AR mode the face loading overlay is hidden once playback starts.
			loadingView.setVisibility(View.GONE);
		}

		controlContainer.removeAllViews();

		controlContainer.addView(getReportLayout());

		playerContainer = new FrameLayout(getMLActivity());
		// Weight 1 lets the score and lyric area take all space left over by the seek bar, volume
		// controls and ad.
		controlContainer.addView(playerContainer, new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

		scoreView = new SkipHintView(getMLActivity(), player);
		FrameLayout.LayoutParams laParamsScore = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		laParamsScore.gravity = Gravity.CENTER;
		playerContainer.addView(scoreView, laParamsScore);

		seekBarContainer = new FrameLayout(getMLActivity());
		controlContainer.addView(seekBarContainer, new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		playbackControl = new SingingAudioControllerView(getMLActivity());
		playbackControl.setBackgroundColor(Tool_App.getColor(getMLActivity(), R.color.common_controller_gray));
		seekBarContainer.addView(playbackControl);
		// Disables the button until onStateChanged re-enables it, so repeated taps cannot issue a
		// second start or pause before the state settles.
		playbackControl.setOnPlayPauseClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != playbackControl) {
					playbackControl.setPlayPauseClickable(false);
				}

				AnalyticsEvents.logEvent("sing_stop");
				if (player.isPlaying()) {
					player.pause();
				} else {
					player.start();
				}
			}
		});
		playbackControl.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Seeking is applied only for user drags while the player state is Stopped; drags
				// during playback are ignored.
				if (fromUser && player.state == PlayerController.PlayerState.Stopped) {
					player.seekTo(progress);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

		volumeControl = new SoundControllerLayout(getMLActivity());
		seekBarContainer.addView(volumeControl);

		// Without a wired headset the volume tab is selected at once.
		if (!isWiredHeadsetOn2()) {
			SoundControllerLayout.selectVolume(volumeControl);
		}

		// Called with the playback time on each audio level update. Lyrics are positioned 60 ms
		// behind that time, and the seek bar time and score view are refreshed too.
		player.store.add(new AudioLevelListener() {
			@Override
			public void onAudioLevel(float level, float aTimeMs) {
				if (null != lyricsView) {
					lyricsView.seekTo((int) (aTimeMs - 60));
				}

				if (null != playbackControl) {
					playbackControl.seekBar.updatePlayTime((int) aTimeMs);
				}

				scoreView.refresh();
			}
		});

		/* AD */
		if (AdBannerFactory.shouldShowAd() && getSongKey() != null) {
			// The banner height keeps a 320:50 ratio, e.g. 1080 px wide gives 168 px.
			AdBannerFactory.AdContainer adBanner = AdBannerFactory.createBanner(getMLActivity(), getSongKey(),
					Tool_App.getDisplayWidth(),
					Tool_App.getDisplayWidth() * 50 / 320);
			controlContainer.addView(adBanner, new LinearLayout.LayoutParams(adBanner.getLayoutWidth(), adBanner.getLayoutHeight()));
			adBanner.setBackgroundColor(Tool_App.getColor(getMLActivity(), R.color.common_controller_gray));

			adBanner.loadAd();
			/* AD END */
		}

		// Always false here, so the background step always builds the volume controls and the post
		// step always creates the lyrics view.
		final boolean aIsPlaybackStarted = false;
		AsyncTaskIndeterminateDialog ratDialog = new AsyncTaskIndeterminateDialog(getMLContent()) {
			@Override
			public void task2_InBackground() throws Throwable {
				prepareFiles(aIsPlaybackStarted);
				if (!aIsPlaybackStarted) {
					// The controls are views, so they are set up on the UI thread, before the
					// post-execute step. player is null there once the screen was destroyed.
					JMProject_AndroidApp.post(new Runnable() {
						@Override
						public void run() {
							if (null == player) {
								return;
							}
							volumeControl.updateMrTone(getSong().mMidiKeyVariation, player.trimOffset, keyChangeListener);

							VolumeSeekBarLayout.SeekItem voiceseek = new VolumeSeekBarLayout.SeekItem(SingingVolumeControlLayout.MixTrack.Voice,
									LSA2.Song.Sing_Option6.get(),
									monitorVolumeListener);

							volumeControl.addVolumeControl(voiceseek);

							volumeControl.setEchoEffect(new SingingEchoReverbControlLayout.EffectCallback() {

								@Override
								public void onEffectSelected(E_FXType type) {
									player.setFxType(type);
								}
							});
						}
					});

				}

			}

			@Override
			public void task9_InPostExecute(Throwable aResult, boolean aResult_Canceled) {
				super.task9_InPostExecute(aResult, aResult_Canceled);

				// Delayed 700 ms after the background step. If the screen was destroyed in the
				// meantime player is null, and the start task and dialog are cancelled.
				JMProject_AndroidApp.postDelayed(new Runnable() {
					@Override
					public void run() {
						try {
							if (null == player) {
								JMProject_AndroidApp.postCancel(playStartTask);
								cancelAsyncTask();
								return;
							}
							player.prepare();

							// The lyrics view is created once. If the player has no lyrics
							// controller, lyricsView stays null but is still passed to addView.
							if (null == lyricsView) {
								if (!aIsPlaybackStarted) {
									if (null != player.lyricsController) {
										lyricsView = new LyricsView(getMLActivity(), player.lyricsController, LyricsView.DisplayMode.Video);
										lyricsView.setLyricsPartChangedListener(getLyricsPartListener());
									}

									playerContainer.addView(lyricsView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
								}
							}

							// Keeps the score view above the lyrics view added just before.
							scoreView.bringToFront();


							if (null == player ||
									(null == recorderView && null == effects)) {
								return;
							}

							// Any earlier file is deleted so the size check in onStop's poll
							// measures only this take.
							if (Manager_File.getTrfVideoFile().exists()) {
								Manager_File.getTrfVideoFile().delete();
							}

							if (!useArGear) {
								recorderView.makeRecord(Manager_File.getTrfVideoFile().getPath());
							}

							playStartTask = new Runnable() {
								@Override
								public void run() {
									if (null != playbackControl && null != player) {
										// Retries every 500 ms until the subclass reports the
										// player ready. If playbackControl or player becomes null
										// in the meantime, it stops and cancels the dialog.
										if (!isPlayerReady()) {
											JMProject_AndroidApp.postDelayed(this, 500);
										} else {
											JMProject_AndroidApp.postCancel(playStartTask);
											// When reserveAfterLogin is set, the displayed
											// duration is capped at 45,000 ms for songs longer
											// than that.
											if (Manager_Singing.reserveAfterLogin && player.getDuration() > 45000) {
												playbackControl.setDurationTime(45000);
											} else {
												playbackControl.setDurationTime(player.getDuration());
											}

											player.start();
										}
									} else {
										JMProject_AndroidApp.postCancel(playStartTask);
										cancelAsyncTask();
									}
								}
							};

							JMProject_AndroidApp.postDelayed(playStartTask, 500);
						} catch (Exception e) {
							JMLog.ex(e);
							JMProject_AndroidApp.toastL(LSA.Error.FailedByUnknownReason.get() + " : " + e.getMessage());
							JMProject_AndroidApp.postCancel(playStartTask);
							cancelAsyncTask();
						}
					}
				}, 700L);
			}
		};
		ratDialog.setCancelable2(true);
		ratDialog.setCanceledOnTouchOutside2(false);

		ratDialog.executeAsyncTask();
	}

	/**
	 * Polled by playStartTask every 500 ms; playback starts only once it returns true.
	 */
	abstract public boolean isPlayerReady();
	/**
	 * Called after controlContainer and the setup controls are built, on both the AR and the plain
	 * recorder path.
	 */
	abstract public void onFaceReady();

	/**
	 * Sizes the AR surface to the screen width at the camera preview aspect ratio, then moves
	 * previewContainer up by centerOffset. previewSize is read with index 1 as width and index 0
	 * as height. For example, width 1080 and height 1920 with a 1080 px screen gives a 1920 px
	 * surface.
	 */
	public final void updateSurfaceLayout() {
		if (effects == null) {
			return;
		}

		int oWidth = ((ArGearRenderer)effects.cameraProvider).previewSize[1];
		int oHeight = ((ArGearRenderer)effects.cameraProvider).previewSize[0];

		surfaceWidth = screenWidth;
		surfaceHeight = (int)(screenWidth * (float)oHeight/oWidth);

		// The margin and the fixed surface size are applied only for positive sizes, so an unknown
		// preview size leaves the layout unchanged.
		if (oWidth > 0 && oHeight > 0) {

			int desiredHeight = screenWidth * oHeight/oWidth;
			FrameLayout.LayoutParams laParamsVideoContainer = (FrameLayout.LayoutParams) previewContainer.getLayoutParams();
			laParamsVideoContainer.topMargin = (int) (getRoot().getResources().getDimension(R.dimen.titlebar_height));
			laParamsVideoContainer.topMargin -= centerOffset(Tool_App.getDisplayWidth(), desiredHeight);
			previewContainer.setLayoutParams(laParamsVideoContainer);
		}

		if (arView != null && surfaceWidth > 0 && surfaceHeight > 0) {
			arView.getHolder().setFixedSize(surfaceWidth, surfaceHeight);
		}
	}

	/**
	 * Builds the setup stage in controlContainer: the title bar with back and camera-switch
	 * buttons, a weighted filler, and a bottom bar. In AR mode the bar holds the sticker button,
	 * the record button and the filter button, with their menus. createControlContainer must have
	 * run first.
	 */
	public void setupTitleBar() {
		isPlaybackStarted = false;

		getRoot().setBackgroundColor(Tool_App.getColor(getMLActivity(), R.color.common_controller_dark_gray));

		// Title Bar
		TitleBarLayout titleLayout = new TitleBarLayout(getMLActivity());
		titleLayout
				.setTitleType(TitleBarLayout.TITLE_TYPE.BACK, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// show confirm dialog
						if (Manager_Singing.confirmOnExit) {
							callShowExitDialog(SingRecordVideoParent.this);
						} else {
							AnalyticsEvents.logEvent("face_exit");
							getMLActivity().finish();
						}
					}
				})
				.setTitleStyle(TitleBarLayout.TITLE_STYLE.DARKGRAY)
				.setTitleText(LSA2.Song.Setting12.get())
				.removeButtons()
				.addImageButton(R.drawable.ac_cameraswitch, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						AnalyticsEvents.logEvent("face_camera_rotate");

						// The AR switch toggles facing between 0 and 1 only when both camera lists
						// are non-empty and no switch is running. The isSwitching flag is claimed
						// by compare-and-set, and the camera reopen is posted to the renderer's
						// camera thread.
						if (useArGear) {
							ArEffectManager tEffects = effects;
							if (tEffects.cameraProvider != null) {
								ARGearSDK.pauseEngine();
								ArGearRenderer tRenderer = (ArGearRenderer) tEffects.cameraProvider;
								if (tRenderer.backCameras.size() != 0 && tRenderer.frontCameras.size() != 0 && tRenderer.isSwitching.compareAndSet(false, true)) {
									int tFacing = tRenderer.facing;
									if (tFacing == 0) {
										tRenderer.facing = 1;
									} else if (tFacing == 1) {
										tRenderer.facing = 0;
									}
									int tNewFacing = tRenderer.facing;
									int tCameraId = tRenderer.cameraIds[tNewFacing];
									Handler tHandler = tRenderer.cameraHandler;
									if (tHandler != null) {
										tHandler.post(new CameraSwitchTask(tRenderer, tNewFacing, tCameraId));
									}
								}
							}
						} else {
							recorderView.switchCameraType();
						}
					}
				});

		controlContainer.addView(titleLayout);

		// 빈 공간 채우기 패드
		View pad = new View(getMLActivity());
		controlContainer.addView(pad, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		// Returns false so touches on the empty filler fall through to the views beneath.
		pad.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});

		final LinearLayout bottomLayout = new LinearLayout(getMLActivity());
		LinearLayout.LayoutParams laParamsBottomLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) getMLActivity().getResources().getDimension(R.dimen.w360_178dp));
		bottomLayout.setLayoutParams(laParamsBottomLayout);
		bottomLayout.setBackgroundColor(Tool_App.getColor(getMLActivity(), R.color.common_controller_dark_gray));
		bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
		bottomLayout.setGravity(Gravity.CENTER);

		if (useArGear) {
			// sticker menu
			FilterTabHolder tStickerMenu = new FilterTabHolder(getMLActivity());
			stickerMenu = tStickerMenu;
			ArEffectManager tStickerEffects = effects;
			FaceLoadingView tLoadingView = loadingView;
			int[] tStickerNewIndexes = stickerNewIndexes;
			View tStickerView = ((LayoutInflater) tStickerMenu.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.singing_face_sticker_menu, tStickerMenu, false);
			tStickerMenu.addView(tStickerView);
			tStickerMenu.manager = tStickerEffects;
			tStickerMenu.control = tLoadingView;
			tStickerMenu.closeButton = (LinearLayout) tStickerView.findViewById(R.id.singing_face_sticker_close_linear);
			tStickerMenu.container = (FrameLayout) tStickerView.findViewById(R.id.singing_face_sticker_frame);
			tStickerMenu.viewPager = (ViewPager) tStickerView.findViewById(R.id.singing_face_sticker_viewpager);
			tStickerMenu.scrollView = (HorizontalScrollView) tStickerView.findViewById(R.id.singing_face_sticker_tab_scrollview);
			tStickerMenu.stickerLayout = (LinearLayout) tStickerView.findViewById(R.id.singing_face_sticker_tab_linear);
			tStickerMenu.titleText = (TextView) tStickerView.findViewById(R.id.singing_face_sticker_info_textview);
			tStickerMenu.titleText.setText(Song.Filter1_2.get());
			((TextView) tStickerView.findViewById(R.id.singing_face_free_info_textview)).setText(Song.Punch_in_out27.get());
			tStickerMenu.stickerGroups = tStickerMenu.manager.getStickerCategories();
			tStickerMenu.profileImages = new NewCircleImage[tStickerMenu.stickerGroups.size() + 1];
			tStickerMenu.gridViews = new GridView[tStickerMenu.stickerGroups.size() + 1];
			tStickerMenu.gridAdapters = new FilterTabHolder.StickerGridAdapter[tStickerMenu.stickerGroups.size() + 1];
			tStickerMenu.pagerAdapter = tStickerMenu.new StickerPagerAdapter();
			// page 0 holds the recently used stickers
			for (int i = 0; i < tStickerMenu.gridAdapters.length; i++) {
				if (i == 0) {
					tStickerMenu.gridAdapters[i] = tStickerMenu.new StickerGridAdapter(tStickerMenu.manager.recentStickers);
				} else {
					tStickerMenu.gridAdapters[i] = tStickerMenu.new StickerGridAdapter(tStickerMenu.stickerGroups.get(i - 1));
				}
			}
			tStickerMenu.viewPager.setAdapter(tStickerMenu.pagerAdapter);
			TabClickListener tTabClickListener = new TabClickListener(tStickerMenu);
			for (int i = 0; i < tStickerMenu.profileImages.length; i++) {
				tStickerMenu.profileImages[i] = new NewCircleImage(tStickerMenu.getContext());
				tStickerMenu.profileImages[i].setOnClickListener(tTabClickListener);
				tStickerMenu.profileImages[i].setId(i);
				if (i > 0) {
					tStickerMenu.profileImages[i].setTitleText(tStickerMenu.manager.getStickerCategories().get(i - 1).getTitle());
				}
			}
			// Tab 0 is the recent list. It is always given the "MY" label and never shows a new
			// badge, even if its index appears in stickerNewIndexes.
			tStickerMenu.profileImages[0].setTitleText("MY");
			if (tStickerNewIndexes != null) {
				for (int i = 0; i < tStickerMenu.profileImages.length; i++) {
					for (int j = 0; j < tStickerNewIndexes.length; j++) {
						if (i == tStickerNewIndexes[j]) {
							tStickerMenu.profileImages[i].setIvNewCircle(true);
						}
					}
				}
			}
			tStickerMenu.profileImages[0].setIvNewCircle(false);
			// The saved tab index is used only if it is within range. An index above 0 also
			// selects the matching category in the effect manager, and the pager opens on that
			// tab.
			if (tStickerMenu.profileImages.length > Manager_Pref.CZZ_Sticker_index.get()) {
				tStickerMenu.profileImages[Manager_Pref.CZZ_Sticker_index.get()].setSelectedImg(true);
				tStickerMenu.profileImages[Manager_Pref.CZZ_Sticker_index.get()].setIvNewCircle(false);
				if (Manager_Pref.CZZ_Sticker_index.get() > 0) {
					tStickerMenu.manager.selectCategory(tStickerMenu.stickerGroups.get(Manager_Pref.CZZ_Sticker_index.get() - 1).getId());
				}
			}
			tStickerMenu.viewPager.setCurrentItem(Manager_Pref.CZZ_Sticker_index.get());
			tStickerMenu.viewPager.addOnPageChangeListener(new PageChangeListener(tStickerMenu));
			for (int i = 0; i < tStickerMenu.profileImages.length; i++) {
				tStickerMenu.stickerLayout.addView(tStickerMenu.profileImages[i], LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
			}

			// filter menu
			FaceFilterBarView tFilterMenu = new FaceFilterBarView(getMLActivity());
			filterMenu = tFilterMenu;
			ArEffectManager tFilterEffects = effects;
			FaceLoadingView tFilterLoadingView = loadingView;
			int[] tFilterNewIndexes = filterNewIndexes;
			tFilterMenu.filterPlayer = tFilterEffects;
			tFilterMenu.filterPanel = tFilterLoadingView;
			View tFilterView = ((LayoutInflater) tFilterMenu.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.singing_face_filter_menu, tFilterMenu, false);
			tFilterMenu.filterImageView = (ImageView) tFilterView.findViewById(R.id.singing_face_filter_menu_close_imageview);
			tFilterMenu.filterScrollView = (HorizontalScrollView) tFilterView.findViewById(R.id.singing_face_filter_menu_category_horizon_scrollview);
			tFilterMenu.filterContainer = (LinearLayout) tFilterView.findViewById(R.id.singing_face_filter_menu_category_linear);
			tFilterMenu.closeButton = (LinearLayout) tFilterView.findViewById(R.id.singing_face_filter_menu_close_linearlayout);
			((TextView) tFilterView.findViewById(R.id.singing_face_free_info_textview)).setText(Song.Punch_in_out27.get());
			tFilterMenu.addView(tFilterView);
			tFilterMenu.filterItems = tFilterMenu.filterPlayer.getFilterCategories();
			// The reset view is added to the filter strip before any category, so it appears
			// first. Tapping it clears the applied filter via FilterResetClickListener.
			FrameLayout tNoneView = new FaceFilterNoneView(tFilterMenu.getContext());
			LinearLayout.LayoutParams tNoneParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			tNoneParams.setMargins((int) tFilterMenu.getResources().getDimension(R.dimen.w360_16dp), 0,
					(int) tFilterMenu.getResources().getDimension(R.dimen.w360_8dp), 0);
			tNoneView.setLayoutParams(tNoneParams);
			tFilterMenu.filterContainer.addView(tNoneView);
			tNoneView.setOnClickListener(new FilterResetClickListener(tFilterMenu));
			tFilterMenu.filterItemViews = new SingingFaceFilterCategoryView[tFilterMenu.filterItems.size() + 1];
			LinearLayout.LayoutParams tCategoryParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			tCategoryParams.setMargins(0, 0, (int) tFilterMenu.getResources().getDimension(R.dimen.w360_8dp), 0);
			// category 0 holds the recently used filters
			for (int i = 0; i <= tFilterMenu.filterItems.size(); i++) {
				if (i == 0) {
					tFilterMenu.filterItemViews[i] = new SingingFaceFilterCategoryView(tFilterMenu.getContext());
					tFilterMenu.filterItemViews[i].setLayoutParams(tCategoryParams);
					tFilterMenu.filterItemViews[i].setCategory(null, R.drawable.ic_filter_my, "MY");
					SingingFaceFilterCategoryView tCategoryView = tFilterMenu.filterItemViews[i];
					ArEffectManager tEffects = tFilterMenu.filterPlayer;
					ArrayList<FilterItemModel> tRecentFilters = tEffects.recentFilters;
					ArEffectManager.DownloadListener tListener = tFilterMenu.playerListener;
					// The recent slot gets one item view per remembered filter, each with its list
					// position as id. An empty list leaves the slot with no items.
					if (tRecentFilters.size() > 0) {
						for (int j = 0; j < tRecentFilters.size(); j++) {
							FaceFilterItemView tItemView = new FaceFilterItemView(tCategoryView.getContext());
							tItemView.bind(tRecentFilters.get(j), j);
							tItemView.setLayoutParams(tCategoryView.layoutParams);
							tItemView.setId(j);
							tCategoryView.filterLayout.addView(tItemView);
							tItemView.setOnClickListener(new RecentFilterItemClickListener(tCategoryView, tRecentFilters, tEffects, tListener));
						}
					}
				} else {
					tFilterMenu.filterItemViews[i] = new SingingFaceFilterCategoryView(tFilterMenu.getContext());
					SingingFaceFilterCategoryView tCategoryView = tFilterMenu.filterItemViews[i];
					List<BundleDetail> tCategories = tFilterMenu.filterItems;
					int tCategoryIndex = i - 1;
					tCategoryView.setCategory(null, 0, tCategories.get(tCategoryIndex).getTitle());
					tFilterMenu.filterItemViews[i].setLayoutParams(tCategoryParams);
					if (tFilterNewIndexes != null) {
						for (int j = 0; j < tFilterNewIndexes.length; j++) {
							if (tCategoryIndex == tFilterNewIndexes[j]) {
								tFilterMenu.filterItemViews[i].setNewIcon(true);
							}
						}
					}
					SingingFaceFilterCategoryView tItemsView = tFilterMenu.filterItemViews[i];
					ArEffectManager tEffects = tFilterMenu.filterPlayer;
					BundleDetail tCategory = tFilterMenu.filterItems.get(tCategoryIndex);
					ArEffectManager.DownloadListener tListener = tFilterMenu.playerListener;
					for (int j = 0; j < tCategory.getItems().size(); j++) {
						FaceFilterItemView tItemView = new FaceFilterItemView(tItemsView.getContext());
						tItemView.bind(tCategory.getItems().get(j), j);
						tItemView.setLayoutParams(tItemsView.layoutParams);
						tItemsView.filterLayout.addView(tItemView);
						tItemView.setOnClickListener(new FilterItemClickListener(tItemsView, tCategory, tEffects, tListener));
					}
				}
				tFilterMenu.filterItemViews[i].setId(i);
				tFilterMenu.filterContainer.addView(tFilterMenu.filterItemViews[i]);
				tFilterMenu.filterItemViews[i].setSelectedItemListener(new FaceFilterSelectionListener(tFilterMenu));
				tFilterMenu.filterItemViews[i].setOnClickListener(new FilterCategoryClickListener(tFilterMenu));
			}
		}

		RecordStartButtonView recordBtn = new RecordStartButtonView(getMLActivity());
		recordBtn.setBtnText(LSA2.Song.Filter7.get());

		FrameLayout.LayoutParams startButtonParamsView = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		// The sticker and filter buttons get a new badge when their index array is non-null,
		// whatever its contents.
		if (useArGear) {
			if (stickerNewIndexes != null) {
				stickerButton.setIvNewCircle(true);
				stickerButton.setLayoutParams(startButtonParamsView);
			} else {
				stickerButton.setIvNewCircle(false);
				stickerButton.setLayoutParams(startButtonParamsView);
			}
		}
		recordBtn.setLayoutParams(startButtonParamsView);
		if (useArGear) {
			if (filterNewIndexes != null) {
				filterButton.setIvNewCircle(true);
				filterButton.setLayoutParams(startButtonParamsView);
			} else {
				filterButton.setIvNewCircle(false);
				filterButton.setLayoutParams(startButtonParamsView);
			}
		}

		recordBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AnalyticsEvents.logEvent("face_finish");

				// The camera side at the moment of pressing record is saved, so onRecordStart and
				// the next visit to the screen use it.
				CommonCameraView.CameraType type =
						useArGear ? effects.getCameraType()
								: recorderView.getCameraType();

				Manager_Pref.CZZ_Video_Last_CameraType.set(type);

				startPlaybackUi();
			}
		});
		if (useArGear) {
			bottomLayout.addView(stickerButton);
			controlContainer.addView(stickerMenu);
			stickerMenu.setVisibility(View.GONE);

			// Tapping outside the menus restores the bottom bar and closes whichever menu is open,
			// checking the sticker menu first.
			controlContainer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					bottomLayout.setVisibility(View.VISIBLE);
					if (stickerMenu.getVisibility() == View.VISIBLE) {
						stickerMenu.setVisibility(View.GONE);
					} else if (filterMenu.getVisibility() == View.VISIBLE) {
						filterMenu.setVisibility(View.GONE);
					}
				}
			});
			stickerButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					bottomLayout.setVisibility(View.GONE);
					stickerMenu.setVisibility(View.VISIBLE);
					AnalyticsEvents.logEvent("face_sticker");
				}
			});
			stickerMenu.setCloseSticker(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					stickerMenu.setVisibility(View.GONE);
					bottomLayout.setVisibility(View.VISIBLE);
				}
			});
			// Both effect buttons start hidden; nothing in this method makes them visible again.
			stickerButton.setVisibility(View.GONE);
		}
		bottomLayout.addView(recordBtn);
		if (useArGear) {
			bottomLayout.addView(filterButton);
			controlContainer.addView(filterMenu);
			filterMenu.setVisibility(View.GONE);

			filterButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					bottomLayout.setVisibility(View.GONE);
					filterMenu.setVisibility(View.VISIBLE);
					AnalyticsEvents.logEvent("face_filter");
				}
			});
			filterMenu.setCloseFilter(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					bottomLayout.setVisibility(View.VISIBLE);
					filterMenu.setVisibility(View.GONE);
				}
			});
			filterButton.setVisibility(View.GONE);
		}

		controlContainer.addView(bottomLayout);
	}

	/**
	 * Keeps the record mode and aCameraType in step with the chosen side. In non-AR mode it also
	 * forwards the side to the recorder view.
	 */
	public void applyCameraType(CommonCameraView.CameraType aCameraType) {
		if (aCameraType == CommonCameraView.CameraType.Front) {
			aRecordMode = RecordOption.VIDEO_FRONT;
		} else {
			aRecordMode = RecordOption.VIDEO_BACK;
		}

		this.aCameraType = aCameraType;

		if (!useArGear && null != recorderView) {
			recorderView.setCameraType(aCameraType);
		}
	}

	/**
	 * Confirmation shown when leaving during setup. Cancel only closes the dialog, and submit logs
	 * the exit and finishes the activity.
	 */
	public final void showExitDialog() {
		final DialogBasic dialog = new DialogBasic(getMLContent());
		String titleLocal = My.Main17.get();
		dialog.titleView
				.setText(titleLocal);

		dialog.setContentHtml(getMLActivity().getResources().getString(R.string.alert_once_sing_cancel));
		dialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);
		dialog.cancelButton
				.setText(Common.Dialog7.get());
		View.OnClickListener cancelListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		};
		TextView cancelButton = dialog.cancelButton;
		if (cancelButton != null) {
			cancelButton.setOnClickListener(cancelListener);
		}
		dialog.submitButton
				.setText(Common.Dialog5.get());
		View.OnClickListener submitListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AnalyticsEvents.logEvent("face_exit");
				getMLActivity().finish();
			}
		};
		TextView submitButton = dialog.submitButton;
		if (submitButton != null) {
			submitButton.setOnClickListener(submitListener);
		}
		dialog.show();
	}

	/**
	 * In AR mode it resumes the engine, gives the renderer the engine's camera surface texture,
	 * and reopens the camera on the current facing. In non-AR mode it shows the recorder view.
	 */
	@Override
	public void on1Load() {
		super.on1Load();

		if (useArGear) {
			ArEffectManager tEffects = effects;
			ARGearSDK.resumeEngine();
			CameraRatioProvider tProvider = tEffects.cameraProvider;
			if (tProvider != null) {
				ArGearRenderer tRenderer = (ArGearRenderer) tProvider;
				tRenderer.surfaceTexture = ARGearSDK.getCameraSurfaceTexture();
				int tFacing = tRenderer.facing;
				tRenderer.openCamera(tFacing, tRenderer.cameraIds[tFacing]);
			}
		} else {
			recorderView.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Builds the screen. It decides useArGear, adds the preview area, and sets up either the AR
	 * effect manager, GL view and renderer, or the plain recorder view. In both cases the control
	 * container, title bar and onFaceReady end up running before the method returns.
	 */
	@Override
	public void on0Create() {
		super.on0Create();

		// AR effects need an ARM ABI
		boolean tArmAbiSupported = false;
		// useArGear ends up true only when the preference is on, the API level is at least 21, and
		// a supported ABI name contains "armeabi"; otherwise the plain recorder path is used.
		if (Manager_Pref.CZZ_Test_Lolicam.get()) {
			if (Build.VERSION.SDK_INT >= 21) {
				if (Build.VERSION.SDK_INT >= 21) {
					for (String abi : Build.SUPPORTED_ABIS) {
						if (abi.contains("armeabi")) {
							tArmAbiSupported = true;
							break;
						}
					}
				} else {
					tArmAbiSupported = Build.CPU_ABI.contains("armeabi");
				}
			}
		}
		useArGear = tArmAbiSupported;
		Manager_Pref.CZZ_IS_Duet_Mode.set(false);

		videoContainer = new FrameLayout(getMLActivity());
		videoContainer.setBackgroundColor(Color.TRANSPARENT);
		getRoot().addView(videoContainer, new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, 1));

		previewContainer = new FrameLayout(getMLActivity());
		// The container is 16:9 tall in portrait, e.g. 1080 px wide gives 1920. centerOffset(1080,
		// 1920) = 352 is then subtracted from the title bar height to form the top margin.
		int containerHeight = Tool_App.getDisplayWidth() * 16 / 9;
		FrameLayout.LayoutParams laParamsVideoContainer = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, containerHeight);

		laParamsVideoContainer.topMargin = (int) (getRoot().getResources().getDimension(R.dimen.titlebar_height));
		laParamsVideoContainer.topMargin -= centerOffset(Tool_App.getDisplayWidth(), containerHeight);

		videoContainer.addView(previewContainer, laParamsVideoContainer);

		globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				if (previewContainer != null) {
					// Once laid out, a dark bar whose height equals centerOffset of the container
					// is added at its bottom, covering the part below the centred band.
					int offset = SingRecordVideoParent.this.centerOffset(previewContainer.getWidth(), previewContainer.getHeight());
					ImageView anotherTitleBar = new ImageView(getMLActivity());
					anotherTitleBar.setBackgroundColor(Tool_App.getColor(getMLActivity(), R.color.common_controller_dark_gray));
					FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, offset);
					layoutParams.gravity = Gravity.BOTTOM;

					previewContainer.addView(anotherTitleBar, layoutParams);
					ViewTreeObserver viewTreeObserver = previewContainer.getViewTreeObserver();
					if (viewTreeObserver != null) {
						viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener);
					}
				}
			}
		};

		if (useArGear) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				WindowMetrics windowMetrics = JMProject_AndroidApp.getContext().getSystemService(WindowManager.class).getMaximumWindowMetrics();
				screenWidth = windowMetrics.getBounds().width();
				surfaceWidth = windowMetrics.getBounds().height();
			} else {
				Point screenSize = new Point();
				WindowManager wm = (WindowManager) getMLActivity().getSystemService(Context.WINDOW_SERVICE);
				wm.getDefaultDisplay().getRealSize(screenSize);
				screenWidth = surfaceWidth = screenSize.x;
			}
			surfaceHeight = surfaceWidth * 16/9;

			stickerButton = new NewCircleView(getMLActivity());
			String btnSticker = LSA2.Song.Filter3.get();
			stickerButton.imageView.setImageResource(R.drawable.btn_sticker);
			if (btnSticker != null) {
				stickerButton.textView.setText(btnSticker);
			}
			filterButton = new NewCircleView(getMLActivity());
			String btnFilter = LSA2.Song.Filter2.get();
			filterButton.imageView.setImageResource(R.drawable.btn_filter);
			if (btnFilter != null) {
				filterButton.textView.setText(btnFilter);
			}
			filterButton.setInitalValuesNewIcon(false);
			if (Manager_Pref.CZZ_LiveStickNewBadge.get()) {
				stickerButton.setInitalValuesNewIcon(true);
			} else {
				stickerButton.setInitalValuesNewIcon(false);
			}

			// Called through effects.arHost. It builds controlContainer, then the setup stage,
			// then calls onFaceReady; if effects is null at that point, it only shows a toast.
			class ArHostReadyListener implements ArEffectManager.ArHost {
				@Override
				public void onReady() {
					if (effects != null) {
						callCreateControlContainer(SingRecordVideoParent.this);
						setupTitleBar();
						onFaceReady();
					} else {
						JMProject_AndroidApp.toast("fail to load stickers");
					}
				}
			}

			effects = new ArEffectManager(getMLActivity());
			effects.arHost = new ArHostReadyListener();

			FrameLayout.LayoutParams glViewparams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
			arView = new ArGLView(getMLActivity(), this);
			arView.setZOrderMediaOverlay(true);
			arView.setGLViewListener(new GLViewListener(this));

			// camera renderer: prefer the camera set at index 1, else the one at index 0
			ArEffectManager tCameraEffects = effects;
			ArGearRenderer tRenderer = new ArGearRenderer(getMLActivity(),
					getMLActivity().getWindowManager().getDefaultDisplay().getRotation(), 1);
			tCameraEffects.cameraProvider = tRenderer;
			if (tRenderer.backCameras.size() != 0) {
				ArGearRenderer tProvider = (ArGearRenderer) tCameraEffects.cameraProvider;
				// If neither camera list has entries, facing and the camera listener are left
				// unset.
				tProvider.facing = tProvider.backCameras.size() == 0 ? -1 : 1;
				((ArGearRenderer) tCameraEffects.cameraProvider).cameraListener = new CameraReadyListener(tCameraEffects);
			} else if (((ArGearRenderer) tCameraEffects.cameraProvider).frontCameras.size() != 0) {
				ArGearRenderer tProvider = (ArGearRenderer) tCameraEffects.cameraProvider;
				tProvider.facing = tProvider.frontCameras.size() == 0 ? -1 : 0;
				((ArGearRenderer) tCameraEffects.cameraProvider).cameraListener = new CameraReadyListener(tCameraEffects);
			}

			// Must run after cameraProvider is set, because updateSurfaceLayout reads its
			// previewSize to size the surface.
			updateSurfaceLayout();

			previewContainer.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
			previewContainer.addView(arView, glViewparams);
			loadingView = new FaceLoadingView(getMLActivity());
			previewContainer.addView(loadingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

			ArEffectManager tInitEffects = effects;
			ArEffectManager.RecordCallback tRecordCallback = new ArEffectManager.RecordCallback() {

			};
			new Handler(Looper.getMainLooper());
			tInitEffects.recordCallback = tRecordCallback;
			// The Realm default configuration is set up here, before onReady runs.
			// deleteRealmIfMigrationNeeded means a schema change discards the stored recent lists
			// instead of failing.
			Realm.init(tInitEffects.context);
			RealmConfiguration.Builder tRealmConfig = new RealmConfiguration.Builder();
			tRealmConfig.deleteRealmIfMigrationNeeded();
			Realm.setDefaultConfiguration(tRealmConfig.build());
			ArEffectManager.ArHost tHost = tInitEffects.arHost;
			// arHost was assigned above, so this calls onReady synchronously and builds all
			// controls during on0Create.
			if (tHost != null) {
				tHost.onReady();
			}

			// Runs after the controls are built and sets the record mode and camera side from the
			// saved preference.
			applyCameraType(Manager_Pref.CZZ_Video_Last_CameraType.get());
			effects.effectCallback = new ArEffectManager.EffectCallback() {

			};

		} else {
			// The recorder view must exist before applyCameraType, which forwards the side to it.
			recorderView = new CommonRecorderView(getMLContent());
			applyCameraType(Manager_Pref.CZZ_Video_Last_CameraType.get());

			float containerW = (float) Tool_App.getDisplayWidth();
			previewHeight = containerW * 1.125f;

			// The recorder view is sized to display width by 1.125 times that width, which matches
			// the 9:8 band centred by centerOffset.
			previewContainer.addView(recorderView, new FrameLayout.LayoutParams((int) containerW, (int) previewHeight));
			createControlContainer();


			setupTitleBar();
			onFaceReady();
		}

		AnalyticsEvents.logScreenView("sing_video_settings");
	}

	/**
	 * Releases the player first so no state callback touches the camera during teardown. It then
	 * stops AR recording, pauses and destroys the engine, saves the recent lists, stops the camera
	 * thread and clears effects. The non-AR path only destroys the recorder camera.
	 */
	@Override
	public void on9Destroy() {
		if (null != player) {
			player.pause();
			player.stop();
			player.reset();
			player.destroy();
			player = null;
		}

		if (useArGear) {
			if (null != effects) {
				effects.stopRecording();
				ArEffectManager tEffects = effects;
				// Errors from pausing the engine are ignored so the rest of the teardown still
				// runs.
				try {
					ARGearSDK.pauseEngine();
				} catch (Exception e) {
				}
				CameraRatioProvider tProvider = tEffects.cameraProvider;
				if (tProvider != null) {
					tProvider.release();
				}
				previewContainer.removeView(arView);

				// store the recent filters and stickers
				ArEffectManager tSaveEffects = effects;
				// All stored recent items are deleted and rewritten in one transaction: filters
				// first with the flag false, then stickers with the flag true. An empty list
				// simply writes nothing for that kind.
				Realm tRealm = tSaveEffects.getRealm();
				tRealm.beginTransaction();
				tRealm.delete(RecentItemRecord.class);
				ArrayList<FilterItemModel> tRecentFilters = tSaveEffects.recentFilters;
				if (tRecentFilters != null && tRecentFilters.size() > 0) {
					for (int i = 0; i < tSaveEffects.recentFilters.size(); i++) {
						RecentItemRecord tRecord = new RecentItemRecord();
						tRecord.fill(tSaveEffects.recentFilters.get(i), false);
						tRealm.copyToRealm(tRecord);
					}
				}
				ArrayList<FilterItemModel> tRecentStickers = tSaveEffects.recentStickers;
				if (tRecentStickers != null && tRecentStickers.size() > 0) {
					for (int i = 0; i < tSaveEffects.recentStickers.size(); i++) {
						RecentItemRecord tRecord = new RecentItemRecord();
						tRecord.fill(tSaveEffects.recentStickers.get(i), true);
						tRealm.copyToRealm(tRecord);
					}
				}
				tRealm.commitTransaction();
				ARGearSDK.destoryEngine();
				ARGearSDK.mRenderer = null;
				CameraRatioProvider tCameraProvider = tSaveEffects.cameraProvider;
				if (tCameraProvider != null) {
					ArGearRenderer tRenderer = (ArGearRenderer) tCameraProvider;
					HandlerThread tCameraThread = tRenderer.cameraThread;
					if (tCameraThread != null) {
						// quitSafely lets queued camera work finish, and join waits for the thread
						// to end. If the join is interrupted, the thread and handler fields stay
						// set, but cameraProvider is still cleared.
						tCameraThread.quitSafely();
						try {
							tRenderer.cameraThread.join();
							tRenderer.cameraThread = null;
							tRenderer.cameraHandler = null;
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					tSaveEffects.cameraProvider = null;
				}
				effects = null;
			}
		} else {
			if (null != recorderView) {
				recorderView.destroyCamera();
				recorderView = null;
			}
		}

		super.on9Destroy();
	}

	/**
	 * During setup, with confirmOnExit set, it shows the exit dialog and returns true to consume
	 * the press. Otherwise it defers to the parent and returns false.
	 */
	@Override
	public boolean onPressed_Back() {
		if (!isPlaybackStarted && Manager_Singing.confirmOnExit) {
			showExitDialog();
			return true;
		}
		super.onPressed_Back();
		return false;
	}

	@Override
	public boolean isPlaybackActive() {
		return false;
	}

	/**
	 * Extracts the audio of the captured video into a WAV file, reporting progress from about 1 to
	 * 75. It then encodes the WAV body to AAC frame by frame, reporting up to about 99, flushes
	 * the encoder and deletes the WAV. Cancellation of the dialog aborts the AAC phase with a
	 * CancellationException.
	 */
	public static void encodeRecordedAudio(SingRecordVideoParent parent, AsyncTaskProgressDialog aProgress) throws Throwable {
		JMDate.getCurrentTime();

		FFmpegFrameGrabber demuxer = null;
		WavFileWriter encoder = null;

		File videoFile = Manager_File.getTrfVideoFile();
		File audioFile = Manager_File.getMixWavFile();

		try {
			demuxer = new FFmpegFrameGrabber(videoFile);

			// timeMs is 0, so the grabber is positioned at timestamp 0 when a format context
			// exists, or at frame 0 otherwise.
			int timeMs = 0;
			if (demuxer.getFormatContext() != null) {
				double tSeekTime = timeMs * 1000000L;
				demuxer.setTimestamp(Math.round(tSeekTime / demuxer.getFrameRate()));
			} else {
				demuxer.setFrameNumber(0);
			}

			// A failure to start the grabber is only logged; the following grab then returns null
			// or throws, which ends the loop.
			try {
				demuxer.start();
			} catch (Exception e) {
				JMLog.ex(e);
			}

			encoder = new WavFileWriter(audioFile.getPath(), demuxer.getAudioChannels());
			try {
				// The WAV writer's start is serialised on the codec class, so concurrent starts
				// across threads do not overlap.
				synchronized (avcodec.class) {
					encoder.start();
				}
			} catch (Exception e) {
				JMLog.ex(e);
			}

			// Estimated frame count from length in microseconds times frame rate, e.g. 60,000,000
			// us at 30 fps gives 1800 frames.
			Double tEstimateFrameTotalCount = (demuxer.getLengthInTime() * demuxer.getFrameRate()) / 1E06;
			float tEstimateTotalFrameCount = (int) Math.round((double) tEstimateFrameTotalCount);
			int tOldPercent = 0;

			Frame sample = null;

			while (true) {
				JMDate.getCurrentTime();
				try {
					sample = demuxer.grab();
				} catch (Exception e) {
					JMLog.ex(e);
					sample = null;
				}
				// A null frame or a grab error both end the stream: both writers are stopped and
				// the loop exits.
				if (sample == null) {
					encoder.stop();
					demuxer.stop();
					break;
				} else {
					JMDate.getCurrentTime();
					JMDate.getCurrentTime();
					// Only frames carrying audio samples are written; video frames are skipped but
					// still advance the frame number used for progress.
					if (sample.audioChannels > 0) {
						try {
							if (sample.image != null || sample.samples != null) {
								Buffer[] samples = sample.samples;
								if (samples != null) {
									sample.keyFrame = encoder.recordSamples(sample.sampleRate,
											encoder.getAudioChannels(), samples);
								}

							}
						} catch (Exception e) {
							JMLog.ex(e);
						}
					}
				}

				// Update Progress
				JMDate.getCurrentTime();
				int tPercent = (int) ((demuxer.getFrameNumber() / tEstimateTotalFrameCount) * 100);
				if (tPercent != tOldPercent) {
					tOldPercent = tPercent;

					// Maps frame progress onto roughly 1 to 75, e.g. 50 percent gives 1 + 50 *
					// 0.75 * 0.99 = 38.125, published as 38.
					aProgress.publishProgress((int) ((1 + ((tPercent * 0.75f) * 0.99f))));
				}
			}

			try {
				demuxer.stop();
			} catch (FrameGrabber.Exception e) {
				e.printStackTrace();
			}
		} catch (Throwable e) {
			JMLog.ex(e);
			if (demuxer != null) {
				try {
					demuxer.stop();
				} catch (FrameGrabber.Exception e2) {
					e2.printStackTrace();
				}
			}
			throw e;
		} finally {
			if (encoder != null) {
				try {
					encoder.release();
				} catch (FrameRecorder.Exception e) {
					e.printStackTrace();
				}
			}
		}

		// Mixing 된 Wave 파일을 Aac 파일로 Audio Encoding

		JMDate.getCurrentTime();

		CMCodecFDKAAC.AudioEncoder encoderA = null;

		try {
			// The AAC encoder is created with the same channel count as the WAV writer.
			encoderA = CMCodecFDKAAC.createEncoder(Manager_File.getTrfAudioFile().getPath(), encoder.getAudioChannels());
		} catch (IOException e) {
			e.printStackTrace();
			throw new Throwable(e);
		}

		JMFileStream fs = new JMFileStream(Manager_File.getMixWavFile());
		CMCodecFDKAAC.AacEncoder fdkEncoder = (CMCodecFDKAAC.AacEncoder) encoderA;
		try {
		try {
			// skip the 44 byte WAV header
			int tFsLength = (int) fs.length() - 44;
			fs.skipBytes(44);

			fdkEncoder = (CMCodecFDKAAC.AacEncoder) encoderA;
			// Each read fills one encoder frame: frameSize 16-bit samples, read as frameSize * 2
			// little-endian bytes. A final short read ends the loop, so a trailing partial frame
			// is not encoded.
			byte[] bsCount = new byte[fdkEncoder.getFrameSize() * 2];
			int frameSize = fdkEncoder.getFrameSize();
			short[] buffer = new short[frameSize];

			int i = 0;
			while (true) {
				int ret = fs.read(bsCount);
				if (ret < bsCount.length) {
					break;
				}

				if (aProgress.isAsyncTaskCancelled()) {
					throw new CancellationException("사용자에 의해 최소되었습니다.");
				}

				ByteBuffer bfB = ByteBuffer.wrap(bsCount).order(ByteOrder.LITTLE_ENDIAN);
				ShortBuffer bf = bfB.asShortBuffer();

				bf.get(buffer);
				try {
					fdkEncoder.writeFrame(buffer, 0, frameSize);
				} catch (IOException e) {
					e.printStackTrace();
					throw new Throwable(e);
				}

				i += ret;
				// Maps bytes read onto about 75 to 99, e.g. halfway gives (75 + 12) * 0.99 =
				// 86.13, published as 86.
				aProgress.publishProgress((int) ((75 + (i * 25) / tFsLength) * 0.99F));

				if (aProgress.isAsyncTaskCancelled()) {
					throw new CancellationException("사용자에 의해 최소되었습니다.");
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw new Throwable(e);
		}

		aProgress.publishProgress(99);
		JMDate.getCurrentTime();

		short[] tEmpty = new short[0];
		try {
			// Empty writes are repeated while the encoder reports output, draining the frames it
			// still holds.
			while (fdkEncoder.writeFrame(tEmpty, 0, 0) > 0) {
				// flush the encoder
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw new Throwable(e);
		}

		} finally {
			// The WAV stream is closed and the encoder stopped even when encoding fails or is
			// cancelled. The WAV file is deleted only after success.
			fs.close();
			fdkEncoder.stop();
		}
		Manager_File.getMixWavFile().delete();
	}

	/**
	 * Grabs one frame from the middle of the captured video as the cover image, then rotates it by
	 * the video's rotation, falling back to 90 degrees. It finishes by publishing 100. The
	 * previous cover file is deleted first so no stale image remains if grabbing fails.
	 */
	public static void extractCoverFrame(SingRecordVideoParent parent, AsyncTaskProgressDialog aProgress) throws Throwable {
		Manager_File.getTrfImageFile().delete();
		File videoFile = Manager_File.getTrfVideoFile();
		File coverFile = Manager_File.getTrfImageFile();

		FFmpegFrameGrabber demuxer = new FFmpegFrameGrabber(videoFile);
		try {
		demuxer.start();
		// Example: a getLengthInTime() of 60,000,000 gives 59998, and the seek at the next line uses 29999 *
		// 1000 = 29,999,000, the middle of the video.
		int videoDurationMs = (int) (demuxer.getLengthInTime() / 1000L) - 2;

		final int extractCount = 1;

		for (int i = 0; i < extractCount; i++) {
			// The timestamp is in microseconds, so half the duration in milliseconds is scaled by
			// 1000.
			demuxer.setVideoTimestamp(videoDurationMs / 2 * 1000);
			FrameImageWriter.saveAsImage(coverFile.getPath(), demuxer.grabImage());
		}
		} finally {
			demuxer.stop();
		}

		String imagePath = coverFile.getPath();
		String videoPath = videoFile.getPath();

		int degree;
		try {
			degree = CMCodecFDKAAC.Mp4Source.readRotation(videoPath);
		} catch (Exception e) {
			JMLog.ex(e);

			degree = 90;
		}

		ThumbnailExtractor.rotateImage(imagePath, degree);

		aProgress.publishProgress(100);
	}
}
