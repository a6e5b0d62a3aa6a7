/*
 * Checks how MediaAudioMixer.prepare sets up its reverb stage from the decoders map, the offset
 * map and the monitoring flag. It also checks that start throws IOException when no track was
 * added. Each track is a SilentTrack that returns 1024 zero shorts per block and is put straight
 * into the decoders map after init. instrumentedPackages has Robolectric instrument the codec
 * package, whose decoder base SilentTrack extends.
 */
package com.sm1.EverySing.lib.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sm1.EverySing.lib.media.codec.CMCodecFDKAAC;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.audio.PlayerControl;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, instrumentedPackages = "com.sm1.EverySing.lib.media.codec")
public class MediaAudioMixerTest {

    /** A track of silent blocks, standing in for a decoded AAC file. */
    static class SilentTrack extends CMCodecFDKAAC.AacDecoderBase {
        final int blocks;
        SilentTrack(int blocks) { this.blocks = blocks; }
        @Override public int getPCMBlockCount() { return blocks; }
        @Override public short[] decodePCMBlock(int index) { return new short[1024]; }
    }

    /**
     * The player always reports not playing.
     */
    final PlayerControl notPlaying = new PlayerControl() {
        @Override public boolean isPlaying() { return false; }
    };

    @Test
    public void prepareAppliesOffsetsAndMonitoringVolume() {
        MediaAudioMixer mixer = new MediaAudioMixer(notPlaying);
        // init runs before the maps are touched in both tests.
        mixer.init();
        mixer.decoders.put("MR", new SilentTrack(100));
        mixer.decoders.put("ORIGIN_VOICE", new SilentTrack(80));
        mixer.offsetMap.put("ORIGIN_VOICE", 120);
        mixer.monitoring = true;

        mixer.prepare();

        // The minimum block count is the shorter track's length: min(100, 80) = 80.
        assertEquals(80, mixer.reverb.minBlockCount);
        assertTrue(mixer.reverb.mixEnabled);
        // The offset given for ORIGIN_VOICE passes through as 120. MR, which has no entry in the
        // offset map, gets 0.
        assertEquals(120, mixer.reverb.channels.get("ORIGIN_VOICE").offset);
        assertEquals(0, mixer.reverb.channels.get("MR").offset);
        // With monitoring on, the MR track's volume is set to 200.
        assertEquals(200, mixer.reverb.channels.get("MR").volume);
    }

    @Test
    public void startWithoutTracksFails() {
        MediaAudioMixer mixer = new MediaAudioMixer(notPlaying);
        mixer.init();
        try {
            // Starting with an empty decoders map must throw IOException, and reaching fail()
            // means it did not.
            mixer.start();
            fail();
        } catch (IOException expected) {
        }
    }
}
