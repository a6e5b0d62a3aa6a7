/*
 * Captures microphone audio through a native engine, encodes it to a file and, while monitoring is
 * on, adds echoes and gain to the samples returned to the engine. The engine calls
 * onBufferCallback with each block of samples. When buffering is on and a frame size is known, the
 * callback queues frame-sized copies on the shared pendingBuffers list. RecordThread drains that
 * list, rebuilds whole encoder frames and writes them. The expected order is: the constructor sets
 * up the native stream, prepare creates the encoder and sets FRAME_PER_SECOND, start clears state
 * and launches the thread, stop and pause signal it, and destroy releases the native stream and
 * the encoder. Most state is static and shared by every instance.
 */
package com.sm1.EverySing.lib.media;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.Keep;

import com.cyrelix.lib.java.util.JMThread;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.media.codec.CMCodecFDKAAC;
import com.cyrerio.everysing.server.structure.SNReverb;

import app.core.audio.StateListener;
import app.core.audio.PlayerComponent;
import app.core.audio.PlayerControl;
import app.core.audio.ReverbHolder;

import java.io.File;
import java.io.IOException;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

public class MediaNativeOboeAudioRecorder implements PlayerComponent {
    static {
        try {
            System.loadLibrary("liveEffect");
            nativeLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            nativeLoaded = false;
            e.getMessage();
        }
        pendingBuffers = Collections.synchronizedList(new ArrayList<short[]>());
    }

    /**
     * The constructor and isTestRecorderEnabled check this before calling any native method.
     */
    public static boolean nativeLoaded;
    public static boolean monitoringOn = false;
    /** The monitor settings that the singing screen sets for the native engine (volume 0 to 100). */
    public static final NativeEngine nativeEngine = new NativeEngine();
    public static class NativeEngine { public final MonitorConfig monitorConfig = new MonitorConfig(); }
    public static class MonitorConfig { public int volume; }
    public static boolean bufferingEnabled = true;
    public Activity activity = null;
    public static int MONITORING_SUPPORT_SDK_INT = 24;
    public static int RECORDING_SAMPLE_RATE = 44100;
    /**
     * Encoder frame size in samples, set by prepare. While it is zero the callback queues nothing.
     */
    public static int FRAME_PER_SECOND = 0;
    public static int CHANNEL_COUNT = 1;
    public static ReverbHolder reverbProcessor = null;
    /**
     * Holds samples in capture order: the callback appends at the tail and RecordThread removes
     * from the head.
     */
    public static List<short[]> pendingBuffers;

    /**
     * Consumer side of the queue: joins queued chunks into frames of exactly FRAME_PER_SECOND
     * samples before encoding them.
     */
    public class RecordThread extends JMThread {
        @Override
        public void run() {
            // This stays 0, so the inner loop keeps looping until at least one chunk is queued or
            // a stop is requested with an empty queue.
            int nTryCount = 0;
            short[] samples = new short[FRAME_PER_SECOND];

            ShortBuffer buffer = ShortBuffer.allocate(FRAME_PER_SECOND);
            // Holds the tail of a chunk that did not fit into the current frame. Chunks are never
            // longer than a frame, so the tail always fits here.
            ShortBuffer residualBuffer = ShortBuffer.allocate(FRAME_PER_SECOND);
            buffer.clear();
            ShortBuffer tmpSamples = ShortBuffer.allocate(FRAME_PER_SECOND);

            residualBuffer.clear();
            tmpSamples.clear();

            try {
                while (true) {
                    // Exits only when a stop was requested and the queue is empty, so samples
                    // queued before the stop are still encoded.
                    if (isStopped() && pendingBuffers.isEmpty()) {
                        break;
                    }

                    buffer.clear();
                    // Puts the leftover from the previous pass at the start of the new frame.
                    if (residualBuffer.position() > 0) {
                        buffer.put(residualBuffer.array(), 0, residualBuffer.position());
                    }
                    residualBuffer.clear();

                    while (true) {
                        if (isStopped() && pendingBuffers.isEmpty()) {
                            break;
                        }
                        if (pendingBuffers.size() <= nTryCount) {
                            continue;
                        }

                        short[] aFirst = pendingBuffers.remove(0);

                        if (aFirst != null && aFirst.length > 0) {
                            int remaining = buffer.remaining();
                            // Example with a frame of 1024: if 300 slots remain and a 1024-sample
                            // chunk arrives, 300 samples finish this frame and 724 are carried to
                            // the next one.
                            if (remaining < aFirst.length) {
                                buffer.put(aFirst, 0, remaining);
                                residualBuffer.put(aFirst, remaining, aFirst.length - remaining);
                                break;
                            } else {
                                buffer.put(aFirst, 0, aFirst.length);
                            }
                            if (buffer.remaining() == 0) {
                                break;
                            }
                        }
                    }

                    // After a stop the frame may be only partly filled. buffer.position() then
                    // limits how many samples are encoded.
                    if (codec != null && buffer.position() > 0) {
                        // This reads from index 0 of the backing array regardless of the buffer's
                        // position. samples has length FRAME_PER_SECOND, so one full frame is
                        // copied, but only the filled part is encoded.
                        tmpSamples = ShortBuffer.wrap(buffer.array());
                        tmpSamples.get(samples);
                        ((CMCodecFDKAAC.AacEncoder) codec).writeFrame(samples, 0, buffer.position());
                    }
                }

                // Writes empty frames for as long as the encoder reports more than zero, which
                // drains its output, then stops the encoder.
                while (((CMCodecFDKAAC.AacEncoder) codec).writeFrame(new short[0], 0, 0) > 0) {
                }
                ((CMCodecFDKAAC.AacEncoder) codec).stop();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                // Clears the field only if it still points to this thread, so a newer thread
                // started by start() stays referenced.
                if (recordThread == this) {
                    recordThread = null;
                }
            }
        }
    }

