/*
 * Plays several AAC tracks mixed together as 16-bit stereo PCM at 44100 Hz, either through an
 * AudioTrack or through native calls chosen by a preference flag. Decoders are loaded per track
 * id, and prepare joins them into one PcmMixer with per-track reverb, offset and volume. start
 * launches a DecodeThread that renders numbered blocks into a shared queue and, without the native
 * player, a PlayThread that drains that queue into the AudioTrack. Two static semaphores pace the
 * threads: freeSlots limits the queue to 64 blocks and readySignal counts filled ones. The
 * expected order is init, loading sources, prepare, then start, and playback time is derived from
 * the count of played blocks.
 */
package com.sm1.EverySing.lib.media;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrelix.lib.java.util.JMThread;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.media.codec.CMCodecFDKAAC;
import com.cyrerio.everysing.server.structure.E_FXType;
import com.cyrerio.everysing.server.structure.Tool_Common;

import app.core.audio.engine.control.PitchAnalyzer;
import app.core.audio.PlayerControl;
import app.core.audio.PlayerController;
import app.core.audio.PlayerComponent;

import d.n.a.p.audiomix.PcmMixer;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Semaphore;

public class MediaAudioPlayer implements PlayerComponent {
  public static final int PLAYER_SAMPLE_RATE = 44100;
  public AudioTrack audioTrack = null;
  /**
   * Keyed by track id, so loading the same id again replaces the entry. destroy sets it to null,
   * which makes loadDecoder and prepare return without work until reset creates a new map.
   */
  public HashMap<String, CMCodecFDKAAC.AacDecoderBase> decoders = new HashMap<String, CMCodecFDKAAC.AacDecoderBase>();
  /**
   * Per-track delay added to the effect delay in prepare; a track without an entry counts as 0.
   */
  public HashMap<String, Integer> delays = new HashMap<String, Integer>();
  public PcmMixer reverb = null;
  /**
   * Number of loaded decoders, -1 before the first load; together with needsReset it decides
   * whether loadDecoder empties the map first.
   */
  public int decoderCount = -1;
  /** Length in ms from the decoders, worked out by PlayerController.getDuration; -1 until known. */
  public int cachedDuration = -1;
  /**
   * Cast to PlayerController in prepare and in both threads, so it must be one.
   */
  public PlayerControl context = null;
  public boolean needsReset = false;
  public boolean monitoring = false;
  public static int SAMPLE_SCALING_FACTOR = 0;
  static {
    // Loads the native library behind the methods below; a load failure is caught so the class
    // still loads, and those methods then throw UnsatisfiedLinkError when called.
    try {
      System.loadLibrary("liveEffect");
    } catch (UnsatisfiedLinkError e) {
      e.getMessage();
    }
  }
  public static native boolean create(int outSamplingRate, int outAudioFormat);
  public static native boolean isAAudioSupported();
  public static native boolean setAPI(int api);
  public static native void setPlayerOn(boolean on);
  public static native void delete();
  public MediaAudioPlayer(PlayerControl context) {
    this.context = context;
  }

  @Override
  public void pause() {
    stopThreads();
  }

