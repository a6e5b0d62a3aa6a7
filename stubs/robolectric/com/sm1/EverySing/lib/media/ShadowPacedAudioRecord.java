// Host stand-in for the device's microphone: an AudioRecord gives silent 16-bit samples at its rate by its own clock from its first read after a start, as on a device (Robolectric's shadow answers at once).
package com.sm1.EverySing.lib.media;

import android.media.AudioRecord;

import java.util.Arrays;
import java.util.concurrent.locks.LockSupport;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(AudioRecord.class)
public class ShadowPacedAudioRecord {
	@RealObject private AudioRecord record;
	private long firstRead, frames;

	/** A quarter second of 16-bit frames. */
	@Implementation
	protected static int native_get_min_buff_size(int sampleRate, int channelCount, int audioFormat) { return 2 * channelCount * (sampleRate / 4); }

	@Implementation
	protected int native_start(int syncEvent, int sessionId) {
		firstRead = frames = 0;
		return 0;
	}

	@Implementation
	protected int native_read_in_short_array(short[] data, int offset, int size, boolean blocking) {
		Arrays.fill(data, offset, offset + size, (short) 0);
		return pace(size);
	}

	@Implementation
	protected int native_read_in_byte_array(byte[] data, int offset, int size, boolean blocking) {
		Arrays.fill(data, offset, offset + size, (byte) 0);
		return 2 * pace(size / 2);
	}

	/** Returns the samples read once the clock has reached their end. */
	private int pace(int samples) {
		if (firstRead == 0) firstRead = System.nanoTime();
		frames += samples / record.getChannelCount();
		LockSupport.parkNanos(firstRead + frames * 1000000000L / record.getSampleRate() - System.nanoTime());
		return samples;
	}
}
