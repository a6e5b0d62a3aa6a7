/*
 * Plays several decoded audio inputs as one mix on an AudioTrack and can record the mono
 * microphone into an AAC encoder at the same time. A decode thread asks Util_WaveMixer for
 * numbered PCM blocks, may pitch-shift them through CMSoundTouch, and queues them. A play thread
 * takes blocks from the queue and writes them to the track, and two semaphores keep at most
 * DEFAULT_BUFFER_IN blocks queued. A record thread reads 2048-sample mic frames, feeds the score
 * graph and judge, and encodes them. Callers should call setInputFile for each channel, then
 * prepare, then start, pause or stop as needed, and destroy last; save then copies the temporary
 * media into a named record.
 */
package com.sm1.EverySing.lib.media;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.util.SparseArray;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrelix.lib.java.util.JMThread;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_GeoLocation;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.media.codec.CMCodecFDKAAC;
import com.sm1.EverySing.lib.structure.SNDuetSaveInfo;
import com.cyrerio.everysing.server.cserver.util.Util_ScoreJudge;
import com.cyrerio.everysing.server.cserver.util.Util_WaveMixer;
import com.cyrerio.everysing.server.cserver.util.WavFile;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_StarStatus;
import com.cyrerio.everysing.server.structure.E_FXType;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNReverb;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserRecorded;
import com.cyrerio.everysing.server.structure.Tool_Common;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Semaphore;

/**
 * The caller's thread and the decode, play and record worker threads all share the fields below,
 * so their order of updates matters.
 */
final class CMMediaFDKAAC extends CMMedia {
	
	private static long sLastAudioTrackInit = -1;
	/**
	 * Despite the prefix this is an instance field: a 44100 Hz stereo 16-bit streaming track,
	 * created in init when null and released and nulled in destroy.
	 */
	private AudioTrack sAudioTrack = null;
	private AudioRecord mAudioRecord = null;
	
	private CMCodecFDKAAC.CMCodecFDKAACEncoder mEncoder = null;

	/**
	 * Keyed by input channel number, but prepare and getDuration_msec read it with get(i) for i
	 * from 0 to size-1, so channels must be numbered from 0 with no gaps or a null reaches the
	 * mixer.
	 */
	private SparseArray<CMCodecFDKAAC.CMCodecFDKAACDecoder> mDecoders = new SparseArray<CMCodecFDKAAC.CMCodecFDKAACDecoder>();
	/**
	 * Upper bound on decoded blocks waiting for playback; the free-slot semaphore starts with this
	 * many permits and clearPlayBuffer restores it to this count.
	 */
	private static final int DEFAULT_BUFFER_IN = 64;
	private JMThread mDecodeThread, mPlayThread, mRecordThread;
	private Util_WaveMixer mUtil_Wave;
	/**
	 * Mixer index of the block at the head of the queue, which is the next block to play. The play
	 * thread advances it on each removal and seekTo_Real rewrites it.
	 */
	private int mCurrentPCMBlockIndex = 0;
	/**
	 * Counts filled blocks waiting in the queue: the decode thread releases one per queued block
	 * and the play thread acquires one before each removal.
	 */
	private Semaphore mSem_Buffer_Out = new Semaphore(0);
	/**
	 * Counts free queue slots: the decode thread acquires one before making a block and the play
	 * thread releases one after playing a block.
	 */
	private Semaphore mSem_Buffer_In = new Semaphore(DEFAULT_BUFFER_IN);
	private JMVector<short[]> mPlayPCMBlockQueue = new JMVector<short[]>();
	/**
	 * Created lazily, by the record loop or by getTotalScore, once the ASS view has lyrics; reset
	 * clears its state but keeps the instance.
	 */
	private Util_ScoreJudge mUtil_Judge = null;

	/**
	 * When non-null, played blocks and log lines are also written to files, and the record thread
	 * runs TestOut.record instead of reading the mic.
	 */
	private TestOut mTestOut = null;
	
