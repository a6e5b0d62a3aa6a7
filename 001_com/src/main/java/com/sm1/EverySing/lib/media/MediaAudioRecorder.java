/*
 * Records 16-bit mono microphone audio at the player's sample rate and encodes it to AAC with a
 * one-channel encoder. The expected order is init to create the AudioRecord, setAudioSource to
 * choose the output file, prepare to create the encoder, start to launch the RecordThread, and
 * stop to end it and flush the encoder. The RecordThread fills frames of the encoder's frame size,
 * passes each read to the controller's mic scoring and, when enabled, to PitchAnalyzer, then
 * writes the frame to the encoder.
 */
package com.sm1.EverySing.lib.media;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.java.util.JMThread;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.media.codec.CMCodecFDKAAC;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;

import app.core.audio.engine.control.PitchAnalyzer;
import app.core.audio.PlayerControl;
import app.core.audio.PlayerController;
import app.core.audio.PlayerComponent;
import app.core.audio.StateListener;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class MediaAudioRecorder implements PlayerComponent {
  public AudioRecord audioRecord = null;
  public CMCodecFDKAAC.AudioEncoder aacEncoder = null;
  /**
   * The record thread casts both host and callback to PlayerController.
   */
  public PlayerControl host = null;
  public StateListener callback = null;

  public MediaAudioRecorder(PlayerControl context, StateListener callback) {
    this.host = context;
    this.callback = callback;
  }

  @Override
  public void pause() {
    stopRecording();
  }

  @Override
  public void init() {
    // The input buffer is 30 times the platform minimum.
    int frameSize = AudioRecord.getMinBufferSize(MediaAudioPlayer.PLAYER_SAMPLE_RATE,
        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT) * 30;

    try {
      audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
          MediaAudioPlayer.PLAYER_SAMPLE_RATE,
          AudioFormat.CHANNEL_IN_MONO,
          AudioFormat.ENCODING_PCM_16BIT,
          frameSize);
    } catch (IllegalArgumentException e) {
      // On bad arguments audioRecord stays null, and start then throws an IOException.
      e.printStackTrace();
    }
  }

  @Override
  public void setAudioSource(String trackId, File dataSource, boolean isBGM) throws IOException {
    // Only the file is kept; prepare uses it, or a default file from Manager_File when it is null.
    this.outputFile = dataSource;
  }

  public final void stopRecording() {
    if (recordThread != null) recordThread.setStopped();
    if (audioRecord != null && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
      audioRecord.stop();
    }
  }

  /**
   * Waits for the record thread to end; the self check avoids joining the current thread, which
   * would never return, and an interrupt is restored rather than lost.
   */
  private void awaitRecordThread() {
    RecordThread t = recordThread;
    if (t != null && t != Thread.currentThread()) {
      try {
        t.join();
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
  }

  @Override
  public void destroy() throws IOException {
    // Joining before release keeps the thread from reading a released AudioRecord or writing to a
    // closed encoder.
    stopRecording();
    awaitRecordThread();
    if (audioRecord != null) {
      audioRecord.release();
      audioRecord = null;
    }
    if (aacEncoder != null) {
      ((CMCodecFDKAAC.AacEncoder) aacEncoder).close();
      aacEncoder = null;
    }
  }

  public File outputFile = null;
  @Override
  public void prepare() throws IOException {
    // The encoder is created once; later calls keep it, and reset reopens it instead.
    if (aacEncoder == null) {
      if (outputFile != null) {
        aacEncoder = CMCodecFDKAAC.createEncoder(outputFile.getPath(), 1);
      } else {
        aacEncoder = CMCodecFDKAAC.createEncoder(Manager_File.getTrfAudioFile().getPath(), 1);
      }
    }
  }

  @Override
  public void reset() throws IOException {
    if (aacEncoder != null) {
      ((CMCodecFDKAAC.AacEncoder) aacEncoder).reopen();
    }
  }

  @Override
  public void start() throws IOException {
    // Recording starts before the thread, and any earlier thread is flagged to stop and replaced.
    if (audioRecord == null
        || audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
      throw new IOException("MediaAudioRecorder is not initialized");
    } else {
      audioRecord.startRecording();
    }
    if (recordThread != null) {
      recordThread.setStopped();
      recordThread = null;
    }
    recordThread = new RecordThread();
    recordThread.setPriority(Thread.MAX_PRIORITY);
    recordThread.start();
  }

  @Override
  public void stop() throws IOException {
    stopRecording();
    // Joining first ensures no frame is written while the encoder is flushed.
    awaitRecordThread();
    // Empty writes repeat until writeFrame returns 0 or less, and only then is the encoder
    // stopped.
    if (aacEncoder != null) {
      // end flush
      short[] endBuf = new short[0];
      while (((CMCodecFDKAAC.AacEncoder) aacEncoder).writeFrame(endBuf, 0, 0) > 0);
      ((CMCodecFDKAAC.AacEncoder) aacEncoder).stop();
    }
  }


  public RecordThread recordThread = null;
  public class RecordThread extends JMThread {
    /**
     * Counts frames written to the encoder; it advances only when a frame is written, so pitch
     * indices follow the encoded audio.
     */
    public int blockIndex;
    @Override
    public void run() {
       // Without prepare there is no encoder and the thread returns at once.
       if (aacEncoder == null) return;
        int frameSize = ((CMCodecFDKAAC.AacEncoder) aacEncoder).getFrameSize();
        short[] frame = new short[frameSize];

        blockIndex = 0;
        // The timer is cancelled in the finally block so its thread does not outlive the
        // recording.
        Timer t = new Timer();
        try {
        t.schedule(new TimerTask() {
          @Override
          public void run() {
            if (audioRecord != null && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
              if (((PlayerController) host).recordingType == E_RecordMode.Audio) {
                int currentBlock = blockIndex;
              }
            }
          }
        }, 7000);

        boolean checkPitch = PitchAnalyzer.getInstance().isEnabled();

        // Each outer pass fills one frame with as many reads as it takes, then encodes it.
        while (!isStopped()) {
          int position = 0;
          int soundSum = 0;

          writeLoop:
          while (true) {
            if (isStopped())
              break;

            if (audioRecord != null) {
              int lastPosition = position;
              // Reads only into the unfilled tail, so after a short read the next read continues
              // at position.
              int read = audioRecord.read(frame, position, frameSize - position);
              if (read < 0) throw new IOException("AudioRecord read failed: " + read);
              position += read;

              // The whole frame array is passed for scoring after every read.
              if (callback != null) {
                ((PlayerController)callback).scoreMicPcm(frame);
              }
              if(checkPitch) {
                // Recorded samples are indexed as blockIndex*4 + i/512 with offset i%512; for
                // example blockIndex 2 and i 1030 give index 10, offset 6.
                for (int i = lastPosition; i < position; i++) {
                  soundSum += Math.abs(frame[i]);
                  PitchAnalyzer.getInstance().addRecordedSample(blockIndex * 4 + i / 512, frame[i], i % 512);
                }
              }
              else {
                // Without pitch checking soundSum is forced to 1, so every frame is written.
                soundSum = 1;
              }
            }

            if (position >= frameSize) {
              break;
            }
          }

          // A stop in mid-frame discards the partly filled frame.
          if (isStopped()) break;
          // Silent frames are skipped when pitch checking is on
          if (aacEncoder != null && soundSum != 0) {
            blockIndex++;
            ((CMCodecFDKAAC.AacEncoder) aacEncoder).writeFrame(frame, 0, frameSize);
          }
        }
      } catch (IOException e) {
        // A read error or any other failure ends recording with a toast showing the message.
        JMProject_AndroidApp.toast("Audio Record " + e.getMessage());
      } catch (Throwable e) {
        JMProject_AndroidApp.toast("Audio Record " + e.getMessage());
      } finally {
        t.cancel();
        if (recordThread == this) recordThread = null;
      }
    }
  }
}
