/*
 * Builds the review screen shown after a punch-in/out take: it loads the earlier full recording
 * and the newly sung punch section into one PlayerController, lets the user switch between the two
 * with a two-option radio group, and on apply hands both files to a PunchSession for merging.
 * Subclasses supply the recording and all timing positions through the abstract getters. on0Create
 * builds the views, listeners and player; on1Load then runs applyMixSettings and copyLyricFiles
 * off the main thread and prepares playback; on9Destroy releases the player and the headset
 * receiver. currentVoiceKey is shared by the playback listeners and decides which voice track is
 * audible.
 */
package com.sm1.EverySing.GNB00_Singing;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.asynctask.AsyncTaskIndeterminateDialog;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.CommonRadioGroupLayout;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.GNB00_Singing.view.SingingMixstudioAudioController;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.media.MediaAudioPlayer;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserRecorded;
import com.cyrerio.everysing.server.structure.Tool_Common;

import com.sm1.EverySing.lib.manager.Manager_FavoriteLocalStorage;
import com.sm1.EverySing.lib.manager.Manager_CDN;
import app.filter.view.PunchInOutSongOptionView;
import app.filter.view.PartInfoLayout;
import app.lyrics.render.ScrollableLyricsView;
import app.analytics.AnalyticsEvents;
import app.core.audio.AudioLevelListener;
import app.core.audio.PlayerController;
import app.core.audio.PlayerException;
import app.core.audio.PlayerComponent;
import app.core.audio.PlayerListener;
import d.n.a.p.e0.punchinout.PunchMixer;
import d.n.a.p.e0.punchinout.PunchResultTask;
import d.n.a.p.e0.punchinout.PunchSession;

import java.io.File;
import java.io.IOException;

/**
 * Abstract review screen that owns the mix player and its UI; concrete subclasses provide the
 * recorded take and the punch timing values.
 */
public abstract class SingPunchInOutListenParent extends MLContent_Loading implements PlayerListener
{
	public TitleBarLayout2 titleBar = null;
	public LinearLayout listenLayout = null;
	public CommonRadioGroupLayout radioGroup = null;
	/**
	 * Two entries, built in on0Create: index 0 plays the original voice, index 1 plays the
	 * punch-in/out voice.
	 */
	public PunchInOutSongOptionView.Option[] radioItems = null;
	public SingingMixstudioAudioController audioController = null;
	public LinearLayout innerLayout = null;

	public TextView cancelText = null;
	public TextView applyText = null;

	/**
	 * Created in on0Create and set back to null in on9Destroy; the background load checks for null
	 * to notice that the screen has closed.
	 */
	public PlayerController mixPlayer = null;
	public PartInfoLayout partView = null;

	/**
	 * Set to true only after on1Load's post-execute step has prepared the player and placed the
	 * lyrics view.
	 */
	public boolean loaded;
	/**
	 * Either "ORIGIN_VOICE" or "PUNCH_IN_OUT_VOICE". The seek, play/pause and level listeners
	 * change volume only while it is "ORIGIN_VOICE", and applyMixSettings switches it to the punch
	 * voice.
	 */
	public String currentVoiceKey = "ORIGIN_VOICE";
	/**
	 * Read once after loading finishes; when true, playback starts without a tap.
	 */
	public boolean autoStart = false;

	public ScrollableLyricsView waveformView = null;

	public BroadcastReceiver headsetReceiver = null;
	/**
	 * Copied from the recording in on0Create so the headset receiver can compare it with the
	 * current headset state.
	 */
	public boolean recordedWithoutMr = false;

	abstract public SNUserRecorded getUserRecorded();

