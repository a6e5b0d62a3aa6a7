/*
 * Mixes two decoded PCM tracks, an original voice and a punch-in recording, into one output block
 * of 512 samples at a time. The constructor creates one TrackState per decoder key. decodeBlock
 * then reads each track's block, shifted by the track's delay and scaled by its gain. It picks
 * which track plays from where the block falls against punchStart and punchEnd, and crossfades
 * over about 20 samples at the switch point. Callers adjust a track before decoding through
 * setDelay or the public states map.
 */
package d.n.a.p.e0.punchinout;

import d.n.a.p.audiomix.PcmMixer;
import d.n.a.p.audiomix.PcmMixer.PcmSource;

import java.util.HashMap;

/**
 * Exactly two sources are accepted, and decodeBlock looks each track up by the keys ORIGIN_VOICE
 * and PUNCH_IN_OUT_VOICE, so the decoder map must use those two keys.
 */
public class PunchMixer
{
    /*Decoder
     * */
    public HashMap<String, PcmSource> decoders = null;

    /*각 트래그 상태
     * */
    public HashMap<String, TrackState> states = null;

    /*가장 짧은 Decoder 의 PCM 블록 수
     * */
    public int minBlockCount = Integer.MAX_VALUE;

    /**
     * punchStart and punchEnd are compared with block start and end times computed as block index
     * times PcmMixer.PCM_BLOCK_MILLISECOND; between them the recording replaces the original.
     */
    public long punchStart;
    public long punchEnd;

    public PunchMixer(HashMap<String, PcmSource> decoders)
    {
        // Checking the count up front keeps decodeBlock's two-track mixing from running with a
        // track missing.
        if (decoders.size() != 2)
            throw new IllegalStateException("Decoder Count Error");

        this.decoders = decoders;
        this.states = new HashMap<>();

        for (String key : decoders.keySet())
        {
            states.put(key, new TrackState());

            // minBlockCount ends as the smallest block count across the sources; it starts at
            // Integer.MAX_VALUE so that any source's count replaces it.
            minBlockCount = Math.min(decoders.get(key).getPCMBlockCount(), minBlockCount);
        }
    }

    /*선형 보간
     * */
    public final short interpolate(short a, short b, int factor)
    {
        // Fades from a at factor 0 to b at factor 20, the width of the ±10 sample window.
        return (short) ((a * (20 - factor) + b * factor) / 20);
    }

