/*
 * Drives the static CMSoundTouch through putSample, receiveSample and reset, and checks which
 * accompaniment key getMrFileName picks for each product type. Samples are interleaved stereo
 * shorts, so 8 shorts make 4 frames, and receiveSample's first argument counts frames, not shorts.
 * Its state is static and carries across calls, so tearDown closes it after every test.
 */
package com.sm1.EverySing.lib.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cyrerio.everysing.server.structure.SNSong;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CMSoundTouchTest {

    @After
    public void tearDown() {
        // Closed after every test so the samples and pitch from one test do not reach the next.
        CMSoundTouch.close();
    }

    @Test
    public void zeroSemitonesGivesTheBlockBackUnchanged() {
        short[] block = {1, -1, 2, -2, 3, -3, 4, -4};
        // With 0 semitones the block must come back exactly as it was put.
        CMSoundTouch.initPitchSemiTones(0);
        CMSoundTouch.putSample(block);
        assertArrayEquals(block, CMSoundTouch.receiveSample(8192, false));
    }

    @Test
    public void octaveUpReadsEveryOtherFrameAndKeepsTheLength() {
        short[] block = {10, 11, 20, 21, 30, 31, 40, 41};
        // 12 semitones (one octave) reads frames (10,11) and (30,31) and repeats them. The output
        // stays at 8 shorts, as long as the input.
        CMSoundTouch.initPitchSemiTones(12);
        CMSoundTouch.putSample(block);
        // frames 0, 2, then wrapping to 0, 2 again
        assertArrayEquals(new short[]{10, 11, 30, 31, 10, 11, 30, 31}, CMSoundTouch.receiveSample(8192, false));
    }

    @Test
    public void outputIsCappedAtTheRequestedFrames() {
        // Six shorts make 3 frames. Asking for 2 frames caps the output at 2 × 2 = 4 shorts.
        CMSoundTouch.putSample(new short[]{1, 1, 2, 2, 3, 3});
        assertEquals(4, CMSoundTouch.receiveSample(2, false).length);
    }

    @Test
    public void nothingPutOrAlreadyTakenGivesNull() {
        // Gives null before anything is put, after the output has been taken once, and after reset
        // drops what was put.
        assertNull(CMSoundTouch.receiveSample(8192, false));
        CMSoundTouch.putSample(new short[]{1, 1});
        CMSoundTouch.receiveSample(8192, false);
        assertNull(CMSoundTouch.receiveSample(8192, false));
        CMSoundTouch.putSample(new short[]{1, 1});
        CMSoundTouch.reset();
        assertNull(CMSoundTouch.receiveSample(8192, false));
    }

    @Test
    public void mrFileFollowsTheProductType() {
        SNSong song = new SNSong();
        song.mS3Key_Song_Original.mS3Key = "mr/101.m4a";
        song.mS3Key_Song_OtherGender.mS3Key = "mr/101_other.m4a";
        // 556 gives the streaming easy key and 557 the other-gender key, while 555 and 0 both fall
        // to the original key.
        assertEquals(song.getS3Key_Streaming_Easy(), CMSoundTouch.getMrFileName(song, 556));
        assertEquals("mr/101_other.m4a", CMSoundTouch.getMrFileName(song, 557));
        assertEquals("mr/101.m4a", CMSoundTouch.getMrFileName(song, 555));
        assertEquals("mr/101.m4a", CMSoundTouch.getMrFileName(song, 0));
    }
}