	/**
	 * Mirrors the main producer/consumer pair: write queues a played block and signals, and record
	 * drains the queue into a 16-bit stereo 44100 Hz WAV file in the app directory.
	 */
	private class TestOut
	{
		private Semaphore m2Sem_Buffer_Out = new Semaphore(0);
		private Semaphore m2Sem_Buffer_In = new Semaphore(DEFAULT_BUFFER_IN);
		private JMVector<short[]> m2PlayPCMBlockQueue = new JMVector<short[]>();
		private BufferedWriter fos = null;
		public void write(short[] b)
		{
			m2PlayPCMBlockQueue.add(b);
			m2Sem_Buffer_Out.release(); 
		}
		public void record(JMThread pThread)
		{
			
			try {
				// Staging area for interleaved samples. After each flush fewer than 4096 samples
				// remain, so an incoming block must hold at most 28672 samples to fit.
				int buf[] = new int[32768];
				int buf_written = 0;
				int buf_idx = 0;
				
				int lFrames = 0;
				int numChannels = 2;
				int numFrameSize = 4096;
				// numFrameSize는 채널 수를 곱한 샘플 수이므로 한번에 쓰는 프레임 수는 그 절반이다.
				int numFramesToWrite =  numFrameSize / numChannels;
				// Frame cap for the WAV header and the loop; at 44100 Hz, 20480000 frames is about
				// 464 seconds of audio.
				long totalNumFrames = 20480000;
				int validBits = 16;
				long sampleRate = 44100;
				WavFile writeWavFile = WavFile.newWavFile(new File(Manager_File.getDir_EverySing().getPath() + "/soundtouch.wav"), numChannels, totalNumFrames, validBits, sampleRate);
				while(!pThread.isStopped())
				{
					// Blocks until write has queued a block or the thread is woken; being stopped
					// is checked right after, before any work is done.
					m2Sem_Buffer_Out.acquire();    
					if(pThread.isStopped() == true)
					{
						break;
					}
					if(m2PlayPCMBlockQueue.size() > 0)
					{
						short[] b = null;
						synchronized(m2PlayPCMBlockQueue)
						{
							b = m2PlayPCMBlockQueue.remove(0);
						}
						if(b != null)
						{
							// 받은 블록을 버퍼 뒤에 이어 붙인다.
							for(int i = 0; i < b.length; i++)
							{
								buf[i + buf_written] = b[i];
							}
							buf_written = buf_written + b.length;
							// Writes whole 4096-sample chunks and slides the remainder to the
							// front. For example, from an empty buffer a 5000-sample block writes
							// 2048 frames, sets buf_idx to 4096, and moves the 904 leftover
							// samples to index 0.
							while(buf_written - buf_idx >= numFrameSize)
							{
								writeWavFile.writeFrames(buf, buf_idx, numFramesToWrite);
								buf_idx += numFrameSize;
								lFrames += numFramesToWrite;
							}
							for(int i = buf_idx; i < buf_written; i++)
							{
								buf[i - buf_idx] = buf[i];
							}
							buf_written = buf_written - buf_idx;
							buf_idx = 0;
						}
					}
					// Pausing ends the loop, and the file is then closed with the frames written
					// so far.
					if(mState == CMMediaState.Paused)
					{
						break;
					}
					m2Sem_Buffer_In.release();
					
					if(lFrames > totalNumFrames)
					{
						break;
					}
				}
				writeWavFile.close();
				if(fos != null)
					fos.close();
			} catch (InterruptedException e) {   
			} catch (Throwable e) {
				onFatalException(CMMediaThrowable.CMMediaExceptionType.Player, "Play Thread 예외 발생! ", e);
			}
		}
		/**
		 * Opens soundtouch.txt on the first call, overwriting any earlier file. If opening fails
		 * the stack trace is printed and the line is dropped, and the next call tries to open it
		 * again. Lines are buffered until record closes the writer.
		 */
		public void log(String pLog)
		{
			if(fos == null)
			{
				try {
					fos = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(Manager_File.getDir_EverySing().getPath() + "/soundtouch.txt", false)));
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}
			if(fos != null)
			{
				try {
					fos.write(pLog + "\n");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			 
		}
	}		
	
