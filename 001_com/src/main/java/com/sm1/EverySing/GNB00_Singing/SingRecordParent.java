/*
 * Base class for a singing and recording screen. It builds a PlayerController in on0Create, sets
 * the accompaniment and lyrics files in prepareFiles, reacts to player state changes, and ends the
 * session through finishSinging or onError. Subclasses supply the song, S3 keys, record mode, duet
 * information and call-pause behaviour through the abstract methods. While alive it keeps the
 * screen on and holds a wake lock during resume, and it listens for headset, Bluetooth and
 * incoming-call events that pause playback or recording. On the ending state it logs an analytics
 * bundle, computes a score and shows the result dialog, unless a report dialog is open or back was
 * pressed.
 */
package com.sm1.EverySing.GNB00_Singing;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.alraro.argearsdk.ARGearSDK;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB00_Singing.dialog.DialogReportSong;
import com.sm1.EverySing.GNB00_Singing.dialog.SingPausedMain;
import com.sm1.EverySing.GNB00_Singing.presenter.SingingPresenter;
import com.sm1.EverySing.GNB00_Singing.presenter.SingingPresenter;
import com.sm1.EverySing.GNB00_Singing.view.SingPausedMainLayout;
import com.sm1.EverySing.GNB00_Singing.view.SingingMrToneControlLayout;
import com.sm1.EverySing.GNB05_My.ItemShop;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_Singing;
import com.sm1.EverySing.lib.media.MediaNativeOboeAudioRecorder;
import com.sm1.EverySing.lib.structure.SongProductTypeKeys;
import com.cyrerio.everysing.server.cserver.util.Util_ScoreJudge;
import com.cyrerio.everysing.server.dbstr_enum.E_SongPartDisplayType;
import com.cyrerio.everysing.server.message.JMM_Song_Report;
import com.cyrerio.everysing.server.structure.SNDuet;
import com.cyrerio.everysing.server.structure.SNItem;
import com.cyrerio.everysing.server.structure.SNS3Key;
import com.cyrerio.everysing.server.structure.SNSong;

import app.core.ContentStack;
import app.analytics.AdBannerFactory;
import app.analytics.AdLoadCallback;
import app.analytics.AnalyticsEvents;
import app.core.audio.PlayerController;
import app.core.audio.PlayerComponent;
import app.core.audio.PlayerException;
import app.core.audio.PlayerListener;
import app.camera.ar.ArEffectManager;
import app.camera.ar.CameraRatioProvider;
import app.core.duet.RecordOption;
import app.core.duet.Role;
import app.core.duet.SingPart;
import com.sm1.EverySing.lib.manager.Manager_FavoriteLocalStorage;
import com.sm1.EverySing.lib.manager.Manager_CDN;
import app.network.callback.LoadingCallback;
import app.sing.callback.DuetProvider;
import app.sing.callback.SingRecordSongDownload;
import app.sing.ReportLoadingCallback;
import app.singing.eval.EvalDialogBase;
import app.filter.view.RecordingTitleBar;
import app.util.text.StringUtils;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.io.File;
import java.util.Random;

public abstract class SingRecordParent extends MLContent_Loading implements PlayerListener {
	/**
	 * Created in on0Create, as a video player for duets or an audio player using the subclass
	 * record mode; in this class only releaseResources sets it back to null.
	 */
	public PlayerController player = null;
	/**
	 * Result dialog built when the song ends; on9Destroy dismisses and clears it.
	 */
	public SingPausedMain pausedDialog = null;
	/**
	 * Non-null while a report dialog is open; its dismiss listener resets it, and a non-null value
	 * stops the end-of-song dialog from appearing.
	 */
	public DialogReportSong reportDialog = null;
	/**
	 * Filled by prepareFiles with the app clock and the system clock, taken one after the other.
	 */
	public PlaybackTiming timing = new PlaybackTiming();

	public SingRecordParent() {
		aIsShowGNB = false;
	}

	public AudioManager getAudioManager() {
		return (AudioManager) getMLActivity().getSystemService(Context.AUDIO_SERVICE);
	}

	@Override
	public abstract SNSong getSong();

	public abstract boolean isDuet();

	public abstract DuetProvider getDuetInfo();

	public abstract JMLanguage getLanguage();

	public SNS3Key[] s3Keys = null;
	public Bundle analyticsBundle;

	/**
	 * Fetches once and caches the array; a null result from fetchS3Keys is not kept, so the next
	 * call fetches again. prepareFiles reads index 3 for duets and index 0 for the solo
	 * accompaniment.
	 */
	public SNS3Key[] getS3Keys() {
		if (this.s3Keys == null) this.s3Keys = fetchS3Keys();
		return this.s3Keys;
	}

	public abstract SNS3Key[] fetchS3Keys();

	public abstract boolean isPlaybackActive();

	public abstract void handleVolumeKey(int keyCode);

	public abstract int getSongProductType();

	public abstract String getSongKey();

	public abstract SNItem getItem();

	public abstract RecordOption getRecordMode();