  @Override
  public void init() {
    int min = AudioTrack.getMinBufferSize(PLAYER_SAMPLE_RATE,
        AudioFormat.CHANNEL_OUT_STEREO,
        AudioFormat.ENCODING_PCM_16BIT);
    // A 16-bit stereo frame takes 4 bytes, so this is the minimum buffer in frames;
    // getPlaybackTime and setPosition need it to be positive.
    bufferedFrames = min / 4;

    // With the native player flag no AudioTrack is built; the native side is created and setAPI(1)
    // is selected instead.
    if (Manager_Pref.CZZ_Native_Player.isEnabled()) {
      create(PLAYER_SAMPLE_RATE, AudioFormat.ENCODING_PCM_16BIT);
      isAAudioSupported();
      setAPI(1);
    } else {
      // An existing AudioTrack is kept, so repeated init calls reuse it.
      if (audioTrack == null) {
        if (Build.VERSION.SDK_INT >= 24) {
          AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder()
              .setUsage(AudioAttributes.USAGE_MEDIA)
              .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC);
          AudioFormat.Builder formatBuilder = new AudioFormat.Builder()
              .setChannelMask(AudioFormat.CHANNEL_OUT_STEREO)
              .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
              .setSampleRate(PLAYER_SAMPLE_RATE);
          AudioTrack.Builder builder = new AudioTrack.Builder();
          // Low latency is requested through the performance mode on API 26 and later, and through
          // an attribute flag on API 24 and 25.
          if( Build.VERSION.SDK_INT >= 26 )
            builder.setPerformanceMode(AudioTrack.PERFORMANCE_MODE_LOW_LATENCY);
          else
            attrBuilder.setFlags(AudioAttributes.FLAG_LOW_LATENCY);

          builder.setAudioAttributes(attrBuilder.build())
              .setAudioFormat(formatBuilder.build())
              .setBufferSizeInBytes(min);
          audioTrack = builder.build();


        } else {
          audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
              PLAYER_SAMPLE_RATE,
              AudioFormat.CHANNEL_OUT_STEREO,
              AudioFormat.ENCODING_PCM_16BIT,
              min, AudioTrack.MODE_STREAM);
        }
      }

    }
    // Puts the shared pacing state back to its start: no ready blocks, 64 free slots, an empty
    // queue and a play count of zero.
    readySignal = new Semaphore(0);
    freeSlots = new Semaphore(64);
    pcmQueue = new JMVector<short[]>();
    playedCount = 0;
  }

  @Override
  public void setAudioSource(String trackId, File dataSrc, boolean isBGM) throws IOException {
    loadDecoder(trackId, dataSrc, isBGM, 0);
  }


  /**
   * Static, so every instance shares them; playedCount is the index of the next block to leave the
   * queue and is changed by the play thread, setPosition and reset.
   */
  public static Semaphore readySignal = new Semaphore(0);
  public static Semaphore freeSlots = new Semaphore(64);
  public static JMVector<short[]> pcmQueue = new JMVector<short[]>();
  public static int playedCount;

  public long startTime = 0L;
  public long lastUpdateTime = -1L;
  /**
   * Anchor of the extrapolated clock in getPlaybackTime; a negative value, such as the initial
   * -10000, forces a re-anchor on the next call.
   */
  public int positionOffset = -10000;


  /**
   * Returns milliseconds through two stages. The block count gives currentTime, the last anchor is
   * extrapolated by wall time, and the anchor moves to currentTime when unset or judged more than
   * 100 ms off. A second wall clock from startTime is then returned unless it strays over 200 ms
   * from that value, in which case it is realigned. Without a mixer or frames the stored anchor is
   * returned, which may be -10000.
   */
  public int getPlaybackTime() {
    int internalTime;
    if (playedCount >= 0 && bufferedFrames > 0 && reverb != null) {
      // Each played block counts as 11.627907 ms; for example 100 blocks give 1162 - 372 + 200 =
      // 990 ms, and negative results are clamped to 0.
      int currentTime = (int) (playedCount * 11.627907F) - 372 + 200;
      internalTime = (int) (JMDate.getCurrentTime() - lastUpdateTime + positionOffset);
      if (currentTime < 0) {
        currentTime = 0;
      }
      if (positionOffset < 0 || Tool_Common.isNotInInterval(currentTime, internalTime, 100L)) {
        positionOffset = currentTime;
        lastUpdateTime = JMDate.getCurrentTime();
        internalTime = positionOffset;
      }
    } else {
      internalTime = positionOffset;
    }

    long currentTimeMs = JMDate.getCurrentTime();
    long interval = currentTimeMs - startTime;
    long gap = 200;
    // Resynchronize the clock when it drifts too far from the playback position
    if (interval < internalTime - gap || internalTime + gap < interval) {
      // Example: internalTime 990 against an interval of 1300 differs by 310, so startTime moves
      // and 990 is returned; within 200 ms the steadier wall-clock interval is returned instead.
      startTime = currentTimeMs - internalTime;
      return internalTime;
    }
    return (int) interval;
  }

  /**
   * Seeks by moving playedCount so that playedCount plus the queue size, the next index
   * DecodeThread renders, equals the target block. For 1000 ms with 10 blocks queued, round(86.0)
   * = 86 gives playedCount 76, so block 86 is rendered next; blocks already queued still play
   * first.
   */
  public void setPosition(int ms) {
    if (playedCount < 0 || bufferedFrames <= 0) {
      return;
    }

    if (reverb == null) return;
    synchronized (pcmQueue) {
      playedCount = Math.round(ms / 11.627907F) - pcmQueue.size();
    }
    // Clears the anchor so the next getPlaybackTime call adopts the new block-derived time at
    // once.
    positionOffset = -10000;
  }

  /**
   * Stops the threads before releasing the output and the decoders, then leaves the shared
   * semaphores and queue in their 64-slot start state and closes the pitch shifter.
   */
  @Override
  public void destroy() throws IOException {
    stopThreads();
    if (Manager_Pref.CZZ_Native_Player.isEnabled()) {
      delete();
    } else {
      if (audioTrack != null) {
        audioTrack.release();
        audioTrack = null;
      }
    }
    if (decoders != null) {
      for (String trackId : decoders.keySet()) {
        if (decoders.get(trackId) != null) {
          decoders.get(trackId).release();
        }
      }
      decoders.clear();
      decoders = null;
    }
    readySignal.drainPermits();
    freeSlots.drainPermits();
    pcmQueue.clear();
    freeSlots.release(64);
    CMSoundTouch.close();
  }

  /**
   * Opens a decoder for the file under decoderName with the given semitone shift, throwing when
   * none is created. For a BGM track with pitch analysis on, the file is also decoded in full by a
   * second decoder to feed PitchAnalyzer; its errors are swallowed and it is released in the
   * finally block.
   */
  public void loadDecoder(String decoderName, File dataSrc, boolean isBGM, int pitch) throws IOException {
    if (decoders == null) {
      return;
    }
    // With needsReset set, any load after a decoder exists first empties the map, leaving only the
    // new track.
    if (needsReset && decoderCount > 0) {
      decoders.clear();
    }
    CMCodecFDKAAC.AacDecoderBase d = CMCodecFDKAAC.createDecoder(dataSrc.getPath());
    if (d == null) {
      throw new IllegalStateException("Decoder 세팅 실패");
    }
    d.pitchSemiTones = pitch;
    decoders.put(decoderName, d);
    decoderCount = decoders.size();

    // BGM에서만 파형 생성
    if (isBGM && PitchAnalyzer.getInstance().isEnabled()) {
      waveformDecoder = CMCodecFDKAAC.createDecoder(dataSrc.getPath());
      if (waveformDecoder == null)
        return;

      try {
        for (int i = 0; i < waveformDecoder.getPCMBlockCount(); i++) {
          short[] pcmShorts = waveformDecoder.decodePCMBlock(i);
          // Samples are indexed by block i and by j/2, so each consecutive pair of samples shares
          // one position.
          for (int j = 0; j < pcmShorts.length; j++) {
            // 피치 정보를 BGM으로부터 수집함
            PitchAnalyzer.getInstance().addDecodedSample(i, pcmShorts[j], j / 2);
          }
        }
      } catch (Exception e) {
      } finally {
        waveformDecoder.release();
        waveformDecoder = null;
      }
    }
  }
  /**
   * Sets a mixer volume by key; ignored before prepare builds the mixer, and mixer exceptions are
   * swallowed.
   */
  public void setEffectLevel(String key, int level) {
    try {
      if (reverb != null)
        reverb.setVolume(key, level);
    } catch (Exception ex) {
    }
  }

  public CMCodecFDKAAC.AacDecoderBase waveformDecoder = null;

  /**
   * Flags the decode thread, and without the native player the play thread, to stop and halts
   * output. Draining both semaphores and clearing the queue before releasing 64 slots lets a
   * DecodeThread blocked in freeSlots.acquire wake, see its stop flag and exit.
   */
  public final void stopThreads() {
    if (decodeThread != null) decodeThread.setStopped();
    if (!Manager_Pref.CZZ_Native_Player.isEnabled()) {
      if (playThread != null) playThread.setStopped();
    }
    if (Manager_Pref.CZZ_Native_Player.isEnabled()) {
      setPlayerOn(false);
    } else if (audioTrack != null) {
      if (audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
        audioTrack.stop();
      }
      // Flushing drops data already written to the AudioTrack but not yet played.
      audioTrack.flush();
    }
    readySignal.drainPermits();
    freeSlots.drainPermits();
    pcmQueue.clear();
    freeSlots.release(64);
  }

  /**
   * Minimum output buffer in frames, set by init; -1 until then.
   */
  public int bufferedFrames = -1;
  @Override
  public void prepare() {
    // The mixer is built only once, so reset must clear reverb before a new set of decoders takes
    // effect.
    if (reverb == null && decoders != null) {
      HashMap<String, PcmMixer.PcmSource> sources = new HashMap<String, PcmMixer.PcmSource>();
      int maxDelay = 0;
      for (String trackId : decoders.keySet()) {
        if (decoders.get(trackId) != null) {
          sources.put(trackId, decoders.get(trackId));
          // maxDelay starts at 0, so it ends as the largest non-negative delay among loaded
          // tracks.
          if(delays.containsKey(trackId) && delays.get(trackId) != null && delays.get(trackId) > maxDelay)
            maxDelay = delays.get(trackId);
        }
      }
      reverb = new PcmMixer(sources);

      for (String trackId : decoders.keySet()) {
        if (decoders.get(trackId) != null) {
          PlayerController controller = (PlayerController) context;
          // Tracks without an entry in the controller's reverbMap get the None preset.
          reverb.setReverbs(trackId, controller.reverbMap.containsKey(trackId)
              && controller.reverbMap.get(trackId) != null ? controller.reverbMap.get(trackId) : E_FXType.None.getReverbs());
          int delay = ((PlayerController) context).getEffectDelay(trackId);
          if(delays.containsKey(trackId) && delays.get(trackId) != null )
            delay += delays.get(trackId);
          // Offsets are made relative to the most delayed track: delays A=300 and B=100 with no
          // effect delay give maxDelay 300, so A gets offset 0 and B gets -200.
          delay -= maxDelay;
          reverb.setOffset(trackId, delay);
          reverb.setVolume(trackId, ((PlayerController) context).getVolume(trackId));
        }
      }
    }
  }

  /**
   * Rebuilds from scratch: a fresh decoder map, no mixer so prepare builds a new one, and init for
   * the output and shared queue; an IOException is only printed.
   */
  @Override
  public void reset() {
    try {
      destroy();
      decoders = new HashMap<String, CMCodecFDKAAC.AacDecoderBase>();
      reverb = null;
      playedCount = 0;
      init();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public DecodeThread decodeThread = null;
  public PlayThread playThread = null;
  @Override
  public void start() {
    // While monitoring, the MR track is set to level 200 before playback begins.
    if (monitoring) {
      setEffectLevel("MR", 200);
    }
    if (Manager_Pref.CZZ_Native_Player.isEnabled()) {
      setPlayerOn(true);
    } else if (audioTrack != null) {
      audioTrack.play();
    }
    // Each start flags the earlier thread to stop and launches a new one.
    if (decodeThread != null) {
      decodeThread.setStopped();
      decodeThread = null;
    }
    decodeThread = new DecodeThread();
    decodeThread.setPriority(Thread.MAX_PRIORITY);
    decodeThread.start();
    // Without the native player a PlayThread feeds the AudioTrack; with it, only the DecodeThread
    // is started.
    if (!Manager_Pref.CZZ_Native_Player.isEnabled()) {
      if (playThread != null) {
        playThread.setStopped();
        playThread = null;
      }
      playThread = new PlayThread();
      playThread.setPriority(Thread.MAX_PRIORITY);
      playThread.start();
    }
  }

  @Override
  public void stop() {
    stopThreads();
  }

  /**
   * Consumer loop: waits for a ready block, removes the head under the queue lock while counting
   * it in playedCount, writes it to the AudioTrack, then frees one slot for the decoder.
   */
  public class PlayThread extends JMThread {
    @Override
    public void run() {
      try {
        while (!isStopped()) {
          readySignal.availablePermits();
          readySignal.acquire();

          // A stop during the wait ends the loop before the queue is touched.
          if (isStopped()) break;

          if (pcmQueue.size() > 0) {
            short[] buffer;
            synchronized (pcmQueue) {
              buffer = pcmQueue.remove(0);
              playedCount++;
            }
            if (buffer != null && buffer.length > 0)
              audioTrack.write(buffer, 0, buffer.length);
          }
          // A Paused controller ends the thread after the current block.
          if (((PlayerController) context).state == PlayerController.PlayerState.Paused)
            break;
          freeSlots.release();
        }
      } catch (InterruptedException e) {
        JMLog.uex(e);
      } catch (Throwable t) {
        JMLog.uex(t);
      } finally {
        // Clears the field only if no newer thread has replaced this one.
        if (playThread == this) playThread = null;
      }
    }
  }
  /**
   * Producer loop: takes a free slot, renders the block numbered playedCount plus the queue
   * length, optionally pitch-shifts it, appends it and signals readySignal. Each path that yields
   * no block gives its slot back, so an empty render does not lower the queue limit.
   */
  public class DecodeThread extends JMThread {
    @Override
    public void run() {
      try {
        decodeLoop:
        while (!isStopped()) {
          freeSlots.acquire();

          if (isStopped()) break decodeLoop;
          int renderIdx;
          synchronized (pcmQueue) {
            // Queued blocks come first, so this is the block after them; for example 40 played and
            // 5 queued render block 45.
            renderIdx = playedCount + pcmQueue.size();
          }
          if (isStopped()) break decodeLoop;
          short[] buffer = reverb != null ? reverb.renderAt(renderIdx) : null;
          if (buffer != null && buffer.length > 0) {
            if (((PlayerController) context).trimOffset != 0) {
              // A nonzero trimOffset shifts each block by that many semitones through a freshly
              // reset CMSoundTouch.
              CMSoundTouch.reset();
              CMSoundTouch.initPitchSemiTones(((PlayerController) context).trimOffset);
              CMSoundTouch.putSample(buffer);
              short[] sample = CMSoundTouch.receiveSample(8192, false);
              if (sample != null) {
                pcmQueue.add(sample);
                readySignal.release();
              } else {
                freeSlots.release();
              }
            } else {
              pcmQueue.add(buffer);
              readySignal.release();
            }
          } else {
            freeSlots.release();
          }
          // Pausing stops rendering after the current block.
          if (((PlayerController) context).state == PlayerController.PlayerState.Paused) break;
        }
      } catch (InterruptedException e) {
        JMLog.uex(e);
      } catch (Throwable t) {
        JMLog.uex(t);
      } finally {
        if (decodeThread == this) decodeThread = null;
      }
    }
  }
}