	/**
	 * Converts the music stream volume to an integer percent, truncating. For example, volume 7 of
	 * a maximum of 15 gives 0.4667 * 100 = 46.67, returned as 46.
	 */
	public int getSystemVolumePercent()
	{
		int currentSystemVolume = (int) (((float) this.getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC) / this.getAudioManager().getStreamMaxVolume(AudioManager.STREAM_MUSIC)) * 100);
		return currentSystemVolume;

	}

	/**
	 * The song always comes from the subclass's recording, so getUserRecorded must be ready before
	 * on0Create runs, because it calls getSong while building the part view.
	 */
	@Override
	public SNSong getSong()
	{
		return getUserRecorded().mSong;
	}

	/**
	 * Playback position where the punch section starts; it is used as the punch start and as the
	 * lyric scroll anchor.
	 */
	abstract public int getPlaybackPosition();

	abstract public int getDurationTime();

	abstract public int getStartMs();

	abstract public int getEndMs();

	abstract public int getSongStartOffset();

	/**
	 * End of the recorded punch range; playback pauses at or beyond it and the merge uses it as
	 * the punch end.
	 */
	abstract public int getRecordedEndTime();

	abstract public void prepareSinging();

	/**
	 * Stages the song's lyrics file in the S3 cache and attaches it to mixPlayer. It tries the
	 * locally downloaded copy first and falls back to a download through Manager_CDN. Any
	 * Throwable is swallowed, so a lyrics failure never stops loading; the screen just has no
	 * lyrics. Needs mixPlayer to exist and runs after applyMixSettings in on1Load.
	 */
	public static void copyLyricFiles(SingPunchInOutListenParent parent)
	{
		SNSong song = parent.getSong();
		JMLanguage songLang = song.getLanguageFromCountryTag();

		try
		{
			String lyricsS3Key = null;
			String selectedS3Key = null;
			JMLanguage lyricsLanguageTag = null;

			// A downloaded song's lyrics file is copied from favourite storage into the cache
			// location that setLyricsFile reads below; if the file is missing, the key is cleared
			// so later steps try other sources.
			if (Manager_FavoriteLocalStorage.isDownloaded(parent.getSong()))
			{
				lyricsS3Key = song.mS3Key_Lyrics.mS3Key;
				lyricsLanguageTag = Tool_App.getCurrentLanguage();
				if (Manager_FavoriteLocalStorage.getFile_FromS3Key(lyricsS3Key).exists())
				{
					File lyricsSourceFile = Manager_FavoriteLocalStorage.getFile_FromS3Key(lyricsS3Key);
					File target = Manager_File.getCacheFile(Manager_File.CacheSource.S3, lyricsS3Key);
					Manager_File.copyFile(lyricsSourceFile.getPath(), target.getPath());
				}
				else
				{
					lyricsS3Key = null;
				}
			}

			// If the local copy was not found, the same local lookup is repeated, this time
			// tagging the lyrics with the song's own language.
			if ((lyricsS3Key == null) && Manager_FavoriteLocalStorage.isDownloaded(parent.getSong()))
			{
				lyricsS3Key = song.mS3Key_Lyrics.mS3Key;
				if (Manager_FavoriteLocalStorage.getFile_FromS3Key(lyricsS3Key).exists())
				{
					File lyricsSourceFile = Manager_FavoriteLocalStorage.getFile_FromS3Key(lyricsS3Key);
					File target = Manager_File.getCacheFile(Manager_File.CacheSource.S3, lyricsS3Key);
					Manager_File.copyFile(lyricsSourceFile.getPath(), target.getPath());
				}
				else
				{
					lyricsS3Key = null;
				}
				lyricsLanguageTag = songLang;
			}

			// There is no usable local file, so the lyrics are fetched from the CDN under the
			// current app language; a false return clears both key and tag.
			if (lyricsS3Key == null)
			{
				lyricsS3Key = song.mS3Key_Lyrics.mS3Key;
				lyricsLanguageTag = Tool_App.getCurrentLanguage();
				if (!Manager_CDN.receiveIfDifferentFromCloudFront(lyricsS3Key))
				{
					lyricsS3Key = null;
					lyricsLanguageTag = null;
				}
			}

			// As a last resort, and only when the song has a language, the same key is fetched
			// again under the song language. Otherwise the key found so far, which may be null, is
			// used as is.
			if ((lyricsS3Key == null) && songLang != null)
			{
				String fallbackS3Key = song.mS3Key_Lyrics.mS3Key;
				if (Manager_CDN.receiveIfDifferentFromCloudFront(fallbackS3Key))
				{
					selectedS3Key = fallbackS3Key;
					lyricsLanguageTag = songLang;
				}
				else
				{
					lyricsLanguageTag = null;
				}
			}
			else
			{
				selectedS3Key = lyricsS3Key;
			}

			// When the highlight preference is on and the recording's product type is one of the
			// two listed codes, the highlight lyrics key replaces whatever was chosen above.
			if (Manager_Pref.CZZ_HighLight.getValue())
			{
				if ((parent.getUserRecorded().mSong_ProductType == 569)
						|| (parent.getUserRecorded().mSong_ProductType == 570))
				{
					selectedS3Key = Tool_Common.getS3Key_Lyrics_Highlight(song.mHighlight.mHighlightUUID, songLang);
				}
			}

			if (selectedS3Key != null)
			{
				// The boolean is true only when both the song language and the chosen lyrics tag
				// are Japanese. With no key selected, no lyrics file is set.
				parent.mixPlayer.setLyricsFile(Manager_File.getCacheFile(Manager_File.CacheSource.S3, selectedS3Key),
						(songLang == JMLanguage.Japanese && lyricsLanguageTag == JMLanguage.Japanese));
			}
		}
		catch (Throwable t)
		{

		}
	}

	/**
	 * Loads both voice tracks into the mix player and sets their delays and volumes, leaving the
	 * punch voice audible and the original voice muted. It must run on a prepared PlayerController
	 * before prepare() is called in on1Load. Errors, including a NumberFormatException from
	 * parseInt when a matched model name has no digits, propagate to on1Load's handler.
	 */
	public static void applyMixSettings(SingPunchInOutListenParent parent) throws Throwable
	{
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		String modelNumber = model.replaceAll("\\D+", ""); // 숫자만 남기고 다 날린다.
		// A per-device correction in milliseconds, chosen by manufacturer and model-number checks
		// in order, so the first matching branch wins and unmatched devices get 28. It is
		// subtracted from the punch voice's effect delay.
		int deviceDelayMs;
		if((manufacturer.toLowerCase().contains("Samsung".toLowerCase()) && Integer.parseInt(modelNumber) > 950) || manufacturer.toLowerCase().contains("Xiaomi".toLowerCase()))
		{
			deviceDelayMs = 16;
		}
		else if(manufacturer.toLowerCase().contains("Samsung".toLowerCase()) && model.toLowerCase().contains("G950".toLowerCase()))
		{
			deviceDelayMs = 19;
		}
		else if(manufacturer.toLowerCase().contains("Samsung".toLowerCase()) && model.startsWith("SM-A") && Integer.parseInt(modelNumber) >= 530)
		{
			deviceDelayMs = 30;
		}
		else if(model.startsWith("LGM-V") && Integer.parseInt(modelNumber) >= 300)
		{
			deviceDelayMs = 29;
		}
		else
		{
			deviceDelayMs = 28;
		}

		// Called before any track is set up, so the subclass's preparation is done when the
		// sources are loaded.
		parent.prepareSinging();

		// currentVoiceKey must be set before it is used as the key for delays and the input
		// file.
		parent.currentVoiceKey = "PUNCH_IN_OUT_VOICE";
		PlayerController mediaPlayer = parent.mixPlayer;

		// set vocal ( punch in out )
		File audioFile = Manager_File.getPunchInOutVoiceFile();
		// A position 1000 ms below readyTimeMsec gives -1000 here, which is stored as a delay of
		// 0.
		int delay = parent.getPlaybackPosition() - SingPunchInOutSingingParent.readyTimeMsec;
		// The punch voice decoder is attached only while the player is still in the Init state; in
		// any other state this step is skipped and only the original voice is set.
		if (mediaPlayer.state == PlayerController.PlayerState.Init)
		{
			try
			{
				if (mediaPlayer.audioPlayer != null)
				{
					MediaAudioPlayer audioPlayer = mediaPlayer.audioPlayer;
					// a negative start position is clamped to the beginning
					audioPlayer.delays.put(parent.currentVoiceKey, delay >= 0 ? delay : 0);
					audioPlayer.loadDecoder(parent.currentVoiceKey, audioFile, true, 0);
				}
			}
			catch (IOException e)
			{
				// A failure to open the punch voice file is reported to the player as a fatal
				// error rather than thrown, so applyMixSettings itself continues with the original
				// voice.
				mediaPlayer.onFatalException(PlayerException.ErrorSource.Player, "mMediaAudioPlayer setInputFile",
						new IllegalStateException("Do not set Input file " + mediaPlayer.state));
				e.printStackTrace();
			}
		}

		// set my voice
		File inputFile = Manager_MyRecord.getRecordFile(parent.getUserRecorded().mRecordFileName);
		mediaPlayer.setAudioSource("ORIGIN_VOICE", inputFile, true);
		// Both voices share the recording's timing offset, but the punch voice also subtracts the
		// device correction. For example, an offset of -40 with a correction of 16 gives -56 for
		// the punch voice and -40 for the original.
		mediaPlayer.setEffectDelay(parent.currentVoiceKey, parent.getUserRecorded().mMix_Voice_TimingOffsetInMilliSecond - deviceDelayMs);
		mediaPlayer.setEffectDelay("ORIGIN_VOICE", parent.getUserRecorded().mMix_Voice_TimingOffsetInMilliSecond);
		mediaPlayer.setVolume("ORIGIN_VOICE", 0);			// 기존 꺼 음소거
		mediaPlayer.setVolume(parent.currentVoiceKey, parent.getUserRecorded().mMix_Voice_VolumePercent);				// 보컬 복구볼륨
	}

	/**
	 * Keeps the play/pause button in step with the player: true is passed for Paused and Prepare,
	 * false for Playing, and other states leave the button unchanged.
	 */
	@Override
	public void onStateChanged(PlayerController.PlayerState state)
	{
		if (state == PlayerController.PlayerState.Paused)
		{
			audioController.setPlayPauseImage(true);
		}
		else if (state == PlayerController.PlayerState.Playing)
		{
			audioController.setPlayPauseImage(false);
		}
		else if (state == PlayerController.PlayerState.Prepare)
		{
			audioController.setPlayPauseImage(true);
		}
	}

	/**
	 * Builds the title bar, inflated layout, radio group, audio controller and part view, then
	 * wires every listener and creates mixPlayer. The player is created after the radio listener
	 * is set but before the seek, play/pause and level listeners that depend on it.
	 */
	@Override
	public void on0Create()
	{
		super.on0Create();

		titleBar = new TitleBarLayout2(getMLActivity());
		setTitleBar(titleBar);
		titleBar.setTitleType(TitleBarLayout2.TITLE_TYPE.CLOSE, new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				AnalyticsEvents.logEvent("sing_punch_review_exit");
				onPressed_Back();
			}
		}).setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM).setTitleText(LSA2.Song.Punch_in_out1.get()).setTitleStyle(TitleBarLayout2.TITLE_STYLE.DARKGRAY);

		listenLayout = (LinearLayout) ((LayoutInflater) getMLActivity().getSystemService("layout_inflater")).inflate(R.layout.singing_punch_in_out_listen_layout, getRoot(), false);
		radioGroup = (CommonRadioGroupLayout) listenLayout.findViewById(R.id.singing_punchinout_radio_group);

		innerLayout = (LinearLayout) listenLayout.findViewById(R.id.singing_punchinout_inner_linear);

		cancelText = (TextView) listenLayout.findViewById(R.id.singing_punchinout_sing_cancel_textview);
		applyText = (TextView) listenLayout.findViewById(R.id.singing_punchinout_sing_apply_textview);

		radioGroup.setViewClass(new PunchInOutSongOptionView(getMLActivity()));
		// The string order here fixes which radio index maps to which voice in the radio listener
		// below.
		radioItems = new PunchInOutSongOptionView.Option[2];
		radioItems[0] = new PunchInOutSongOptionView.Option((getMLActivity().getResources().getString(R.string.Song_Punch_in_out20)));
		radioItems[1] = new PunchInOutSongOptionView.Option(getMLActivity().getResources().getString(R.string.Song_Punch_in_out21));
		radioGroup.createItems(radioItems);


		getRoot().addView(listenLayout);

		audioController = new SingingMixstudioAudioController(getMLActivity());
		innerLayout.addView(audioController);


		partView = new PartInfoLayout(getMLActivity(), getSong());
		partView.setBackgroundColor(Color.parseColor("#383C48"));
		partView.setVisibility(View.GONE);
		innerLayout.addView(partView);


		// The punch voice option is selected first, matching applyMixSettings, which leaves the
		// punch voice audible.
		radioGroup.setSelectIndex(1);
		cancelText.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				final DialogBasic dialog = new DialogBasic(getMLContent());
				String title = LSA2.Song.Punch_in_out16.get();
				dialog.titleView.setText(title);
				dialog.setContentHtml(LSA2.Song.Punch_in_out17.get());
				String submit = LSA2.Song.Punch_in_out19.get();
				dialog.submitButton.setText(submit);
				View.OnClickListener submitListener = new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						AnalyticsEvents.logEvent("sing_punch_review_edit");
						// Leaves the screen with RESULT_CANCELED after posting the punch-in/out
						// refresh code.
						Tool_App.postRefreshContents(Tool_App.RefreshContents_PunchInOut);
						getMLActivity().setResult(Activity.RESULT_CANCELED, null);
						getMLActivity().finish();
					}
				};
				if (dialog.submitButton != null)
				{
					dialog.submitButton.setOnClickListener(submitListener);
				}
				String cancel = LSA2.Song.Punch_in_out18.get();
				dialog.cancelButton.setText(cancel);
				View.OnClickListener cancelListener = new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						dialog.dismiss();
					}
				};
				if (dialog.cancelButton != null)
				{
					dialog.cancelButton.setOnClickListener(cancelListener);
				}

				dialog.show();
			}
		});

		applyText.setClickable(true);
		applyText.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				AnalyticsEvents.logEvent("sing_punch_review_apply");
				// Apply is disabled at once so repeated taps cannot start a second merge; it is
				// re-enabled only on failure.
				applyText.setClickable(false);
				PunchSession session = new PunchSession();

				// Takes the smaller of the punch position and the stored ready-time preference.
				// For example, position 5000 with a preference of 3000 gives 3000; position 2000
				// gives 2000.
				int waitLimit = getPlaybackPosition() < Manager_Pref.CZZ_PunchInOut_READY_TIME.getValue() ? getPlaybackPosition() : Manager_Pref.CZZ_PunchInOut_READY_TIME.getValue();
				File inputFile = Manager_MyRecord.getRecordFile(getUserRecorded().mRecordFileName);
				File punchVoiceFile = Manager_File.getPunchInOutVoiceFile();
				// The output path is the same record file used as input, so the merged result is
				// written under the original recording's name.
				File outputFile = Manager_MyRecord.getRecordFile(getUserRecorded().mRecordFileName);
				long punchStart = getPlaybackPosition();
				long punchEnd = getRecordedEndTime();
				int offset = getUserRecorded().mMix_Voice_TimingOffsetInMilliSecond;

				// Any result file from an earlier merge is removed before a new session starts.
				if(new File(PunchSession.resultPath).exists())
				{
					new File(PunchSession.resultPath).delete();
				}

				Tool_App.isSingPunched = true;

				session.outputFile = outputFile;
				// waitLimit is a static field of PunchSession, so it is shared by every session
				// rather than held by this one.
				PunchSession.waitLimit = waitLimit;
				// Non-negative offsets are replaced with -10 before the punch range is shifted.
				if(offset >= 0)
				{
					offset = -10;
				}

				String manufacturer = Build.MANUFACTURER;
				String model = Build.MODEL;
				String modelNumber = model.replaceAll("\\D+", ""); // 숫자만 남기고 다 날린다.
				// Chosen by the same device checks and values as deviceDelayMs in
				// applyMixSettings; it is stored on the session and also subtracted from
				// vocalShift below.
				int initialBlocks;
				if((manufacturer.toLowerCase().contains("Samsung".toLowerCase()) && Integer.parseInt(modelNumber) > 950) || manufacturer.toLowerCase().contains("Xiaomi".toLowerCase()))
				{
					initialBlocks = 16;
				}
				else if(manufacturer.toLowerCase().contains("Samsung".toLowerCase()) && model.toLowerCase().contains("G950".toLowerCase()))
				{
					initialBlocks = 19;
				}
				else if(manufacturer.toLowerCase().contains("Samsung".toLowerCase()) && model.startsWith("SM-A") && Integer.parseInt(modelNumber) >= 530)
				{
					initialBlocks = 30;
				}
				else if(model.startsWith("LGM-V") && Integer.parseInt(modelNumber) >= 300)
				{
					initialBlocks = 29;
				}
				else
				{
					initialBlocks = 28;
				}
				session.initialBlocks = initialBlocks;

				session.counter = 150;
				boolean success = true;

				try
				{
					session.addDecoder("ORIGIN_VOICE", inputFile);
					session.addDecoder("PUNCH_IN_OUT_VOICE", punchVoiceFile);
					session.outputFile = outputFile;

					// The sync offset is computed after both decoders are added and before the
					// mixer's range and delay are set.
					session.computeSyncOffset();

					// With punchStart 5000, punchEnd 60000 and offset -10, the range becomes 5000
					// + 10 + 120 = 5130 to 60000 + 10 - 150 = 59860.
					long newPunchStart = punchStart - offset + 120;
					long newPunchEnd = punchEnd - offset - session.counter;
					PunchMixer rangeMixer = session.mixer;
					if (rangeMixer != null)
					{
						rangeMixer.punchStart = newPunchStart;
						rangeMixer.punchEnd = newPunchEnd;
					}

					// For example, punchStart 5000, waitLimit 3000 and 16 initial blocks give a
					// punch voice delay of 1984.
					int vocalShift = (int) (punchStart - PunchSession.waitLimit - session.initialBlocks);
					PunchMixer shiftMixer = session.mixer;
					if (shiftMixer != null)
					{
						shiftMixer.setDelay("PUNCH_IN_OUT_VOICE", vocalShift);
					}
				}
				catch (IOException ioe)
				{
					ioe.printStackTrace();
					// A failed setup releases the session so its decoders are not left open, then
					// reports Fail and re-enables apply.
					try
					{
						session.release();
					}
					catch (IOException ex)
					{
						ioe.printStackTrace();
					}
					success = false;
				}

				if (success)
				{
					PunchSession.OnFinishListener finishListener = new PunchSession.OnFinishListener()
					{
						@Override
						public MLContent_Loading getScreen()
						{
							return SingPunchInOutListenParent.this;
						}
					};
					// The merge runs in PunchResultTask; the listener only tells it which screen
					// started the merge.
					new PunchResultTask(session, finishListener).execute();
				}
				else
				{
					JMProject_AndroidApp.toast("Fail");
					applyText.setClickable(true);
				}
			}
		});

		radioGroup.setListener(new CommonRadioGroupLayout.OnRadioIndexChangedListener()
		{
			@Override
			public void onChangedIndex(int radioSelectIndex)
			{
				// Every switch pauses and rewinds first, so the chosen voice is heard from the
				// beginning. The other voice is muted and the chosen one gets the recording's mix
				// volume.
				mixPlayer.pause();
				mixPlayer.seekTo(0);
				if(radioSelectIndex == 0)
				{
					currentVoiceKey = "ORIGIN_VOICE";
					mixPlayer.setVolume("PUNCH_IN_OUT_VOICE", 0);
					mixPlayer.setVolume(currentVoiceKey, getUserRecorded().mMix_Voice_VolumePercent);
				}
				else
				{
					currentVoiceKey = "PUNCH_IN_OUT_VOICE";
					mixPlayer.setVolume("ORIGIN_VOICE", 0);
					mixPlayer.setVolume(currentVoiceKey, getUserRecorded().mMix_Voice_VolumePercent);
				}
			}
		});

		// The fourth argument is true when the take was recorded without MR.
		mixPlayer = PlayerController.createAudio(this, false, getUserRecorded().mRecordMode,!getUserRecorded().mRecordedWithMR, true);

		audioController.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
				// Only user drags seek the player. For the original voice, positions before
				// readyTimeMsec are muted; later positions use a multiple of the system volume: x5
				// up to 30, x7 up to 70, otherwise x10. For example, 46 percent gives 322.
				if(fromUser)
				{
					mixPlayer.seekTo(progress);
					if(currentVoiceKey.equals("ORIGIN_VOICE"))
					{
						if(progress < SingPunchInOutSingingParent.readyTimeMsec)
						{
							mixPlayer.setVolume(currentVoiceKey, 0);
						}
						else
						{
							int percent;
							if(getSystemVolumePercent() <= 30)
							{
								percent = getSystemVolumePercent() * 5;
							}
							else if(getSystemVolumePercent() <= 70)
							{
								percent = getSystemVolumePercent() * 7;
							}
							else
							{
								percent = getSystemVolumePercent() * 10;
							}
							mixPlayer.setVolume(currentVoiceKey, percent);
						}
					}
				}
				// This runs for programmatic progress updates too, so playback pauses once it
				// reaches the recorded end.
				if (progress >= getRecordedEndTime())
				{
					mixPlayer.pause();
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
		audioController.setOnPlayPauseClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if(mixPlayer.isPlaying())
				{
					mixPlayer.pause();
				}
				else
				{
					// At or after the recorded end, playback restarts from 0 with the original
					// voice muted; otherwise the original voice is muted before readyTimeMsec and
					// restored to the mix volume after it.
					if(getRecordedEndTime() <= mixPlayer.getPosition())
					{
						mixPlayer.seekTo(0);
						if(currentVoiceKey.equals("ORIGIN_VOICE"))
						{
							mixPlayer.setVolume(currentVoiceKey, 0);
						}
						mixPlayer.start();
					}
					else
					{
						if(currentVoiceKey.equals("ORIGIN_VOICE"))
						{
							if(mixPlayer.getPosition() < SingPunchInOutSingingParent.readyTimeMsec)
							{
								mixPlayer.setVolume(currentVoiceKey, 0);
							}
							else
							{
								mixPlayer.setVolume(currentVoiceKey, getUserRecorded().mMix_Voice_VolumePercent);
							}
						}
						mixPlayer.start();
					}
				}
			}
		});
		// Runs on each level update. It drives the controller's level display from the right
		// channel and keeps the original voice muted until 800 ms before readyTimeMsec, restoring
		// the mix volume after that.
		AudioLevelListener levelListener = new AudioLevelListener()
		{
			@Override
			public void onAudioLevel(float dbLeft, float dbRight)
			{
				audioController.updateProgress((int)dbRight);
				if(currentVoiceKey.equals("ORIGIN_VOICE"))
				{
					mixPlayer.getPosition();
					if(mixPlayer.getPosition() < SingPunchInOutSingingParent.readyTimeMsec - 800)
					{
						mixPlayer.setVolume(currentVoiceKey,0);
					}
					else
					{
						mixPlayer.setVolume(currentVoiceKey, getUserRecorded().mMix_Voice_VolumePercent);
					}
				}
			}

		};
		mixPlayer.store.add(levelListener);

		recordedWithoutMr = !getUserRecorded().mRecordedWithMR;

		// A headset counts as connected when Bluetooth A2DP is on or a wired headset is plugged
		// in. Finishing is requested when recordedWithoutMr equals "not connected": a take without
		// MR with no headset, or a take with MR with a headset. ACTION_HEADSET_PLUG is sticky, so
		// the check also runs right after registration.
		headsetReceiver = new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context context, Intent intent)
			{
				boolean connect_boolean = false;

				if(!getAudioManager().isBluetoothA2dpOn()) // BT 이어폰이 연결 되어있는지
				{
					connect_boolean = getAudioManager().isWiredHeadsetOn(); // 일반 유선 이어폰이 연결되어있는지
				}
				else
				{
					connect_boolean = true;
				}

				if (recordedWithoutMr == (!connect_boolean))
				{
					Tool_App.postRefreshContents(Tool_App.RefreshContents_PunchInOutAllFinish);
				}
			}
		};
		IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
		getMLActivity().registerReceiver(headsetReceiver, filter);

	}


	/**
	 * Loads media in the background behind an indeterminate dialog and then prepares playback on
	 * completion.
	 */
	@Override
	public void on1Load()
	{
		super.on1Load();

		AsyncTaskIndeterminateDialog task = new AsyncTaskIndeterminateDialog(getMLContent())
		{
			@Override
			public void task2_InBackground() throws Throwable
			{
				// Errors here are shown as a toast and rethrown, so task9 receives them in t.
				try
				{
					applyMixSettings(SingPunchInOutListenParent.this);

					// Lyrics are set after applyMixSettings, so the player's sources are already
					// configured; copyLyricFiles swallows its own errors, so only applyMixSettings
					// failures reach the catch.
					copyLyricFiles(SingPunchInOutListenParent.this);
				}
				catch (Throwable t)
				{
					JMProject_AndroidApp.toast("Set Media Files Error : " + t.getMessage());
					t.printStackTrace();
					throw t;
				}

				if(mixPlayer == null)
				{
					// 이 와중에 갑자기 화면이 종료 된 경우, 이어서 진행시킬 필요 없으니까.
					cancelAsyncTask();
				}
			}

			@Override
			public void task9_InPostExecute(Throwable t, boolean iscancelled)
			{
				super.task9_InPostExecute(t, iscancelled);
				// Stops here if the task was cancelled or on9Destroy has already released the
				// player.
				if(iscancelled || mixPlayer == null)
				{
					return;
				}

				// On a load error the player is destroyed and the screen closes with
				// RESULT_CANCELED.
				if (t != null)
				{
					mixPlayer.destroy();

					JMProject_AndroidApp.toast(LSA.Error.FailedByUnknownReason.get());
					JMLog.ex(t);

					getMLActivity().setResult(Activity.RESULT_CANCELED, null);
					getMLActivity().finish();
					return;
				}

				mixPlayer.prepare();

				// 음원 길이 설정
				mixPlayer.getDuration();

				// The controller's range is the subclass duration plus readyTimeMsec.
				audioController.setDurationTime(getDurationTime() + SingPunchInOutSingingParent.readyTimeMsec);


				// The lyrics view is built once and only when the player has a lyrics controller,
				// which depends on copyLyricFiles having attached a file.
				if(waveformView == null )
				{
					if(mixPlayer.lyricsController != null)
					{
						waveformView = new ScrollableLyricsView(getMLActivity(), mixPlayer.lyricsController, mixPlayer, getPlaybackPosition(),
								getRecordedEndTime(), getStartMs(), getEndMs(), getSongStartOffset(), getRecordedStartTime());
					}
					if (waveformView != null)
					{
						FrameLayout.LayoutParams waveParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
						innerLayout.addView(waveformView, waveParams);

						// move the lyrics view to the punch position and pick the first visible line
						ScrollableLyricsView lyricsView = waveformView;
						lyricsView.currentPosition = getPlaybackPosition() + lyricsView.viewModel.baseOffset;
						lyricsView.postInvalidate();
						int visibleLines = Math.min(lyricsView.renderer.getVisibleLineCount(), lyricsView.getVectorLines().size());
						int currentLine = lyricsView.renderer.getLineIndexAt(lyricsView.currentPosition);
						if (currentLine < 3)
						{
							lyricsView.scrollPosition = 0;
						}
						else
						{
							int lineCount = lyricsView.getVectorLines().size();
							if (lineCount - currentLine < visibleLines)
							{
								lyricsView.scrollPosition = lineCount - visibleLines;
							}
							else
							{
								lyricsView.scrollPosition = currentLine - 1;
							}
						}
						lyricsView.currentLine = lyricsView.scrollPosition;
					}
				}

				loaded = true;

				if (autoStart)
				{
					mixPlayer.start();
				}

				if (iscancelled)
				{
					getMLActivity().setResult(Activity.RESULT_CANCELED, null);
					getMLActivity().finish();
				}

			}
		};
		task.setCancelable2(true);
		task.setCanceledOnTouchOutside2(false);
		task.executeAsyncTask();

	}

	@Override
	public void on7Pause()
	{
		super.on7Pause();
	}

	/**
	 * Destroys and clears the player so the background load sees null and stops, then unregisters
	 * the headset receiver.
	 */
	@Override
	public void on9Destroy()
	{
		super.on9Destroy();
		if (mixPlayer != null)
		{
			mixPlayer.destroy();
			mixPlayer = null;
		}

		if (headsetReceiver != null)
		{
			getMLActivity().unregisterReceiver(headsetReceiver);
		}

	}

	/**
	 * Back always opens a confirmation dialog and returns true; its submit posts the same refresh
	 * code that onRefreshContents answers by finishing.
	 */
	@Override
	public boolean onPressed_Back()
	{
		final DialogBasic dialog = new DialogBasic(getMLContent());
		String title = LSA2.Song.Punch_in_out11.get();
		dialog.titleView.setText(title);
		dialog.setContentHtml(LSA2.Song.Punch_in_out12.get());
		String submit = LSA2.Song.Punch_in_out19.get();
		dialog.submitButton.setText(submit);
		View.OnClickListener submitListener = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Tool_App.postRefreshContents(Tool_App.RefreshContents_PunchInOutAllFinish);
			}
		};
		if (dialog.submitButton != null)
		{
			dialog.submitButton.setOnClickListener(submitListener);
		}
		String cancel = LSA2.Song.Punch_in_out18.get();
		dialog.cancelButton.setText(cancel);
		View.OnClickListener cancelListener = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		};
		if (dialog.cancelButton != null)
		{
			dialog.cancelButton.setOnClickListener(cancelListener);
		}
		dialog.show();
		return true;
	}

	@Override
	public void onRefreshContents(int rct, Object... args)
	{
		super.onRefreshContents(rct, args);


		// The all-finish refresh code, posted by the back dialog or the headset receiver, closes
		// the screen with RESULT_OK.
		if (rct == Tool_App.RefreshContents_PunchInOutAllFinish)
		{
			getMLActivity().setResult(Activity.RESULT_OK, null);
			getMLActivity().finish();
		}
	}

	/**
	 * Player errors are only shown as a toast of the state text; playback is not stopped here.
	 */
	@Override
	public void onError(PlayerComponent playerError, String state, PlayerException reason)
	{
		JMProject_AndroidApp.toast(state);
	}

	public AudioManager getAudioManager()
	{
		return (AudioManager) getMLActivity().getSystemService(Context.AUDIO_SERVICE);
	}

	/**
	 * Start of the recorded range, passed to the lyrics view together with the other timing
	 * values.
	 */
	abstract public int getRecordedStartTime();
}
