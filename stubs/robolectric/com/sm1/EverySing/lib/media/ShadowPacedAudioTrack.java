// Host stand-in for the device's audio output: writing 16-bit PCM to an AudioTrack takes as long as the samples play at the track's rate (Robolectric's shadow returns at once).
package com.sm1.EverySing.lib.media;

import android.media.AudioTrack;

import java.util.concurrent.locks.LockSupport;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

@Implements(AudioTrack.class)
public class ShadowPacedAudioTrack extends ShadowAudioTrack {
	@RealObject private AudioTrack track;
	private long playedUntil;

	@Implementation
	protected int native_write_short(short[] data, int offset, int size, int format, boolean blocking) {
		playedUntil = Math.max(playedUntil, System.nanoTime()) + size * 1000000000L / track.getChannelCount() / track.getSampleRate();
		LockSupport.parkNanos(playedUntil - System.nanoTime());
		return size;
	}
}
