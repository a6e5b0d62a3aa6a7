// Mixing engine: mixes the loaded AAC tracks (MR, voice) through a PcmMixer and encodes the mix into the temp mix file for upload.
package com.sm1.EverySing.lib.media;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.java.util.JMThread;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.media.codec.CMCodecFDKAAC;
import com.cyrerio.everysing.server.structure.E_FXType;

import app.core.audio.PlayerControl;
import app.core.audio.PlayerController;
import app.network.callback.ResultListener;

import d.n.a.p.audiomix.PcmMixer;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * Call order: loadDecoder once per track, offsetMap filled as needed, then start, which builds the
 * mixer and writes the mix on a MixThread; stop drains and closes the encoder, and reset also
 * releases the decoders.
 */
public class MediaAudioMixer {
  public PlayerControl context;
  /**
   * Keyed by track id; loading the same id again releases the decoder it replaces.
   */
  public HashMap<String, CMCodecFDKAAC.AacDecoderBase> decoders = new HashMap<String, CMCodecFDKAAC.AacDecoderBase>();
  /**
   * Read only in prepare, so a change made after the mixer is built has no effect until the mixer
   * is rebuilt.
   */
  public HashMap<String, Integer> offsetMap = new HashMap<String, Integer>();
  /**
   * Null means the mixer must be rebuilt; start calls prepare in that case.
   */
  public PcmMixer reverb = null;
  public boolean monitoring = false;
  public ResultListener listener = null;
  public CMCodecFDKAAC.AacEncoder encoder = null;
  public MixThread mixThread = null;

  public MediaAudioMixer(PlayerControl context) {
    this.context = context;
  }

  public void init() {
    // The old decoders are not released here; reset releases them before calling init.
    decoders = new HashMap<String, CMCodecFDKAAC.AacDecoderBase>();
    reverb = null;
  }

  public void loadDecoder(String trackId, File dataSrc, boolean isVoice, int pitch) throws IOException {
    CMCodecFDKAAC.AacDecoderBase d = CMCodecFDKAAC.createDecoder(dataSrc.getPath());
    if (d == null) {
      throw new IOException("Decoder " + trackId);
    }
    d.pitchSemiTones = pitch;
    CMCodecFDKAAC.AacDecoderBase old = decoders.put(trackId, d);
    if (old != null) old.release();
    // Clearing the mixer makes the next start rebuild it so that it includes this decoder.
    reverb = null;
  }

  /** Builds the PcmMixer over the loaded tracks with the player's reverbs, volumes and the offsets set here. */
  public void prepare() {
    // The mixer gets a snapshot copy, so later loads do not reach it until it is rebuilt.
    HashMap<String, PcmMixer.PcmSource> sources = new HashMap<String, PcmMixer.PcmSource>(decoders);
    reverb = new PcmMixer(sources);
    reverb.mixEnabled = true;
    for (String trackId : decoders.keySet()) {
      // Only a PlayerController supplies reverbs and volumes; any other PlayerControl leaves the
      // mixer's own defaults.
      if (context instanceof PlayerController) {
        PlayerController controller = (PlayerController) context;
        reverb.setReverbs(trackId, controller.reverbMap.get(trackId) != null ? controller.reverbMap.get(trackId) : E_FXType.None.getReverbs());
        reverb.setVolume(trackId, controller.getVolume(trackId));
      }
      Integer offset = offsetMap.get(trackId);
      if (offset != null) reverb.setOffset(trackId, offset);
    }
    // Set after the per-track volumes, so monitoring overrides the MR volume from the player.
    if (monitoring) reverb.setVolume("MR", 200);
  }

  public void start() throws IOException {
    if (reverb == null) prepare();
    if (decoders.isEmpty()) throw new IOException("No track to mix");
    // One stereo encoder is reused across starts until stop closes it.
    if (encoder == null) {
      encoder = (CMCodecFDKAAC.AacEncoder) CMCodecFDKAAC.createEncoder(Manager_File.getTempMixFile().getPath(), 2);
    }
    // The old thread is only flagged, not joined; it checks the flag under the lock before each
    // render and write.
    if (mixThread != null) mixThread.setStopped();
    mixThread = new MixThread();
    mixThread.start();
  }

  /** Cancels a running mix; the thread ends without reporting. */
  public void flush() {
    if (mixThread != null) mixThread.setStopped();
  }

  public void stop() throws IOException {
    flush();
    if (encoder != null) {
      synchronized (this) {
        while (encoder.writeFrame(new short[0], 0, 0) > 0);
        encoder.stop();
        encoder.close();
        encoder = null;
      }
    }
  }

  public void reset() throws IOException {
    stop();
    synchronized (this) {
      for (CMCodecFDKAAC.AacDecoderBase d : decoders.values()) d.release();
      init();
    }
  }

  public void destroy() throws IOException {
    reset();
  }

  public class MixThread extends JMThread {
    @Override
    public void run() {
      try {
        int count = reverb.minBlockCount;
        int lastPercent = -1;
        // Blocks are gathered into whole encoder frames, as the recorder writes them.
        short[] frame = new short[encoder.getFrameSize()];
        int filled = 0;
        for (int i = 0; i < count && !isStopped(); i++) {
          short[] block;
          synchronized (MediaAudioMixer.this) {
            // Rechecked under the lock so that no block is rendered after flush or reset has taken
            // the lock.
            if (isStopped()) return;
            block = reverb.renderAt(i);
          }
          for (int pos = 0; pos < block.length; ) {
            int n = Math.min(block.length - pos, frame.length - filled);
            System.arraycopy(block, pos, frame, filled, n);
            pos += n;
            filled += n;
            // The last block's leftover is written as a short frame: with a 2048 frame and
            // 1500-short blocks, block two completes one frame and leaves 952 pending.
            if (filled == frame.length || (i == count - 1 && pos == block.length)) {
              synchronized (MediaAudioMixer.this) {
                if (isStopped() || encoder == null) return;
                encoder.writeFrame(frame, 0, filled);
              }
              filled = 0;
            }
          }
          // With 200 blocks the last one reports 99; completion is signalled by clear instead of
          // 100.
          int percent = (int) (i * 100L / count);
          if (percent != lastPercent && listener != null) {
            lastPercent = percent;
            listener.setCount(percent);
          }
        }
        if (!isStopped() && listener != null) listener.clear();
      } catch (Throwable t) {
        JMLog.uex(t);
        // A stopped mix reports neither completion nor errors.
        if (!isStopped() && listener != null) listener.setMessage(t.getMessage());
      }
    }
  }
}