    public RecordThread recordThread = null;

    /**
     * prepare creates an encoder only when this returns true.
     */
    public boolean isTestRecorderEnabled() {
        return nativeLoaded && Manager_Pref.CZZ_Test_Recorder.getBoolean();
    }

    /**
     * Resets the static monitoring and buffering flags and the echo state on every construction.
     * Native setup runs only if the library loaded and an activity was given.
     */
    public MediaNativeOboeAudioRecorder(Activity activity, PlayerControl playerControl, StateListener stateListener)
    {
        this.activity = activity;

        reverbProcessor = new ReverbHolder();
        monitoringOn = false;
        bufferingEnabled = true;
        if (nativeLoaded && activity != null) {
            try {
                // Reads the audio service from the activity held by Tool_App, not from the
                // activity parameter.
                AudioManager audioManager = (AudioManager) Tool_App.getCurrentMLContent().getMLActivity().getSystemService(Context.AUDIO_SERVICE);
                boolean isHeadsetOn = audioManager.isBluetoothA2dpOn();

                // Sets the rate to 44100 on SDKs below 24 or while Bluetooth A2DP is active.
                if (Build.VERSION.SDK_INT < MONITORING_SUPPORT_SDK_INT || isHeadsetOn) {
                    RECORDING_SAMPLE_RATE = 44100;
                }

                // Runs before create, so the native side has its default stream values when the
                // stream is built.
                applyDefaultStreamValues(this.activity);

                create(RECORDING_SAMPLE_RATE, CHANNEL_COUNT, 512);
                // Uses OpenSL ES when AAudio is unsupported or the SDK is exactly 26; otherwise
                // uses AAudio.
                setAPI((!isAAudioSupported() || Build.VERSION.SDK_INT == 26) ? OBOE_API_OPENSL_ES : OBOE_API_AAUDIO);

                setInputPreset(1);

                // The listed device models get input preset 5 instead of 1.
                if (Build.MODEL.contains("SM-N970") ||
                        Build.MODEL.contains("SM-N971") ||
                        Build.MODEL.contains("SM-N975") ||
                        Build.MODEL.contains("SM-N976") ||
                        Build.MODEL.contains("SM-G977")) {
                    setInputPreset(5);
                }

            } catch (NoSuchMethodError e) { // native methods unavailable; continue without them
            }
        }
    }

    public static native boolean isAAudioSupported();

    public static native boolean setAPI(int nApi);

    /**
     * Values passed to setAPI.
     */
    public static final int OBOE_API_AAUDIO = 0;
    public static final int OBOE_API_OPENSL_ES = 1;

    public static native void native_setDefaultStreamValues(int defaultSampleRate,
                                                           int defaultFramesPerBurst);

    /**
     * Passes RECORDING_SAMPLE_RATE and the device's output frames per buffer to the native side.
     * The queried output sample rate is only logged.
     */
    public static void applyDefaultStreamValues(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        String sampleRateStr = am.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
        Log.e("oboe_recorder", "sampleRateStr: " + sampleRateStr);
        // A missing or non-numeric property makes parseInt throw NumberFormatException. The
        // constructor does not catch it.
        int defaultFramesPerBurst = Integer.parseInt(
                am.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER));

