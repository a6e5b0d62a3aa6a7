package app.core.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_Singing;
import com.sm1.EverySing.lib.media.CMSoundTouch;
import com.sm1.EverySing.lib.media.MediaAudioMixer;
import com.sm1.EverySing.lib.media.MediaAudioPlayer;
import com.sm1.EverySing.lib.media.MediaAudioRecorder;
import com.sm1.EverySing.lib.media.MediaNativeOboeAudioRecorder;
import com.sm1.EverySing.lib.media.codec.CMCodecFDKAAC;
import com.cyrerio.everysing.server.cserver.util.Util_ScoreJudge;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.structure.E_FXType;
import com.cyrerio.everysing.server.structure.SNReverb;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.network.callback.ResultListener;
import d.n.a.p.audiomix.PcmMixer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements the player, control, state and mixer interfaces itself, so it passes itself as the
 * callback to the recorders, audio player, lyrics controller and mixer it creates.
 */
public class PlayerController implements PlayerComponent, PlayerControl, StateListener, MixerControl
{
    /**
     * Created only by the first constructor, the createVideo path; getPosition and getDuration
     * take its values over the audio player's whenever it is non-null, and destroy nulls it after
     * release.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Always created by the second constructor, and by the first only when isAudio is true.
     * setMrEnabled, setEffectDelay, setReverbs and scoreMicPcm dereference it without a null
     * check, so they need an instance that has one.
     */
    public MediaAudioPlayer audioPlayer;
    /**
     * Either the Oboe-based native recorder or MediaAudioRecorder, or null when the constructor's
     * conditions create neither; lifecycle calls reach it through the PlayerComponent interface.
     */
    public PlayerComponent audioRecorder;
    /**
     * Set only by createMixer, directly or through startMixerWithRetry; the setMixer methods and
     * setOriginVoice do nothing while it is null.
     */
    public MediaAudioMixer mixer;

    public LyricsController lyricsController;

    /**
     * Unknown until init runs; lifecycle methods compare against it before acting and set it
     * before notifying the listener.
     */
    public PlayerState state = PlayerState.Unknown;
    public E_RecordMode recordingType = E_RecordMode.None;
    /**
     * Together with needVoiceInput and recordingType, decides whether init, prepare and start
     * drive the recorder. The recorder runs when this is true and either the test-recorder
     * preference and needVoiceInput are both set or the mode is not Video.
     */
    public boolean useRecorder = false;
    /**
     * createAudio copies its testMode here; scoreMicPcm passes the negation to the score judge,
     * and needsVoiceRecorder reads it.
     */
    public boolean needVoiceInput = false;
    /**
     * When this is set while useRecorder is true, needsVoiceRecorder returns false before it looks
     * at any other flag.
     */
    public boolean finishRecording = false;
    // Set by the duet singing screens; read when the score judge is built after singing.
    public boolean duetMode = false;

    public int trimOffset = 0;

    public HashMap<String,SNReverb[]> reverbMap = new HashMap<>();
    public HashMap<String,Integer> effectDelayMap = new HashMap<>();
    public HashMap<String,Integer> volumeMap = new HashMap<>();

    /**
     * The position that start seeks to when playback starts within the last second of the track; 0
     * means seek to 1 ms instead. init and reset set it back to 0.
     */
    public int resumePosition = 0;
    /**
     * When true, start mutes the MediaPlayer right after starting it; a later setVolume call
     * overrides that.
     */
    public boolean audioFocusMute = false;
    public PlayerListener listener = null;
    /**
     * Set by prepare only on the audio-only path, with an audio player and no MediaPlayer; both
     * constructors clear it.
     */
    public boolean autoPlayPending = false;

    /**
     * Each entry receives (duration, position) on every progress tick while the duration is over
     * 100 ms.
     */
    public ArrayList<AudioLevelListener> store = new ArrayList<>();

    /**
     * Built lazily by scoreMicPcm once lyrics are loaded; reset calls its reset and keeps the
     * instance.
     */
    public Util_ScoreJudge scoreJudge = null;

    /**
     * Used by createVideo. It always creates a MediaPlayer whose prepared callback points back
     * here.
     */
    public PlayerController(boolean isAudio, boolean isLirycs, boolean testMode)
    {
        autoPlayPending = false;

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPreparedListener(this));

        // Without the test-recorder preference this constructor creates no recorder at all. With
        // testMode and the native preference, the Oboe recorder is kept only if it reports itself
        // enabled; otherwise MediaAudioRecorder is used.
        if (Manager_Pref.CZZ_Test_Recorder.get() == true)
        {
            if (testMode == true && Manager_Pref.CPlayer_Native_Enable.get())
            {
                MediaNativeOboeAudioRecorder nativeRecorder = new MediaNativeOboeAudioRecorder(Tool_App.getCurrentMLContent().getMLActivity(), this, this);
                if (nativeRecorder.isTestRecorderEnabled())
                    audioRecorder = nativeRecorder;
                else
                    audioRecorder = new MediaAudioRecorder(this, this);
            }
            else
            {
                audioRecorder = new MediaAudioRecorder(this, this);
            }
        }

        if (isAudio)
        {
            audioPlayer = new MediaAudioPlayer(this);
        }

