/*
 * Runs the shared audio-only singing screen that the solo and duet screens extend. on0Create
 * builds the content area, lyrics frame, skip hint and controller frame, and hooks the player to
 * the seek bar and lyrics. on1Load prepares the song files in a background task and then starts
 * playback, and onStop saves the take and opens the next screen. Subclasses supply the song,
 * product type and duet save info; whether the save info is null picks between the solo and duet
 * follow-up screens. The inherited player field is shared by all these steps and is set to null in
 * on9Destroy, which the posted control setup checks before touching views.
 */
package com.sm1.EverySing.GNB00_Singing;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.asynctask.AsyncTaskIndeterminateDialog;
import com.sm1.EverySing.GNB00_Singing.view.SingingEchoReverbControlLayout;
import com.sm1.EverySing.GNB00_Singing.view.SingingVolumeControlLayout;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_Singing;
import com.sm1.EverySing.lib.structure.SNDuetSaveInfo;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.structure.E_FXType;
import com.cyrerio.everysing.server.structure.SNS3Key;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import app.core.ContentStack;
import app.analytics.AdBannerFactory;
import app.analytics.AnalyticsEvents;
import app.core.audio.AudioLevelListener;
import app.core.audio.PlayerController;
import app.core.audio.PlayerException;
import app.core.duet.RecordOption;
import app.filter.view.SingingAudioControllerView;
import app.filter.view.SkipHintView;
import app.filter.view.SoundControllerLayout;
import app.filter.view.VolumeSeekBarLayout;
import app.lyrics.render.LyricsView;
import app.lyrics.render.LyricsViewBase;

import java.io.IOException;

public abstract class SingRecordAudioParent extends SingRecordParent
{
	public LinearLayout contentLayout = null;
	public FrameLayout lyricsFrame = null;
	public FrameLayout controllerFrame = null;
	public SingingAudioControllerView audioController = null;
	public SoundControllerLayout soundController = null;
	public LyricsView lyricsView = null;
	public SkipHintView skipHintView = null;
	public SNUserRecorded userRecorded = null;
	public AdBannerFactory.AdContainer adContainer = null;
	/**
	 * Reset to AUDIO in on0Create. Its recordMode is passed to Manager_MyRecord.createRecord when
	 * the take is saved.
	 */
	public RecordOption aRecordMode = RecordOption.AUDIO;
	// ======================================================================================================

	// ======================================================================================================
	// Constructor
	// ======================================================================================================
	public SingRecordAudioParent()
	{
		super();
	}
	// ======================================================================================================



	// ======================================================================================================
	// Overriding method.
	// ======================================================================================================
	@Override
	public RecordOption getRecordMode()
	{
		return aRecordMode;
	}

	@Override
	public boolean isDuet()
	{
		return false;
	}

	@Override
	public SNS3Key[] fetchS3Keys()
	{
		// Slot 0 holds the song track chosen from the highlight preference and the product type;
		// slot 1 is always null.
		final SNS3Key[] aRet = new SNS3Key[2];

		if (Manager_Pref.CZZ_HighLight.getValue()) {
			// With highlight on, types 557 and 555 still take the full-song keys, 569 takes the
			// highlight original key, and any other type takes the highlight other-gender key.
			// With highlight off, only 557 picks the other-gender key.
			if (this.getSongProductType() == 557) {
				aRet[0] = this.getSong().mS3Key_Song_OtherGender;
			} else if (this.getSongProductType() == 555) {
				aRet[0] = this.getSong().mS3Key_Song_Original;
			} else if (this.getSongProductType() == 569) {
				aRet[0] = this.getSong().mHighlight.mS3Key_Highlight_Song_Original;
			} else {
				aRet[0] = this.getSong().mHighlight.mS3Key_Highlight_Song_OtherGender;
			}
		} else {
			if (this.getSongProductType() == 557) {
				aRet[0] = this.getSong().mS3Key_Song_OtherGender;
			} else {
				aRet[0] = this.getSong().mS3Key_Song_Original;
			}
		}

		aRet[1] = null;

		return aRet;
	}