        native_setDefaultStreamValues(RECORDING_SAMPLE_RATE, defaultFramesPerBurst);
    }

    /**
     * Kept under this name so native code can call it. It returns the same array, possibly changed
     * in place.
     */
    @Keep
    public static short[] onBufferCallback(short[] samples, int bufferSize)
    {
        int nOffset;
        // Copies are queued before the monitoring code changes samples, so the encoded file holds
        // the signal without echo or gain.
        if (bufferingEnabled && FRAME_PER_SECOND > 0) {
            nOffset = 0;
            while (bufferSize > 0) {
                // Example with FRAME_PER_SECOND 1024 and bufferSize 2500: the queue gets chunks of
                // 1024, 1024 and 452.
                if (bufferSize >= FRAME_PER_SECOND) {
                    short[] buf = Arrays.copyOfRange(samples, nOffset, nOffset + FRAME_PER_SECOND);
                    pendingBuffers.add(buf);
                    nOffset += FRAME_PER_SECOND;
                    bufferSize -= FRAME_PER_SECOND;
                }
                else {
                    short[] buf = Arrays.copyOfRange(samples, nOffset, nOffset + bufferSize);
                    pendingBuffers.add(buf);
                    nOffset += bufferSize;
                    bufferSize -= bufferSize;
                }
            }
        }

        if (monitoringOn) {
            // blockCounter counts callbacks. Each callback is one block index.
            int blockIndex = reverbProcessor.blockCounter;
            float gain = reverbProcessor.settings.gain;
            SNReverb[] reverbs = reverbProcessor.settings.reverbs;
            TreeMap<Integer, ReverbHolder.Block> blocks = reverbProcessor.settings.blocks;
            for (SNReverb reverb : reverbs) {
                // Example: blockCounter 10, mPCMBlockIndex 3, mDecay 0.5: a sample of 1000 adds
                // 500 at the same position in block 13's accumulator.
                int newBlockIndex = blockIndex + reverb.mPCMBlockIndex;
                ReverbHolder.Block block = blocks.get(newBlockIndex);
                if (block == null) {
                    // New accumulators start at zero, take the length of the current callback's
                    // samples and store the current gain.
                    block = reverbProcessor.new Block();
                    block.index = newBlockIndex;
                    block.samples = new short[samples.length];
                    Arrays.fill(block.samples, (short) 0);
                    block.gain = gain;
                    blocks.put(newBlockIndex, block);
                }

                short[] reverbShorts = block.samples;
                for (int i = 0; i < samples.length; i++) {
                    int check = (int) (samples[i] * reverb.mDecay) + reverbShorts[i];
                    // Clamps to the 16-bit range. (short) 0x8000 is -32768.
                    if (check > 0x7FFF) check = 0x7FFF;
                    else if (check < (short) 0x8000) check = (short) 0x8000;
                    reverbShorts[i] = (short) check;
                }
            }

            // Mixes the echoes collected for the current block into the outgoing samples.
            ReverbHolder.Block block = blocks.get(blockIndex);
            if (block != null) {
                short[] reverbShorts = block.samples;
                if (reverbShorts != null) {
                    for (int i = 0; i < samples.length; i++) {
                        int check = samples[i] + reverbShorts[i];
                        if (check > 0x7FFF) check = 0x7FFF;
                        else if (check < (short) 0x8000) check = (short) 0x8000;
                        samples[i] = (short) check;
                    }
                }
            }

            // Deletes every accumulator with a key below the current block, since those blocks
            // have already been played.
            Integer nextKey = blocks.lowerKey(blockIndex);
            while (nextKey != null) {
                blocks.remove(nextKey);
                nextKey = blocks.lowerKey(nextKey);
            }
            for (int i = 0; i < samples.length; i++) {
                short m = 0;
                try { m = samples[i]; } catch (Throwable t) { t.printStackTrace(); }
                // Gain is a percentage. Example: gain 150 turns 30000 into 45000, which is clamped
                // to 32767. Gain 100 leaves samples unchanged.
                int check = (int) (gain * m / 100);
                if (check > 0x7FFF) check = 0x7FFF;
                else if (check < (short) 0x8000) check = (short) 0x8000;
                samples[i] = (short) check;
            }

            // Moves on, so the next callback reads the accumulator for the next block.
            ++reverbProcessor.blockCounter;
        }

        return samples;
    }
    @Override
    public void init() {
    }

    @Override
    public void pause() {
        // Only signals the thread and turns the effect off. The encoder stays open.
        stopRecordThread();
    }

    public File outputFile = Manager_File.getTrfAudioFile();
    @Override
    public void setAudioSource(String temp, File file, boolean flag) throws IOException {
        outputFile = file;
    }

    /**
     * Only sets the stop flag. The thread keeps running until the queue is drained, then flushes
     * the encoder itself.
     */
    public final void stopRecordThread() {
        if (recordThread != null) {
            recordThread.setStopped();
        }

        if (recording) {
            // Turns the native effect off once per recording. recording guards against repeated
            // calls.
            setEffectOn(Boolean.valueOf(false));
            recording = Boolean.valueOf(false);
        }
    }

    public CMCodecFDKAAC.AudioEncoder codec = null;
    @Override
    public void prepare() throws IOException {
        if (this.outputFile == null) {
            throw new IOException("Target file is null");
        }

        if (codec == null && outputFile != null && bufferingEnabled && isTestRecorderEnabled()) {
            codec = CMCodecFDKAAC.createEncoder(outputFile.getPath(), CHANNEL_COUNT);
            FRAME_PER_SECOND = ((CMCodecFDKAAC.AacEncoder) codec).getFrameSize();
        }
    }

    @Override
    public void reset() throws IOException {
        // Reopens the encoder and drops the echo accumulators so a new take starts fresh.
        if (codec != null) {
            ((CMCodecFDKAAC.AacEncoder) codec).reopen();
        }

        if (reverbProcessor != null) {
            reverbProcessor.clear();
        }
    }

    public native static void setEffectOn(boolean adata);

    public native static void setInputPreset(int adata);

    public Boolean recording = false;
    @Override
    public void start() throws IOException {
        // A second start while recording only keeps the flag set. The queue and the echo state are
        // cleared so nothing from an earlier take gets into this one.
        if (!recording) {
            pendingBuffers.clear();

            if (reverbProcessor != null) {
                reverbProcessor.clear();
            }

            setEffectOn(true);

            if (bufferingEnabled) {
                // Stop previous
                if (recordThread != null) {
                    // The previous thread is only signalled, not joined, before it is replaced.
                    recordThread.setStopped();
                    recordThread = null;
                }

                recordThread = new RecordThread();
                recordThread.setPriority(Thread.NORM_PRIORITY);
                recordThread.start();
            }
        }

        recording = true;
    }

    @Override
    public void stop() throws IOException {
        // The encoder is flushed here only when nothing is pending and no record thread is
        // running. RecordThread flushes after it drains the queue.
        if (codec != null && pendingBuffers.isEmpty() && recordThread == null) {
            while (((CMCodecFDKAAC.AacEncoder) codec).writeFrame(new short[0], 0, 0) > 0) {
            }

            ((CMCodecFDKAAC.AacEncoder) codec).stop();
        }

        stopRecordThread();
    }

    @Override
    public void destroy() throws IOException {
        // Releases the native stream, then closes the encoder and sets it to null so a later
        // prepare builds a new one.
        delete();
        if (codec != null) {
            ((CMCodecFDKAAC.AacEncoder) codec).close();
            codec = null;
        }

        if (reverbProcessor != null) {
            reverbProcessor.clear();
        }
    }

    /**
     * Monitoring is allowed only on SDK 24 or later with no Bluetooth A2DP. Otherwise it is forced
     * off, and the native side is told only if it was on.
     */
    public void setMonitoring(boolean adata) {
        AudioManager audioManager = (AudioManager) Tool_App.getCurrentMLContent().getMLActivity().getSystemService(Context.AUDIO_SERVICE);
        boolean isHeadsetOn = audioManager.isBluetoothA2dpOn();

        if (Build.VERSION.SDK_INT >= MONITORING_SUPPORT_SDK_INT && isHeadsetOn == false) {
            monitoringOn = adata;
            setMonitoringOn(adata);
        }
        else {
            if (monitoringOn) {
                setMonitoringOn(false);
            }
            monitoringOn = false;
        }
    }

    public native static boolean create(int streamSampleRate, int channelCount, int bufferSizeInBursts);

    public native static void delete();

    public native static void setMonitoringOn(boolean adata);
}