	/**
	 * Multiplies and divides by the same maximum, so the result equals the current music volume:
	 * max 15 and current 6 give 15*6/15 = 6.
	 */
	public int getVolumeLevel() {
		int currentVolume = getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC);
		int maxVolume = getAudioManager().getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		return maxVolume * currentVolume / getAudioManager().getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	}

	/**
	 * Full wake lock created in on0Create, acquired in on3Resume and released in on7Pause.
	 */
	public PowerManager.WakeLock wakeLock = null;

	public HeadsetPlugReceiver headsetReceiver = null;
	/**
	 * Shared by all instances; registered in on0Create together with HeadsetPlugReceiver.
	 */
	public static final IntentFilter headsetFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);

	public BluetoothRouteReceiver bluetoothReceiver = null;
	/**
	 * Headset state sampled in on0Create; HeadsetPlugReceiver compares later broadcasts against
	 * it.
	 */
	public boolean headsetConnected = true;
	public RecordingTitleBar reportLayout = null;
	public boolean reportPending;
	/**
	 * At most one of these two is registered: the callback on Android 12 (S) and later when
	 * READ_PHONE_STATE is granted, the listener on older versions.
	 */
	private CallStateCallback callStateCallback = null;
	private PhoneCallStateListener phoneCallStateListener = null;
	@Override
	public void on0Create() {
		super.on0Create();
		// Both bundles start empty each time the screen is created; onStateChanged fills them when
		// the song ends.
		this.analyticsBundle = new Bundle();
		Tool_App.firebasebundle = new Bundle();
		// Records whether Bluetooth A2DP audio routing was active when singing began.
		Tool_App.isSingOnBluetooth = false;
		if (getAudioManager().isBluetoothA2dpOn()) {
			Tool_App.isSingOnBluetooth = true;
		}
		// Loads a rewarded ad up front; onAdReady stores it in interstitialAd, which finishSinging
		// shows at the end.
		if (AdBannerFactory.shouldShowAd()) {
			String prodId = Tool_App.getCurrentCountry() == JMCountry.Japan
					? "ca-app-pub-0000000000000000/0000000000"
					: "N_AOS_Interstitial_EndSong_AdX";
			AdLoadCallback adLoadCallback = new AdLoadCallback() {
				@Override
				public void onAdClosed() {
					// After the ad closes, a pending post-login reservation or a free song opens
					// the item shop, but only in a sellable country; the reservation flag is
					// cleared whenever this branch runs.
					if (Manager_Singing.reserveAfterLogin || (getSong()).mIsFree) {
						if (Manager_Pref.CZZ_Is_Sellable_Country.getValue()) {
							ContentStack.openContent(new ItemShop(false, 0, true,false));
						}

						Manager_Singing.reserveAfterLogin = false;
					}

					// Every branch below finishes the activity, so closing the ad always ends the
					// singing screen.
					if (Manager_Pref.CZZ_Test_Mr.getValue()) {
						if (!getSong().mIsUserUpload || getSong().mIsRated) {
							getMLActivity().finish();
						} else {
							getMLActivity().finish();
						}
					} else {
						getMLActivity().finish();
					}
				}

				@Override
				public void onAdReady(RewardedAd mInterstitialAd) {
					SingRecordParent.this.interstitialAd = mInterstitialAd;
				}

				@Override
				public void onAdOpened() {
					super.onAdOpened();
				}
			};
			AdBannerFactory.loadRewardedAd(JMProject_AndroidApp.getContext(), prodId, adLoadCallback);
		}

		// Duet mode, and below the duet part, colour and type prefs, are reset to false, -1 or
		// empty so values left from an earlier session are not read.
		Manager_Pref.CZZ_IS_Duet_Mode.setValue(false);
		AnalyticsEvents.logScreenView("sing_player");
		getRoot().setBackground(Tool_App.getCompatDrawable(getMLActivity(), R.drawable.bg_sing));

		// The duet player is created as video and the solo player with the subclass record mode;
		// both take the current headset state.
		if (this.isDuet()) {
			this.player = PlayerController.createVideo(this, true, this.isHeadsetConnected(), false, true);
		} else {
			this.player = PlayerController.createAudio(this, true, this.getRecordMode().recordMode, this.isHeadsetConnected(), true);
		}

		PowerManager pm = (PowerManager) this.getMLActivity().getSystemService(Context.POWER_SERVICE);
		// The lock tag is the concrete subclass name.
		this.wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, this.getClass().getSimpleName());
		this.headsetConnected = this.isHeadsetConnected();
		this.headsetReceiver = new HeadsetPlugReceiver();
		this.getMLActivity().registerReceiver(this.headsetReceiver, headsetFilter);
		this.bluetoothReceiver = new BluetoothRouteReceiver();
		IntentFilter audioFilter = new IntentFilter();
		// Bluetooth link connect and disconnect actions, handled by BluetoothRouteReceiver.
		audioFilter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
		audioFilter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
		this.getMLActivity().registerReceiver(this.bluetoothReceiver, audioFilter);
		Manager_Pref.CZZ_Duet_Cur_Part.setValue(-1);
		Manager_Pref.CZZ_Duet_MyColor_Base.setValue("");
		Manager_Pref.CZZ_Duet_MyColor_Overlap.setValue("");
		Manager_Pref.CZZ_Duet_OtherColor_Base.setValue("");
		Manager_Pref.CZZ_Duet_OtherColor_Overlap.setValue("");
		Manager_Pref.CZZ_Duet_Part_Type.setValue(-1);

		try {
			TelephonyManager telephonyManager = (TelephonyManager) this.getMLActivity().getSystemService(Context.TELEPHONY_SERVICE);
			// Android 12 and later uses TelephonyCallback, registered only when READ_PHONE_STATE
			// is granted; older versions use PhoneStateListener. Any exception here is swallowed,
			// so the screen still opens, possibly without call handling.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				if (android.support.v4.content.ContextCompat.checkSelfPermission(JMProject_AndroidApp.getContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
					this.callStateCallback = new CallStateCallback();
					telephonyManager.registerTelephonyCallback(JMProject_AndroidApp.getContext().getMainExecutor(), this.callStateCallback);
				}
			} else {
				this.phoneCallStateListener = new PhoneCallStateListener();
				telephonyManager.listen(this.phoneCallStateListener, PhoneStateListener.LISTEN_CALL_STATE);
			}
		} catch (Exception ignored) {
		}
	}

	@Override
	public void on7Pause() {
		super.on7Pause();
		// The keep-screen-on flag and the wake lock are held only while resumed; on3Resume adds
		// both back.
		this.getMLActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The isHeld checks stop release from running on an unheld lock, which throws, and stop
		// on3Resume from acquiring a reference-counted lock twice.
		if (this.wakeLock != null && this.wakeLock.isHeld()) {
			this.wakeLock.release();
		}
	}

	@Override
	public void on9Destroy() {
		super.on9Destroy();
		// releaseResources may already have destroyed and nulled the player, in which case this
		// step is skipped.
		if (this.player != null) {
			this.player.destroy();
		}
		if (this.headsetReceiver != null) {
			this.getMLActivity().unregisterReceiver(this.headsetReceiver);
		}
		if (this.bluetoothReceiver != null) {
			this.getMLActivity().unregisterReceiver(this.bluetoothReceiver);
		}
		// Unregisters whichever call hook on0Create installed, then clears both references.
		if (this.callStateCallback != null || this.phoneCallStateListener != null) {
			TelephonyManager telephonyManager = (TelephonyManager) this.getMLActivity().getSystemService(Context.TELEPHONY_SERVICE);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && this.callStateCallback != null) {
				telephonyManager.unregisterTelephonyCallback(this.callStateCallback);
			} else if (this.phoneCallStateListener != null) {
				telephonyManager.listen(this.phoneCallStateListener, PhoneStateListener.LISTEN_NONE);
			}
			this.callStateCallback = null;
			this.phoneCallStateListener = null;
		}
		if (this.pausedDialog != null) {
			this.pausedDialog.dismiss();
			this.pausedDialog = null;
		}
	}

	private static final int PLAYER_STOP_FOR_SPACE_LACK_IN_MB = 5;
	/**
	 * Refuses to start, with a toast, when free SD-card space is under 5 MB; otherwise it
	 * downloads the song and S3 keys of playbackSource and moves on to nextContent.
	 */
	public static void startWithSpaceCheck(final SingRecordParent currentContent, final MLContent nextContent, final SingRecordParent playbackSource) {
		if (Tool_App.getAvailableSdCardMB() < (long) PLAYER_STOP_FOR_SPACE_LACK_IN_MB) {
			// The second argument is the shortfall plus one: with 2 MB free it reports 5 - 2 + 1 =
			// 4 MB.
			JMProject_AndroidApp.toastL(LSA.Error.NotEnoughSpaceOnSDCardLackingOfMB.get(PLAYER_STOP_FOR_SPACE_LACK_IN_MB, PLAYER_STOP_FOR_SPACE_LACK_IN_MB - Tool_App.getAvailableSdCardMB() + 1L));
		} else {
			new SingRecordSongDownload(currentContent, nextContent, playbackSource.getSong(), playbackSource.getS3Keys(), playbackSource, nextContent).startDownload();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Volume keys are consumed: the music stream changes with the system volume UI shown, then
		// the subclass hook runs. Other keys go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			getAudioManager().adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			handleVolumeKey(KeyEvent.KEYCODE_VOLUME_UP);
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			getAudioManager().adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			handleVolumeKey(KeyEvent.KEYCODE_VOLUME_DOWN);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Checked by both call listeners before calling pauseRecording on a ringing call.
	 */
	public abstract boolean canPauseOnCall();

	@Override
	public void on3Resume() {
		super.on3Resume();
		this.getMLActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		if (this.wakeLock != null && !this.wakeLock.isHeld()) {
			this.wakeLock.acquire();
		}
	}

	public boolean isHeadsetConnected() {
		// A Bluetooth A2DP route counts as a headset, as does a wired one.
		if (this.getAudioManager().isBluetoothA2dpOn()) {
			return true;
		}
		return this.getAudioManager().isWiredHeadsetOn();
	}

	public boolean isWiredHeadsetOn2() {
		AudioManager audioManager = (AudioManager) this.getMLActivity().getSystemService(Context.AUDIO_SERVICE);
		return audioManager.isWiredHeadsetOn();
	}

	public boolean backPressed = false;
	@Override
	public boolean onPressed_Back() {
		// Read in onStateChanged, so the end-of-song result dialog is not shown once back has been
		// pressed.
		backPressed = true;

		// Only a playing player is paused. The AR engine is paused and the camera ratio re-applied
		// only when effects exist, and AR errors are ignored.
		boolean shouldStopPlayback = player != null && player.isPlaying();
		if (shouldStopPlayback) {
			player.pause();
			if (effects != null) {
				try {
					ARGearSDK.pauseEngine();
				} catch (Exception ignored) {
				}
				CameraRatioProvider provider = effects.cameraProvider;
				if (provider != null) {
					provider.applyRatio();
				}
			}
			AnalyticsEvents.logEvent("sing_stop");
		}
		return false;
	}
	public abstract void onStop();

	public abstract void pauseRecording();

	// Frees the player before the activity finishes; on9Destroy then finds none to destroy.
	public void releaseResources() {
		if (this.player != null) {
			this.player.destroy();
			this.player = null;
		}
	}

	public void finishSinging() {
		AnalyticsEvents.logEvent("score_btn_end");
		// applyShow becomes 1 only with highlight on, product type 569 or 570, and a random value
		// of 1..10 that is 7 or less (about 70 percent); in that case no ad is shown.
		int applyShow = 0;
		if (Manager_Pref.CZZ_HighLight.getValue()) {
			int rate = (new Random()).nextInt(10) + 1;
			if ((getSongProductType() == 569 || getSongProductType() == 570) && rate <= 7) {
				applyShow = 1;
			}
		}

		if (Manager_Singing.singOptionDialog != null) {
			Manager_Singing.singOptionDialog.dismiss();
		}

		if (AdBannerFactory.shouldShowAd()) {
			if (applyShow == 0) {
				if (interstitialAd != null) {
					// Shows the ad and finishes the activity at once; without a loaded ad it only
					// finishes.
					interstitialAd.show(getMLActivity(), null);
					getMLActivity().finish();
				} else {
					getMLActivity().finish();
				}
			} else {
				getMLActivity().finish();
			}
		} else {
			// The reservation flag is cleared only on the path that shows no ads.
			Manager_Singing.isReserving = false;
			getMLActivity().finish();
		}

	}

	@Override
	public void onError(PlayerComponent recorder, String errorMsg, PlayerException errorCode) {
		JMProject_AndroidApp.toastL(errorMsg);
		JMProject_AndroidApp.post(new Runnable() {
			@Override
			public void run() {
				getMLActivity().finish();
			}
		});
	}

	/**
	 * Hook called when the player reaches state ordinal 3; empty by default.
	 */
	public void onRecordStart() {
	}

	/**
	 * Sets the player's sources from cached S3 files and, when prepareForRealEnvironment is false,
	 * resolves the lyrics file. Any Throwable deletes the cached source file, logs the song and
	 * record mode, shows a toast and finishes the activity.
	 */
	public void prepareFiles(boolean prepareForRealEnvironment){
		String currentTask = "";
		SNSong song = getSong();
		JMLanguage langFallback = getLanguage();
		try {
			if (isDuet()) {
				if (getS3Keys()[3] != null) {
					player.setSourceFile(Manager_File.getFileForKey(Manager_File.CacheSource.S3, getS3Keys()[3]));
				}
			} else {
				if (getS3Keys()[0] != null) {
					// Even outside the isDuet branch, duet info with the guest role selects the
					// input call with the extra true flag.
					if (getDuetInfo() != null && getDuetInfo().getDuet().mOrder == Role.GUEST.code) {
						player.setInputFileWithFlags("MR", Manager_File.getFileForKey(Manager_File.CacheSource.S3, getS3Keys()[0]), false, true, true);
					} else {
						player.setInputFileWithFlag("MR", Manager_File.getFileForKey(Manager_File.CacheSource.S3, getS3Keys()[0]), false, true);
					}
				}
			}

			if (!prepareForRealEnvironment) {
				String realLyricsKey = "";
				JMLanguage realLyricsLang = null;

				// The lyrics key falls back in this order: the favourites copy (copied into the S3
				// cache), the same favourites check again, a CDN fetch under the current language,
				// then a CDN fetch under the given language. An empty key means nothing has been
				// found yet.
				if (Manager_FavoriteLocalStorage.isDownloaded(getSong())) {
					realLyricsKey =  song.mS3Key_Lyrics.mS3Key;
					realLyricsLang = Tool_App.getCurrentLanguage();

					if (Manager_FavoriteLocalStorage.getFile_FromS3Key(realLyricsKey).exists()) {
						File old = Manager_FavoriteLocalStorage.getFile_FromS3Key(realLyricsKey);
						File newFile = Manager_File.getCacheFile(Manager_File.CacheSource.S3, realLyricsKey);
						Manager_File.copyFile(old.getPath(), newFile.getPath());
					}
				}

				if (realLyricsKey.equalsIgnoreCase("")) {
					if (Manager_FavoriteLocalStorage.isDownloaded(getSong())) {
						realLyricsKey =  song.mS3Key_Lyrics.mS3Key;

						if (Manager_FavoriteLocalStorage.getFile_FromS3Key(realLyricsKey).exists()){
							File old = Manager_FavoriteLocalStorage.getFile_FromS3Key(realLyricsKey);
							File newFile = Manager_File.getCacheFile(Manager_File.CacheSource.S3, realLyricsKey);
							Manager_File.copyFile(old.getPath(), newFile.getPath());
						}
					}
					// This step sets realLyricsLang to the given language even when no key is
					// found.
					realLyricsLang = langFallback;
				}

				if (realLyricsKey.equalsIgnoreCase("")) {
					realLyricsKey = song.mS3Key_Lyrics.mS3Key;

					realLyricsLang = Tool_App.getCurrentLanguage();

					// A false return from the CDN fetch clears the key and language, so the next
					// step can try again.
					if (! Manager_CDN.receiveIfDifferentFromCloudFront(realLyricsKey)) {
						realLyricsKey = "";
						realLyricsLang = null;
					}
				}

				// Tried only when a language was supplied; on success that language becomes the
				// lyrics language.
				if (realLyricsKey.equalsIgnoreCase("") && langFallback != null) {
					realLyricsKey = song.mS3Key_Lyrics.mS3Key;

					if (! Manager_CDN.receiveIfDifferentFromCloudFront(realLyricsKey)) realLyricsKey = "";
					else realLyricsLang = langFallback;
				}

				Log.d("bskim", "s3 : " + song.mS3Key_Lyrics.mS3Key);
				Log.d("bskim", "Manager_File :  " + Manager_File.getCacheFile(Manager_File.CacheSource.S3, realLyricsKey).exists());

				// Japanese handling is turned on only when both the supplied and the resolved
				// language are Japanese.
				player.setLyricsFile(Manager_File.getCacheFile(Manager_File.CacheSource.S3, realLyricsKey), langFallback == JMLanguage.Japanese && realLyricsLang == JMLanguage.Japanese);
			}

			// Both clocks are taken only after every file step has succeeded.
			timing.jmTime = JMDate.getCurrentTime();
			timing.systemTime = System.currentTimeMillis();
		} catch (Throwable ex) {
			// Deletes the cached source file for the current mode from the S3 cache.
			if (isDuet()) {
				if (getS3Keys()[3] != null) {
					Manager_File.getFileForKey(Manager_File.CacheSource.S3, getS3Keys()[3]).delete();
				}
			} else {
				if (getS3Keys()[0] != null) {
					Manager_File.getFileForKey(Manager_File.CacheSource.S3, getS3Keys()[0]).delete();
				}
			}

			try {
				// Builds the log context with the product type first, then the serialized song and
				// record mode when present. Failures while building it are logged separately and
				// do not stop the exit below.
				currentTask = " aSongProductType: " + getSongProductType() + "\n" + currentTask;
				if (song != null) {
					currentTask = currentTask + " aSong: " + song.getSerializedString() + "\n";
				}

				if (getRecordMode().recordMode != null) {
					currentTask = currentTask + " aRecordMode: " + getRecordMode().recordMode.name() + "\n";
				}
			} catch (Throwable inner) {
				JMLog.ex(inner);
			}

			JMLog.ex(ex, currentTask);
			JMProject_AndroidApp.toastL(LSA.Error.FailedByUnknownReason.get());
			getMLActivity().finish();
		}

	}

	@Override
	public void onStateChanged(PlayerController.PlayerState state) {
		// Ordinal 3 starts the recording, ordinal 4 ends the song
		switch (state.ordinal()) {
			case 3:
				this.onRecordStart();
				// reportLayout must already exist, built by getReportLayout, or this line throws.
				this.reportLayout.setRec(true);
				break;
			case 4:
				try {
					// Any exception while filling the bundles is printed and skipped, so the event
					// below is still logged with whatever was set.
					this.analyticsBundle.putInt("headset", isHeadsetConnected() ? 1 : 0);
					if (this.getRecordMode() == RecordOption.OFF) {
						this.analyticsBundle.putString("record_mode", "off");
					} else if (this.getRecordMode() == RecordOption.AUDIO) {
						this.analyticsBundle.putString("record_mode", "audio");
					} else if (this.getRecordMode() == RecordOption.VIDEO_FRONT) {
						this.analyticsBundle.putString("record_mode", "video_front");
					} else if (this.getRecordMode() == RecordOption.VIDEO_BACK) {
						this.analyticsBundle.putString("record_mode", "video_back");
					}

					// With no effects manager, filter and sticker are both none. Otherwise each is
					// none when its id is null and its tag when the id is set.
					if (this.effects == null) {
						this.analyticsBundle.putString("filter", "none");
						this.analyticsBundle.putString("sticker", "none");
						Tool_App.firebasebundle.putString("filter", "none");
						Tool_App.firebasebundle.putString("sticker", "none");
					} else {
						if (this.effects.currentItemId == null) {
							this.analyticsBundle.putString("sticker", "none");
							Tool_App.firebasebundle.putString("sticker", "none");
						} else {
							this.analyticsBundle.putString("sticker", this.effects.currentItemTag);
							Tool_App.firebasebundle.putString("sticker", this.effects.currentItemTag);
						}

						if (this.effects.currentFilterId == null) {
							this.analyticsBundle.putString("filter", "none");
							Tool_App.firebasebundle.putString("filter", "none");
						} else {
							Tool_App.firebasebundle.putString("filter", this.effects.currentFilterTag);
							this.analyticsBundle.putString("filter", this.effects.currentFilterTag);
						}
					}

					if (this.player != null) {
						if (this.player.getSong().mIsUserUpload) {
							Tool_App.firebasebundle.putInt("ugc", 1);
							this.analyticsBundle.putInt("ugc", 1);
						} else {
							Tool_App.firebasebundle.putInt("ugc", 0);
							this.analyticsBundle.putInt("ugc", 0);
						}

						this.analyticsBundle.putString("album_id", String.valueOf(this.player.getSong().mCollection.mCollectionUUID.mUUID));
						this.analyticsBundle.putString("artist_id", String.valueOf(this.player.getSong().mArtist.mArtistUUID.mUUID));
						this.analyticsBundle.putString("song_id", String.valueOf(this.player.getSong().mSongUUID.mUUID));
						// Promotion is recorded only for an active promotion with a positive id.
						if (this.player.getSong().mPromotion != null && this.player.getSong().mPromotion.mPromotionUUID > 0L && this.player.getSong().mPromotion.mIsPromotionIng) {
							this.analyticsBundle.putString("promotion", String.valueOf(this.player.getSong().mPromotion.mPromotionUUID));
						}

						// highlight is 1 for product types 569 and 570. The key prefix is other_
						// for type 557, and also for 570 when highlight is on, otherwise
						// original_. For example, highlight on, type 570 and a found key of 2 give
						// other_2.
						boolean showHighLight = Manager_Pref.CZZ_HighLight.getValue();
						String duetPrefix;
						if (showHighLight) {
							if (this.getSongProductType() != 570 && this.getSongProductType() != 569) {
								this.analyticsBundle.putInt("highlight", 0);
								Tool_App.firebasebundle.putInt("highlight", 0);
							} else {
								this.analyticsBundle.putInt("highlight", 1);
								Tool_App.firebasebundle.putInt("highlight", 1);
							}

							duetPrefix = this.getSongProductType() == 557 || this.getSongProductType() == 570 ? "other_" : "original_";
							duetPrefix = duetPrefix + String.valueOf(Manager_Pref.findProductKey(this.player.getSong().mSongUUID.mUUID, this.getSongProductType()));
							this.analyticsBundle.putString("key", duetPrefix);
						} else {
							duetPrefix = this.getSongProductType() == 557 ? "other_" : "original_";
							duetPrefix = duetPrefix + String.valueOf(Manager_Pref.findProductKey(this.player.getSong().mSongUUID.mUUID, this.getSongProductType()));
							this.analyticsBundle.putString("key", duetPrefix);
						}

						// function is set to none only when tags exist and none of them is a
						// function tag. In the second loop, a later tag of the same kind
						// overwrites an earlier one.
						if (this.player.getSong().mTags != null) {
							boolean hasFunctionTag = false;

							int i;
							for (i = 0; i < this.player.getSong().mTags.size(); ++i) {
								if (this.player.getSong().mTags.get(i).isFunctionTag()) {
									hasFunctionTag = true;
								}
							}

							if (!hasFunctionTag) {
								this.analyticsBundle.putString("function", "none");
							}

							for (i = 0; i < this.player.getSong().mTags.size(); ++i) {
								if ((this.player.getSong().mTags.get(i)).isCountryTag()) {
									this.analyticsBundle.putString("country", String.valueOf((this.player.getSong().mTags.get(i)).mTagName));
								} else if ((this.player.getSong().mTags.get(i)).isFunctionTag()) {
									this.analyticsBundle.putString("function", String.valueOf((this.player.getSong().mTags.get(i)).mTagName));
								} else if ((this.player.getSong().mTags.get(i)).isGenreTag()) {
									this.analyticsBundle.putString("genre", String.valueOf((this.player.getSong().mTags.get(i)).mTagName));
								}
							}
						}

						// The analytics "type" set below uses the duet role. The Firebase "type"
						// set here uses duet mode and audio versus video.
						if (this.player.duetMode) {
							// In duet mode getDuetInfo is dereferenced directly, so a duet player
							// needs duet info.
							if (this.getDuetInfo().getDuet().mPart == SingPart.FreeStyle.code) {
								this.analyticsBundle.putString("duet_part", "free");
							} else if (this.getDuetInfo().getDuet().mPart == SingPart.A.code) {
								this.analyticsBundle.putString("duet_part", "part_a");
							} else if (this.getDuetInfo().getDuet().mPart == SingPart.B.code) {
								this.analyticsBundle.putString("duet_part", "part_b");
							} else {
								this.analyticsBundle.putString("duet_part", "none");
							}

							if (this.getRecordMode() == RecordOption.AUDIO) {
								Tool_App.firebasebundle.putString("type", "audio_host");
							} else {
								Tool_App.firebasebundle.putString("type", "video_host");
							}
						} else {
							this.analyticsBundle.putString("duet_part", "none");
							if (this.getRecordMode() == RecordOption.AUDIO) {
								Tool_App.firebasebundle.putString("type", "audio_solo");
							} else {
								Tool_App.firebasebundle.putString("type", "video_solo");
							}
						}

						if (this.getDuetInfo() != null && this.getDuetInfo().getDuet() != null) {
							if (this.getDuetInfo().getDuet().mOrder == Role.GUEST.code) {
								this.analyticsBundle.putString("type", "guest");
							} else if (this.getDuetInfo().getDuet().mOrder == Role.HOST.code) {
								this.analyticsBundle.putString("type", "host");
							} else {
								this.analyticsBundle.putString("type", "solo");
							}
						} else {
							this.analyticsBundle.putString("type", "solo");
						}
					}

					// punch is always 0 here; contest mirrors ContentStack.contestFlag() as "1" or
					// "0".
					Tool_App.firebasebundle.putInt("punch", 0);
					if (ContentStack.contestFlag()) {
						Tool_App.firebasebundle.putString("contest", "1");
					} else {
						Tool_App.firebasebundle.putString("contest", "0");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				// value is the player duration divided by 1000 and truncated: 185400 gives 185.
				this.analyticsBundle.putLong("value", this.player.getDuration() / 1000L);

				AnalyticsEvents.logEventWithBundle("sing", this.analyticsBundle);

				reportLayout.setRec(false);
				// The result dialog is skipped while a report dialog is open or after back was
				// pressed; an earlier paused dialog reference is dropped first without being
				// dismissed.
				if (reportDialog == null) {
					if (this.pausedDialog != null) {
						this.pausedDialog = null;
					}
					if (!backPressed) {
						SingPausedMain pausedMain = new SingPausedMain(this);
						this.pausedDialog = pausedMain;
						PlayerController scorePlayer = pausedMain.recordParent.player;
						// A score is only given after a minute of singing, and never below 60
						int score = -1;
						if (scorePlayer != null) {
							// The judge is created lazily from the lyrics, in solo mode when the
							// player is not in duet mode and using the last-voice timing pref.
							// Without lyrics no judge exists and the score stays -1.
							if (scorePlayer.scoreJudge == null) {
								if (scorePlayer.lyricsController != null && scorePlayer.lyricsController.lyrics != null) {
									scorePlayer.scoreJudge = new Util_ScoreJudge(!scorePlayer.duetMode,
											Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec.getValue(), scorePlayer.lyricsController.lyrics);
								}
							}
							Util_ScoreJudge judge = scorePlayer.scoreJudge;
							if (judge != null) {
								// For example, 95000 ms elapsed passes 95 seconds, and a total of
								// 42 is raised to 60; under 60000 ms the score stays -1.
								long recordedTime = scorePlayer.elapsedTime;
								if (recordedTime >= 60000L) {
									score = judge.getTotalScore((int) (recordedTime / 1000L));
									if (score < 60) {
										score = 60;
									}
								}
							}
						}
						pausedMain.score = score;
						// The score is saved as the last score, -1 included.
						Manager_Pref.CZZ_Last_Score.setValue(score);
						SNDuet duet = pausedMain.recordParent.getDuetInfo() != null && pausedMain.recordParent.getDuetInfo().getDuet() != null
								? pausedMain.recordParent.getDuetInfo().getDuet() : null;
						SingPausedMainLayout layout = pausedMain.layout;
						int shownScore = pausedMain.score;
						E_SongPartDisplayType displayType = pausedMain.song.mSongPartDisplayType;
						layout.loadingView.setVisibility(View.GONE);
						// Hides the loading view and adds the score view before the dialog is
						// shown.
						layout.scoreLayout.addView(layout.createScoreView(shownScore, duet, displayType, false));
						this.pausedDialog.show();
					}
				}
				break;
		}

	}

	public SeekBar.OnSeekBarChangeListener monitorVolumeListener = new SeekBar.OnSeekBarChangeListener() {
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			// Squares the slider value and divides by 900 for a curved response: 30 gives 1, 60
			// gives 4, 300 gives 100.
			int modifiedProgress = (int) (Math.pow(progress, 2) / 900.0);
			// The live monitor volume changes only for the Oboe recorder on a supporting SDK; the
			// pref is saved in every case.
			if (player.audioRecorder != null && player.audioRecorder instanceof MediaNativeOboeAudioRecorder) {
				if (Build.VERSION.SDK_INT >= MediaNativeOboeAudioRecorder.MONITORING_SUPPORT_SDK_INT) {
					MediaNativeOboeAudioRecorder.nativeEngine.monitorConfig.volume = modifiedProgress;
				}
			}

			Manager_Pref.CPlayer_Singing_VoiceMonitoring_Volume_Int.setValue(modifiedProgress);
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}
	};
	/**
	 * Applies the new tone as the player's trimOffset, then stores it per song and product type in
	 * the last-keys pref and prunes old entries.
	 */
	public SingingMrToneControlLayout.OnToneChangedListener keyChangeListener = new SingingMrToneControlLayout.OnToneChangedListener() {
		public void onToneChanged(int nowTone) {
			SingRecordParent.this.player.trimOffset = nowTone;
			long songUUID = SingRecordParent.this.getSong().mSongUUID.mUUID;
			int songProductType = SingRecordParent.this.getSongProductType();
			SongProductTypeKeys mPlayer_LastKeysForSong_Temp = Manager_Pref.CPlayer_LastKeysForSong.getValue();
			boolean foundVal = false;

			int i;
			SongProductTypeKeys.SongProductTypeKey mSongProductTypeKey;
			for(i = 0; i < mPlayer_LastKeysForSong_Temp.mSongProductTypeKey.size(); ++i) {
				mSongProductTypeKey = mPlayer_LastKeysForSong_Temp.mSongProductTypeKey.get(i);
				// A matching entry takes the new key, and its time is set to one second before
				// now.
				if (mSongProductTypeKey.mSongUUID == songUUID && mSongProductTypeKey.mProductType == songProductType) {
					mSongProductTypeKey.mKey = nowTone;
					mSongProductTypeKey.mLastUpdateTime = JMDate.getCurrentTime() - 1000L;
					foundVal = true;
				}

				// Entries that JMDate.isNotInInterval places outside an 864000000 ms (10-day)
				// window are removed; the --i keeps the loop from skipping the element that shifts
				// into this index.
				if (JMDate.isNotInInterval(mSongProductTypeKey.mLastUpdateTime, 864000000L)) {
					mPlayer_LastKeysForSong_Temp.mSongProductTypeKey.removeElement(mSongProductTypeKey);
					--i;
				}
			}

			// With no match, a new entry stamped with the current time is added; the whole list is
			// then written back.
			if (!foundVal) {
				mSongProductTypeKey = new SongProductTypeKeys.SongProductTypeKey();
				mSongProductTypeKey.mSongUUID = songUUID;
				mSongProductTypeKey.mProductType = songProductType;
				mSongProductTypeKey.mKey = nowTone;
				mSongProductTypeKey.mLastUpdateTime = JMDate.getCurrentTime();
				mPlayer_LastKeysForSong_Temp.mSongProductTypeKey.add(mSongProductTypeKey);
			}

			Manager_Pref.CPlayer_LastKeysForSong.setValue(mPlayer_LastKeysForSong_Temp);
		}
	};
	public RewardedAd interstitialAd = null;
	public EvalDialogBase songFetcher = null;
	public ArEffectManager effects = null;

	/**
	 * The pair of clocks captured in prepareFiles.
	 */
	public class PlaybackTiming {
		public long jmTime;
		public long systemTime;

		public PlaybackTiming() {
		}
	}


	public class HeadsetPlugReceiver extends BroadcastReceiver {
		public HeadsetPlugReceiver() {
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// Pauses only when the state differs from the one sampled in on0Create and recording
			// is on. The headset-plug broadcast is sticky, so it arrives once at registration, and
			// the comparison keeps that first delivery from pausing.
			if (headsetConnected != isHeadsetConnected() && getRecordMode() != RecordOption.OFF) {
				JMProject_AndroidApp.toastL(LSA.My.TheRecordingCanCauseErrosIfEarPhone.get());
				player.pause();
			}

		}
	}

	public class BluetoothRouteReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Connect and disconnect of any Bluetooth link both pause when recording is on; the
			// action must be non-null for this string switch.
			switch (action) {
				case "android.bluetooth.device.action.ACL_CONNECTED":
					if (getRecordMode() != RecordOption.OFF) {
						JMProject_AndroidApp.toastL(LSA.My.TheRecordingCanCauseErrosIfEarPhone.get());
						player.pause();
					}
					break;
				case "android.bluetooth.device.action.ACL_DISCONNECTED":
					if (getRecordMode() != RecordOption.OFF) {
						JMProject_AndroidApp.toastL(LSA.My.TheRecordingCanCauseErrosIfEarPhone.get());
						player.pause();
					}
					break;
				default:
					break;
			}

		}
	}

	public class PhoneCallStateListener extends PhoneStateListener {
		@Override
		public void onCallStateChanged(int callState, String incomingNumber) {
			super.onCallStateChanged(callState, incomingNumber);
			// Only a ringing call pauses, and only when the subclass allows it; CallStateCallback
			// applies the same rule.
			if (callState == TelephonyManager.CALL_STATE_RINGING && canPauseOnCall()) {
				pauseRecording();
			}
		}
	}

	public class CallStateCallback extends TelephonyCallback implements TelephonyCallback.CallStateListener {
		@Override
		public void onCallStateChanged(int callState) {
			if (callState == TelephonyManager.CALL_STATE_RINGING && canPauseOnCall()) {
				pauseRecording();
			}
		}
	}

	/**
	 * Runs 500 ms later. On Wi-Fi it proceeds directly. On mobile data it asks first only when the
	 * data-network pref is on and the song is neither fully cached nor in favourites. With no
	 * network, a favourites copy still proceeds; otherwise a toast is shown.
	 */
	public void start(final MLContent content){
		JMProject_AndroidApp.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (JMProject_AndroidApp.isWifiAvailable()) {
					startWithSpaceCheck(SingRecordParent.this, content, SingRecordParent.this);

				} else if (JMProject_AndroidApp.isNetworkAvailable()) {
					boolean showMobileDataDialog = Manager_Pref.CZZ_Setting_UseDataNetwork.getValue();
					if (showMobileDataDialog) {
						boolean isCacheFileExistForS3Keys;
						SNS3Key[] keys = SingRecordParent.this.getS3Keys();

						try {
							isCacheFileExistForS3Keys = true;

							// Null keys are skipped; the first missing cache file marks the set as
							// not cached, and any exception counts as not cached too.
							for(int i = 0; i < keys.length; ++i) {
								if (keys[i] != null && !Manager_File.getCacheFile(Manager_File.CacheSource.S3, keys[i].mS3Key).exists()) {
									String log_message = "isCacheFileExistForS3Keys S3Key:" + keys[i] + " return false " + i;
									isCacheFileExistForS3Keys = false;
									break;
								}
							}
						} catch (Throwable e) {
							isCacheFileExistForS3Keys = false;
							JMLog.ex(e);
						}

						if (!isCacheFileExistForS3Keys && !Manager_FavoriteLocalStorage.isDownloaded(getSong())) {
							DialogBasic mDialog = new DialogBasic(content);
							String title = LSA.Settings.ThreeG_LTEnetworkSettings.get();
							mDialog.titleView.setText(title);
							mDialog.setContentHtml( LSA.Basic.YouAreCurrentlyNotConnectedToWifi.get());
							mDialog.setOnSubmitListener(new OnDialogResultListener() {
								@Override
								public void onDialogResult(final Dialog__Progenitor dialog) {
									((DialogBasic) dialog).dismiss();
									startWithSpaceCheck(SingRecordParent.this, content, SingRecordParent.this);
								}
							}).show().getDialog().setCanceledOnTouchOutside(false);
						} else {

							startWithSpaceCheck(SingRecordParent.this, content, SingRecordParent.this);
						}
					} else {
						startWithSpaceCheck(SingRecordParent.this, content, SingRecordParent.this);
					}
				} else if (!Manager_FavoriteLocalStorage.isDownloaded(getSong())) {
					JMProject_AndroidApp.toast(LSA.Error.NetworkIsNotAvailable.get());
				} else {
					startWithSpaceCheck(SingRecordParent.this, content, SingRecordParent.this);
				}

			}
		}, 500L);
	}

	/**
	 * Built once and reused afterwards. The title bar shows the song and artist, and its report
	 * button opens DialogReportSong.
	 */
	public View getReportLayout() {
		if (this.reportLayout == null) {
			this.reportLayout = new RecordingTitleBar(this.getMLContent());
			String songName = this.getSong().mSongName;
			String artistName = this.getSong().mArtist.mArtistName;
			this.reportLayout.titleLayout.setTitle(songName);
			this.reportLayout.titleLayout.setArtist(artistName);
			this.reportLayout.setReportClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AnalyticsEvents.logEventWithParam("sing_inquire", Long.toString(getSong().mSongUUID.mUUID));
					SingRecordParent.this.reportPending = true;
					reportDialog = new DialogReportSong(getMLContent());
					SingRecordParent.this.reportDialog.d_submitListener = new OnDialogResultListener() {
						@Override
						public void onDialogResult(Dialog__Progenitor dialog) {
							this.submit();
						}

						public void submit() {
							// Empty text shows a toast and sends nothing. Otherwise the report
							// carries the selected type with the trimmed text, the song UUID and
							// the playback position, and fails early with NETWORK_DISABLE or
							// NO_DATA.
							if (SingRecordParent.this.reportDialog.getEditText().length() > 0) {
								SingingPresenter presenter = SingingPresenter.getInstance((MLContent_Loading) SingRecordParent.this.getMLContent());
								DialogReportSong dialog = SingRecordParent.this.reportDialog;
								String selectedReport = dialog.d_selected_report;
								String text = dialog.getEditText();
								// The player position divided by 1000 and truncated: 73500 gives
								// 73.
								int position = SingRecordParent.this.player.getPosition() / 1000;
								LoadingCallback callback = new ReportLoadingCallback(SingRecordParent.this);
								if (!JMProject_AndroidApp.isNetworkAvailable()) {
									callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
								} else if (presenter.song == null) {
									callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
								} else {
									JMM_Song_Report report = new JMM_Song_Report();
									report.Call_Description = StringUtils.newBuilderPair("SongReportType: ", selectedReport).append(text.trim()).toString();
									report.Call_SongUUID = presenter.song.mSongUUID.mUUID;
									report.Call_Position_Reported = position;
									Tool_App.newJMMTask(report).setResultListener(new SingingPresenter.ReportResultListener(presenter, callback)).start();
								}
							} else {
								JMProject_AndroidApp.toast(LSA2.Song.Report8_2.get());
							}

						}
					};
					SingRecordParent.this.reportDialog.setOnDismissListener(new OnDialogResultListener() {
						@Override
						public void onDialogResult(Dialog__Progenitor dialog) {
							// Clearing reportDialog on dismiss lets the end-of-song dialog appear
							// again.
							this.clearReport();
						}

						public void clearReport() {
							SingRecordParent.this.reportDialog = null;
						}
					});
					SingRecordParent.this.reportDialog.show();
				}
			});
		}

		return this.reportLayout;
	}


}
