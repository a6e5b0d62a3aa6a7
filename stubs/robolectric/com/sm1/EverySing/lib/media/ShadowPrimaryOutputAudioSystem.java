// Host stand-in for the device's primary audio output as AudioSystem reports it (AudioManager.getProperty reads it): 48 kHz in bursts of 192 frames, as on phones (the host's natives answer 0: no output).
package com.sm1.EverySing.lib.media;

import android.media.AudioSystem;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioSystem;

@Implements(value = AudioSystem.class, isInAndroidSdk = false)
public class ShadowPrimaryOutputAudioSystem extends ShadowAudioSystem {
	@Implementation
	protected static int getPrimaryOutputSamplingRate() { return 48000; }

	@Implementation
	protected static int getPrimaryOutputFrameCount() { return 192; }
}
