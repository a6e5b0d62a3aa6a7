/*
 * Captures mono 16-bit audio through a native engine and turns it into either an AAC file, via the
 * FDK AAC encoder, or a raw WAV file. The constructor checks device support and creates the
 * engine. prepare opens the encoder or the WAV file. start builds the native player and recorder
 * and launches a RecordThread, which fills 2048-sample frames with readBuffer, passes each read to
 * the listener, and encodes or writes each full frame. pause and stop end that thread through
 * stopThread, and stop also flushes and stops the encoder. destroy releases the native objects and
 * closes the encoder.
 */
package com.sm1.EverySing.lib.media;

import android.app.Activity;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.os.Build;

import com.cyrelix.lib.java.util.JMThread;
import com.sm1.EverySing.Common.AudioConverter;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.media.codec.CMCodecFDKAAC;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.nio.channels.FileChannel;

public class MediaNativeAudioRecorder implements IMediaStep {
	/**
	 * Bits-per-sample values for createSLEngine; only the 16-bit one is passed.
	 */
	static final int SL_PCMSAMPLEFORMAT_FIXED_8 = 8;
	static final int SL_PCMSAMPLEFORMAT_FIXED_16 = 16;
	static final int SL_PCMSAMPLEFORMAT_FIXED_32 = 32;
	
	/**
	 * Milliseconds, used only to compute framePeriod in prepare.
	 */
	private static final int TIMER_INTERVAL = 120;
	/**
	 * True only when the library loaded and the device reports armeabi-v7a on API 18 or later.
	 */
	static boolean mIsLoadedLibrary = false; 
	
	/**
	 * Samples per frame: RecordThread reads this many shorts before encoding or writing them.
	 */
	private int FRAME_PER_SECOND = 2048;
	
	private Activity mActivity = null;
	private IRecordInfo mRecordInfo = null;
	private IMediaAudioRecordListener mListener = null;
	private CMCodecFDKAAC.CMCodecFDKAACEncoder mEncoder = null;
	
	private boolean supportRecording = false;
	/**
	 * Set by start and cleared by stopThread after stopPlay, so stopPlay runs once per start.
	 */
	private Boolean mIsPlaying = false;
	private boolean mIsCreatedEngine = false;
	
	private RecordThread mRecordThread = null;
	private String nativeSampleRate;
	private String nativeSampleBufSize;
	private int mRecBufSize = FRAME_PER_SECOND;
	
	private File mOutputFile = Manager_File.getFile_RecordTempFile_Audio_m4a();
	/**
	 * Chooses the WAV path over the AAC encoder in prepare, stopThread and RecordThread.
	 */
	private boolean Uncompressed = false;
	private RandomAccessFile fWriter;
	private FileChannel fChannel;
	private int framePeriod;
	/**
	 * Reset by start, increased by the thread and written into the WAV header by stopThread.
	 */
	private int payloadSize;
	private ByteBuffer bBuffer;
	private ShortBuffer shBuffer;
	
	static {
		try{
		  System.loadLibrary("echo");
		  // Cleared after a successful load so that only the ABI check below can set it; a failed
		  // load also leaves it false.
		  mIsLoadedLibrary = false;
		  if(android.os.Build.VERSION.SDK_INT >= 18) {
			  if(android.os.Build.VERSION.SDK_INT >= 21) {
				  // API 21 and later list every supported ABI; older releases expose only CPU_ABI.
				  for(int i = 0;i < android.os.Build.SUPPORTED_ABIS.length;i++) {
					  if(android.os.Build.SUPPORTED_ABIS[i].equals("armeabi-v7a")) {
						  mIsLoadedLibrary = true;
						  break;
					  }
				  }
			  }
			  else {
				  if(android.os.Build.CPU_ABI.equals("armeabi-v7a")) {
					  mIsLoadedLibrary = true;
				  }
			  }
		  }
		} catch(UnsatisfiedLinkError e) {
		  mIsLoadedLibrary = false;
		  String error = e.getMessage();
		}

	}  
	
	public MediaNativeAudioRecorder(Activity activity, IRecordInfo recordInfo, IMediaAudioRecordListener listener) {
		mActivity = activity;
		mRecordInfo = recordInfo;
		mListener = listener;
		
		// Must run first, because it sets supportRecording and the rate and buffer strings parsed
		// below.
		queryNativeAudioParameters(mActivity);
		
		if(mIsLoadedLibrary && mActivity != null) {
			try {
			
				if(supportRecording == true) {
					mIsCreatedEngine = createSLEngine(Integer.parseInt(nativeSampleRate), Integer.parseInt(nativeSampleBufSize), 1, SL_PCMSAMPLEFORMAT_FIXED_16);
					setUseEcho(false);
				}
				
			} catch(java.lang.NoSuchMethodError e) {
				// If the loaded library lacks a native method, the engine stays uncreated and
				// isAvailableRecord returns false.
				mIsCreatedEngine = false;
			}
		}
	}
	