    /*트래그 PCM 처리
     * */
    public short[] decodeBlock(int blockIndex) throws Exception
    {
        HashMap<String, Track> tracks = new HashMap<>();

        if (decoders.size() != 2)
            throw new IllegalStateException("Decoder Count Error");

        /*트래그 PCM 처리 및 설정 적용
         * */
        for (String key : decoders.keySet())
        {
            Track track = new Track();

            // The track's delay is turned into a whole number of blocks by dividing by the block
            // length and rounding, and the track reads that many blocks earlier; with zero delay
            // it reads blockIndex itself.
            track.blockIndex = blockIndex - Math.round(states.containsKey(key) && states.get(key) != null ? (states.get(key).delay / PcmMixer.PCM_BLOCK_MILLISECOND) : 0);
            // The integer gain from TrackState, 0 to 100, becomes the percentage that getSample
            // applies.
            track.gain = states.get(key).gain;

            try
            {
                // A null result or any thrown error yields 1024 zero samples, so that track is
                // silent for this block and mixing goes on.
                track.pcm = decoders.get(key).decodePCMBlock(track.blockIndex);
                if (track.pcm == null)
                {
                    track.pcm = new short[1024];
                }
            }
            catch (Throwable e)
            {
                track.pcm = new short[1024];
            }

            tracks.put(key, track);
        }

        /* 펀치인인지 펀치아웃인지 체크
        * */
        int startOfThisBlock = (int) (blockIndex * PcmMixer.PCM_BLOCK_MILLISECOND);
        int endOfThisBlock = (int) ((blockIndex + 1) * PcmMixer.PCM_BLOCK_MILLISECOND);
        // rate is the fraction of the block that lies before the punch point; it is stored in
        // volume as 1 plus or minus rate, which the sample loop reads back as a switch position.
        float rate = 0.0f;
        // In the block that holds punchStart, ORIGIN_VOICE gets 1 + rate and PUNCH_IN_OUT_VOICE
        // gets 1 - rate, with rate in (0, 1). For example, punchStart 40 in block 34..46 gives
        // rate 6/12 = 0.5, so the volumes are 1.5 and 0.5.
        if (startOfThisBlock < punchStart && endOfThisBlock > punchStart)
        {
            rate = (float) (punchStart - startOfThisBlock) / (float) (endOfThisBlock - startOfThisBlock);
            tracks.get("ORIGIN_VOICE").volume = 1 + rate;
            tracks.get("PUNCH_IN_OUT_VOICE").volume = 1 - rate;
        }
        else if (startOfThisBlock < punchEnd && endOfThisBlock > punchEnd)
        {
            // At punchEnd the signs swap, so PUNCH_IN_OUT_VOICE carries 1 + rate and the loop
            // plays the recording up to the pivot and the original after it.
            rate = (float) (punchEnd - startOfThisBlock) / (float) (endOfThisBlock - startOfThisBlock);
            tracks.get("ORIGIN_VOICE").volume = 1 - rate;
            tracks.get("PUNCH_IN_OUT_VOICE").volume = 1 + rate;
        }
        else if (startOfThisBlock >= punchStart && startOfThisBlock < punchEnd)
        {
            // Blocks starting inside [punchStart, punchEnd) that hold neither boundary play only
            // the recording; all remaining blocks play only the original.
            tracks.get("ORIGIN_VOICE").volume = 0;
            tracks.get("PUNCH_IN_OUT_VOICE").volume = 1;
        }
        else
        {
            tracks.get("ORIGIN_VOICE").volume = 1;
            tracks.get("PUNCH_IN_OUT_VOICE").volume = 0;
        }

        // Each output block has 512 samples, taken from every second entry of the 1024-entry track
        // buffers through bufferIndex = i * 2.
        short sResult[] = new short[512];

        /*실제 트래그 믹싱 처리
         * */
        int bufferIndex = 0;
        for (int i = 0; i < 512; i++)
        {
            bufferIndex = i * 2;

            /*보간
            * */
            int result;
            // A volume of exactly 1 marks the blocks without a boundary; the branches after it
            // handle the boundary blocks.
            if (tracks.get("ORIGIN_VOICE").volume == 1)
            {
                // 원곡 Track 100% 사용
                result = tracks.get("ORIGIN_VOICE").getSample(0, bufferIndex);
            }
            else if (tracks.get("PUNCH_IN_OUT_VOICE").volume == 1)
            {
                // 녹음본 Track 100% 사용
                result = tracks.get("PUNCH_IN_OUT_VOICE").getSample(0, bufferIndex);
            }
            else if (tracks.get("ORIGIN_VOICE").volume > 1)
            {
                // The volume less one, scaled to samples, is the punch position within this block.
                float pivot = (tracks.get("ORIGIN_VOICE").volume - 1) * 512;

                // 보간
                // 현재 위치가 원곡 volume 기준 ±10 범위 안이면 보간한다
                if (i >= (pivot - 10) &&
                        i <= (pivot + 10))
                {
                    // With rate 0.25 the pivot is 128: samples 118 to 138 are blended with factor
                    // i - 118, so sample 118 is all original, 128 half and half, and 138 all
                    // recording; samples below 118 take the original and those above 138 the
                    // recording.
                    if (i >= (pivot - 10))
                    {
                        // 정방향 선형 보간
                        result = interpolate((short) tracks.get("ORIGIN_VOICE").getSample(0, bufferIndex), (short) tracks.get("PUNCH_IN_OUT_VOICE").getSample(0, bufferIndex), (int) (i - (pivot - 10)));
                    }
                    else
                    {
                        // 역방향 선형 보간
                        result = interpolate((short) tracks.get("PUNCH_IN_OUT_VOICE").getSample(0, bufferIndex), (short) tracks.get("ORIGIN_VOICE").getSample(0, bufferIndex), (int) ((pivot - 10) - i));
                    }
                }
                else
                {
                    // Outside the ±10 window, the side of the pivot the sample falls on picks a
                    // single track.
                    if (i <= pivot)
                    {
                        // 원곡 Track 100% 사용
                        result = tracks.get("ORIGIN_VOICE").getSample(0, bufferIndex);
                    }
                    else
                    {
                        // 녹음본 Track 100% 사용
                        result = tracks.get("PUNCH_IN_OUT_VOICE").getSample(0, bufferIndex);
                    }
                }
            }
            else
            {
                // In a punchEnd block the pivot comes from the recording's volume and the roles
                // swap: recording before the pivot, original after, blended across the window.
                float pivot = (tracks.get("PUNCH_IN_OUT_VOICE").volume - 1) * 512;

                // 보간
                // 현재 위치가 원곡 volume 기준 ±10 범위 안이면 보간한다
                if (i >= (pivot - 10) &&
                        i <= (pivot + 10))
                {
                    if (i >= (pivot - 10))
                    {
                        // 정방향 선형 보간
                        result = interpolate((short) tracks.get("PUNCH_IN_OUT_VOICE").getSample(0, bufferIndex), (short) tracks.get("ORIGIN_VOICE").getSample(0, bufferIndex), (int) (i - (pivot - 10)));
                    }
                    else
                    {
                        // 역방향 선형 보간
                        result = interpolate((short) tracks.get("ORIGIN_VOICE").getSample(0, bufferIndex), (short) tracks.get("PUNCH_IN_OUT_VOICE").getSample(0, bufferIndex), (int) ((pivot - 10) - i));
                    }
                }
                else
                {
                    if (i <= pivot)
                    {
                        // 녹음본 Track 100% 사용
                        result = tracks.get("PUNCH_IN_OUT_VOICE").getSample(0, bufferIndex);
                    }
                    else
                    {
                        // 원곡 Track 100% 사용
                        result = tracks.get("ORIGIN_VOICE").getSample(0, bufferIndex);
                    }
                }
            }

            // Values can pass the short range only when a gain above 100 is set, so this clamp
            // keeps the narrowing cast below from wrapping.
            if (result > Short.MAX_VALUE)
            {
                result = Short.MAX_VALUE;
            }
            else if (result < Short.MIN_VALUE)
            {
                result = Short.MIN_VALUE;
            }

            sResult[i] = (short) result;
        }

        return sResult;
    }

    /**
     * Unknown keys are ignored, so only tracks given to the constructor can get a delay.
     */
    public void setDelay(String key, int sampleDelay)
    {
        if (states.containsKey(key) && states.get(key) != null)
            states.get(key).delay = sampleDelay;
    }

    /**
     * Per-track settings kept across calls to decodeBlock, unlike Track, which is rebuilt for
     * every block.
     */
    public static class TrackState
    {
        public int gain = 100; // 0 - 100
        public int delay = 0;
    }

    /**
     * Holds one block's samples and settings for one track while decodeBlock mixes it.
     */
    public class Track
    {
        public short[] pcm; // 현재 틱에 소화한 sample 한다
        public int blockIndex;
        public float gain;
        public float volume;

        public int getSample(int index, int offset)
        {
            // A negative index is added to offset and a non-negative one is ignored; a read
            // outside pcm prints the error and returns 0, so a bad position reads as silence.
            // Sample 1000 at gain 50 returns 500.
            try
            {
                if (index >= 0)
                    return (int) (pcm[offset] * gain / 100);
                else
                    return (int) (pcm[offset + index] * gain / 100);
            }
            catch (Throwable e)
            {
                e.printStackTrace();
            }
            return 0;
        }
    }
}
