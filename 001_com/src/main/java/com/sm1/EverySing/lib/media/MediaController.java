/*
 * Runs a karaoke session by driving an audio player, an optional video MediaPlayer, an optional
 * voice recorder, a lyrics controller and a separately created offline mixer through one state
 * machine. The static factories build the parts, copy the mode flags and call init, which reports
 * Init to the IMediaListener. Callers then set input files while in Init, and call prepare, start,
 * pause and stop; every transition is pushed back to the listener. While playing, a runnable
 * reposted every 20 ms keeps the audio in step with the video, pauses near the end and feeds
 * progress listeners. Recorded microphone PCM feeds a score judge, and per-track reverb, timing
 * and volume are stored here and forwarded to the audio player.
 */
package com.sm1.EverySing.lib.media;

import android.media.MediaPlayer;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.listener.OnMixFinishedListener;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.cserver.util.Util_ScoreJudge;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.structure.E_FXType;
import com.cyrerio.everysing.server.structure.SNReverb;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class MediaController implements IMediaStep, IRecordInfo, IMediaAudioRecordListener, IMediaSkip{
	//=============================================================================
	// member
	//=============================================================================
	public enum MediaControllerState {
		Unknown, Init, Prepare, Playing, Paused, Stopped, Destroyed, ExceptionOccurred
	}
	
	private MediaControllerState mState = MediaControllerState.Unknown;
	private IMediaListener mMediaListener = null;

	/**
	 * The factories set this after construction; the audio constructor uses its own parameter to
	 * decide whether to build a recorder.
	 */
	private E_RecordMode mRecordMode = E_RecordMode.None;
	private boolean mIsHeadsetConnected = false;
	private boolean mIsRecording = false;

	private boolean mIsDuet = false;

	/**
	 * Only stored here and exposed through IRecordInfo; nothing in this class applies it to
	 * playback.
	 */
	private int mPitchSemiTones = 0;

	// for seekto
	private long mLastSeekTime = -1;
	/**
	 * Holds the pending seek target, with -1 meaning none. It keeps the last target after a seek,
	 * so a later seekTo(-1) repeats that seek.
	 */
	private int mNextLastSeekTime = -1;
	/**
	 * Non-null while a deferred seek is scheduled, so a burst of seeks posts only one deferred
	 * runnable.
	 */
	private Runnable mRunnable_SeekTo = null;

	/**
	 * The per-track maps are keyed by track number and fall back on lookup to the E_FXType.None
	 * reverbs, a 0 ms offset and 100 percent volume.
	 */
	private SparseArray<SNReverb[]> mInputReverbs = new SparseArray<>();
	private SparseIntArray mInputTimingOffset = new SparseIntArray();
	private SparseIntArray mInputVolume = new SparseIntArray();


	/**
	 * Only the video constructor creates this, so it is null for every audio controller.
	 */
	private MediaPlayer mMediaVideoPlayer = null;
	private MediaAudioPlayer mMediaAudioPlayer = null;
	/**
	 * Created lazily by setMediaAudioMixer or startMediaMixer, and cleared again by
	 * stopMediaAudioMixer.
	 */
	private MediaAudioMixer mediaAudioMixer = null;

	/**
	 * Stays null unless the audio constructor was asked to record in Audio mode.
	 */
	private IMediaStep mMediaAudioRecorder = null;
	private MediaLyricsController mMediaLyricsController = null;
	

	/**
	 * Becomes true synchronously in prepare for audio-only sessions, and from the onPrepared
	 * callback when a video player exists.
	 */
	private boolean mIsPrepared = false;
	
	/**
	 * Position that start rewinds to when playback is already near the end; init and reset put it
	 * back to 0.
	 */
	private int mPunchMsec = 0;

	/**
	 * Read only inside start, so setVideoPlayerMute takes effect on the next start.
	 */
	private boolean isVideoMute = false;

	private boolean mIsDuetGuest = false;

	//=============================================================================
	// construct
	//=============================================================================
	public MediaController(boolean pIsPlayOnly, E_RecordMode pRecordMode, boolean pIsLyricsMode, boolean pIsHeadsetConnected) {
		mIsPrepared = false;
		mMediaAudioPlayer = new MediaAudioPlayer(this);
		
		// A recorder is built only when recording is requested and the mode is Audio.
		if (!pIsPlayOnly && pRecordMode == E_RecordMode.Audio) {
			// The native recorder is tried only with a headset connected and both preferences
			// enabled. If it reports no usable recording, the Java recorder is used instead.
			if(pIsHeadsetConnected && Manager_Pref.CZZ_Test_Recorder.get() && Manager_Pref.CPlayer_Native_Enable.get()) {
				MediaNativeAudioRecorder recorder = new MediaNativeAudioRecorder(Tool_App.getCurrentMLContent().getMLActivity(), this, this);
				if(recorder.isAvailableRecord()) {
					mMediaAudioRecorder = recorder;
				} else {
					mMediaAudioRecorder = new MediaAudioRecorder(this, this);	
				}
			} else {
				mMediaAudioRecorder = new MediaAudioRecorder(this, this);
			}
		}
		if (pIsLyricsMode) {
			mMediaLyricsController = new MediaLyricsController(this);
		}

	}

	/**
	 * Builds a video session. The audio player exists only when background music is requested, and
	 * no recorder is ever created here.
	 */
	public MediaController(boolean pIsPlayOnly, boolean pIsVideoLyricsMode, boolean pIsLyricsMode) {
		mIsPrepared = false;
		mMediaVideoPlayer = new MediaPlayer();
		// prepareAsync completes later, so readiness is only known when this callback fires.
		mMediaVideoPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mIsPrepared = true;
			}
		});

		if (pIsVideoLyricsMode) {
			mMediaAudioPlayer = new MediaAudioPlayer(this);
		}
		if (pIsLyricsMode) {
			mMediaLyricsController = new MediaLyricsController(this);
		}


	}

	//=============================================================================
	// factory
	//=============================================================================
	public static MediaController createAudioMediaController(IMediaListener pMediaListener, boolean pIsPrepareRecord, E_RecordMode pRecordMode, boolean pIsHeadsetConnected, boolean pIsShowLyrics) {

		// Recording is the negation of play-only. The fields are assigned before init because init
		// reads mIsRecording and mRecordMode and notifies mMediaListener.
		MediaController oMediaController = new MediaController(!pIsPrepareRecord, pRecordMode, pIsShowLyrics, pIsHeadsetConnected);
		oMediaController.mIsRecording = pIsPrepareRecord;
		oMediaController.mRecordMode = pRecordMode;
		oMediaController.mIsHeadsetConnected = pIsHeadsetConnected;
		oMediaController.mMediaListener = pMediaListener;
		oMediaController.init();
		return oMediaController;
	}
	

	
	
	public static MediaController createVideoMediaController(IMediaListener pMediaListener, boolean pIsPrepareRecord,boolean pIsHeadsetConnected, boolean pIsBackMusic, boolean pIsDrawingLyrics) {

		MediaController oMediaController = new MediaController(!pIsPrepareRecord, pIsBackMusic, pIsDrawingLyrics);
		oMediaController.mIsRecording = pIsPrepareRecord;
		// Forcing Video mode makes init, prepare and start skip the recorder paths.
		oMediaController.mRecordMode = E_RecordMode.Video;
		oMediaController.mIsHeadsetConnected = pIsHeadsetConnected;
		oMediaController.mMediaListener = pMediaListener;
		oMediaController.init();
		return oMediaController;
	}
		/**
		 * Stops and destroys the mixer and drops the reference, so the next startMediaMixer builds
		 * a fresh one.
		 */
		public void stopMediaAudioMixer() {
		try {
			mediaAudioMixer.stop();
			mediaAudioMixer.destroy();
			mediaAudioMixer = null;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

		public void setMediaAudioMixer() {
			
			mediaAudioMixer = new MediaAudioMixer(this);
			mediaAudioMixer.init();
			
		}
		public void setMRAudioFile(File pAudioFile) throws IOException{

		}
		
		/**
		 * Loads the recording as mixer track 0 and prepares it; this does nothing when no mixer
		 * has been created.
		 */
		public void setMediaAudioMixer2(File pRecordFile) {
		try {
			if (mediaAudioMixer != null) {
				mediaAudioMixer.setInputAudioFile(0,pRecordFile, 0, true);
				mediaAudioMixer.prepare();
			}
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
		/**
		 * On IOException it calls itself with the count reduced by one, and reports onFailed once
		 * the count has reached 0. For example, pRetryCount 2 allows up to three attempts in
		 * total.
		 */
		public void startMediaMixer(final OnMixFinishedListener pOnMixFinishedListener, final int pRetryCount) {
			try {
				if(mediaAudioMixer == null) {
					setMediaAudioMixer();
				}
				mediaAudioMixer.setMixFinishedListener(pOnMixFinishedListener);
				mediaAudioMixer.start();
			} catch (IOException e) {
				if(pRetryCount <= 0) {
					pOnMixFinishedListener.onFailed(e.getMessage());
				} else {
					startMediaMixer(pOnMixFinishedListener, pRetryCount - 1);
				}

				e.printStackTrace();
			}

		}

	/**
	 * Returns 200 when the device model name contains any of four listed substrings, and 40
	 * otherwise.
	 */
	public static int getMaxVoicePercent() {
		if (Build.MODEL.contains("F240")) {
			return 200;
		} else if (Build.MODEL.contains("F160")) {
			return 200;
		}  else if (Build.MODEL.contains("SHV-E110")) {
			return 200;
		}  else if (Build.MODEL.contains("SHV-E370")) {
			return 200;
		}

		return 40;
	}
	

	
	/**
	 * Binds the recording to recorder track 0 as a non-MR input; this is a no-op for play-only and
	 * video sessions, which have no recorder.
	 */
	public void setRecordFile(File pRecordFile) throws IOException {
		if (mMediaAudioRecorder != null) {
			mMediaAudioRecorder.setInputAudioFile(0, pRecordFile, false);
		}
	}
	public MediaLyricsController getLyricsController() {
		return mMediaLyricsController;
	}
	/**
	 * 음악 실행 후 가사가 시작 되는 정확한 포지션값 
	 */
	public long getLyricsStartTime(){
		// Falls back to 0 when there is no lyrics controller or no start times; otherwise it uses
		// the first entry.
		if(mMediaLyricsController == null || mMediaLyricsController.getLyricStartTimes().size() <= 0) {
			return 0;
		}
		
		return mMediaLyricsController.getLyricStartTimes().get(0).mStartTime;
	}

	//=============================================================================
	// override
	//=============================================================================
	@Override
	public void init() {
		if (mMediaAudioPlayer != null) {
			mMediaAudioPlayer.init();
		}
		// The recorder is initialised only when recording and not in Video mode, matching the
		// checks in prepare and start.
		if (mMediaAudioRecorder != null &&  mIsRecording && mRecordMode != E_RecordMode.Video) {
			mMediaAudioRecorder.init();
		}
		mPunchMsec = 0;
		mState = MediaControllerState.Init;
		// mMediaListener must already be set here; both factories assign it before calling init.
		mMediaListener.onCMMedia_StateChanged(mState);
	}

	@Override
	public void prepare() {
		// Calls made outside Init are ignored, so a repeated prepare does nothing.
		if (mState != MediaControllerState.Init) {
			return;
		}


		if (mMediaAudioPlayer != null) {
			mMediaAudioPlayer.prepare();
			// Audio-only sessions count as prepared immediately; with video the flag waits for
			// onPrepared.
			if (mMediaVideoPlayer == null){
				mIsPrepared = true;
			}
		}

		if (mMediaVideoPlayer != null) {
			try {
				// An IllegalStateException is only printed, and the state still advances to
				// Prepare.
				mMediaVideoPlayer.prepareAsync();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}
		if (mMediaAudioRecorder != null && mIsRecording && mRecordMode != E_RecordMode.Video) {
			try {
				mMediaAudioRecorder.prepare();
			} catch (IOException e) {
				// A recorder failure is reported as fatal and returns before the Prepare
				// transition, which leaves the state at ExceptionOccurred.
				onFatalException(MediaExeptionThrowable.MediaExeptionType.Player, "mMediaAudioRecorder prepare", new IllegalStateException("Do not set Input file " + mState));
				e.printStackTrace();
				return;
			}
		}

		mState = MediaControllerState.Prepare;
		
		
		mMediaListener.onCMMedia_StateChanged(mState);
		
		// The accumulated recording time restarts with every prepare.
		mTotalRecordDurationInMilliSec = 0;
	}
	
	public void TurnOnOFFMR(boolean pFlag) {
		// Assumes an audio player exists; video sessions without background music have none.
		mMediaAudioPlayer.setMROn(pFlag);
	}

	/**
	 * Accepted only in Init. An IOException from the audio player is turned into a fatal Player
	 * exception instead of being thrown to the caller.
	 */
	@Override
	public void setInputAudioFile(int pTrackNo, File pAudioFile, boolean pIsMR) throws IOException {
		if (mState != MediaControllerState.Init) {
			return;
		}
		try {
			if (mMediaAudioPlayer != null) {
				mMediaAudioPlayer.setInputAudioFile(pTrackNo, pAudioFile, pIsMR);
			}
		} catch (IOException e) {
			onFatalException(MediaExeptionThrowable.MediaExeptionType.Player, "mMediaAudioPlayer setInputFile", new IllegalStateException("Do not set Input file " + mState));
			e.printStackTrace();
		}
	}
	/**
	 * 언매드 할때 사용
	 */
	public void setInputAudioFile(int pTrackNo, File pAudioFile, boolean pIsMR, boolean pIsVoiceCancel) throws IOException {
		// Without voice cancel this falls back to the plain three-argument load.
		if (mState != MediaControllerState.Init) {
			return;
		}
			try {
				if (mMediaAudioPlayer != null) {
					if(pIsVoiceCancel){
						mMediaAudioPlayer.setInputAudioFile(pTrackNo, pAudioFile, false,pIsMR,pIsVoiceCancel);
					}else {
						mMediaAudioPlayer.setInputAudioFile(pTrackNo, pAudioFile, pIsMR);
					}
				}
			} catch (IOException e) {
				onFatalException(MediaExeptionThrowable.MediaExeptionType.Player, "mMediaAudioPlayer setInputFile", new IllegalStateException("Do not set Input file " + mState));
				e.printStackTrace();
			}
	}

	/**
	 * Same as the voice-cancel overload, but also forwards the duet-guest flag; that flag is
	 * passed only on the voice-cancel path.
	 */
	public void setInputAudioFile(int pTrackNo, File pAudioFile, boolean pIsMR,boolean pIsVoiceCancel, boolean isDuetGuest) throws IOException{
		if (mState != MediaControllerState.Init) {
			return;}
		try {
			if (mMediaAudioPlayer != null) {
				if(pIsVoiceCancel){
					mMediaAudioPlayer.setInputAudioFile(pTrackNo, pAudioFile, false,pIsMR,pIsVoiceCancel,isDuetGuest);
				}else {
					mMediaAudioPlayer.setInputAudioFile(pTrackNo, pAudioFile, pIsMR);
				}
			}
		} catch (IOException e) {
			onFatalException(MediaExeptionThrowable.MediaExeptionType.Player, "mMediaAudioPlayer setInputFile", new IllegalStateException("Do not set Input file " + mState));
			e.printStackTrace();
		}
	}
	/**
	 * 음악 시작 포지션 지정 할때 사용
	 * 언매드나 게스트 컨트롤하는곳
	 */
	public void setInputAudioFile(int pTrackNo, File pAudioFile, int pStartPosition, boolean pIsMR) throws IOException {
		if (mState != MediaControllerState.Init) {
			return;
		}
			try {
				if (mMediaAudioPlayer != null) {
					// A negative start position is clamped to 0 before the file is passed on.
					if (pStartPosition >= 0) {
						mMediaAudioPlayer.setInputAudioFile(pTrackNo, pAudioFile, pStartPosition, pIsMR);
					} else {
						mMediaAudioPlayer.setInputAudioFile(pTrackNo, pAudioFile, 0, pIsMR);
					}
				}
			} catch (IOException e) {
				onFatalException(MediaExeptionThrowable.MediaExeptionType.Player, "mMediaAudioPlayer setInputFile", new IllegalStateException("Do not set Input file " + mState));
				e.printStackTrace();
			}
	}

	@Override
	public void setInputVideoFile(int pTrackNo, File pVideoFile) throws IOException {
		// Only the video player takes this file, so an audio-only controller ignores it even in
		// Init.
		if (mState != MediaControllerState.Init) {
			return;
		}
			try {
				if (mMediaVideoPlayer != null) {
					mMediaVideoPlayer.setDataSource(pVideoFile.getPath());
				}
			} catch (IOException e) {
				onFatalException(MediaExeptionThrowable.MediaExeptionType.Player, "mMediaAudioPlayer setInputFile", new IllegalStateException("Do not set Input file " + mState));
				e.printStackTrace();
			}
	}
	
	/**
	 * Not gated on state; a read failure is reported as a fatal Player exception.
	 */
	public void setLyricsFile(File pLyricFile, boolean pIsUTF8) {
		if (mMediaLyricsController != null) {
			try {
				mMediaLyricsController.setLyricsFile(pLyricFile, pIsUTF8);
			} catch (IOException e) {
				onFatalException(MediaExeptionThrowable.MediaExeptionType.Player, "mMediaLyricsController setLyricsFile", new IllegalStateException("Do not set Input file " + mState));
				e.printStackTrace();
			}
		}
	}
	


	@Override
	public void reset() {
		mPunchMsec = 0;
		// Clearing the judge makes scoring start over for the next take.
		if(mUtil_Judge != null) {
			mUtil_Judge.reset();
		}
		if (mMediaAudioPlayer != null) {
			mMediaAudioPlayer.reset();
		}
		if (mMediaVideoPlayer != null) {
			mMediaVideoPlayer.reset();
		}

		if (mediaAudioMixer != null){
			try {
				mediaAudioMixer.reset();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}




		// The recorder is reset only in Audio mode.
		if (mMediaAudioRecorder != null && mRecordMode == E_RecordMode.Audio ) {
			try {
				mMediaAudioRecorder.reset();
			} catch (IOException e) {
				onFatalException(MediaExeptionThrowable.MediaExeptionType.Player, "mMediaAudioRecorder reset", new IllegalStateException("Do not reset " + mState));
				e.printStackTrace();
			}
		}

		// Returns to Prepare rather than Init, so start works again without prepare, while
		// setInput* calls are now rejected.
		mState = MediaControllerState.Prepare;
		mMediaListener.onCMMedia_StateChanged(mState);
		
		mTotalRecordDurationInMilliSec = 0;
	}

	@Override
	public void start() {
		// Only Prepare or Paused may start; any other state is a silent no-op.
		if (mState != MediaControllerState.Prepare && mState != MediaControllerState.Paused) {
			return;
		}
		
		// Under 10 ms of duration counts as not loaded, and the state is left unchanged.
		if(getDurationMsec() < 10) {
			return;
		}
		mState = MediaControllerState.Playing;
		
		// When within the last second, playback rewinds to the punch point or to 1 ms. For
		// example, duration 200000 and position 199500 exceed 199000, so a seek happens first.
		// State is already Playing here, so the updater posted by seekTo sees a playing session.
		if(getDurationMsec() > 100 && getCurrentPositionMsec() > getDurationMsec() - 1000) {
			if (mPunchMsec > 0){
				seekTo(mPunchMsec);
			} else{
				seekTo(1);
			}
			
		}

		if (mMediaAudioPlayer != null) {
			try {
				mMediaAudioPlayer.start();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}

		if (mMediaVideoPlayer != null) {
			try {
				mMediaVideoPlayer.start();
				// Muting is applied only after start, each time playback starts.
				if(isVideoMute)
					mMediaVideoPlayer.setVolume(0f,0f);

			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}

		if (mMediaAudioRecorder != null && isRecording() && mRecordMode != E_RecordMode.Video) {
			try {
				mMediaAudioRecorder.start();
			} catch (IOException e) {
				// The recorder failure returns before the listener and updater run, leaving the
				// state at ExceptionOccurred.
				onFatalException(MediaExeptionThrowable.MediaExeptionType.Recorder, "mMediaAudioRecorder start", e);
				e.printStackTrace();
				return;
			}
		}

		mMediaListener.onCMMedia_StateChanged(mState);

		// Marks the start of the segment that pause and stop add to the total recorded time.
		updateDateTimeStart();

		postUpdater();
	}

	@Override
	public void pause() {
		if (mState != MediaControllerState.Playing) {
			return;
		}
		if (mMediaAudioRecorder != null) {
			// The recorder is paused first so it captures nothing past the players' stop point.
			mMediaAudioRecorder.pause();
		}
		if (mMediaAudioPlayer != null) {
			mMediaAudioPlayer.pause();
		}

		if (mMediaVideoPlayer != null) {
			mMediaVideoPlayer.pause();
		}
		
		// Adds the time since the last marker to the total and resets the marker. For example,
		// starting at 1000 and pausing at 61000 adds 60000 ms.
		updateTotalRecordDurationInMilliSec();
		updateDateTimeStart();


		mState = MediaControllerState.Paused;
		mMediaListener.onCMMedia_StateChanged(mState);
	}

	@Override
	public void stop() {
		// Only a paused session can stop; the updater pauses automatically near the end.
		if (mState != MediaControllerState.Paused) {
			return;
		}

		if (mMediaAudioPlayer != null) {
			mMediaAudioPlayer.stop();
		}
		if (mMediaVideoPlayer != null) {
			mMediaVideoPlayer.stop();
		}

		if (mMediaAudioRecorder != null) {
			try {
				mMediaAudioRecorder.stop();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// Adds the time since the marker set by the last pause or start.
		updateTotalRecordDurationInMilliSec();
		updateDateTimeStart();

		mState = MediaControllerState.Stopped;
		mMediaListener.onCMMedia_StateChanged(mState);
	}

	@Override
	public void destroy() {
		// No state guard applies. Each part is released and nulled, and the Destroyed notification
		// also ends the updater loop on its next tick.
		try {
			if (mMediaAudioPlayer != null) {
				mMediaAudioPlayer.destroy();
				mMediaAudioPlayer = null;
			}
			if (mMediaVideoPlayer != null) {
				mMediaVideoPlayer.release();
				mMediaVideoPlayer = null;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (mMediaAudioRecorder != null) {
			try {
				mMediaAudioRecorder.destroy();
				mMediaAudioRecorder = null;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		mState = MediaControllerState.Destroyed;
		mMediaListener.onCMMedia_StateChanged(mState);
	}

	
	//=============================================================================
	// mRunnableUpdater & updater delegate
	//=============================================================================
	protected void postUpdater() {
		// Cancelling first keeps at most one pending tick, so repeated calls never multiply the 20
		// ms loop.
		Tool_App.postCancel(mRunnableUpdater);
		Tool_App.postDelayed(mRunnableUpdater, 20);
	}

	private Runnable mRunnableUpdater = new Runnable() {
		@Override
		public void run() {
			// Destroyed and ExceptionOccurred end the loop for good.
			if (mState == MediaControllerState.Destroyed || mState == MediaControllerState.ExceptionOccurred) {
				return;
			}

			// While still in Init it keeps polling without reporting progress.
			if (mState == MediaControllerState.Init) {
				postUpdater();
			} else {
				int oDuraction = getDurationMsec();
				int oCurrentPosition = getCurrentPositionMsec();
				// A duration over 100 ms is the sign that media is loaded.
				if (oDuraction > 100) {
					if (mMediaAudioPlayer != null && mMediaVideoPlayer != null) {
						int oAudioPosition = mMediaAudioPlayer.getCurrentPositionMsec();
						int oVideoPosition = mMediaVideoPlayer.getCurrentPosition();
						// More than 1000 ms of drift snaps audio to the video position. For
						// example, audio at 5200 and video at 4000 differ by 1200, so audio seeks
						// to 4000.
						if (Math.abs(oAudioPosition - oVideoPosition) > 1000) {
							mMediaAudioPlayer.seekTo(oVideoPosition);
						}
					}

					// Within 100 ms of the end it pauses, which sets Paused and so stops the
					// reposting below.
					if (oCurrentPosition >= oDuraction - 100) {
						pause();
					}
					int oSize = mMediaProgressChangeListenerList.size();
					for (int i = 0; i < oSize; i++) {
						mMediaProgressChangeListenerList.get(i).onProgressChange(oDuraction, oCurrentPosition);
					}
				}

				// It keeps ticking while playing or while the duration is still unknown.
				if (oDuraction < 100 || isPlaying()) {
					postUpdater();
				}
			}

		}
	};
	
	private long mDateTime_Start = 0;
	private long mTotalRecordDurationInMilliSec = 0;

	private void updateDateTimeStart() {
		mDateTime_Start = JMDate.getCurrentTime();
	}
	private void updateTotalRecordDurationInMilliSec() {
		// Relies on updateDateTimeStart having set the marker since the last addition.
		mTotalRecordDurationInMilliSec += JMDate.getCurrentTime() - mDateTime_Start;
	}
	public long getTotalRecordDurationInMilliSec() {
		return mTotalRecordDurationInMilliSec;
	}
	
	//=============================================================================
	// progress listener
	//=============================================================================
	private ArrayList<IMediaProgressChangeListener> mMediaProgressChangeListenerList = new ArrayList<IMediaProgressChangeListener>();
	public void addMediaProgressChangeListener(IMediaProgressChangeListener pMediaProgressChangeListener) {
		// There is no duplicate check; a listener added twice is called twice per tick.
		mMediaProgressChangeListenerList.add(pMediaProgressChangeListener);
	}

	//=============================================================================
	// setter & getter
	//=============================================================================
public void setVideoPlayerMute(){
	isVideoMute  = true;
}
	/**
	 * The video duration overrides the audio one when both exist, and a negative value becomes 0.
	 */
	public int getDurationMsec() {
		int oDuration = 0;
		if (mMediaAudioPlayer != null) {
			oDuration = mMediaAudioPlayer.getDurationMsec();
		}

		if (mMediaVideoPlayer != null) {
			oDuration = mMediaVideoPlayer.getDuration();
		}

		return oDuration < 0 ? 0 : oDuration;
	}

	/**
	 * Uses the same video-over-audio precedence, then clamps to the range from 0 to the duration.
	 */
	public int getCurrentPositionMsec() {
		int oPosition = 0;
		if (mMediaAudioPlayer != null) {
			oPosition = mMediaAudioPlayer.getCurrentPositionMsec();
		}

		if (mMediaVideoPlayer != null) {
			oPosition = mMediaVideoPlayer.getCurrentPosition();
		}
		
		oPosition = oPosition >= 0 ? oPosition : 0;

		return oPosition > getDurationMsec() ? getDurationMsec() : oPosition;
	}

	
	
	//=============================================================================
	// score judge

	private Util_ScoreJudge mUtil_Judge = null;
	@Override
	public void onRecording(short[] pMicPCM) {
		// The judge is created lazily on the first buffer once lyrics are loaded; the headset flag
		// is passed inverted.
		if(mUtil_Judge == null) {
			if( mMediaLyricsController != null && mMediaLyricsController.getLyrics() != null) {
				mUtil_Judge = new Util_ScoreJudge(!mIsHeadsetConnected, getVoiceTimingInMilliSec(), mMediaLyricsController.getLyrics());
			}
		}

		if(mUtil_Judge != null) {
			// Scores each buffer against the audio position shifted back by 700 ms.
			mUtil_Judge.appendMicPCM(mMediaAudioPlayer.getCurrentPositionMsec() - 700, pMicPCM);
		}
	}
	/**
	 * 비디오 플레이어 값 가져오기
	 */
	public MediaPlayer getMediaPlayer(){
		return mMediaVideoPlayer;
	}

	private int getVoiceTimingInMilliSec() {
		return Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec.get();
	}

	//=============================================================================
	// playback process
	//=============================================================================


	public boolean isPlaying() {
		return (mState == MediaControllerState.Playing);
	}

	public boolean isHeadsetConnected() {
		return mIsHeadsetConnected;
	}

	public void setHeadsetConnected(boolean pIsConnected) {
		mIsHeadsetConnected = pIsConnected;
	}

	public boolean isDuet() {
		return mIsDuet;
	}

	public void setDuetMode(boolean pIsEnable) {
		mIsDuet = pIsEnable;
	}

	/**
	 * 타이밍 이동이 지원되지 않는 기기이거나 듀엣 녹음 중이면 이동할 수 없다
	 * 
	 * @return 이동 가능한가?
	 */
	public boolean isSeekable() {
		// An exact device model match disables seeking outright.
		if(Build.MODEL.compareTo("TRUE BEYOND 3G")==0) return false;
		// Seeking is blocked during a duet recording. Otherwise it is allowed when not recording,
		// or when recording without a headset; recording with a headset returns false.
		if(mIsDuet && isRecording()) {
			return false;
		}
		if (mRecordMode == E_RecordMode.None) {
			return true;
		} else if (!isRecording()) {
			return true;
		} else if (isRecording() && mRecordMode != E_RecordMode.None && !mIsHeadsetConnected) {
			return true;
		}
		return false;
	}

	public void seekTo(int pSeekPositionInMilliSec) {
		long oTime = JMDate.getCurrentTime();
		// Calls within 80 ms of the last executed seek only store the target and schedule one
		// seekTo(-1) after 80 ms, which applies the newest target. For example, seeks to 1000 at
		// t=0, 3000 at t=30 and 5000 at t=50 land on 1000 and then about 80 ms later on 5000. A
		// call in the same millisecond fails the strict comparison and runs at once.
		if(mLastSeekTime < oTime && oTime < mLastSeekTime + 80) {
			if(pSeekPositionInMilliSec >= 0) {
				mNextLastSeekTime = pSeekPositionInMilliSec;
			}
			if(mRunnable_SeekTo == null) {
				mRunnable_SeekTo = new Runnable() {
					@Override
					public void run() {
						mRunnable_SeekTo = null;
						seekTo(-1);
					}
				};
				Tool_App.postDelayed(mRunnable_SeekTo, 80);
			}
			return;
		}
		mLastSeekTime = oTime;
		
		if(pSeekPositionInMilliSec >= 0) {
			mNextLastSeekTime = pSeekPositionInMilliSec;
		}
		// After the throttle a -1 argument reuses the stored target, which is how the deferred
		// runnable applies the latest request.
		if(mNextLastSeekTime >= 0) {
			if (mMediaAudioPlayer != null) {
				mMediaAudioPlayer.seekTo(mNextLastSeekTime);
			}
			if (mMediaVideoPlayer != null) {
				mMediaVideoPlayer.seekTo(mNextLastSeekTime);
			}
		}
		// Restarts the updater so progress refreshes even if the session is paused.
		postUpdater();
	}

	@Override
	public boolean isSkippable() {
		// Skipping is possible when seekable, past 0, and inside the gap between some line's
		// mLastHideTime and 5 s before its mStartTime.
		if (this.isSeekable() && getCurrentPositionMsec() > 0 && mMediaLyricsController != null) {
			int nextLyricsTime = getCurrentPositionMsec();
			JMVector<MediaLyricsController.LyricStartTime> oLyricStartTimes = mMediaLyricsController.getLyricStartTimes();
			if (oLyricStartTimes != null) {
				for (MediaLyricsController.LyricStartTime oLyricStartTime : oLyricStartTimes) {
					if (oLyricStartTime.mLastHideTime <= nextLyricsTime && nextLyricsTime < oLyricStartTime.mStartTime - 5000) {
						return true;
					}
				}
			}
		}

		return false;
	}

	@Override
	public void skip() {
		if (mMediaLyricsController != null) {
			int nextLyricsTime = getCurrentPositionMsec();
			JMVector<MediaLyricsController.LyricStartTime> oLyricStartTimes = mMediaLyricsController.getLyricStartTimes();
			if (oLyricStartTimes != null) {
				for (MediaLyricsController.LyricStartTime oLyricStartTime : oLyricStartTimes) {
					if (oLyricStartTime.mLastHideTime <= nextLyricsTime && nextLyricsTime < oLyricStartTime.mStartTime - 5000) {
						Manager_Analytics.sendEvent("sing", "skip", String.valueOf(nextLyricsTime) + "_" + String.valueOf(oLyricStartTime.mStartTime - 4500), getSong() != null ? getSong().mSongUUID.mUUID : 0);
						Manager_FAnalytics.sendEvent("sing_skip");
						
						// Lands 4.5 s before the line starts. For example, at position 10000 with
						// an entry hidden at 0 and starting at 30000, 10000 < 25000 so it seeks to
						// 25500. Each matching entry sends analytics and seeks, and seekTo's 80 ms
						// throttle merges the seeks.
						this.seekTo((int)(oLyricStartTime.mStartTime - 4500));
					}
				}
			}
		}
	}

	@Override
	public boolean isIntro() {
		// Same gap test as isSkippable, but only against the first lyric line.
		if (mMediaLyricsController != null) {
			int nextLyricsTime = getCurrentPositionMsec();
			JMVector<MediaLyricsController.LyricStartTime> oLyricStartTimes = mMediaLyricsController.getLyricStartTimes();
			if(oLyricStartTimes != null && oLyricStartTimes.size() > 0) {
				MediaLyricsController.LyricStartTime oLyricStartTime = oLyricStartTimes.get(0);
				if (oLyricStartTime.mLastHideTime <= nextLyricsTime && nextLyricsTime < oLyricStartTime.mStartTime - 5000) {
					return true;
				}
			}
		}

		return false;
	}

	
	//=============================================================================
	// exception OnFatalException
	//=============================================================================
	public void onFatalException(MediaExeptionThrowable.MediaExeptionType pType, String pPrefixMessage, Throwable pThrowable) {
		Log.e("GMBAEK","onFatalException pType : " + pType  + " / Throwable : " +pThrowable.getMessage());
		// The state is set before the listener is told, so the updater and later guards see
		// ExceptionOccurred.
		mState = MediaControllerState.ExceptionOccurred;
		String oReason = LSA.Error.EnvironmentalError.get();
		// Maps the failure type to a localized reason; types not listed keep the
		// environmental-error text.
		switch (pType) {
		case Recorder:
			oReason = LSA.Error.RecordingError.get();
			break;
		case Player:
			oReason = LSA.Error.PlayError.get();
			break;
		case MusicFile:
			oReason = LSA.Error.FileSizeTooShort.get();
			break;
		case Unknown:
			oReason = LSA.Error.UnknownError.get();
			break;
		default:
			break;
		}

		// The throwable message joins the class name, the reason and the caller's prefix on
		// separate lines.
		mMediaListener.onCMMedia_FatalException(this, oReason, new MediaExeptionThrowable(MediaController.this.getClass().getSimpleName() + "\n" + oReason + "\n" + pPrefixMessage, pThrowable, pType));
	}

	@Override
	public MediaControllerState getState() {
		return mState;
	}

	@Override
	public E_RecordMode getRecordMode() {
		return mRecordMode;
	}

	@Override
	public boolean isRecording() {
		return mIsRecording;
	}

	public void setMRFromRecorded(SNUserPosting posting) {
		try {
			// Loads the duet MR from the S3 cache by posting UUID and marks the player as duet
			// guest; any Throwable is only printed.
			mMediaAudioPlayer.setInputMRAudioFile(Manager_File.getFile_Cache(Manager_File.CacheFileType.S3, CMSoundTouch.getIS3KeyDuetMR(posting.mUserPostingUUID)));
			mMediaAudioPlayer.setmIsDuetGuest(true);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	public void setMRFromRecorded(SNSong pSong, int pSongMR_S3Ver, int pSongMR_R30MS3Ver) {
		try {
			mMediaAudioPlayer.setInputMRAudioFile(Manager_File.getFile_Cache(Manager_File.CacheFileType.S3, CMSoundTouch.getlS3Key(pSong, pSongMR_S3Ver, pSongMR_R30MS3Ver)));
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Both mixer variants do nothing when no mixer has been created.
	 */
	public void setMRFromRecordedMediaMixer(SNUserPosting posting) {
		try {
			if(mediaAudioMixer != null)
				mediaAudioMixer.setMRFromRecorded(posting);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	public void setMRFromRecordedMediaMixer(SNSong pSong, int pSongMR_S3Ver, int pSongMR_R30MS3Ver) {
		try {
			if(mediaAudioMixer != null)
				mediaAudioMixer.setMRFromRecorded(pSong, pSongMR_S3Ver, pSongMR_R30MS3Ver);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	//=============================================================================
	// overide RecordInfo
	//=============================================================================
	@Override
	public SNReverb[] getInputReverbs(int pTrackNo) {
		return mInputReverbs.get(pTrackNo, E_FXType.None.getReverbs());
	}

	@Override
	public int getPitchSemiTones() {
		return mPitchSemiTones;
	}
	
	public void setPitchSemiTones(int pPitchSemiTones) {
		mPitchSemiTones = pPitchSemiTones;
		
	}

	/**
	 * When no reverbs are given, it builds echo taps whose amplitude is multiplied by pDecrease
	 * each step until it falls below 0.001, so it needs pDecrease between 0 and 1. For example,
	 * delay 100 and decrease 0.5 give 9 taps from 0.5 at 100 ms to about 0.002 at 900 ms.
	 */
	public void setInputReverbs(int pTrackNo, SNReverb[] pReverbs, int pDelay, float pDecrease) {
		if (pReverbs == null) {
			JMVector<SNReverb> oList = new JMVector<SNReverb>(SNReverb.class);
			float oAmplitude = 1.0f;
			int oDelay = 0;
			while (true) {
				oAmplitude = oAmplitude * pDecrease;
				if (oAmplitude < 0.001) {
					break;
				}
				oList.add(new SNReverb(oDelay += pDelay, oAmplitude));
			}
			pReverbs = oList.toArray(new SNReverb[oList.size()]);
		}

		// Caches the taps for getInputReverbs and forwards them to the audio player.
		mInputReverbs.put(pTrackNo, pReverbs);
		mMediaAudioPlayer.setInputReverbs(pTrackNo, pReverbs);
	}

	public void setInputReverbs(int pTrackNo, SNReverb[] pReverbs) {
		// Uses the saved user delay and decrease preferences, then forwards the cached array
		// again.
		setInputReverbs(pTrackNo, pReverbs, Manager_Pref.CPlayer_Mix_Last_FXType_User_Delay.get(), Manager_Pref.CPlayer_Mix_Last_FXType_User_Decrease.get());
		mMediaAudioPlayer.setInputReverbs(pTrackNo, mInputReverbs.get(pTrackNo));
	}

	@Override
	public int getInputTimingOffsetInMilliSec(int pTrackNo) {
		return mInputTimingOffset.get(pTrackNo, 0);
	}

	public void setInputTimingOffsetInMilliSec(int pTrackNo, int pTimingOffsetInMilliSec) {
		// Cached for IRecordInfo callers and pushed to the audio player.
		mInputTimingOffset.put(pTrackNo, pTimingOffsetInMilliSec);
		mMediaAudioPlayer.setInputTimingOffsetInMilliSec(pTrackNo, pTimingOffsetInMilliSec);
	}

	@Override
	public int getInputVolumePercent(int pTrackNo) {
		return mInputVolume.get(pTrackNo, 100);
	}

	public void setInputVolumePercent(int pTrackNo, int pVolumePercent) {		
		mInputVolume.put(pTrackNo, pVolumePercent);
		if (mMediaAudioPlayer != null) {
			mMediaAudioPlayer.setInputVolumePercent(pTrackNo, pVolumePercent);
		}
		if (mMediaVideoPlayer != null) {
			// Percent is scaled to MediaPlayer's 0 to 1 gain. For example, 50 becomes 0.5 on both
			// channels.
			mMediaVideoPlayer.setVolume(pVolumePercent / 100f, pVolumePercent / 100f);
		}
	}

	@Override
	public SNSong getSong() {
		// Delegates to the listener, so it needs mMediaListener to be set.
		return mMediaListener.getSong();
	}
	
	public int getTotalScore() {
		if(mUtil_Judge == null) {
			// Builds the judge the same way onRecording does, in case no PCM has arrived yet.
			if( mMediaLyricsController != null && mMediaLyricsController.getLyrics() != null) {
				mUtil_Judge = new Util_ScoreJudge(!mIsHeadsetConnected, getVoiceTimingInMilliSec(), mMediaLyricsController.getLyrics());
			}
		}
		if(mUtil_Judge != null) {
			// Under 60 s of recorded time, or with no judge, the result is -1.
			if(getTotalRecordDurationInMilliSec() < 1000 * 60) {
				return -1;
			}
			// Passes whole seconds and raises any score below 60 to 60. For example, 90500 ms
			// passes 90.
			int oScore = mUtil_Judge.getTotalScore((int) (getTotalRecordDurationInMilliSec() / 1000));
			if(oScore < 60) {
				oScore = 60;
			}
			return oScore;
		}
		return -1;
	}

	public boolean isPrepared() {
		return mIsPrepared;
	}

	/**
	 * These mixer setters only forward when a mixer exists.
	 */
	public void setInputReverbsMediaAudioMixer(int pTrackNo, SNReverb[] pReverbs) {
		if(mediaAudioMixer != null)
			mediaAudioMixer.setInputReverbs(pTrackNo, pReverbs);
	}

	public void setInputReverbsMediaAudioMixer(int pTrackNo, SNReverb[] pReverbs, int pDelay, float pDecrease) {
		if(mediaAudioMixer != null)
			mediaAudioMixer.setInputReverbs(pTrackNo, pReverbs, pDelay, pDecrease);
	}

	public void setVolumeMediaAudioMixer(int pTrackNo, int pVolumePercent) {
		if(mediaAudioMixer != null)
			mediaAudioMixer.setVolume(pTrackNo, pVolumePercent);
	}

	public void setTimmingOffsetMediaAudioMixer(int pTrackNo, int pTimingOffsetInMilliSec) {
		if(mediaAudioMixer !=null)
			mediaAudioMixer.setInputTimingOffsetInMilliSec(pTrackNo, pTimingOffsetInMilliSec);
	}

	public void setMRFromRecorded(SNSong mCurSong, int pSongMR_S3Ver, int pSongMR_R30MS3Ver, boolean pIsDuet) {

		try {
			// A duet load uses the two-argument form with 0; a non-duet load uses the
			// single-argument form.
			if(pIsDuet){
				mMediaAudioPlayer.setInputMRAudioFile(Manager_File.getFile_Cache(Manager_File.CacheFileType.S3, CMSoundTouch.getlS3Key(mCurSong, pSongMR_S3Ver, pSongMR_R30MS3Ver)),0);
			}else {
				mMediaAudioPlayer.setInputMRAudioFile(Manager_File.getFile_Cache(Manager_File.CacheFileType.S3, CMSoundTouch.getlS3Key(mCurSong, pSongMR_S3Ver, pSongMR_R30MS3Ver)));
			}

		} catch (Throwable e) {
			e.printStackTrace();
		}
	
	}


	public void setMRFromRecorded(SNUserPosting mUserPosting, boolean pIsDuet) {
		try {
			if(pIsDuet){
				mMediaAudioPlayer.setInputMRAudioFile(Manager_File.getFile_Cache(Manager_File.CacheFileType.S3, CMSoundTouch.getIS3KeyDuetMR(mUserPosting.mUserPostingUUID)),0);
			}else{
				mMediaAudioPlayer.setInputMRAudioFile(Manager_File.getFile_Cache(Manager_File.CacheFileType.S3, CMSoundTouch.getIS3KeyDuetMR(mUserPosting.mUserPostingUUID)));
			}

			// Marks the player as duet guest whether or not pIsDuet is set.
			mMediaAudioPlayer.setmIsDuetGuest(true);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void setPunchMsec(int mPunchMs) {
		// Used by start as the rewind point once the end is near.
		mPunchMsec = mPunchMs;
	}
}
