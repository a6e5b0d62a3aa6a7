// Host stand-in for the app's native live-effect library (liveEffect, not in the source): while the effect is on, the microphone (the host's AudioRecord, at the stream's rate, channels and input preset) is read in bursts and each burst is handed to onBufferCallback, as the library's audio callback does; the monitoring, API and preset settings are kept.
package com.sm1.EverySing.lib.media;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Build;

import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MediaNativeOboeAudioRecorder.class)
public class ShadowMediaNativeOboeAudioRecorder {
	static int sampleRate = 48000, channels = 1, framesPerBurst = 192, burstsPerBuffer = 2, api = MediaNativeOboeAudioRecorder.OBOE_API_AAUDIO, inputPreset = 1;
	static boolean monitoring;
	private static volatile Thread capture;

	/** AAudio came with Android 8.1 (API 27). */
	@Implementation
	protected static boolean isAAudioSupported() { return Build.VERSION.SDK_INT >= 27; }

	@Implementation
	protected static boolean setAPI(int nApi) { api = nApi; return true; }

	@Implementation
	protected static void native_setDefaultStreamValues(int defaultSampleRate, int defaultFramesPerBurst) {
		sampleRate = defaultSampleRate;
		framesPerBurst = defaultFramesPerBurst;
	}

	@Implementation
	protected static boolean create(int streamSampleRate, int channelCount, int bufferSizeInBursts) {
		sampleRate = streamSampleRate;
		channels = channelCount;
		burstsPerBuffer = bufferSizeInBursts;
		return true;
	}

	@Implementation
	protected static void delete() { setEffectOn(false); }

	@Implementation
	protected static void setMonitoringOn(boolean adata) { monitoring = adata; }

	/** Oboe's input presets carry the values of MediaRecorder.AudioSource (1 generic, 5 camcorder...). */
	@Implementation
	protected static void setInputPreset(int adata) { inputPreset = adata; }

	/** On: opens and starts the input stream and its callback thread; off: stops it and waits for the callback to end. */
	@Implementation
	protected static synchronized void setEffectOn(boolean adata) {
		Thread running = capture;
		if (adata == (running != null)) return;
		capture = null;
		if (!adata) {
			try { running.join(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
			return;
		}
		int burst = framesPerBurst * channels, mask = channels == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
		AudioRecord mic = new AudioRecord(inputPreset, sampleRate, mask, AudioFormat.ENCODING_PCM_16BIT,
				Math.max(2 * burst * burstsPerBuffer, AudioRecord.getMinBufferSize(sampleRate, mask, AudioFormat.ENCODING_PCM_16BIT)));
		mic.startRecording();
		capture = new Thread(() -> {
			short[] samples = new short[burst];
			while (capture == Thread.currentThread()) {
				int read = mic.read(samples, 0, burst);
				if (read > 0) MediaNativeOboeAudioRecorder.onBufferCallback(Arrays.copyOf(samples, read), read);
			}
			mic.stop();
			mic.release();
		}, "liveEffect input");
		capture.start();
	}
}