	private boolean isAvailableLibrary() {
		// Recording also needs the preference flag to be on.
		return mIsLoadedLibrary && supportRecording && Manager_Pref.CZZ_Test_Recorder.get();
	}

	public static native boolean createSLEngine(int sampleRate, int sampleBufSize, int channelNum, int bitsPerSample);
	public static native boolean createSLBufferQueueAudioPlayer();
	public static native boolean createAudioRecorder();
	public static native void deleteAudioRecorder();
	public static native void deleteSLBufferQueueAudioPlayer();
	public static native void deleteSLEngine();
	public static native void setUseEcho(boolean use);
	public static native int readBuffer(short[] buf, int offset, int readLen);
	public static native void startPlay();
	public static native void stopPlay();
	

	@Override
	public void init() {
		
	}

	@Override
	public void prepare() throws IOException {
		// A null target is rejected before either output path is opened.
		if(mOutputFile == null) throw new IOException("Target file is null");
		
		if(Uncompressed) {
			if(isAvailableRecord() && mOutputFile != null) {
				fWriter = new RandomAccessFile("/storage/emulated/0/@Everysing/NDKTEMP.WAV", "rw");
				fChannel  = fWriter.getChannel();
				// With the 44100 rate, 44100 * 120 / 1000 gives 5292.
				framePeriod = Integer.parseInt(nativeSampleRate) * TIMER_INTERVAL / 1000;
				
				//new RIFF header
				fWriter.setLength(0);
				// RandomAccessFile writes big-endian, so numeric fields are byte-reversed into WAV
				// little-endian order; zero sizes at offsets 4 and 40 are patched in stopThread.
				fWriter.writeBytes("RIFF");
				fWriter.writeInt(0);
				fWriter.writeBytes("WAVE");
				fWriter.writeBytes("fmt ");
				fWriter.writeInt(Integer.reverseBytes(16));
				fWriter.writeShort(Short.reverseBytes((short) 1));
				fWriter.writeShort(Short.reverseBytes((short) 1));
				fWriter.writeInt(Integer.reverseBytes(44100));
				fWriter.writeInt(Integer.reverseBytes(44100));
				fWriter.writeShort(Short.reverseBytes((short) (1)));
				fWriter.writeShort(Short.reverseBytes((short) (8)));
				fWriter.writeBytes("data");
				fWriter.writeInt(0);
				
				//set buffers
				bBuffer = ByteBuffer.allocateDirect(FRAME_PER_SECOND * 2);
			}
		}
		else {
			// The encoder is made once and reused by later prepare calls until destroy clears it;
			// the second argument requests one channel.
			if(mEncoder == null && isAvailableRecord()) {
				if(mOutputFile != null) {
					mEncoder = CMCodecFDKAAC.createEncoder(mOutputFile.getPath(), 1);
				}
			}
		}
	}
	
	@Override
	public void setInputVideoFile(int no, File pathFile) throws IOException {
		
	}

	@Override
	public void setInputAudioFile(int no, File pathFile, boolean makeMuxer) throws IOException {
		// Only replaces the target path, so it must come before prepare opens the encoder there.
		mOutputFile = pathFile;
	}

	@Override
	public void reset() throws IOException {
		if(mEncoder != null) mEncoder.encodeReset();
	}

	@Override
	public void start() throws IOException {
		// Without support or an engine, start does nothing and throws no error.
		if(supportRecording == false || mIsCreatedEngine == false) return;
		if(mIsPlaying == false) {	
			boolean IsOk = false;
			
			IsOk = createSLBufferQueueAudioPlayer();
			if(IsOk == false) return;
						
			IsOk = createAudioRecorder();
			// If the recorder fails, the player just created is deleted before throwing.
			if(IsOk == false) {
				deleteSLBufferQueueAudioPlayer();
				throw new IOException("createAudioRecorder failed.");
			}
			
			startPlay();
			
			// An older thread is only signalled to stop, not joined.
			if(mRecordThread != null) {
				mRecordThread.setStopped();
				mRecordThread = null;
			}
			
			mRecordThread = new RecordThread();
			mRecordThread.setPriority(Thread.MAX_PRIORITY);
			mRecordThread.start();
		}
		
		mIsPlaying = true;
		payloadSize = 0;
	}

	@Override
	public void pause() {
		stopThread();
	}