        if (isLirycs)
        {
            lyricsController = new LyricsController(this);
        }
    }

    /**
     * Used by createAudio. It never creates a MediaPlayer, so time and duration come from the
     * audio player alone. A recorder is considered only when mr is false and the mode is None or
     * Audio, or Video with the test-recorder preference on.
     */
    public PlayerController(boolean mr, E_RecordMode recordingType, boolean isLirycs, boolean testMode)
    {
        autoPlayPending = false;

        audioPlayer = new MediaAudioPlayer(this);

        if (mr == false && (recordingType == E_RecordMode.None || recordingType == E_RecordMode.Audio || (Manager_Pref.CZZ_Test_Recorder.get() == true && recordingType == E_RecordMode.Video)) )
        {
            if (testMode == true && Manager_Pref.CZZ_Test_Recorder.get() == true && Manager_Pref.CPlayer_Native_Enable.get())
            {
                MediaNativeOboeAudioRecorder nativeRecorder = null;
                // For mode None, the native recorder is tried only on SDKs that support
                // monitoring, and this branch has no MediaAudioRecorder fallback, so audioRecorder
                // can stay null.
                if (recordingType == E_RecordMode.None)
                {
                    if (Build.VERSION.SDK_INT >= MediaNativeOboeAudioRecorder.MONITORING_SUPPORT_SDK_INT)
                    {
                        nativeRecorder = new MediaNativeOboeAudioRecorder(Tool_App.getCurrentMLContent().getMLActivity(), this, this);
                        // A static field, set on the class rather than on the new instance.
                        MediaNativeOboeAudioRecorder.bufferingEnabled = false;

                        final AudioManager audio = (AudioManager)Tool_App.getCurrentMLContent().getMLActivity().getSystemService(Context.AUDIO_SERVICE);
                        // Live monitoring is turned on only when audio is not routed to Bluetooth
                        // A2DP.
                        if (audio.isBluetoothA2dpOn() == false)
                        {
                            nativeRecorder.setMonitoring(true);
                        }

                        if (nativeRecorder.isTestRecorderEnabled())
                            audioRecorder = nativeRecorder;
                    }
                }
                else
                {
                    nativeRecorder = new MediaNativeOboeAudioRecorder(Tool_App.getCurrentMLContent().getMLActivity(), this, this);

                    final AudioManager audio = (AudioManager)Tool_App.getCurrentMLContent().getMLActivity().getSystemService(Context.AUDIO_SERVICE);
                    if (audio.isBluetoothA2dpOn() == false)
                    {
                        nativeRecorder.setMonitoring(true);
                    }

                    if (nativeRecorder.isTestRecorderEnabled())
                        audioRecorder = nativeRecorder;
                    else
                        audioRecorder = new MediaAudioRecorder(this, this);
                }
            }
            else
            {
                audioRecorder = new MediaAudioRecorder(this, this);
            }
        }

        if (isLirycs)
        {
            lyricsController = new LyricsController(this);
        }
    }

    /**
     * mr receives !isRecord, so a recorder is built only when isRecord is true, and testMode
     * becomes needVoiceInput. The listener is set before init because init notifies it.
     */
    public static PlayerController createAudio(PlayerListener callback, boolean isRecord, E_RecordMode recordingType, boolean testMode, boolean useLyrics)
    {
        PlayerController controller = new PlayerController(!isRecord, recordingType, useLyrics, testMode);
        controller.useRecorder = isRecord;
        controller.recordingType = recordingType;
        controller.needVoiceInput = testMode;
        controller.listener = callback;
        controller.init();

        return controller;
    }

    /**
     * isMR goes to the isAudio parameter, so the MediaAudioPlayer exists only for MR playback, and
     * needVoiceInput also serves as the constructor's testMode. The mode is fixed to Video.
     */
    public static PlayerController createVideo(PlayerListener callback, boolean isRecord, boolean needVoiceInput, boolean isMR, boolean isLyrics)
    {
        PlayerController controller = new PlayerController(isMR, isLyrics, needVoiceInput);
        controller.useRecorder = isRecord;
        controller.recordingType = E_RecordMode.Video;
        controller.needVoiceInput = needVoiceInput;
        controller.listener = callback;
        controller.init();

        return controller;
    }

    /**
     * Returns 200 when the model string contains any of the four listed fragments and 40 for every
     * other device; matching is by substring, so longer model names that contain a fragment also
     * match.
     */
    public static int getDeviceLatency()
    {
        if(Build.MODEL.contains("F240")) return 200;
        if(Build.MODEL.contains("F160")) return 200;
        if(Build.MODEL.contains("SHV-E110")) return 200;
        if(Build.MODEL.contains("SHV-E370")) return 200;
        return 40;
    }

    /**
     * Sets up the engines, clears resumePosition and moves to Init. Because && binds tighter than
     * ||, the recorder condition reads as (test preference and needVoiceInput) or a non-Video
     * mode, the same test that prepare and start use.
     */
    @Override
    public void init()
    {
        if (audioPlayer != null)
        {
            MediaAudioPlayer audioPlayer = this.audioPlayer;
            audioPlayer.init();
        }

        if (audioRecorder != null)
        {
            if (useRecorder == true && (Manager_Pref.CZZ_Test_Recorder.get() && needVoiceInput == true || recordingType != E_RecordMode.Video) )
                audioRecorder.init();
        }

        resumePosition = 0;

        state = PlayerState.Init;
        listener.onStateChanged(state);
    }

    /**
     * Acts only in Init. The MediaPlayer prepares asynchronously, so Prepare is reported before it
     * is ready; readiness arrives through the MediaPreparedListener set in the constructor.
     */
    @Override
    public void prepare()
    {
        if (state != PlayerState.Init)
            return;

        if (audioPlayer != null)
        {
            MediaAudioPlayer audioPlayer = this.audioPlayer;
            audioPlayer.prepare();

            if (mediaPlayer == null)
                autoPlayPending = true;
        }

        if (mediaPlayer != null)
        {
            try
            {
                // prepareAsync throws IllegalStateException when the MediaPlayer is in the wrong
                // state, for example before setSourceFile; here that is only logged.
                mediaPlayer.prepareAsync();
            }
            catch (IllegalStateException e)
            {
                e.printStackTrace();
            }
        }

        if (audioRecorder != null)
        {
            if (useRecorder == true && (Manager_Pref.CZZ_Test_Recorder.get() && needVoiceInput == true || recordingType != E_RecordMode.Video) )
            {
                try
                {
                    audioRecorder.prepare();
                }
                catch (IOException e)
                {
                    // A recorder that fails to prepare leaves the state at ExceptionOccurred and
                    // never reaches Prepare, so a later start is ignored.
                    this.onFatalException(PlayerException.ErrorSource.Player, "mMediaAudioRecorder prepare", new IllegalStateException("Do not set Input file " + state));
                    e.printStackTrace();
                    return;
                }
            }
        }

        state = PlayerState.Prepare;
        listener.onStateChanged(state);
        // elapsedTime starts again at zero for each prepared session.
        elapsedTime = 0;
    }

    /**
     * Cancels the pending progressTask through postCancel and then posts it again 50 ms later;
     * every applied seek and every tick call it to keep the loop going.
     */
    public void scheduleProgress()
    {
        JMProject_AndroidApp.postCancel(progressTask);
        JMProject_AndroidApp.postDelayed(progressTask, 50);
    }

    /**
     * Marks the start of the current interval; pause and stop add the time since this mark to
     * elapsedTime.
     */
    public final void markResumeTime()
    {
        resumeTime = JMDate.getCurrentTime();
    }

    /**
     * Accepts Prepare or Paused and refuses to start while the duration is under 10 ms, which
     * getDuration reports until a source has a length.
     */
    @Override
    public void start()
    {
        if (state != PlayerState.Prepare && state != PlayerState.Paused)
            return;

        int duration = getDuration();
        if (duration < 10)
            return;

        // Set before the engines start; if the recorder then fails, onFatalException overwrites it
        // with ExceptionOccurred.
        state = PlayerState.Playing;

        int position = getPosition();
        duration = getDuration();
        if (duration > 100)
        {
            // Example: with a duration of 180000 and a position of 179500, the position is past
            // 179000, so playback rewinds to resumePosition or, when that is 0, to 1 ms.
            if (position > duration - 1000)
            {
                if (resumePosition > 0)
                {
                    seekTo(resumePosition);
                }
                else
                {
                    seekTo(1);
                }
            }
        }

        if (audioPlayer != null)
        {
            try
            {
                MediaAudioPlayer audioPlayer = this.audioPlayer;
                audioPlayer.start();
            }
            catch (IllegalStateException e)
            {
                e.printStackTrace();
            }
        }

        if (mediaPlayer != null)
        {
            try
            {
                mediaPlayer.start();

                // The mute applies only to the MediaPlayer and is set after start; the audio
                // player's levels are left as they are.
                if (audioFocusMute)
                {
                    mediaPlayer.setVolume(0, 0);
                }
            }
            catch (IllegalStateException e)
            {
                e.printStackTrace();
            }
        }

        if (audioRecorder != null)
        {
            if (useRecorder == true && (Manager_Pref.CZZ_Test_Recorder.get() && needVoiceInput == true || recordingType != E_RecordMode.Video) )
            {
                try
                {
                    audioRecorder.start();
                }
                catch (IOException e)
                {
                    // A recorder that can't start puts the controller in ExceptionOccurred and
                    // returns before Playing is reported, as a failed prepare does.
                    this.onFatalException(PlayerException.ErrorSource.Recorder, "mMediaAudioRecorder start", e);
                    e.printStackTrace();
                    return;
                }
            }
        }

        // Playing is reported only after every engine has started; then the time mark is set and
        // the 50 ms progress loop begins.
        listener.onStateChanged(state);
        markResumeTime();
        scheduleProgress();
    }

    /**
     * Acts only from Playing: it pauses the recorder, stops the audio player's threads, pauses the
     * MediaPlayer and then reports Paused.
     */
    @Override
    public void pause()
    {
        if (state != PlayerState.Playing)
            return;

        if (audioRecorder != null)
        {
            audioRecorder.pause();
        }

        if (audioPlayer != null)
        {
            MediaAudioPlayer audioPlayer = this.audioPlayer;
            audioPlayer.stopThreads();
        }

        if (mediaPlayer != null)
        {
            mediaPlayer.pause();
        }

        // Adds the interval just played: a start at 1000 ms and a pause at 4000 ms add 3000.
        elapsedTime += JMDate.getCurrentTime() - resumeTime;
        markResumeTime();

        state = PlayerState.Paused;
        listener.onStateChanged(state);
    }

    /**
     * Shared state that lets seekTo merge rapid seeks: the time of the last applied seek, the
     * latest requested target (kept after it is applied) and the single delayed retry, if any.
     */
    public long lastSeekTime = -1;
    public int seekTarget = -1;
    public Runnable pendingSeek = null;
    /**
     * A call within 80 ms after the last applied seek only records the target and schedules one
     * retry. Example: seekTo(5000) at 1000 ms applies; seekTo(6000) at 1030 and seekTo(7000) at
     * 1050 only update seekTarget; the retry at about 1110 is past 1080, so it applies 7000. A
     * call at the very same millisecond is not merged, because the test is strict.
     */
    public void seekTo(int position)
    {
        long currentTime = JMDate.getCurrentTime();
        // seeks arriving within 80 ms of the last one are coalesced into one delayed seek
        if (lastSeekTime < currentTime && currentTime < lastSeekTime + 80)
        {
            if (position >= 0)
                seekTarget = position;

            if (pendingSeek == null)
            {
                pendingSeek = new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Cleared before the retry runs, so that a later burst can schedule a new
                        // retry.
                        pendingSeek = null;
                        // -1 applies the stored seekTarget without replacing it.
                        seekTo(-1);
                    }
                };

                JMProject_AndroidApp.postDelayed(pendingSeek, 80);
            }

            return;
        }

        lastSeekTime = currentTime;

        if (position >= 0)
            seekTarget = position;

        // Nothing is applied until some non-negative target has been given; a negative first call
        // only restarts the progress loop.
        if (seekTarget >= 0)
        {
            if (audioPlayer != null)
            {
                MediaAudioPlayer audioPlayer = this.audioPlayer;
                audioPlayer.setPosition(seekTarget);
            }

            if (mediaPlayer != null)
            {
                mediaPlayer.seekTo(seekTarget);
            }
        }

        scheduleProgress();
    }

    /**
     * Acts only from Paused, so a playing session must be paused first; a call while Playing does
     * nothing.
     */
    @Override
    public void stop()
    {
        if (state != PlayerState.Paused)
            return;

        if (audioPlayer != null)
        {
            audioPlayer.stopThreads();
        }

        if (mediaPlayer != null)
        {
            mediaPlayer.stop();
        }

        if (audioRecorder != null)
        {
            try
            {
                // A failed recorder stop is only logged; the state still becomes Stopped.
                audioRecorder.stop();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        elapsedTime += JMDate.getCurrentTime() - resumeTime;
        markResumeTime();

        state = PlayerState.Stopped;
        listener.onStateChanged(state);
    }

    /**
     * Runs in any state and returns to Prepare, not Init, so the source setters, which require
     * Init, are no-ops afterwards.
     */
    @Override
    public void reset()
    {
        resumePosition = 0;

        if (scoreJudge != null)
        {
            scoreJudge.reset();
        }

        if (audioPlayer != null)
        {
            MediaAudioPlayer audioPlayer = this.audioPlayer;
            audioPlayer.reset();
        }

        if (mediaPlayer != null)
        {
            mediaPlayer.reset();
        }

        if (mixer != null)
        {
            try
            {
                mixer.reset();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        if (audioRecorder != null)
        {
            // The recorder is reset only with the test-recorder preference or in Audio mode.
            if (Manager_Pref.CZZ_Test_Recorder.get() || recordingType == E_RecordMode.Audio)
            {
                try
                {
                    audioRecorder.reset();
                }
                catch (IOException e)
                {
                    this.onFatalException(PlayerException.ErrorSource.Player, "mMediaAudioRecorder reset", new IllegalStateException("Do not reset " + state));
                    e.printStackTrace();
                }
            }
        }

        state = PlayerState.Prepare;
        listener.onStateChanged(state);
        elapsedTime = 0;
    }

    /**
     * Releases the engines, nulls their references and reports Destroyed, which also ends the
     * progress loop at its next tick.
     */
    @Override
    public void destroy()
    {
        try
        {
            if (audioPlayer != null)
            {
                audioPlayer.destroy();
                audioPlayer = null;
            }

            if (mediaPlayer != null)
            {
                mediaPlayer.release();
                mediaPlayer = null;
            }

            if (mixer != null)
            {
                mixer.destroy();
                mixer = null;
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        // Has its own try, so an IOException from the earlier engines does not keep the recorder
        // from being destroyed.
        if (audioRecorder != null)
        {
            try
            {
                audioRecorder.destroy();
                audioRecorder = null;
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        state = PlayerState.Destroyed;
        listener.onStateChanged(state);
    }

    /**
     * Acts only in Init and only on the MediaPlayer; an IOException is reported through
     * onFatalException rather than rethrown.
     */
    public void setSourceFile(File file) throws IOException
    {
        if (state != PlayerState.Init)
            return;

        try
        {
            if (mediaPlayer != null)
                mediaPlayer.setDataSource(file.getPath());
        }
        catch (IOException e)
        {
            this.onFatalException(PlayerException.ErrorSource.Player, "mMediaAudioPlayer setInputFile", new IllegalStateException("Do not set Input file " + state));
            e.printStackTrace();
        }
    }

    /**
     * Loads file as track key into the audio player, in Init only. Both branches load the same
     * way; with isMR the player's needsReset is also set. The trailing 0 is the argument that
     * setSongMr fills with a speed.
     */
    public void setInputFileWithFlag(String key, File file, boolean shouldBufferingRecord, boolean isMR) throws IOException
    {
        if (state != PlayerState.Init)
            return;

        try
        {
            if (audioPlayer != null)
            {
                if (isMR)
                {
                    MediaAudioPlayer audioPlayer = this.audioPlayer;
                    audioPlayer.loadDecoder(key, file, shouldBufferingRecord, 0);
                    audioPlayer.needsReset = isMR;
                }
                else
                {
                    audioPlayer.loadDecoder(key, file, shouldBufferingRecord, 0);
                }
            }
        }
        catch (IOException e)
        {
            this.onFatalException(PlayerException.ErrorSource.Player, "mMediaAudioPlayer setInputFile", new IllegalStateException("Do not set Input file " + state));
            e.printStackTrace();
        }
    }

    /**
     * Works like setInputFileWithFlag, and for MR tracks it also sets the audio player's
     * monitoring to isPlayerMonitor.
     */
    public void setInputFileWithFlags(String key, File file, boolean shouldBufferingRecord, boolean isMR, boolean isPlayerMonitor) throws IOException
    {
        if (state != PlayerState.Init)
            return;

        try
        {
            if (audioPlayer != null)
            {
                if (isMR)
                {
                    MediaAudioPlayer audioPlayer = this.audioPlayer;
                    audioPlayer.loadDecoder(key, file, shouldBufferingRecord, 0);
                    audioPlayer.needsReset = isMR;
                    audioPlayer.monitoring = isPlayerMonitor;
                }
                else
                {
                    audioPlayer.loadDecoder(key, file, shouldBufferingRecord, 0);
                }
            }
        }
        catch (IOException e)
        {
            this.onFatalException(PlayerException.ErrorSource.Player, "mMediaAudioPlayer setInputFile", new IllegalStateException("Do not set Input file " + state));
            e.printStackTrace();
        }
    }

    /**
     * Sets the "MR" track to level 100 or silences it at 0; the audio player must exist.
     */
    public void setMrEnabled(boolean enabled)
    {
        MediaAudioPlayer audioPlayer = this.audioPlayer;
        if (enabled)
        {
            audioPlayer.setEffectLevel("MR", 100);
        }
        else
        {
            audioPlayer.setEffectLevel("MR", 0);
        }
    }

    /**
     * Wall-clock counters: elapsedTime adds up the intervals measured by pause and stop, and
     * prepare and reset set it back to 0.
     */
    public long resumeTime = 0;
    public long elapsedTime = 0;
    /**
     * Stops for good after Destroyed or ExceptionOccurred and keeps polling while in Init.
     * Otherwise it reschedules itself every 50 ms while Playing, or while the duration is still
     * under 100 ms.
     */
    public Runnable progressTask = new Runnable()
    {
        @Override
        public void run()
        {
            if (state == PlayerState.Destroyed || state == PlayerState.ExceptionOccurred)
                return;

            if (state == PlayerState.Init)
            {
                scheduleProgress();
                return;
            }

            int position = getPosition();

            int duration = getDuration();
            // With reserveAfterLogin set, playback is cut at 45 s: a 200000 ms song pauses once
            // the position reaches 44900.
            if (Manager_Singing.reserveAfterLogin)
            {
                if (duration > 45000)
                    duration = 45000;
            }

            if (duration > 100)
            {
                // When both players run, a drift of more than one second moves the audio player to
                // the MediaPlayer's time: 61500 against 60000 is corrected, 60800 against 60000 is
                // not.
                if (audioPlayer != null && mediaPlayer != null)
                {
                    int playerTime = audioPlayer.getPlaybackTime();
                    int mediaTime = mediaPlayer.getCurrentPosition();
                    if (Math.abs(playerTime - mediaTime) > 1000)
                    {
                        audioPlayer.setPosition(mediaTime);
                    }
                }

                // Pauses within the last 100 ms; pause changes the state, so the rescheduling
                // below stops unless the duration is still under 100.
                if (position >= duration - 100)
                {
                    pause();
                }

                int size = store.size();
                for (int i = 0; i < size; i++)
                {
                    AudioLevelListener listener = store.get(i);
                    listener.onAudioLevel(duration, position);
                }
            }

            if (duration < 100 || isPlaying())
                scheduleProgress();
        }
    };

    /**
     * The MediaPlayer's position replaces the audio player's when both exist, and the result is
     * clamped to 0..getDuration(), so it stays 0 until a duration is known.
     */
    public int getPosition()
    {
        int position = 0;
        if (audioPlayer != null)
            position = audioPlayer.getPlaybackTime();

        if (mediaPlayer != null)
            position = mediaPlayer.getCurrentPosition();

        if (position < 0)
            position = 0;
        else if (position > getDuration())
            position = getDuration();

        return position;
    }

    /**
     * A cachedDuration below 0 means it has not been computed yet. It is computed once both the
     * decoders and the reverb mixer exist, as the length of the shortest track in milliseconds.
     */
    public int getDuration()
    {
        int duration = 0;
        if (audioPlayer != null)
        {
            MediaAudioPlayer audioPlayer = this.audioPlayer;
            if (audioPlayer.cachedDuration < 0)
            {
                HashMap<String, CMCodecFDKAAC.AacDecoderBase> decoders = audioPlayer.decoders;
                if (decoders != null && audioPlayer.reverb != null)
                {
                    // Starting from MAX_VALUE lets Math.min pick the shortest track: with blocks
                    // of b ms, tracks of 4000 and 4100 blocks give 4000·b.
                    audioPlayer.cachedDuration = Integer.MAX_VALUE;
                    for (String key : decoders.keySet())
                    {
                        if (audioPlayer.decoders.get(key) != null)
                        {
                            // PCM block count converted to milliseconds
                            int blockCount = audioPlayer.decoders.get(key).getPCMBlockCount();
                            audioPlayer.cachedDuration = Math.min(audioPlayer.cachedDuration, (int)(blockCount * PcmMixer.PCM_BLOCK_MILLISECOND));
                        }
                    }
                }
            }

            // If no decoder contributed, the value is still huge; anything at or above this bound
            // goes back to -1, so the next call tries again.
            if (audioPlayer.cachedDuration >= 536870911)
                audioPlayer.cachedDuration = -1;

            duration = audioPlayer.cachedDuration;
        }

        // The MediaPlayer's duration overrides the audio player's.
        if (mediaPlayer != null)
            duration = mediaPlayer.getDuration();

        if (duration < 0)
            duration = 0;

        return duration;
    }

    /**
     * Returns the last delay set for key, or 0 when none was set or a null was stored.
     */
    public int getEffectDelay(String key)
    {
        if (effectDelayMap.containsKey(key) && effectDelayMap.get(key) != null)
        {
            return effectDelayMap.get(key);
        }

        return 0;
    }

    /**
     * Keeps the delay even before the reverb mixer exists, and applies it as that mixer's offset
     * for key when it does; audioPlayer must not be null.
     */
    public void setEffectDelay(String key, int value)
    {
        effectDelayMap.put(key, value);

        PcmMixer mixer = audioPlayer.reverb;
        if (mixer != null)
        {
            mixer.setOffset(key, value);
        }
    }

    /**
     * Volume is a percentage. The audio player gets it per key, while the MediaPlayer maps it to
     * one 0.0–1.0 gain for both channels, so 75 becomes 0.75 whatever the key.
     */
    public void setVolume(String key, int volume)
    {
        volumeMap.put(key, volume);

        if (audioPlayer != null)
        {
            audioPlayer.setEffectLevel(key, volume);
        }

        if (mediaPlayer != null)
        {
            float volLevel = volume / 100.0f;
            mediaPlayer.setVolume(volLevel, volLevel);
        }
    }

    /**
     * Keys that were never set default to 100, the full level.
     */
    public int getVolume(String key)
    {
        if (volumeMap.containsKey(key) && volumeMap.get(key) != null)
        {
            return volumeMap.get(key);
        }

        return 100;
    }

    /**
     * Takes effect only when the recorder is the native Oboe one on an SDK that supports
     * monitoring. It writes the taps into the static reverbProcessor's settings.
     */
    public void setFxType(E_FXType e_fxType)
    {
        if (audioRecorder != null && audioRecorder instanceof MediaNativeOboeAudioRecorder)
        {
            if (Build.VERSION.SDK_INT >= MediaNativeOboeAudioRecorder.MONITORING_SUPPORT_SDK_INT)
            {
                ReverbHolder effectHolder = MediaNativeOboeAudioRecorder.reverbProcessor;
                SNReverb[] datas = e_fxType.getReverbs();
                // FX types without preset reverbs get taps built from the user delay and decrease
                // preferences, the same way setReverbsWithDelay builds them.
                if (datas == null)
                {
                    JMVector<SNReverb> vReverb = new JMVector<>(SNReverb.class);
                    float curDecay = 1.0f;
                    int ndx = 0;
                    for (; ; )
                    {
                        curDecay *= Manager_Pref.CPlayer_Mix_Last_FXType_User_Decrease.get();
                        if (curDecay < 0.001)
                        {
                            break;
                        }

                        ndx++;
                        SNReverb rv = new SNReverb(Manager_Pref.CPlayer_Mix_Last_FXType_User_Delay.get() * ndx, curDecay);
                        vReverb.add(rv);
                    }

                    SNReverb[] reverbs = new SNReverb[vReverb.size()];
                    vReverb.toArray(reverbs);

                    datas = reverbs;
                }

                effectHolder.settings.reverbs = datas;
            }
        }
    }

    /**
     * Builds and stores the taps through setReverbsWithDelay with the user preferences, then
     * pushes the stored entry to the audio player's mixer again; audioPlayer must not be null.
     */
    public void setReverbs(String key, SNReverb[] datas)
    {
        setReverbsWithDelay(key, datas, Manager_Pref.CPlayer_Mix_Last_FXType_User_Delay.get(), Manager_Pref.CPlayer_Mix_Last_FXType_User_Decrease.get());

        PcmMixer mixer = audioPlayer.reverb;
        if (mixer != null)
        {
            mixer.setReverbs(key, reverbMap.get(key));
        }
    }

    /**
     * A null datas becomes an echo chain: tap n has delay delay·n and decay srcDecay^n, and taps
     * are added while the decay stays at or above 0.001. With 100 and 0.5 this gives nine taps,
     * the last at 900 ms with 0.00195, since 0.5^10 is below the limit. The loop ends only for
     * srcDecay below 1; a factor of 0 gives an empty array.
     */
    public void setReverbsWithDelay(String key, SNReverb[] datas, int delay, float srcDecay)
    {
        if (datas == null)
        {
            JMVector<SNReverb> vReverb = new JMVector<>(SNReverb.class);
            float curDecay = 1.0f;
            int ndx = 0;
            for (; ; )
            {
                curDecay *= srcDecay;
                if (curDecay < 0.001)
                {
                    break;
                }

                ndx++;
                SNReverb rv = new SNReverb(delay * ndx, curDecay);
                vReverb.add(rv);

            }

            SNReverb[] reverbs = new SNReverb[vReverb.size()];
            vReverb.toArray(reverbs);

            datas = reverbs;
        }

        // Stored whether or not the mixer exists, and this stored entry is what setReverbs pushes
        // afterwards.
        reverbMap.put(key, datas);

        PcmMixer mixer = audioPlayer.reverb;
        if (mixer != null)
        {
            mixer.setReverbs(key, datas);
        }
    }

    /**
     * Skipped when there is no lyrics controller; an IOException while loading becomes a fatal
     * error.
     */
    public void setLyricsFile(File file, boolean isPosting)
    {
        if (this.lyricsController != null)
        {
            try
            {
                this.lyricsController.setLyricsFile(file, isPosting);
            }
            catch (java.io.IOException e)
            {
                this.onFatalException(PlayerException.ErrorSource.Player, "mMediaLyricsController setLyricsFile", new IllegalStateException("Do not set Input file " + state));
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the start time of the first lyric line, or 0 when there are no lines or no
     * controller.
     */
    public long getFirstLyricTime()
    {
        if (this.lyricsController != null && lyricsController.startTimes.size() > 0)
        {
            return lyricsController.startTimes.get(0).mStartTime;
        }

        return 0;
    }

    /**
     * The judge is built on the first call after lyrics are available, with !needVoiceInput and
     * the user timing preference; buffers that arrive before then are dropped. Each buffer is
     * stamped 700 ms before the audio player's time, so playback at 12000 ms files it at 11300.
     */
    public void scoreMicPcm(short[] pcm)
    {
        if (scoreJudge == null)
        {
            if (lyricsController != null && lyricsController.lyrics != null)
            {
                scoreJudge = new Util_ScoreJudge(false == needVoiceInput, Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec.get(), lyricsController.lyrics);
            }
        }

        if (scoreJudge != null)
        {
            int time = audioPlayer.getPlaybackTime() - 700;
            scoreJudge.appendMicPCM(time, pcm);
        }
    }

    /**
     * Delegates to the listener, which must be set.
     */
    public SNSong getSong()
    {
        return listener.getSong();
    }

    /**
     * Loads the cached MR file for song and key as the "MR" track at the given speed; any failure,
     * including a null audio player, is only logged.
     */
    public void setSongMr(SNSong song, int key, int speed)
    {
        try{
            String mrFileName = CMSoundTouch.getMrFileName(song, key);
            File mrFile = Manager_File.getCacheFile(Manager_File.CacheSource.S3, mrFileName);
            audioPlayer.loadDecoder("MR",mrFile, false,speed);

        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Either value of isLatencyEnable loads the same cached MR file as "MR" at the given speed,
     * and every failure is only logged.
     */
    public void setSongMrWithCheck(SNSong song, int key, int speed, boolean isLatencyEnable)
    {
        try{

            if(isLatencyEnable)
            {
                String mrFileName = CMSoundTouch.getMrFileName(song, key);
                File mrFile = Manager_File.getCacheFile(Manager_File.CacheSource.S3, mrFileName);
                audioPlayer.loadDecoder("MR",mrFile, false,speed);
            }
            else
            {
                String mrFileName = CMSoundTouch.getMrFileName(song, key);
                File mrFile = Manager_File.getCacheFile(Manager_File.CacheSource.S3, mrFileName);
                audioPlayer.loadDecoder("MR",mrFile, false,speed);
            }

        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Plays the audio part of a user posting as the "MR" track and turns on the audio player's
     * monitoring.
     */
    public void setPostingAudio(SNUserPosting post)
    {
        try{
            String mrFileName = CMSoundTouch.getPostingFileName(post.mS3Key_AudioPart);

            File mrFile = Manager_File.getCacheFile(Manager_File.CacheSource.S3, mrFileName);
            audioPlayer.loadDecoder("MR",mrFile, false,0);
            audioPlayer.monitoring = true;
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Loads the MR file into the mixer instead of the audio player, with monitoring off; nothing
     * happens until a mixer has been created.
     */
    public void setMixerSongMr(SNSong song, int key, int speed)
    {
        try
        {
            if(mixer != null)
            {
                String mrFileName = CMSoundTouch.getMrFileName(song, key);
                mixer.loadDecoder("MR", Manager_File.getCacheFile(Manager_File.CacheSource.S3, mrFileName), false, speed);
                mixer.monitoring = false;
            }
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Mixer version of setPostingAudio, with monitoring on.
     */
    public void setMixerPostingAudio(SNUserPosting post)
    {
        try
        {
            if(mixer != null)
            {
                String mrFileName = CMSoundTouch.getPostingFileName(post.mS3Key_AudioPart);
                mixer.loadDecoder("MR", Manager_File.getCacheFile(Manager_File.CacheSource.S3, mrFileName), false, 0);
                mixer.monitoring = true;
            }
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new mixer bound to this controller, initialises it and replaces any earlier
     * reference.
     */
    public void createMixer()
    {
        mixer = new MediaAudioMixer(this);
        mixer.init();
    }

    /**
     * The ORIGIN_VOICE offset is set before loadDecoder, and the mixer is prepared right after;
     * IOExceptions are only logged.
     */
    public void setOriginVoice(File file)
    {
        try
        {
            if (mixer != null)
            {
                mixer.offsetMap.put("ORIGIN_VOICE", 0);
                mixer.loadDecoder("ORIGIN_VOICE", file, true, 0);
                mixer.prepare();
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Unlike setReverbsWithDelay, a null reverbs gives exactly ten taps however small they get,
     * each delay·(i+1) with decay srcDecay^(i+1); with 100 and 0.5 the last tap is 1000 ms at
     * about 0.00098. These are written straight into the channel's state, and only if that channel
     * already exists. Non-null arrays go through the mixer's setReverbs.
     */
    public void setMixerReverbs(String key, SNReverb[] reverbs)
    {
        if (mixer == null || mixer.reverb == null)
            return;

        if (reverbs == null)
        {
            int delay = Manager_Pref.CPlayer_Mix_Last_FXType_User_Delay.get();
            float srcDecay = Manager_Pref.CPlayer_Mix_Last_FXType_User_Decrease.get();

            PcmMixer pcmMixer = mixer.reverb;
            if (pcmMixer.channels != null && pcmMixer.channels.size() > 0 && pcmMixer.channels.containsKey(key))
            {
                // ten taps, each decayed by srcDecay again
                SNReverb[] taps = new SNReverb[10];
                for (int i = 0; i < 10; i++)
                {
                    taps[i] = new SNReverb(delay * (i + 1), (float)Math.pow(srcDecay, i + 1));
                }
                reverbs = taps;

                PcmMixer.ChannelState channel = pcmMixer.channels.get(key);
                if (channel != null)
                {
                    channel.reverbs = reverbs;
                }
            }
        }
        else
            mixer.reverb.setReverbs(key, reverbs);
    }

    /**
     * Checks both the mixer and its reverb mixer; setEffectLevel makes the same call but needs
     * reverb to be non-null.
     */
    public void setEffectVolume(String id, int volume)
    {
        if (mixer != null)
        {
            if (mixer.reverb != null)
            {
                mixer.reverb.setVolume(id, volume);
            }
        }
    }

    public void setEffectLevel(String id, int level)
    {
        if (mixer != null)
        {
            mixer.reverb.setVolume(id, level);
        }
    }

    /**
     * Interface form of loading a track: Init only, audio player only, with failures reported as
     * fatal.
     */
    @Override
    public void setAudioSource(String id, File file, boolean codec) throws IOException
    {
        if (state != PlayerState.Init)
            return;

        try
        {
            if (audioPlayer != null)
            {
                audioPlayer.loadDecoder(id, file, codec, 0);
            }
        }
        catch (IOException e)
        {
            this.onFatalException(PlayerException.ErrorSource.Player, "mMediaAudioPlayer setInputFile", new IllegalStateException("Do not set Input file " + state));
            e.printStackTrace();
        }
    }

    /**
     * Creates the mixer if needed, attaches listener and starts it. Each IOException retries
     * recursively, so retry 2 allows three attempts; after the last failure the exception message
     * goes to listener.setMessage.
     */
    public void startMixerWithRetry(final ResultListener listener, final int retry)
    {
        try
        {
            if (mixer == null)
                createMixer();

            mixer.listener = listener;
            mixer.start();
        }
        catch (IOException e)
        {
            if (retry <= 0)
            {
                listener.setMessage(e.getMessage());
            }
            else
            {
                startMixerWithRetry(listener, retry - 1);
            }
            e.printStackTrace();
        }
    }

    /**
     * Flushes synchronously, then posts MixerFlushTask to a Handler bound to the calling thread's
     * Looper, so it must be called from a thread that has one, such as the main thread.
     */
    public void flushMixer()
    {
        if (mixer != null)
        {
            final MediaAudioMixer playerMixer = this.mixer;
            playerMixer.flush();

            Handler handler = new Handler();
            handler.post(new MixerFlushTask(playerMixer));
        }
    }

    public void stopMixer()
    {
        try
        {
            if (mixer != null)
                mixer.stop();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Unknown before init, then Init, Prepare, Playing, Paused and Stopped in call order;
     * progressTask stops for good at Destroyed or ExceptionOccurred.
     */
    public static enum PlayerState
    {
        Unknown,
        Init,
        Prepare,
        Playing,
        Paused,
        Stopped,
        Destroyed,
        ExceptionOccurred
    }

    public boolean isPlaying()
    {
        return (state == PlayerState.Playing);
    }

    /**
     * Moves to ExceptionOccurred without calling onStateChanged and reports through
     * listener.onError instead. The title depends on the ordinal of the error source, so
     * reordering that enum changes the message; ordinals 3 and 4 and any above 5 get the
     * environmental error.
     */
    public void onFatalException(PlayerException.ErrorSource eErrorSource, String loc, Throwable throwable)
    {
        Log.e("PLAYERLOG", "onFatalException pType : " + eErrorSource + " / Throwable : " + throwable.getMessage());

        state = PlayerState.ExceptionOccurred;

        String title;
        switch (eErrorSource.ordinal())
        {
            case 0:
                title = LSA.Error.UnknownError.get();
                break;

            case 1:
                title = LSA.Error.PlayError.get();
                break;

            case 2:
                title = LSA.Error.RecordingError.get();
                break;

            case 5:
                title = LSA.Error.FileSizeTooShort.get();
                break;

            default:
                title = LSA.Error.EnvironmentalError.get();
                break;
        }

        // The message has three lines: the class name, the title and the location string passed
        // in.
        loc = PlayerController.class.getSimpleName() + "\n" + title + "\n" + loc;
        listener.onError(this, title, new PlayerException(loc, throwable, eErrorSource));
    }

    /**
     * The checks run in order and the first match wins. Recording in Video mode with
     * needVoiceInput true and finishRecording false passes every earlier test and returns false;
     * the same call with needVoiceInput false returns true.
     */
    public boolean needsVoiceRecorder()
    {
        // One device model is excluded before any flag is read.
        if (Build.MODEL.compareTo("TRUE BEYOND 3G") == 0)
            return false;

        if (finishRecording && useRecorder)
            return false;

        if (recordingType == E_RecordMode.None)
            return true;

        if (useRecorder == false)
            return true;

        if (useRecorder && recordingType != E_RecordMode.None && needVoiceInput == false)
            return true;

        return false;
    }
}
