/*
 * Base for screens that replay a user's recording. on0Create builds the seek/play controller and
 * the player, and on1Load loads media on a background task, then prepares and optionally starts
 * playback. A recording with a separate recorded track uses a video player, and its readiness is
 * polled. Any other recording uses an audio player and is ready at once. The fields player,
 * playerReady, recordedWithMR and the cached S3 keys and rotation are shared across these steps,
 * and a punch-in/out refresh rebuilds the player and reloads.
 */
package com.sm1.EverySing.GNB00_Singing;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LocalJSON;
import com.sm1.EverySing.Common.asynctask.AsyncTaskIndeterminateDialog;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB00_Singing.view.SingingMixstudioAudioController;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.media.codec.CMCodecFDKAAC;
import com.cyrerio.everysing.server.structure.SNS3Key;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import app.core.audio.AudioLevelListener;
import app.core.audio.PlayerController;
import app.core.audio.PlayerComponent;
import app.core.audio.PlayerException;
import app.core.audio.PlayerListener;
import app.membership.VolumeChangeObserver;

public abstract class SingResultsPlayParent extends MLContent_Loading implements PlayerListener {

	public PlayerController player = null;
	public SingingMixstudioAudioController audioController = null;
    /**
     * This is the track id passed to every per-track call below (source, delay, volume, reverb,
     * effect), so all of them address the same voice track.
     */
    public String trackKey = "ORIGIN_VOICE";

    /**
     * Null means not built yet; getS3Keys fills it on first use and reuses it afterwards.
     */
    public SNS3Key[] s3Keys = null;


    /**
     * Kept in a field so the poller can cancel itself through postCancel.
     */
    public Runnable readyPoller = null;

    public abstract boolean isDuet();

    public abstract SNUserRecorded getUserRecorded();
    public abstract LocalJSON getLocalSetting();
    public abstract boolean shouldAutoPlay();
    public abstract void prepareBluetoothOutput();

    @Override
    public SNSong getSong() {
        return getUserRecorded().mSong;
    }


    /**
     * A value of -1 means not read yet, and any value of 0 or more is returned unchanged on later
     * calls, even for a different file path.
     */
    public int cachedRotation = -1;

    public int getRotation(String iFilePath) {
        // The rotation is read from the MP4 file once. If the read throws, a value is derived from
        // the display orientation instead: 0 gives 0, 1 gives 90, 8 gives 180 and any other value
        // gives 270.
        if(cachedRotation < 0) {
            try {
                cachedRotation = CMCodecFDKAAC.Mp4Source.readRotation(iFilePath);
            } catch(Exception e) {
                JMLog.ex(e);
                // Fall back to a rotation derived from the display orientation
                switch(JMProject_AndroidApp.getDisplayOrientation()) {
                    case 0:
                        cachedRotation = 0;
                        break;
                    case 1:
                        cachedRotation = 90;
                        break;
                    case 8:
                        cachedRotation = 180;
                        break;
                    default:
                        cachedRotation = 270;
                        break;
                }
            }
        }
        return cachedRotation;
    }

    /**
     * Starts true and is set by the loading task: true after loadMedia succeeds, false when it
     * throws.
     */
    public boolean mediaPrepared = true;

    public SNS3Key[] getS3Keys() {
        if(s3Keys == null) {
            s3Keys = buildS3Keys();
        }
        return s3Keys;
    }

    public SNS3Key[] buildS3Keys() {
        // Slot 0 is the song key chosen by highlight preference and product type, and slot 1 is
        // always null. For example, with highlights on and product type 569, slot 0 is the
        // highlight original key. With highlights off, only 557 selects the other-gender key and
        // every other type gets the original.
        SNS3Key[] result = new SNS3Key[2];
        if( Manager_Pref.CZZ_HighLight.get() ) {
			if (getUserRecorded().mSong_ProductType == 557) {
				result[0] = getSong().mS3Key_Song_OtherGender;
			} else if (getUserRecorded().mSong_ProductType == 555) {
				result[0] = getSong().mS3Key_Song_Original;
			} else if (getUserRecorded().mSong_ProductType == 569) {
				result[0] = getSong().mHighlight.mS3Key_Highlight_Song_Original;
			} else {
				result[0] = getSong().mHighlight.mS3Key_Highlight_Song_OtherGender;
			}
		} else {

			if (getUserRecorded().mSong_ProductType == 557) {

				result[0] = getSong().mS3Key_Song_OtherGender;

			} else {

				result[0] = getSong().mS3Key_Song_Original;

			}
		}
        result[1] = null;
        return result;
    }

