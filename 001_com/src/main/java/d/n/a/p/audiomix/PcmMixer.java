/*
 * Mixes several named PCM sources, one block at a time, into 16-bit samples. The constructor gives
 * each source key a ChannelState and stores the shortest source length in minBlockCount. renderAt
 * decodes each channel at the requested position shifted by its offset and adds the echoes queued
 * in that channel's blocks map. mixBlocks then sums the channels, and when mixEnabled is true a
 * sine fade is applied at both ends. The setters change channel state between renderAt calls.
 */
package d.n.a.p.audiomix;

import com.cyrerio.everysing.server.structure.E_FXType;
import com.cyrerio.everysing.server.structure.SNReverb;

import java.util.Arrays;
import java.util.HashMap;
import java.util.TreeMap;

@SuppressWarnings("ALL")
public class PcmMixer
{

    /**
     * renderAt divides a millisecond offset by this and rounds, so 1000 ms becomes 86 blocks.
     */
    public static final float  PCM_BLOCK_MILLISECOND           = 11.627906976744186f;
    public static final String CHANNEL_MR                      = "MR";
    public static final String CHANNEL_ORIGIN_VOICE            = "ORIGIN_VOICE";
    public static final String CHANNEL_PUNCH_IN_OUT_VOICE      = "PUNCH_IN_OUT_VOICE";
    public static final String CHANNEL_MIXED                   = "MIXED";
    public static final int    DEFAULT_SAMPLING_RATE           = 44100;
    public static final int    DEFAULT_BIT_SIZE                = 16;
    /**
     * 512 * 16 / 8 = 1024 is the sample count of every mixed, silent and output block.
     */
    public static final        int     DEFAULT_PCM_BLOCK_SIZE = 512;
    /**
     * Shortest non-null source length, where the fade-out ends; it stays Integer.MAX_VALUE if
     * there is no non-null source.
     */
    public                     int     minBlockCount = Integer.MAX_VALUE;
    public boolean mixEnabled = false;
    public HashMap<String, PcmSource> sources;
    public HashMap<String, ChannelState> channels;

    /**
     * blocks maps a future block index to the echo samples queued for it; volume is a percent.
     */
    public static class ChannelState
    {
        public int volume = 100;
        public int offset = 0;
        public SNReverb[] reverbs      = E_FXType.None.getReverbs();
        public TreeMap<Integer, MixBlock> blocks = new TreeMap<Integer, MixBlock>();
    }

    public PcmMixer(HashMap<String, PcmSource> sources)
    {
        this.sources = sources;
        mixEnabled = false;
        channels = new HashMap<>();
        // Every key gets a state, even one with a null source, so the setters accept it.
        for(String channelKey : this.sources.keySet())
        {
            channels.put(channelKey, new ChannelState());
            PcmSource channelSource = this.sources.get(channelKey);
            if(channelSource != null)
                minBlockCount = Math.min(channelSource.getPCMBlockCount(), minBlockCount);
        }
    }

    /**
     * At each sample position, every block's sample is scaled by volume / 100, halved with
     * truncation, summed, multiplied by masterVolume and clamped; three channels at 30000 give
     * 45000, clamped to 32767.
     */
    public final short[] mixBlocks(HashMap<String, MixBlock> blocks, float masterVolume)
    {
        short[] destinationBlock = new short[DEFAULT_PCM_BLOCK_SIZE * DEFAULT_BIT_SIZE / 8];
        int value;
        for(int pcmOffset = 0; pcmOffset < DEFAULT_PCM_BLOCK_SIZE * DEFAULT_BIT_SIZE / 8; pcmOffset++)
        {
            value = 0;
            short mixedValue = 0;
            for(String channelKey : blocks.keySet())
            {
                MixBlock sMixBlock = blocks.get(channelKey);
                if(sMixBlock != null)
                {
                    try
                    {
                        // A null or short sample array throws here, and that channel adds 0 at
                        // this position.
                        mixedValue = sMixBlock.samples[pcmOffset];
                    }
                    catch(Throwable throwable)
                    {
                        throwable.printStackTrace();
                        mixedValue = 0;
                    }
                    value += (int) (mixedValue * sMixBlock.volume / 100.0f) / 2;
                }
            }
            value *= masterVolume;
            if(value > Short.MAX_VALUE) value = Short.MAX_VALUE;
            else if(value < Short.MIN_VALUE) value = Short.MIN_VALUE;

            destinationBlock[pcmOffset] = (short) value;
        }
        return destinationBlock;
    }