	@Override
	public void stop() throws IOException {
		// Captured first, because the thread's finally block may clear mRecordThread.
		RecordThread thread = mRecordThread;
		stopThread();
		if(thread != null) {
			try {
				// Waiting for the thread keeps it from encoding while the encoder is flushed.
				thread.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		
		if(mEncoder != null) {
			// flush the encoder until it has no more pending output
			short[] sampleBuffer = new short[0];
			while(mEncoder.encodeFrame(sampleBuffer, 0, 0) > 0);
			mEncoder.stop();
		}
	}

	@Override
	public void destroy() throws IOException {
		if(supportRecording) {
			// Native objects are freed in the reverse order of their creation.
			deleteAudioRecorder();
			deleteSLBufferQueueAudioPlayer();
			deleteSLEngine();
		}
		
		if(mEncoder != null) {
			mEncoder.close();
			mEncoder = null;
		}
	}
	
	private void stopThread() {
		if(mRecordThread != null) {
			// Only signals the thread; it exits at its next isStopped check.
			mRecordThread.setStopped();
		}
		
		if(supportRecording && mIsPlaying) {
			stopPlay();
			mIsPlaying = false;
		}
		
		if (Uncompressed) {
            try {
                fWriter.seek(4); // Write size to RIFF header
                // The RIFF size counts the 36 header bytes after offset 8; for example, a payload
                // of 8192 gives 8228.
                fWriter.writeInt(Integer.reverseBytes(36 + payloadSize));

                fWriter.seek(40); // Write size to Subchunk2Size field
                fWriter.writeInt(Integer.reverseBytes(payloadSize));

                fWriter.close();
            } catch (IOException e) {
            }
            new AudioConverter().Convert();
        }
	}
	
	private boolean queryNativeAudioParameters(Activity act) throws java.lang.NoSuchMethodError {
		if(Build.VERSION.SDK_INT >= 17) { // Android API 버전 지정해줘야함.
			AudioManager myAudioMgr = (AudioManager) act.getSystemService(Context.AUDIO_SERVICE);
			nativeSampleRate  =  myAudioMgr.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
			nativeSampleBufSize =myAudioMgr.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER);
			nativeSampleRate = String.valueOf(44100); // 디폴트(테스트) 사이즈
			nativeSampleBufSize = String.valueOf(512); // 디폴트(테스트) 사이즈
			// The minimum buffer size serves only to detect an unsupported format.
			mRecBufSize = AudioRecord.getMinBufferSize(Integer.parseInt(nativeSampleRate), AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
			supportRecording = true;
			
			if(mIsLoadedLibrary) {
				if (mRecBufSize == AudioRecord.ERROR
	                    || mRecBufSize == AudioRecord.ERROR_BAD_VALUE) {
					supportRecording = false;
	            }
			}
			else {
				supportRecording = false;
			}
		} else {
			supportRecording = false;
		}
		
		return supportRecording;
	}
	
	public boolean isAvailableRecord() {
		return isAvailableLibrary() && mIsCreatedEngine;
	}
	
	/**
	 * Runs until signalled, reading native samples into frames and encoding or writing each full
	 * frame.
	 */
	private class RecordThread extends JMThread {
		private int mEncodeCount;
		
		@Override
		public void run() {
			short[] SrcSamples = new short[FRAME_PER_SECOND];
			int ReadCount;
			int Index = 0;

			mEncodeCount = 0;
			try {
				while (true) {
					if (isStopped()) 
						break;
	
					// fill the whole frame before encoding it
					Index = 0;
					// Repeats reads until Index reaches 2048; with 512-sample reads, that takes
					// four calls.
					while(true) {
						if (isStopped()) 
							break;
						
						if (isAvailableRecord()) {
							// readBuffer fills from Index onward, so a short read leaves room for
							// the next call.
							ReadCount = readBuffer(SrcSamples, Index, SrcSamples.length - Index);
							Index += ReadCount;
		
							if(mListener != null) {
								// The listener gets the whole array, where entries past Index
								// still hold the previous frame's samples.
								mListener.onRecording(SrcSamples);
							}
						}
						
						if(Index >= SrcSamples.length) break;
					}
					
					if(isStopped()) break;
					
					if (Uncompressed) {
						for (short s : SrcSamples) {
							// Each sample is byte-reversed to match the little-endian data chunk.
							fWriter.writeShort(Short.reverseBytes(s));
						}
	                    payloadSize += FRAME_PER_SECOND * 4;
	                } else {
	            		if(mEncoder != null) {
	            			// Counts frames handed to the encoder in this run.
	            			mEncodeCount++;
	            			mEncoder.encodeFrame(SrcSamples, 0, SrcSamples.length);
	            		}
	                }
				}
			} catch (Throwable ex) {
			} finally {
				// Any Throwable ends recording silently; the outer reference is cleared only if it still points to this thread.
				if(mRecordThread == this) mRecordThread = null;
			}
		}	
	}
}