	@Override
	public boolean isPlaybackActive()
	{
		return false;
	}

	@Override
	public boolean canPauseOnCall()
	{
		if(player == null) {
			return false;
		}

		// Returns true only when the player is playing and has useRecorder set; with no player the
		// answer is false.
		if(player.isPlaying() && player.useRecorder) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void handleVolumeKey(final int playbackValue)
	{
		// The playbackValue argument is not used; the MR slider is set from getVolumeLevel
		// instead.
		soundController.setVolumeLevel(SingingVolumeControlLayout.MixTrack.MR, this.getVolumeLevel());
	}

	@Override
	public void onStop()
	{
		if (this.pausedDialog != null) {
			this.pausedDialog.dismiss();
			this.pausedDialog = null;
		}
		if (player != null) {
			player.pause();
			player.stop();

			String aSaveFileS3Key = null;
			if (this.headsetConnected)	// 헤드셋 연결되어있으면 에코 적용된 녹음본, 없으면 안된 녹음본 사용하고 리버브값은 레코딩혹은 업로드때 사용하자
			{
				// Without a headset the key stays null when it is passed to createRecord.
				aSaveFileS3Key = getS3Keys()[0].mS3Key;
			}

			int aScore = 0;
			int aFTune = 0;
			int aRTune = 0;


			// A record is created only once per screen; a later onStop reuses userRecorded. Score
			// and tune values are always 0 here. The position is divided by 1000 with integer
			// division, so 183500 becomes 183. On an IO or player error, the record stays null, a
			// toast shows the message, and no follow-up screen opens.
			if (this.userRecorded == null) {
				try {

					this.userRecorded = Manager_MyRecord.createRecord(this.getSong(), this.getDuetSaveInfo(), player.getPosition() / 1000, this.getSongProductType(), player.trimOffset, aSaveFileS3Key, this.getRecordMode().recordMode, aScore, aFTune, aRTune, null, null);

				} catch (IOException e) {
					this.userRecorded = null;
					JMProject_AndroidApp.toast(e.getMessage());
					e.printStackTrace();
				} catch (PlayerException aPlayerErrorCode) {
					this.userRecorded = null;
					JMProject_AndroidApp.toast(aPlayerErrorCode.getMessage());
					aPlayerErrorCode.printStackTrace();
				}
			}

			if (this.userRecorded != null) {
				boolean aShowedUpload = false;
				// No duet save info means solo, and a Part duet opens the host mixing studio. Any
				// other duet type is a guest: with a headset it goes to mixing, without one
				// straight to upload.
				if(this.getDuetSaveInfo() != null) {
					if(this.getDuetSaveInfo().mDuetType == E_DuetType.Part) {
						this.getMLContent().startActivity(new SingMixingStudioAudioDuetHost(this.userRecorded, false, player.getFirstLyricTime()));
					} else {
						if(this.isHeadsetConnected()) {
							// 게스트의 경우 이어폰이 연결되어 있으면 SingMixingStudioAudioDuetGuest 실행
							this.getMLContent().startActivity(new SingMixingStudioAudioDuetGuest(this.getDuetSaveInfo(), false, player.getFirstLyricTime()));
						} else {
							this.getMLContent().startActivity(new SingUploadPostingAudioDuetGuest(this.getDuetSaveInfo()));
							aShowedUpload = true;
						}
					}
				} else {
					if(ContentStack.contestFlag() == false) {
						this.getMLContent().startActivity(new SingMixingStudioAudioSolo(this.userRecorded, false, player.getFirstLyricTime()));
					} else {
						this.getMLContent().startActivity(new SingMixingStudioAudioSolo(this.userRecorded, false, player.getFirstLyricTime()));
						aShowedUpload = true;
					}
				}

				// aShowedUpload picks which analytics event is logged. It is true for a guest
				// without a headset and for the contest branch.
				if(aShowedUpload) {
					AnalyticsEvents.logEvent("score_btn_preview_upload");
				} else {
					AnalyticsEvents.logEvent("score_btn_save");
				}
				
			}

			// The recording screen is closed whenever a player existed, even when the record could
			// not be created.
			this.getMLActivity().finish();
		}
	}
	// ======================================================================================================


	@Override
	public void pauseRecording()
	{
		if (player != null) {
			player.pause();
			player.stop();
			// After the reset, the lyrics and controller views are invalidated so they redraw from
			// the reset player state.
			player.reset();
			if (this.lyricsView != null) {
				lyricsView.invalidate();
			}
			audioController.invalidate();
		}
	}

	@Override
	public void onStateChanged(final PlayerController.PlayerState state) {
		super.onStateChanged(state);
		switch (state) {
			case Playing:
				audioController.setPlayPauseImage(false);
				break;
			case Paused:
				audioController.setPlayPauseImage(true);
				break;
		}
		
		// The click listener disables the play/pause button on each tap, and this re-enables it on
		// any reported state. A second tap therefore waits for the player to change state.
		if(audioController != null) {
			audioController.setPlayPauseClickable(true);
		}
	}

	@Override
	public void on0Create()
	{
		super.on0Create();

		// Children of root are added in this order: report layout, then contentLayout with weight
		// 1 taking the spare height, then controllerFrame. A banner the duet screen appends goes
		// below them.
		this.getRoot().addView(this.getReportLayout());

		this.aRecordMode = RecordOption.AUDIO;

		this.contentLayout = new LinearLayout(this.getMLActivity());
		{
			contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			contentLayout.setOrientation(LinearLayout.VERTICAL);

			this.lyricsFrame = new FrameLayout(this.getMLActivity());
			{
				contentLayout.addView(lyricsFrame, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			}

			// The skip hint is centred in the lyrics frame. on1Load later adds the lyrics view to
			// the same frame and then brings the hint back to the front.
			skipHintView = new SkipHintView(this.getMLActivity(), player);
			{
				final FrameLayout.LayoutParams aLyD = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
				{
					aLyD.gravity = Gravity.CENTER;
				}
				lyricsFrame.addView(skipHintView, aLyD);
			}

			this.getRoot().addView(contentLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

			this.controllerFrame = new FrameLayout(this.getMLActivity());
			{
				this.getRoot().addView(controllerFrame, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

				this.audioController = new SingingAudioControllerView(this.getMLActivity());
				{
					controllerFrame.addView(audioController);

					audioController.setOnPlayPauseClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(final View v)
						{
							// The button stays disabled until onStateChanged runs, so repeated
							// taps cannot toggle the player before it reports its new state.
							audioController.setPlayPauseClickable(false);
							AnalyticsEvents.logEvent("sing_stop");
							
							if (player.isPlaying()) {
								player.pause();
							} else {
								player.start();
							}
						}
					});

					audioController.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
					{
						@Override
						public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
						{
							// Only drags by the user seek, and only when the player needs the
							// voice recorder; programmatic progress updates are ignored.
							if (fromUser && player.needsVoiceRecorder()) {
								player.seekTo(progress);
							}
						}

						@Override
						public void onStartTrackingTouch(SeekBar seekBar)
						{
						}

						@Override
						public void onStopTrackingTouch(SeekBar seekBar)
						{
						}
					});
				}

				this.soundController = new SoundControllerLayout(this.getMLActivity());
				{
					controllerFrame.addView(soundController);
				}
			}

			//ms fxm - listener 에서 api 25 로 문제 일으킬 소지가 있을까??
			player.store.add(
				new AudioLevelListener() {
					@Override
					public void onAudioLevel(float v, float v2) {
						if(lyricsView != null) {
							// The lyrics view is placed 100 units behind the play time in v2,
							// while the seek bar gets v2 itself; with v2 at 5000, the lyrics seek
							// to 4900. lyricsView stays null until on1Load creates it.
							lyricsView.seekTo((int) (v2 - 100));
						}
						audioController.seekBar.updatePlayTime((int) v2);
						skipHintView.refresh();
					}
				});
		}
	}

	@Override
	public void on1Load()
	{
		super.on1Load();

		// This is a constant false, so the control setup posted by the background task and the
		// lyrics creation always run.
		final boolean skipSetup = false;

		final AsyncTaskIndeterminateDialog aAsyncTaskIndeterminateDialog = new AsyncTaskIndeterminateDialog(this.getMLContent()){
			@Override
			public void task2_InBackground() throws Throwable {
				// prepareFiles runs on the background thread; views are touched only inside the
				// posted runnable.
				prepareFiles(skipSetup);

				if (!skipSetup){
					// The controls are views, so they are set up on the UI thread, before the
					// post-execute step. player is null there once the screen was destroyed.
					JMProject_AndroidApp.post(new Runnable(){
						@Override
						public void run(){
							if (player == null)
								return;
							// Sets up the MR key control with the song's key variation and the
							// stored product key, adds a voice volume slider, and routes effect
							// choices to player.setFxType.
							soundController.updateMrTone(getSong().mMidiKeyVariation, Manager_Pref.findProductKey(getSong().mSongUUID.mUUID, getSongProductType()), keyChangeListener);
							VolumeSeekBarLayout.SeekItem aMIC = new VolumeSeekBarLayout.SeekItem(SingingVolumeControlLayout.MixTrack.Voice, LSA2.Song.Sing_Option6.get(), monitorVolumeListener);
							soundController.addVolumeControl(aMIC);
							soundController.setEchoEffect(new SingingEchoReverbControlLayout.EffectCallback() {
								@Override
								public void onEffectSelected(E_FXType effectType) {
									player.setFxType(effectType);
								}
							});
						}
					});
				}
			}

			@Override
			public void task9_InPostExecute(Throwable aThrowable, boolean aTaskSuccess){
				super.task9_InPostExecute(aThrowable, aTaskSuccess);

				// Playback setup is posted with a delay of 700. Any exception from prepare or view
				// setup shows a localized toast, and playback does not start.
				JMProject_AndroidApp.postDelayed(new Runnable(){
					@Override
					public void run(){
						try{
							player.prepare();

							// When Manager_Singing.reserveAfterLogin is set, the displayed
							// duration is capped at 45000. A duration of 200000 shows as 45000,
							// while 30000 shows as is.
							if(Manager_Singing.reserveAfterLogin && player.getDuration() > 45000) {
								audioController.setDurationTime(45000);
							} else {
								audioController.setDurationTime(player.getDuration());
							}

							// The lyrics view is built once, and only if the player has a lyrics
							// controller. The subclass's part listener is attached to it, and for
							// solo that listener is null.
							if (lyricsView == null && !skipSetup){
								if(player.lyricsController != null){
									lyricsView = new LyricsView(SingRecordAudioParent.this.getMLActivity(), player.lyricsController, LyricsView.DisplayMode.Audio);
									lyricsView.setLyricsPartChangedListener(createPartChangedListener());
								}
								if(lyricsView != null) {
									lyricsFrame.addView(lyricsView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
								}
							}

							skipHintView.bringToFront();

							if (player != null){
								player.start();
							}
						}
						catch (Exception e){
							JMProject_AndroidApp.toast(LSA2.Song.Setting14_5.get());
							e.printStackTrace();
						}
					}
				}, 700);
			}
		};
		aAsyncTaskIndeterminateDialog.setCancelable2(true);
		aAsyncTaskIndeterminateDialog.setCanceledOnTouchOutside2(false);
		aAsyncTaskIndeterminateDialog.executeAsyncTask();
	}

	@Override
	public void on9Destroy()
	{
		// The player is torn down in this order and then set to null, so the control setup
		// runnable posted by on1Load returns early.
		if(player != null){
			player.pause();
			player.stop();
			player.reset();
			player.destroy();
			player = null;
		}

		super.on9Destroy();
	}
	// ======================================================================================================



	// ======================================================================================================
	// Abstract method.
	// ======================================================================================================
	public abstract SNDuetSaveInfo getDuetSaveInfo();

	/**
	 * Its result is passed to setLyricsPartChangedListener when on1Load creates the lyrics view;
	 * solo returns null.
	 */
	public abstract LyricsViewBase.OnPartChangedListener createPartChangedListener();
	// ======================================================================================================
}