    /**
     * Prunes each echo queue to the span from the current block to its last tap, so echoes land
     * only if their target block is rendered before that span moves past it. Returns null when
     * sources is null.
     */
    public short[] renderAt(int globalPosition) throws Exception
    {
        HashMap<String, MixBlock> mixBlocks = new HashMap<String, MixBlock>();
        if(sources == null) return null;
        ChannelState state;
        for(String channelKey : sources.keySet())
        {
            PcmSource channelSource = sources.get(channelKey);
            if(channelSource == null) continue;
            MixBlock sMixBlock = new MixBlock();
            // A positive offset moves the block earlier: 1000 ms at position 50 asks the source
            // for block -36.
            int offset = channels != null && channels.size() > 0 && channels.containsKey(channelKey) ? (state = channels.get(channelKey)) != null ? state.offset : 0 : 0;
            // the channel offset is in milliseconds, converted here to a block count
            sMixBlock.startBlock = globalPosition - Math.round((float) offset / PCM_BLOCK_MILLISECOND);
            // Without a state, volume stays at the float default 0 and the channel is silent.
            if(channels != null && channels.containsKey(channelKey))
            {
                ChannelState channelState = channels.get(channelKey);
                if(channelState != null) sMixBlock.volume = channelState.volume;
            }
            try
            {
                // Any Throwable from the source becomes 1024 zeros, so the channel still joins the
                // mix.
                sMixBlock.samples = channelSource.decodePCMBlock(sMixBlock.startBlock);
            }
            catch(Throwable t)
            {
                t.printStackTrace();
                sMixBlock.samples = new short[DEFAULT_PCM_BLOCK_SIZE * DEFAULT_BIT_SIZE / 8];
            }
            mixBlocks.put(channelKey, sMixBlock);

            SNReverb[] reverbs = channels != null && channels.size() > 0 && channels.containsKey(channelKey) ? (state = channels.get(channelKey)) != null ? state.reverbs : null : null;
            if(reverbs == null || reverbs.length == 0) continue;
            if(channels == null || !channels.containsKey(channelKey)) continue;
            ChannelState channelState = channels.get(channelKey);
            if(channelState == null) continue;
            TreeMap<Integer, MixBlock> futureBlock = channelState.blocks;

            // add the decayed echo of this block to the blocks it will be heard in
            for(SNReverb reverb : reverbs)
            {
                // Each tap queues the samples times mDecay at startBlock + mPCMBlockIndex; a
                // sample of 8000 on block 100 with tap 10 and decay 0.5 adds 4000 to block 110,
                // clamped.
                int reverbIndex = sMixBlock.startBlock + reverb.mPCMBlockIndex;
                MixBlock futureMixBlock = futureBlock.get(reverbIndex);
                if(futureMixBlock == null)
                {
                    futureMixBlock = new MixBlock();
                    futureMixBlock.startBlock = reverbIndex;
                    futureMixBlock.samples = new short[sMixBlock.samples.length];
                    Arrays.fill(futureMixBlock.samples, (short) 0);
                    futureMixBlock.volume = sMixBlock.volume;
                    futureBlock.put(reverbIndex, futureMixBlock);
                }
                int targetValue;
                int msample;
                short[] mdata = futureMixBlock.samples;
                for(msample = 0; msample < sMixBlock.samples.length; msample++)
                {
                    targetValue = (int) (sMixBlock.samples[msample] * reverb.mDecay) + mdata[msample];

                    if(targetValue > Short.MAX_VALUE) targetValue = Short.MAX_VALUE;
                    else if(targetValue < Short.MIN_VALUE) targetValue = Short.MIN_VALUE;
                    futureMixBlock.samples[msample] = (short) targetValue;
                }
            }

            // mix the echoes collected earlier for this block into it
            MixBlock cmModeMixBlock = futureBlock.get(sMixBlock.startBlock);
            // The taps above were queued from the decoded samples before this addition, so echoes
            // never feed further echoes.
            if(cmModeMixBlock != null && cmModeMixBlock.samples != null)
            {
                int targetValue;
                short[] _data = cmModeMixBlock.samples;
                short cmModeValue;
                for(int msample = 0; msample < sMixBlock.samples.length; msample++)
                {
                    cmModeValue = _data[msample];
                    targetValue = ((int) sMixBlock.samples[msample]) + cmModeValue;
                    if(targetValue > Short.MAX_VALUE)
                    {
                        targetValue = Short.MAX_VALUE;
                    }
                    else if(targetValue < Short.MIN_VALUE)
                    {
                        targetValue = Short.MIN_VALUE;
                    }
                    sMixBlock.samples[msample] = (short) targetValue;
                }
            }

            // drop echo blocks outside the current reverb window
            Integer removeKey = futureBlock.higherKey(sMixBlock.startBlock + reverbs[(reverbs.length - 1)].mPCMBlockIndex);
            // The last tap's index bounds the window: with taps 10 and 40 on block 100, keys above
            // 140 are removed.
            while(removeKey != null)
            {
                futureBlock.remove(removeKey);
                removeKey = futureBlock.higherKey(removeKey);
            }

            // lowerKey is strict, so the entry at startBlock stays.
            removeKey = futureBlock.lowerKey(sMixBlock.startBlock);
            while(removeKey != null)
            {
                futureBlock.remove(removeKey);
                removeKey = futureBlock.lowerKey(removeKey);
            }
        }
        // With mixing disabled, both fades are skipped.
        if(!mixEnabled) return mixBlocks(mixBlocks, 1.0f);

        // fade in over the first 430 blocks
        if(globalPosition < 430)
        {
            // Position 0 gives master volume 0 and 215 gives 0.5, rising toward 1 near 430.
            float multiply = (globalPosition / 430.0f) * (float) Math.PI - (float) (Math.PI / 2);
            return mixBlocks(mixBlocks, (float) (Math.sin(multiply) + 1) / 2);
        }

        // fade out over the last 430 blocks
        if(globalPosition > minBlockCount - 430)
        {
            // The blocks left drive the curve: with minBlockCount 10000, position 9785 gives 0.5.
            // The fade-in wins where both ranges overlap.
            float multiply = ((minBlockCount - globalPosition) / 430.0f) * (float) Math.PI - (float) (Math.PI / 2);
            return mixBlocks(mixBlocks, (float) (Math.sin(multiply) + 1) / 2);
        }

        return mixBlocks(mixBlocks, 1.0f);
    }

    /**
     * All three setters ignore keys that have no channel state.
     */
    public void setReverbs(String key, SNReverb[] reverbs)
    {
        if(channels == null || channels.size() <= 0 || !channels.containsKey(key)) return;
        ChannelState sChannelState = channels.get(key);
        if(sChannelState != null)
        {
            sChannelState.reverbs = reverbs;
        }
    }

    public void setOffset(String key, int offset)
    {
        if(channels == null || channels.size() <= 0 || !channels.containsKey(key)) return;
        ChannelState sChannelState = channels.get(key);
        if(sChannelState != null)
        {
            sChannelState.offset = offset;
        }
    }

    public void setVolume(String key, int volume)
    {
        if(channels == null || channels.size() <= 0 || !channels.containsKey(key)) return;
        ChannelState sChannelState = channels.get(key);
        if(sChannelState != null)
        {
            sChannelState.volume = volume;
        }
    }

    /**
     * Anything decodePCMBlock throws becomes silence; getPCMBlockCount is read only in the
     * constructor.
     */
    public interface PcmSource
    {
        int getPCMBlockCount();

        short[] decodePCMBlock(int blockIndex) throws Exception;
    }

    public class MixBlock
    {
        public int startBlock;
        public short[] samples;
        public float volume;
    }
}
