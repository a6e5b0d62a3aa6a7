/*
 * Tests PcmMixer's block mixing in two ways: mixBlocks is fed hand-built MixBlocks to check
 * halving per channel, volume scaling, the gain argument and clamping, and renderAt is fed
 * ConstantSource fakes to check block-index offsets, the shortest-source length and silence on a
 * decode failure. ConstantSource records each block index it is asked for, so a test can see which
 * block a channel read.
 */
package d.n.a.p.audiomix;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Mixing rules of PcmMixer: halving, volume, clamping, channel offsets and decode failures. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PcmMixerTest {

    /**
     * Length of each sample array the tests build: the default block size times the default bit
     * size over 8. decodePCMBlock and the length check in decodeFailureGivesASilentChannel both
     * depend on it.
     */
    static final int BLOCK = PcmMixer.DEFAULT_PCM_BLOCK_SIZE * PcmMixer.DEFAULT_BIT_SIZE / 8;

    /**
     * Fake source that reports blocks as its count but serves a block filled with value for any
     * index. Setting fail makes decoding throw so the mixer's failure path runs.
     */
    static class ConstantSource implements PcmMixer.PcmSource {
        final short value;
        final int blocks;
        /**
         * Each index passed to decodePCMBlock, in call order. It is recorded before the fail
         * check, so calls that throw are counted too.
         */
        final List<Integer> requested = new ArrayList<>();
        boolean fail;

        ConstantSource(short value, int blocks) {
            this.value = value;
            this.blocks = blocks;
        }

        @Override
        public int getPCMBlockCount() {
            return blocks;
        }

        @Override
        public short[] decodePCMBlock(int blockIndex) throws Exception {
            requested.add(blockIndex);
            if (fail) throw new Exception("broken frame");
            short[] samples = new short[BLOCK];
            java.util.Arrays.fill(samples, value);
            return samples;
        }
    }

    private static PcmMixer mixer(HashMap<String, PcmMixer.PcmSource> sources) {
        return new PcmMixer(sources);
    }

    @Test
    public void channelsAreHalvedScaledAndClamped() {
        PcmMixer mixer = mixer(new HashMap<String, PcmMixer.PcmSource>());
        HashMap<String, PcmMixer.MixBlock> blocks = new HashMap<>();
        for (String key : new String[]{"a", "b"}) {
            // MixBlock is an inner class, so each one is created through the mixer instance.
            PcmMixer.MixBlock block = mixer.new MixBlock();
            block.samples = new short[BLOCK];
            java.util.Arrays.fill(block.samples, (short) 20000);
            block.volume = 100;
            blocks.put(key, block);
        }
        // Each channel adds half its sample scaled by volume/100: 20000/2 + 20000/2 = 20000. At
        // gain 0.5 the result is 10000, checked at the last index so the whole block is covered.
        assertEquals(20000, mixer.mixBlocks(blocks, 1.0f)[0]);
        assertEquals(10000, mixer.mixBlocks(blocks, 0.5f)[BLOCK - 1]);

        PcmMixer.MixBlock third = mixer.new MixBlock();
        third.samples = new short[BLOCK];
        java.util.Arrays.fill(third.samples, (short) 30000);
        third.volume = 100;
        blocks.put("c", third);
        // 10000 + 10000 + 15000 = 35000, clamped to the short range.
        assertEquals(Short.MAX_VALUE, mixer.mixBlocks(blocks, 1.0f)[0]);

        // Volume 0 removes the third channel's share, leaving 10000 + 10000.
        blocks.get("c").volume = 0;
        assertEquals(20000, mixer.mixBlocks(blocks, 1.0f)[0]);
    }

    @Test
    public void shortSamplesContributeSilence() {
        PcmMixer mixer = mixer(new HashMap<String, PcmMixer.PcmSource>());
        HashMap<String, PcmMixer.MixBlock> blocks = new HashMap<>();
        PcmMixer.MixBlock block = mixer.new MixBlock();
        block.samples = new short[]{1000};
        block.volume = 100;
        blocks.put("a", block);
        // The channel's array holds one sample, fewer than BLOCK: that sample gives 1000/2 = 500,
        // and the next index gets 0.
        short[] mixed = mixer.mixBlocks(blocks, 1.0f);
        assertEquals(500, mixed[0]);
        assertEquals(0, mixed[1]);
    }

    @Test
    public void offsetDelaysTheChannelAndShortestSourceSetsTheLength() throws Exception {
        ConstantSource mr = new ConstantSource((short) 1000, 2000);
        ConstantSource voice = new ConstantSource((short) 1000, 1500);
        HashMap<String, PcmMixer.PcmSource> sources = new HashMap<>();
        sources.put(PcmMixer.CHANNEL_MR, mr);
        sources.put(PcmMixer.CHANNEL_ORIGIN_VOICE, voice);
        // A null source is registered as well. The expected minimum of 1500 shows that it is
        // skipped, not counted as zero blocks.
        sources.put("EMPTY", null);
        PcmMixer mixer = mixer(sources);
        assertEquals(1500, mixer.minBlockCount);

        mixer.setOffset(PcmMixer.CHANNEL_ORIGIN_VOICE, 1000);
        // Block 100 is rendered with the voice channel delayed, so the two sources are asked for
        // different indices.
        short[] mixed = mixer.renderAt(100);

        assertEquals(Integer.valueOf(100), mr.requested.get(0));
        // 1000 ms is round(1000 / 11.63) = 86 blocks earlier.
        assertEquals(Integer.valueOf(14), voice.requested.get(0));
        // Both channels hold 1000, so halving gives 500 + 500 = 1000.
        assertEquals(1000, mixed[0]);
    }

    @Test
    public void decodeFailureGivesASilentChannel() throws Exception {
        ConstantSource good = new ConstantSource((short) 4000, 10);
        ConstantSource broken = new ConstantSource((short) 4000, 10);
        broken.fail = true;
        HashMap<String, PcmMixer.PcmSource> sources = new HashMap<>();
        sources.put("good", good);
        sources.put("broken", broken);

        // Both sources are asked for block 0, and the broken one throws.
        short[] mixed = mixer(sources).renderAt(0);

        assertEquals(BLOCK, mixed.length);
        // The good channel alone gives 4000/2 = 2000, so the failed channel adds silence and the
        // output keeps its full BLOCK length.
        assertEquals(2000, mixed[0]);
    }
}