    public boolean hasRecordedTrack() {
        // True only for a duet whose key array has more than three entries with slot 3 set. The
        // two-entry array built above never meets this, so the recorded-track path depends on
        // s3Keys being supplied another way.
        return isDuet() && getS3Keys().length > 3 && getS3Keys()[3] != null;
    }

    public boolean isRecordedWithoutMR(){
    	if(getUserRecorded().mRecordedWithMR){
            return false;
        }
    	return true;
    }

    public void loadMedia() throws Throwable {
    	// Both guards return silently, so the task still reports success and the post-execute step
    	// goes on with whatever player exists.
    	if(this.getUserRecorded() == null) {
    		return;
    	}

    	if(player == null) {
    		return;
    	}
        if(hasRecordedTrack()) {
            player.setSourceFile(Manager_File.getCacheFile(Manager_File.CacheSource.S3, getS3Keys()[3].mS3Key));


            // Bluetooth mode comes from the global flag only when there is no local setting.
            // Otherwise the local setting's own flag decides.
            if((Tool_App.isSingOnBluetooth && getLocalSetting()==null) || (getLocalSetting() !=null && getLocalSetting().isSingingOnBluetooth)) {
                prepareBluetoothOutput();
                player.setMrEnabled(true);
                player.setAudioSource(trackKey,Manager_MyRecord.getAudioFile(getUserRecorded().mRecordFileName),true);
                player.setEffectDelay(trackKey, getUserRecorded().mMix_Voice_TimingOffsetInMilliSecond);
                // The voice volume is applied 300 ms after the source is set. The player may be
                // destroyed by then, so the callback rechecks for null.
                JMProject_AndroidApp.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(player == null ) return;
                        player.setVolume(trackKey, getUserRecorded().mMix_Voice_VolumePercent);
                    }
                }, 300);
            } else {
                player.setAudioSource(trackKey,Manager_MyRecord.getAudioFile(getUserRecorded().mRecordFileName),true);
                player.setEffectDelay(trackKey, getUserRecorded().mMix_Voice_TimingOffsetInMilliSecond);
            }
        }
        else {
            // A recording made without the accompaniment, or a Bluetooth local setting, takes the
            // full path: Bluetooth output, accompaniment on, voice delay and delayed volume.
            if(isRecordedWithoutMR() || ( getLocalSetting() !=null && getLocalSetting().isSingingOnBluetooth)){
                prepareBluetoothOutput();
                player.setMrEnabled(true);
                player.setAudioSource(trackKey,Manager_MyRecord.getAudioFile(getUserRecorded().mRecordFileName), true);
                player.setEffectDelay(trackKey, getUserRecorded().mMix_Voice_TimingOffsetInMilliSecond);

                JMProject_AndroidApp.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(player == null ) return;
                        player.setVolume(trackKey, getUserRecorded().mMix_Voice_VolumePercent);
                    }
                },300);
                // The client-side mix effects are applied only when that preference is on and the
                // recording was not made with the accompaniment.
                if(Manager_Pref.CZZ_ClientMix.get()&&!getUserRecorded().mRecordedWithMR){
                    player.setMixerReverbs(trackKey,getUserRecorded().mFXType.getReverbs());
                    player.setEffectLevel(trackKey,getUserRecorded().mMix_Voice_VolumePercent);
                    player.setEffectVolume(trackKey,getUserRecorded().mMix_Voice_VolumePercent);
                }
            } else {
                player.setAudioSource(trackKey, Manager_MyRecord.getAudioFile(getUserRecorded().mRecordFileName), true);
            }
        }
        // Reverb is set on every path, including the plain one that only sets the source.
        player.setReverbs(trackKey,getUserRecorded().mFXType.getReverbs());



    }

    @Override
    public void onStateChanged(PlayerController.PlayerState playerState) {

        // Paused and Prepare both show the play image and Playing shows the pause image. Any other
        // state leaves the image unchanged.
        if(playerState==PlayerController.PlayerState.Paused)
        {
            audioController.setPlayPauseImage(true);
        }
        else if(playerState==PlayerController.PlayerState.Playing)
        {
            audioController.setPlayPauseImage(false);
        }
        else if(playerState==PlayerController.PlayerState.Prepare)
        {
            audioController.setPlayPauseImage(true);
        }
    }



    @Override
    public void onError(PlayerComponent error, String msg, PlayerException playerErrorCode) {
        JMProject_AndroidApp.toast(msg);
    }




    @Override
    public void on0Create() {
        super.on0Create();

        audioController = new SingingMixstudioAudioController(getMLActivity());
        audioController.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek. Progress updates pushed by the level listener also
                // move the bar, and without this check they would seek the player back onto
                // itself.
                if (fromUser) {
                    player.seekTo(progress);
                }
            }
        });


        // Cached here so the click handler and post-execute step can test it. The local-setting
        // branches read the recording's flag directly instead.
        recordedWithMR = getUserRecorded().mRecordedWithMR;

        audioController.setOnPlayPauseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accompaniment is first enabled and then disabled again in the same click. With a
                // Bluetooth local setting it is disabled when the recording was made with
                // accompaniment. With only the global Bluetooth flag it is disabled when the
                // recording was made without it.
                if(getLocalSetting() !=null && getLocalSetting().isSingingOnBluetooth) {
                    player.setMrEnabled(true);
                    if (getUserRecorded().mRecordedWithMR) {
                        player.setMrEnabled(false);
                    }
                } else if(Tool_App.isSingOnBluetooth && getLocalSetting() == null){
                    player.setMrEnabled(true);
                    if (!recordedWithMR) {
                        player.setMrEnabled(false);
                    }
                }
                if(player.isPlaying()) {
                    player.pause();
                }
                else if(playerReady)  {
                    player.start();
                }
            }
        });

        // Called last so the player exists before on1Load's background loadMedia, which returns
        // early on a null player.
        initPlayer();

    }


    public AsyncTaskIndeterminateDialog loadingTask = null;

    @Override
    public void on1Load() {
        super.on1Load();

        // An earlier load, for example from a refresh, is cancelled first so two tasks do not load
        // into the same player.
        if(loadingTask != null) {
            loadingTask.cancelAsyncTask();
        }

        AsyncTaskIndeterminateDialog loadingTask = new AsyncTaskIndeterminateDialog(getMLContent()) {
            @Override
            public void task2_InBackground() throws Throwable {
                // Load errors are toasted here and passed on to the post-execute step.
                try {
                    loadMedia();
                    mediaPrepared = true;
                }
                catch(Throwable e) {
                    JMProject_AndroidApp.toast("Set Media Files Error : " + e.getMessage());
                    e.printStackTrace();
                    mediaPrepared = false;
                    // Rethrown so task9_InPostExecute gets the error and closes the screen.
                    throw e;
                }

                if(player == null) {
                    cancelAsyncTask();
                }
            }



            @Override
            public void task9_InPostExecute(Throwable e, boolean isCanceled) {
                super.task9_InPostExecute(e,isCanceled);
                if(isCanceled) {
                    return;
                }

                if(player == null) return;

                // On a task error the player is dropped and the screen closes.
                if(e != null) {
                    player.destroy();
                    player = null;

                    JMProject_AndroidApp.toast(LSA.Error.FailedByUnknownReason.get());
                    JMLog.ex(e);
                    getMLActivity().finish();
                    return;
                }

                player.prepare();

                // With a recorded track, readiness is polled every 500 ms until the player's
                // autoPlayPending becomes true. Only then are the duration and ready flag set and
                // autoplay started. Without a recorded track, this happens immediately.
                if(hasRecordedTrack()) {
                    readyPoller = new Runnable() {
                        @Override
                        public void run() {
                            if(player == null) {
                                // If the player has been destroyed meanwhile, polling stops
                                // without marking the screen ready.
                                JMProject_AndroidApp.postCancel(readyPoller);
                                return;
                            }
                            if(!player.autoPlayPending) {

                                JMProject_AndroidApp.postDelayed(this, 500);
                            } else {
                                JMProject_AndroidApp.postCancel(readyPoller);
                                audioController.setDurationTime(player.getDuration());
                                playerReady = true;

                                if (shouldAutoPlay()) {
                                    player.start();
                                }
                            }
                        }
                    };
                    JMProject_AndroidApp.postDelayed(readyPoller, 500);
                }
                else {
                    audioController.setDurationTime(player.getDuration());
                    playerReady = true;

                    // Accompaniment is enabled before the autoplay Bluetooth checks, which may
                    // turn it off again under the same rules as the play button.
                    player.setMrEnabled(true);

					if( shouldAutoPlay() ) {

						if( getLocalSetting() !=null && getLocalSetting().isSingingOnBluetooth ) {
							if (getUserRecorded().mRecordedWithMR) {
								player.setMrEnabled(false);
							}
						} else if (Tool_App.isSingOnBluetooth && getLocalSetting() == null) {
							if (!recordedWithMR) {
								player.setMrEnabled(false);
							}
						}

						player.start();
					}
                }



                try {
                    // Any observer from an earlier load is unregistered first, so each reload
                    // keeps only one registered.
                    if( settingsObserver != null ) {
                        getMLActivity().getApplicationContext().getContentResolver().unregisterContentObserver(settingsObserver);
                    }
                    settingsObserver = new VolumeChangeObserver(getMLActivity(), new Handler() {
                        @Override
                        public void handleMessage(Message msg) {

                            super.handleMessage(msg);
                            int volume = msg.arg1;

                        }

                    });

                    // The observer is registered on the system settings URI with descendants
                    // included. Its handler receives the new volume in arg1.
                    getMLActivity().getApplicationContext()
                            .getContentResolver().registerContentObserver(
                                    Settings.System.CONTENT_URI, true,
                                    settingsObserver);
                } catch(Exception ex) {
                    ex.printStackTrace();
                }

                if( isCanceled ) {
                    getMLActivity().finish();
                    return;
                }

            }
        };
        this.loadingTask = loadingTask;
        loadingTask.setCancelable2(false);
        loadingTask.setCanceledOnTouchOutside2(false);
        loadingTask.executeAsyncTask();
    }

    @Override
    public void on7Pause() {
        super.on7Pause();
    }

    @Override
    public void on9Destroy() {
        super.on9Destroy();
        // Teardown order is observer, then player, then dialog. Nulling the player stops pending
        // volume callbacks and the ready poller.
        if( settingsObserver != null ) {
            getMLActivity().getApplicationContext().getContentResolver().unregisterContentObserver(settingsObserver);
        }

        if(player != null) {
            player.destroy();
            player = null;
        }

        if( dialog != null ) {
            dialog.dismiss();
            dialog = null;
        }


    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public DialogBasic dialog = null;

    public boolean playerReady = false;

    public ContentObserver settingsObserver = null;

    public boolean recordedWithMR = false;

    @Override
    public void onRefreshContents(int requestCode, Object... args) {
        super.onRefreshContents(requestCode, args);

        // A punch-in/out refresh destroys the current player, builds a new one and reruns the
        // whole load.
        if( requestCode == Tool_App.RefreshContents_PunchInOut ) {
            if( player != null ) {
                player.destroy();
            }

            initPlayer();
            on1Load();
        }
    }


    public final void initPlayer(){

        if(hasRecordedTrack()) {
            // A video controller is used when there is a recorded track and an audio controller
            // otherwise. The audio controller also receives the record mode. Both get the negation
            // of the recording's with-accompaniment flag.
            player = PlayerController.createVideo(this, false, ! getUserRecorded().mRecordedWithMR, true, false);
        }
        else {
            player = PlayerController.createAudio(this,false, getUserRecorded().mRecordMode, ! getUserRecorded().mRecordedWithMR,false);
        }



        // Each new player gets its own listener, so after a refresh the progress bar follows the
        // current player.
        player.store.add(new AudioLevelListener() { //플레이어 프로그레스 업데이트
            @Override
            public void onAudioLevel(float left, float right) {
                // The second value, the play position, is cast to int and used as the progress position.
                audioController.updateProgress((int) right);
            }
        });

    }

    @Override
    public MLContent getMLContent() {
        return this;
    }
}