	/**
	 * Creates the output track only if this instance has none, and creates a mic recorder only
	 * when recording in a mode other than Video.
	 */
	@Override
	protected void init()
	{
		super.init();
		log("Construct");
		int nPlayBufferSize = AudioTrack.getMinBufferSize(44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);
		log("AudioTrack nPlayBufferSize: " + nPlayBufferSize);
		
		if(sAudioTrack == null)
		{
			sLastAudioTrackInit = JMDate.getCurrentTime();
			sAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT, nPlayBufferSize, AudioTrack.MODE_STREAM);
		}
		// 녹음할 때만 AudioRecord를 초기화한다.
		if(isRecording() && mRecordMode != E_RecordMode.Video)
		{
			// The mono capture buffer is 30 times the platform minimum, which leaves the read loop
			// room before the system buffer fills.
			int nRecordBufferSize =  AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT) * 30;
			log("AudioRecord nRecordBufferSize: " + nRecordBufferSize);
			mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, nRecordBufferSize);
		}
		
	}
	//------------------------------------------------------------------------------------------------------------
	// 재생 및 설정
	//------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setInputFile(int pChannel, File pFile)
	{
		super.setInputFile(pChannel, pFile);
		try {
			if(mDecoders != null)
			{
				CMCodecFDKAAC.CMCodecFDKAACDecoder lDecoder = CMCodecFDKAAC.createDecoder(pFile.getPath());
				if(mDecoders != null)
				{			
					if(lDecoder == null)
					{
						throw new IllegalStateException("Decoder 세팅 실패: " );
					}
					mDecoders.put(pChannel, lDecoder);
				}
			}
		}
		catch(Throwable e)
		{
			onFatalException(CMMediaThrowable.CMMediaExceptionType.Player, "setInputFile " + pChannel + ", " + pFile.getPath(), e);
		}
	}
	/**
	 * The mixer is built only once, from whatever decoders exist at that moment, so every
	 * setInputFile call must come before the first prepare. Reverb, timing and volume set earlier
	 * are copied from the base class here; later changes reach the mixer through the overrides
	 * below.
	 */
	@Override
	public void prepare()
	{
		super.prepare();
		try {
			if(isRecording() && mRecordMode != E_RecordMode.Video)
			{
				// encoder가 null일때 Manager_File.getFile_RecordTempFile_Audio_m4a(); 파일이름 TEMP이다. 
				if(mEncoder == null)
				{
					// Creates the encoder once for the temporary m4a, so repeated prepare calls
					// keep writing to the same encoder.
					mEncoder = CMCodecFDKAAC.createEncoder(Manager_File.getFile_RecordTempFile_Audio_m4a().getPath(), 1);
				}
			}
			if(mUtil_Wave == null)
			{
				Util_WaveMixer.Util_WaveMixer_IDecoder[] lDecoders = new Util_WaveMixer.Util_WaveMixer_IDecoder[mDecoders.size()];
				for(int i = 0; i < mDecoders.size(); i++)
				{
					lDecoders[i] = mDecoders.get(i);
				}
				mUtil_Wave = new Util_WaveMixer(lDecoders);
				for(int i = 0; i < mDecoders.size(); i++)
				{
					mUtil_Wave.setInput_Reverbs(i, getInput_Reverbs(i));
					mUtil_Wave.setInput_TimingOffsetInMilliSec(i, getInput_TimingOffsetInMilliSec(i));
					mUtil_Wave.setInput_VolumePercent(i, getInput_VolumePercent(i));
				}
			}
		} catch (Throwable e) {
			onFatalException(CMMediaThrowable.CMMediaExceptionType.Player, "prepare", e);
		}
	}
	/**
	 * Rewinds to 0 and clears the graph, judge and Audio-mode encoder. The rewind has effect only
	 * once getDuration_msec has set mDuration and prepare has built the mixer.
	 */
	@Override
	public void reset()
	{
		super.reset();
		seekTo_Real(0);
		if(mGraph != null)
		{
			mGraph.reset();
		}
		if(mUtil_Judge != null)
		{
			mUtil_Judge.reset();
		}
		
		postUpdater();
		try {
			if(mRecordMode == E_RecordMode.Audio && mEncoder != null)
			{
				mEncoder.encodeReset();
			}
		} catch (Throwable e) {
			onFatalException(CMMediaThrowable.CMMediaExceptionType.Recorder, "Reset", e);
		}
	}
	/**
	 * Drains both semaphores and the queue, then restores DEFAULT_BUFFER_IN free permits, so the
	 * next start begins with an empty queue and a full set of free slots.
	 */
	private void clearPlayBuffer()
	{
		mSem_Buffer_Out.drainPermits();
		mSem_Buffer_In.drainPermits();
		mPlayPCMBlockQueue.clear();
		mSem_Buffer_In.release(DEFAULT_BUFFER_IN);
	}
	/**
	 * Synchronized so that lines from the worker threads reach the test log one at a time; both
	 * branches still forward to the base logger.
	 */
	@Override
	synchronized void log(String pLog)
	{
		if(mTestOut != null)
		{
			mTestOut.log(pLog);
			super.log(pLog);
		}
		else
		{
			super.log(pLog);
		}
	}
	@Override
	public void start()
	{
		super.start();
		try{
			startThread();
		}
		catch(Throwable e)
		{
			onFatalException(CMMediaThrowable.CMMediaExceptionType.Player, "AudioTrack Pause", e);
		}
	}

	
	/**
	 * Each setter stores the value in the base class, so a later prepare can copy it, and forwards
	 * it to the mixer at once if the mixer exists.
	 */
	@Override
	public void setInput_Reverbs(int pInput, SNReverb[] pUserReverbs, int pDelay, float pDecrease)
	{
		super.setInput_Reverbs(pInput, pUserReverbs, pDelay, pDecrease);
		if(mUtil_Wave != null)
		{
			mUtil_Wave.setInput_Reverbs(pInput, pUserReverbs, pDelay, pDecrease);
		}
	}
	@Override
	public void setInput_Reverbs(int pInput, SNReverb[] pUserReverbs)
	{
		super.setInput_Reverbs(pInput, pUserReverbs);
		if(mUtil_Wave != null)
		{
			mUtil_Wave.setInput_Reverbs(pInput, pUserReverbs);
		}
	}
	@Override
	public void setInput_TimingOffsetInMilliSec(int pInput, int pOffsetMilliSecond)
	{
		super.setInput_TimingOffsetInMilliSec(pInput, pOffsetMilliSecond);
		if(mUtil_Wave != null)
		{
			mUtil_Wave.setInput_TimingOffsetInMilliSec(pInput, pOffsetMilliSecond);
		}
	}
	@Override
	public void setInput_VolumePercent(int pInput, int pVolumePercent)
	{
		super.setInput_VolumePercent(pInput, pVolumePercent);
		if(mUtil_Wave != null)
		{
			mUtil_Wave.setInput_VolumePercent(pInput, pVolumePercent);
		}
	}
	
	/**
	 * Each old worker is only flagged stopped before it is replaced and leaves at its next
	 * isStopped check. Each finally block nulls its field only if the field still points to that
	 * thread, so an exiting old thread never clears its replacement.
	 */
	private void startThread() throws IOException
	{
		if(sAudioTrack != null)
		{
			sAudioTrack.play();
		}
		if(mDecodeThread != null)
		{
			mDecodeThread.setStopped();
		}
		mDecodeThread = new JMThread()
		{
			@Override public void run()
			{
				try
				{
					while(!isStopped())
					{
						// Claims a free slot. If no block comes out of this pass, the slot is
						// released again further down so the slot count stays correct.
						mSem_Buffer_In.acquire();
						if(isStopped() == true)
						{
							break;
						}
						// For example, with the head at 10 and blocks 10 and 11 queued, the next
						// block to decode is 12.
						int lPCMBlockIndex;
						// 재생 중인 블록 인덱스에 대기열 크기를 더해 다음에 디코딩할 블록을 구한다.
						synchronized(mPlayPCMBlockQueue)
						{
							lPCMBlockIndex = mCurrentPCMBlockIndex + mPlayPCMBlockQueue.size();
						}
						if(isStopped() == true)
						{
							break;
						}
						short[] buf = null;
						if(mUtil_Wave != null)
							buf = mUtil_Wave.processPCMBlock(lPCMBlockIndex);
						if(buf != null && buf.length > 0)
						{
							// Pitch shifting runs only for a non-zero semitone setting when the
							// feature is enabled and available. If no shifted samples come back,
							// nothing is queued and the free slot is returned.
							if(getPitchSemiTones() != 0 && getUsePitch() && CMSoundTouch.canUsePitch())
							{
								CMSoundTouch.initPitchSemiTones(getPitchSemiTones());
								CMSoundTouch.putSample(buf);
								buf = CMSoundTouch.receiveSample(8192, false);
								if(buf != null)
								{
									mPlayPCMBlockQueue.add(buf);
									mSem_Buffer_Out.release(); 
								}
								else
								{
									mSem_Buffer_In.release();
								}
							}
							else
							{
								mPlayPCMBlockQueue.add(buf);
								mSem_Buffer_Out.release(); 
							}
						}
						else
						{
							mSem_Buffer_In.release();
						}
						// Pausing ends this thread. A later start creates fresh workers rather
						// than resuming this one.
						if(mState == CMMediaState.Paused)
						{
							break;
						}
					}
				} catch (InterruptedException e) {   
				} catch (Throwable e) {
					JMLog.uex(e);
					onFatalException(CMMediaThrowable.CMMediaExceptionType.Player, "Decode Thread 예외 발생! ", e);
				}finally{
					if(mDecodeThread == this)
						mDecodeThread = null;
				}

			}
		};
		mDecodeThread.setPriority(JMThread.MAX_PRIORITY);
		mDecodeThread.start();
		
		if(mPlayThread != null)
		{
			mPlayThread.setStopped();
		}
		mPlayThread = new JMThread()
		{
			@Override public void run()
			{
				try{
					while(!isStopped())
					{
						// Logs an underrun when no decoded block is ready, then blocks until the
						// decode thread supplies one.
						if(mSem_Buffer_Out.availablePermits() <= 0)
						{
							log("Play Buffer 소진상태! ");
						}
						mSem_Buffer_Out.acquire();    
						if(isStopped() == true)
						{
							break;
						}
						if(mPlayPCMBlockQueue.size() > 0)
						{
							short[] b = null;
							synchronized(mPlayPCMBlockQueue)
							{
								b = mPlayPCMBlockQueue.remove(0);
								// Removing the block and advancing the head in one locked step
								// keeps head plus queue size unchanged, so the decode thread never
								// computes an index that is already queued.
								mCurrentPCMBlockIndex++;
							}
							if(b != null && b.length > 0)
							{
								// In streaming mode the write blocks until the track accepts the
								// samples, so this loop runs at playback speed and sets the pace
								// for the decode thread through the free-slot semaphore.
								sAudioTrack.write(b, 0, b.length);
								if(mTestOut != null)
								{
									mTestOut.write(b);
								}
							}
						}
						if(mState == CMMediaState.Paused)
						{
							break;
						}
						// Hands the slot back to the decode thread only after the block has been
						// written.
						mSem_Buffer_In.release();
					}
				} catch (InterruptedException e) {   
				} catch (Throwable e) {
					onFatalException(CMMediaThrowable.CMMediaExceptionType.Player, "Play Thread 예외 발생! ", e);
				}finally{
					if(mPlayThread == this)
						mPlayThread = null;
				}

			}
		};
		mPlayThread.setPriority(JMThread.MAX_PRIORITY);
		mPlayThread.start();
		
		if(mRecordThread != null)
		{
			mRecordThread.setStopped();
		}
		// A recorder that is still uninitialized raises an IOException, which leaves start and is
		// reported as fatal; any decode and play threads already started keep running.
		if(isRecording() && mRecordMode != E_RecordMode.Video && mAudioRecord != null)
		{
			int lAudioRecordState = mAudioRecord.getState();
			if(lAudioRecordState == AudioRecord.STATE_UNINITIALIZED)
				throw new IOException("AudioRecord가 초기화되지 않았다.");
			log("AudioRecord startRecording " + lAudioRecordState);
			mAudioRecord.startRecording(); 
			mRecordThread = new JMThread()
			{
				// Counts frames sent to the encoder; the watchdog timer reads it to tell whether
				// recording has produced anything.
				private int mEncodeCount;
				@Override public void run()
				{
					if(mTestOut != null)
					{
						mTestOut.record(this);
					}
					else
					{
						// At 44100 Hz, 2048 mono samples cover about 46 ms per encoded frame.
						short[] mRecordBuffer = new short[2048]; // FDK-AAC encode input
						mEncodeCount = 0; 
						// 7초가 지나도록 인코딩된 프레임이 없으면 녹음 오류로 처리한다.
						Timer lTimer = new Timer();
						try{
							lTimer.schedule(new TimerTask() {
								@Override public void run() {
									// Stays quiet unless the recorder is still recording in Audio
									// mode and no frame has been encoded yet; any one of those
									// failing skips the error.
									if(mAudioRecord == null || mAudioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING || mRecordMode != E_RecordMode.Audio || mEncodeCount>0)
										return;
									onFatalException(CMMediaThrowable.CMMediaExceptionType.Recorder, LSA.Error.RecordingError.get(), new IllegalStateException("AudioRecord CheckRecording:" + mEncodeCount));
								}
							}, 7000);
							while(!isStopped())
							{
								int lReadLen = 0;
								// A read may return fewer samples than asked for, so the loop
								// keeps reading until the buffer is full. For example, reads of
								// 1500 and then 548 samples fill all 2048.
								do{
									if(isStopped())
									{
										log("stopped break 1");
										break;
									}
									if(mAudioRecord != null && mRecordBuffer != null)
									{
										// 한번씩 반복될때마다 (mRecordBuffer.length - lReadLen) 길이만큼 읽는다.
										int lRead = mAudioRecord.read(mRecordBuffer, lReadLen, mRecordBuffer.length - lReadLen);
										if(lRead < 0)
											throw new IOException("AudioRecord read failed: " + lRead);
										lReadLen += lRead;
										// The score judge is made on the first read after lyrics
										// become available and is then reused by getTotalScore.
										if(mUtil_Judge == null && getASSView() != null && getASSView().mLyrics != null)
										{
											mUtil_Judge = new Util_ScoreJudge(!mIsHeadsetConnected, Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec.get(), getASSView().mLyrics);
										}
										if(mGraph != null)
										{
											mGraph.appendMicPCM(mUtil_Judge, getCurrentPosition_msec() - 700, mRecordBuffer);
										}
									}
								} while(mRecordBuffer != null && lReadLen < mRecordBuffer.length);
								
								// A stop that arrives during a partial read skips encoding the
								// incomplete buffer.
								if(isStopped() == true)
								{
									log("stopped break 2");
									break;
								}
								if(mEncoder != null)
								{
									mEncodeCount++;
									mEncoder.encodeFrame(mRecordBuffer, 0, mRecordBuffer.length);
								}
							}
						} catch (Throwable e) {
							onFatalException(CMMediaThrowable.CMMediaExceptionType.Recorder, "Encode Thread 예외 발생! ", e);
						}finally{
							// Cancelling the timer stops the watchdog from firing after the loop
							// has ended.
							lTimer.cancel();
							if(mRecordThread == this)
								mRecordThread = null;
						}
					}
				}
			};
			mRecordThread.setPriority(JMThread.MAX_PRIORITY);
			mRecordThread.start();
		}
	}
	/**
	 * Only flags the workers and does not wait for them. Stopping and flushing the track discards
	 * audio it has not played yet, and the mic is stopped only if it is currently recording.
	 */
	private void stopThread()
	{
		if(mDecodeThread != null)
		{
			mDecodeThread.setStopped();
		}
		if(mPlayThread != null)
		{
			mPlayThread.setStopped();
		}
		if(mRecordThread != null)
		{
			mRecordThread.setStopped();
		}
		if(sAudioTrack != null)
		{
			sAudioTrack.stop();
			sAudioTrack.flush();
		}
		if(mAudioRecord != null)
		{
			if(mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING)
			{
				mAudioRecord.stop();
			}
		}
		clearPlayBuffer();
	}
	@Override
	public void pause()
	{
		super.pause();
		try{
			stopThread();
		}
		catch(Throwable e)
		{
			onFatalException(CMMediaThrowable.CMMediaExceptionType.Player, "AudioTrack Pause", e);
		}
	}
	@Override
	public void stop()
	{
		super.stop();
		try{
			// The reference is taken before stopThread because the record thread's finally block
			// may null the field.
			JMThread lRecordThread = mRecordThread;
			stopThread();
			// Joining makes sure the record thread has finished its last encodeFrame before the
			// flush. Joining is skipped when stop runs on that thread itself, since a thread
			// waiting on itself would hang.
			if(lRecordThread != null && lRecordThread != Thread.currentThread())
			{
				lRecordThread.join();
			}
			if(mEncoder != null)
			{
				// Encoding empty input repeatedly drains frames the encoder still holds, until it
				// returns zero or less; the encoder is stopped only after that.
				short[] flush = new short[0];
				while(mEncoder.encodeFrame(flush, 0, 0) > 0);
				mEncoder.stop();
			}
		}
		catch(Throwable e)
		{
			onFatalException(CMMediaThrowable.CMMediaExceptionType.Player, "AudioTrack Stop", e);
		}
	}
	/**
	 * Failures here are only logged, not reported as fatal. Each decoder is closed in its own try,
	 * so one failure does not stop the rest from closing. The null mDecoders afterwards turns
	 * setInputFile and getDuration_msec into no-ops.
	 */
	@Override
	public void destroy()
	{
		super.destroy();
		try{
			stopThread();
			// The track belongs to this instance and is released with it.
			if(sAudioTrack != null)
			{
				sAudioTrack.release();
				sAudioTrack = null;
			}
			if(mDecoders != null)
			{
				for(int i = 0; i < mDecoders.size(); i ++)
					try{
						mDecoders.valueAt(i).close();
					}
					catch(Throwable e){ }
				mDecoders.clear();
				mDecoders = null;
			}
			if(mAudioRecord != null)
			{
				mAudioRecord.release();
				mAudioRecord = null;
			}
			if(mEncoder != null)
			{
				mEncoder.close();
				mEncoder = null;
			}
			clearPlayBuffer();
			CMSoundTouch.close();
		}
		catch(Throwable e)
		{
			JMLog.uex(e);
		}
	}
	/**
	 * Sets the head so that head plus queue size equals the target block, and the decode thread
	 * then produces the target next. For example, target 500 with 5 blocks queued sets the head to
	 * 495, and the queued blocks still play first.
	 */
	@Override
	protected void seekTo_Real(int pMilliSec)
	{
		if(mCurrentPCMBlockIndex >= 0 && mDuration > 0 && mUtil_Wave != null)
		{
			synchronized(mPlayPCMBlockQueue)
			{
				mCurrentPCMBlockIndex = mUtil_Wave.calculatePCMBlockIndex(pMilliSec) - mPlayPCMBlockQueue.size();
			}
			log("seekTo_Real pMilliSec:" + pMilliSec + " mCurrentPCMBlockIndex:" + mCurrentPCMBlockIndex);
			// A negative anchor makes the next position read re-anchor on the new block index
			// instead of extrapolating from the old one.
			mCurrentPosition_MilliSec = -1;
		}
	}
	
	/**
	 * Wall-clock time of the last anchor; with mCurrentPosition_MilliSec it allows the position to
	 * be extrapolated between block changes.
	 */
	private long mInitedPosition = -1;
	/**
	 * Anchored position in milliseconds; a negative value means no anchor yet, and -10000 is
	 * returned while the duration is still unknown.
	 */
	private int mCurrentPosition_MilliSec = -10000;
	/**
	 * Derives the position from the head block index, shifted by -371 and +200 ms and clamped at
	 * 0. If an anchor exists and Tool_Common.isNotInInterval with a 100 ms span does not report it
	 * apart from the calculated value, the anchor plus the elapsed wall time is returned;
	 * otherwise it re-anchors at the calculated value.
	 */
	private int getCurrentPosition_msec_Real()
	{
		if(mCurrentPCMBlockIndex >= 0 && mDuration > 0)
		{
			// 371ms는 디코더 지연 보정값이다.
			int lCalculated_MilliSec = mUtil_Wave.calculateMillisec(mCurrentPCMBlockIndex) - 371 + CurrentPositionOffset_millisec;
			int lCurrentPosition_MilliSec = (int)(mCurrentPosition_MilliSec + (JMDate.getCurrentTime() - mInitedPosition));
			if(lCalculated_MilliSec < 0)
				lCalculated_MilliSec = 0;
			if(mCurrentPosition_MilliSec >= 0 && !Tool_Common.isNotInInterval(lCalculated_MilliSec, lCurrentPosition_MilliSec, 100L))
			{
				return lCurrentPosition_MilliSec;
			}
			mCurrentPosition_MilliSec = lCalculated_MilliSec;
			mInitedPosition = JMDate.getCurrentTime();
		}
		return mCurrentPosition_MilliSec;
	}
	/**
	 * Used both as the +200 ms shift on the calculated position and as the drift tolerance in
	 * getCurrentPosition_msec.
	 */
	private static final int CurrentPositionOffset_millisec = 200;
	private long mLastUpdatedStartTime_msec = 0;
	/**
	 * Keeps a virtual start time and returns now minus that start, moving it only when it drifts
	 * more than 200 ms from the real position. For example, with a real position of 5000, a result
	 * of 5150 is kept, while 5300 moves the start so the result becomes 5000.
	 */
	@Override
	public int getCurrentPosition_msec()
	{
		long lCur = getCurrentPosition_msec_Real();
		long lNow = JMDate.getCurrentTime();
		long lNew = lNow - mLastUpdatedStartTime_msec;
		if(lNew < lCur - CurrentPositionOffset_millisec || lCur + CurrentPositionOffset_millisec < lNew)
		{
			mLastUpdatedStartTime_msec = lNow - lCur;
			lNew = lNow - mLastUpdatedStartTime_msec;
		}
		return (int)lNew;
	}
	private int mDuration = -1;
	/**
	 * The duration is the length of the shortest channel, computed once after prepare. Any value
	 * at or above 0x1FFFFFFF, including the Integer.MAX_VALUE start left when there are no
	 * decoders, goes back to -1 so the next call tries again.
	 */
	@Override
	public int getDuration_msec()
	{
		if(mDuration < 0 && mDecoders != null && mUtil_Wave != null)
		{
			mDuration = Integer.MAX_VALUE;
			for(int i = 0; i < mDecoders.size(); i ++)
				mDuration = Math.min(mDuration, mUtil_Wave.calculateMillisec(mDecoders.get(i).getPCMBlockCount()));
		}
		if(mDuration >= 0x1FFFFFFF)
		{
			mDuration = -1;
		}
		return mDuration;
	}
	
	//------------------------------------------------------------------------------------------------------------
	// 저장
	//------------------------------------------------------------------------------------------------------------
	@Override
	public SNUserRecorded save(SNSong pSong, SNDuetSaveInfo pSaveInfoinfo,
			int pDurationInSec, int pSong_ProductType, int pSong_Key, String pName, int pVideo_Width, int pVideo_Height, int pVideo_RotationDegree,
			CMMediaProcessListener pListener) throws IOException, CMMediaThrowable
	{
		log("save RecordMode:" + mRecordMode + ", Headset:" + mIsHeadsetConnected + " pSong_Key:" + pSong_Key);
		// The name has one-second resolution and is used both for the copied media files and for
		// the JSON entry.
		String lFileName = new JMDate().format("yyyy-MM-dd_HH-mm-ss");
		SNUserRecorded tag = new SNUserRecorded();

		tag.mVersion			= 2;
		tag.mCountryISO			= Tool_App.getCountryISO();
		tag.mDateTime_Recorded	= new JMDate();
		tag.mDateTime_Uploaded	= new JMDate(0L);
		tag.mDescription		= "";
		tag.mDurationInSec		= pDurationInSec;
		tag.mGeoLocation		= Manager_GeoLocation.getData();
		tag.mLanguageISO		= Tool_App.getLanguageISO();
		tag.mName				= pName;
		tag.mRecordFileName		= lFileName;
		// A second duet part takes the earlier recording's setting; otherwise the take counts as
		// recorded with MR when no headset was connected.
		if(pSaveInfoinfo != null && pSaveInfoinfo.mUserRecorded != null)	
		{
			log("savetest second");
			tag.mRecordedWithMR		= pSaveInfoinfo.mUserRecorded.mRecordedWithMR;
		}
		else
		{
			log("savetest first");
			tag.mRecordedWithMR		= !mIsHeadsetConnected;
		}
		log("savetest tag.mRecordedWithMR=" + tag.mRecordedWithMR);
		tag.mSong				= pSong;
		tag.mSong_ProductType	= pSong_ProductType;
		tag.mSong_Key			= pSong_Key;
		tag.mUserUUID			= Manager_Login.getUserUUID();
		
		if(pSaveInfoinfo != null)
		{
			tag.mDuetMode			= pSaveInfoinfo.mDuetMode;
			tag.mPart				= pSaveInfoinfo.mDuet.mPart;
			// The effect is forced to None only for an ApplyNow posting recorded with MR; every
			// other case uses the last effect chosen in the mixer settings.
			if(pSaveInfoinfo.mUserPosting.mUserPosting_StarStatus == E_UserPosting_StarStatus.ApplyNow && tag.mRecordedWithMR)
			{
				tag.mFXType				= E_FXType.None;
			}
			else
			{
				tag.mFXType				= Manager_Pref.CPlayer_Mix_Last_FXType.get();
			}
		}
		else
		{
			tag.mFXType				= Manager_Pref.CPlayer_Mix_Last_FXType.get();
		}
		tag.mDuetVersion  = 1;
		// Video and non-video recordings keep separate voice timing and volume settings, and the
		// tag takes the set that matches the current mode.
		if(mRecordMode == E_RecordMode.Video)
		{
			tag.mMix_Voice_TimingOffsetInMilliSecond = Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec_Video.get();
			tag.mMix_Voice_VolumePercent = Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent_Video.get();
		}
		else
		{
			tag.mMix_Voice_TimingOffsetInMilliSecond = Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec.get();
			tag.mMix_Voice_VolumePercent = Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent.get();
		}

		
		try{
			// Only the Audio and Video modes copy files. Any other mode returns the tag with no
			// file size and no JSON written.
			switch(mRecordMode)
			{
				case Audio:
					log("copy 1 length:" + Manager_File.getFile_RecordTempFile_Audio_m4a().length() + ", " + Manager_File.getFile_RecordTempFile_Audio_m4a().getPath());
					Manager_File.copyFile(Manager_File.getFile_RecordTempFile_Audio_m4a().getPath(), Manager_MyRecord.getFile_Recorded_Audio_m4a(lFileName).getPath());
					log("copy 2 length:" + Manager_MyRecord.getFile_Recorded_Audio_m4a(lFileName).length() + ", " + Manager_MyRecord.getFile_Recorded_Audio_m4a(lFileName).getPath());
					tag.mFileSize		= Manager_MyRecord.getFile_Recorded_Audio_m4a(lFileName).length();
					tag.mRecordMode		= E_RecordMode.Audio;
					// The record JSON is written unless duet save info has mOrder 1. The finally block
					// below deletes temporary files under the same condition.
					if(pSaveInfoinfo == null || pSaveInfoinfo.mDuet.mOrder != 1)
						Manager_MyRecord.write_UserRecorded_JSON(lFileName, tag);
							
					break;
				case Video:
					Manager_File.copyFile(Manager_File.getFile_RecordTempFile_Audio_m4a().getPath(), Manager_MyRecord.getFile_Recorded_Audio_m4a(lFileName).getPath());
					Manager_File.copyFile(Manager_File.getFile_RecordTempFile_Video_mp4().getPath(), Manager_MyRecord.getFile_Recorded_Video_mp4(lFileName).getPath());
				
					// png파일이 write 되었는지 확인	
					log("thumbtest exists()=" + Manager_File.getFile_RecordTempFile_Video_Thumbnail_png().exists());	
					// The thumbnail is optional and is copied only if the temporary PNG exists.
					if(Manager_File.getFile_RecordTempFile_Video_Thumbnail_png().exists())
						Manager_File.copyFile(Manager_File.getFile_RecordTempFile_Video_Thumbnail_png().getPath(), Manager_MyRecord.getFile_Recorded_Video_Thumnail_png(lFileName).getPath());
					log("thumbtest copyed exists()=" + Manager_MyRecord.getFile_Recorded_Video_Thumnail_png(lFileName).getPath());	
				
					tag.mFileSize		= Manager_MyRecord.getFile_Recorded_Video_mp4(lFileName).length();
					tag.mRecordMode		= E_RecordMode.Video;
					tag.mVideo_Width	= pVideo_Width;
					tag.mVideo_Height	= pVideo_Height;
					tag.mVideo_RotationDegree = pVideo_RotationDegree;
					log("videotest tag.mVideo_Width=" + tag.mVideo_Width + " tag.mVideo_Height=" + tag.mVideo_Height);	
					if(pSaveInfoinfo == null || pSaveInfoinfo.mDuet.mOrder != 1)
						Manager_MyRecord.write_UserRecorded_JSON(lFileName, tag);
					
					break;
			}	
		}
		catch(CancellationException e) //일단 cancel은 따로 처리한다.
		{
			Manager_MyRecord.delete_UserRecorded(lFileName, e);  
			throw e;
		}
		catch(IOException e) 
		{
			Manager_MyRecord.delete_UserRecorded(lFileName, e);  
			if(e != null && e.getMessage() != null && e.getMessage().contains("ENOSPC"))	
			{
				throw new CMMediaThrowable(e, CMMediaThrowable.CMMediaExceptionType.Save_NotEnoughSpace);
			}
			else
			{
				throw e;
			}
		} 
		catch (Throwable e) 
		{
			Manager_MyRecord.delete_UserRecorded(lFileName, e);  
			throw new IOException(e);
		}
		finally
		{
			if(pSaveInfoinfo == null || pSaveInfoinfo.mDuet.mOrder != 1)
			{
				Manager_File.getFile_MixTempFile(0).delete();
				Manager_File.getFile_MixTempFile(1).delete();
				Manager_File.getFile_MixEncodeFile_m4a().delete();
				
				Manager_File.getFile_MixResultFile_wav().delete();
				
				Manager_File.getFile_RecordTempFile_Audio_m4a().delete();
				Manager_File.getFile_RecordTempFile_Video_mp4().delete();
				Manager_File.getFile_RecordTempFile_Video_ExtractedAudio_m4a().delete();
			}
		}
		return tag;
	}
	/**
	 * Rewrites the JSON of an existing record with a new name and the current mixer settings,
	 * keeping its file name and copying no media. Afterwards it deletes the mix temporaries and
	 * the audio record temporary, but not the video temporaries.
	 */
	@Override
	public void saveWithUserRecorded(SNUserRecorded pUserRecorded, String pName, CMMediaProcessListener pListener) throws IOException  
	{
		String lFileName = pUserRecorded.mRecordFileName;
		try{
			pUserRecorded.mName = pName;
			pUserRecorded.mVersion = 2;
			pUserRecorded.mFXType = Manager_Pref.CPlayer_Mix_Last_FXType.get();
			if(pUserRecorded.mRecordMode == E_RecordMode.Audio)
			{
				pUserRecorded.mMix_Voice_TimingOffsetInMilliSecond = Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec.get();
				pUserRecorded.mMix_Voice_VolumePercent = Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent.get();
			}
			else
			{
				pUserRecorded.mMix_Voice_TimingOffsetInMilliSecond = Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec_Video.get();
				pUserRecorded.mMix_Voice_VolumePercent = Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent_Video.get();
			}
			Manager_MyRecord.write_UserRecorded_JSON(lFileName, pUserRecorded);
		}
		catch(CancellationException e) //일단 cancel은 따로 처리한다.
		{
			throw e;
		}
		catch (Throwable e) 
		{
			throw new IOException(e);
		}
		finally
		{
			Manager_File.getFile_MixTempFile(0).delete();
			Manager_File.getFile_MixTempFile(1).delete();
			Manager_File.getFile_MixEncodeFile_m4a().delete();
			
			Manager_File.getFile_MixResultFile_wav().delete();
			
			Manager_File.getFile_RecordTempFile_Audio_m4a().delete();
		}
		
	}

	/**
	 * Builds the judge on demand when lyrics exist and scores over the total record duration in
	 * whole seconds, so 95800 ms counts as 95. Without lyrics the base score is used.
	 */
	@Override
	public int getTotalScore()
	{
		log("getTotalScore ");
		if(mUtil_Judge == null && getASSView() != null && getASSView().mLyrics != null)
		{
			mUtil_Judge = new Util_ScoreJudge(!mIsHeadsetConnected, Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec.get(), getASSView().mLyrics);
		}
		if(mUtil_Judge != null)
		{
			log("getTotalScore 2 getTotalRecordDurationInMilliSec:" + getTotalRecordDurationInMilliSec());
			return mUtil_Judge.getTotalScore((int)(getTotalRecordDurationInMilliSec() / 1000L));
		}
		else
		{
			log("getTotalScore 3 ");
			return super.getTotalScore();
		}
	}
	
}
