/*
 * Mixes several decoded 16-bit PCM inputs into one output stream, one 512-frame block at a time,
 * and builds the 44-byte WAV header for such data. The constructor pairs each
 * Util_WaveMixer_IDecoder with a WaveInput that holds the input's volume, timing offset, echo taps
 * and pending echo buffers. Callers tune these by input index, then call processPCMBlock for each
 * output block. processPCMBlock decodes the matching block of every input and runs doReverb on it.
 * It then either scales a single input through getPCMBlock or sums all inputs through mix with an
 * optional fade. Echo tails are kept between calls and dropped once they fall behind the current
 * block, so blocks are meant to be requested in rising order.
 */
package com.sm1.EverySing.lib.util;

import com.cyrelix.lib.core.JMLog;
import com.cyrerio.everysing.server.structure.E_FXType;
import com.cyrerio.everysing.server.structure.SNReverb;

import java.util.Arrays;
import java.util.TreeMap;

public class Util_WaveMixer {

    static void log(String pString) {
        JMLog.d("Util_WaveMixer] " + pString);
    }

    public static final int DEFAULT_SAMPLING_RATE = 44100;
    public static final int DEFAULT_BITSIZE = 16;
    public static final int Default_PCMBlockSize_In1Channel = 512;
    public static final float Default_PCMBlock_MilliSecond = 11.60997f; // about 512 samples at 44.1 kHz
    private static final float Default_FadeInFadeOutDuration_MilliSecond = 5000f; // 5 sec
    /**
     * (int)(5000 / 11.60997) gives 430 blocks. Fade-in covers output blocks 0 to 429, and fade-out
     * covers the last 430 blocks before mMaxPCMBlockIndex.
     */
    private static final int Default_FadeInFadeOutDuration_PCMBlockIndex = (int)(Default_FadeInFadeOutDuration_MilliSecond / Default_PCMBlock_MilliSecond);

    private Util_WaveMixer_IDecoder[] mDecoders = null;
    private boolean mDoFadeInFadeOut = false;
    /**
     * The smallest getPCMBlockCount over all decoders, used as the stream end for fade-out; it
     * stays Integer.MAX_VALUE when no decoders are given.
     */
    private int mMaxPCMBlockIndex = Integer.MAX_VALUE;
    private WaveInput[] mInputs;
    /**
     * The interleaved channel count of buffers built by mix; getPCMBlock ignores it and returns
     * the decoder's own layout.
     */
    private int mOutputChannelCount = 2;

    public void setOutput_ChannelCount(int pChannelCount) {
        mOutputChannelCount = pChannelCount;
    }

    public Util_WaveMixer(Util_WaveMixer_IDecoder[] pDecoders) {
        this(pDecoders, false);
    }

    public Util_WaveMixer(Util_WaveMixer_IDecoder[] pDecoders, boolean pDoFadeInFadeOut) {
        mDecoders = pDecoders;
        mDoFadeInFadeOut = pDoFadeInFadeOut;
        // One WaveInput per decoder, matched by array index; every index-based getter and setter
        // relies on this pairing.
        mInputs = new WaveInput[mDecoders.length];
        for (int i = 0; i < mDecoders.length; i++) {
            mInputs[i] = new WaveInput();
            mMaxPCMBlockIndex = Math.min(mDecoders[i].getPCMBlockCount(), mMaxPCMBlockIndex);
        }
    }


    private static class WaveInput {
        int mVolumePercent = 100; // [0~100]
        int mTimingOffset = 0; // in millisecond. (positive --> backward)
        SNReverb[] mReverb = E_FXType.None.getReverbs();
        /**
         * Pending echo blocks, keyed by the input block index they will be added to; doReverb_New
         * fills and trims this map.
         */
        TreeMap<Integer, PCMBlock> mLastReverbers = new TreeMap<Integer, PCMBlock>();
    }

    public int getInput_VolumePercent(int pIndex) {
        return mInputs[pIndex].mVolumePercent;
    }

    public void setInput_VolumePercent(int pIndex, int pPercent) {
        mInputs[pIndex].mVolumePercent = pPercent;
    }

    public int getInput_TimingOffsetInMilliSec(int pIndex) {
        return mInputs[pIndex].mTimingOffset;
    }

    public void setInput_TimingOffsetInMilliSec(int pIndex, int pTimingOffset) {
        mInputs[pIndex].mTimingOffset = pTimingOffset;
    }

    public SNReverb[] getInput_Reverbs(int pIndex) {
        return mInputs[pIndex].mReverb;
    }

    public void setInput_Reverbs(int pIndex, SNReverb[] pReverb) {
        mInputs[pIndex].mReverb = pReverb;

        if (pReverb == null) {
            log("pReverb == null");
        }
    }

    /**
     * When pReverb is null, builds ten taps: tap j sits pPCMBlockSpacing*(j+1) blocks later with
     * gain pRevertDecay^(j+1). With spacing 5 and decay 0.5, the taps fall 5, 10, ..., 50 blocks
     * ahead, with gains 0.5, 0.25, ... down to about 0.001. A non-null array is stored as given.
     */
    public void setInput_Reverbs(int pIndex, SNReverb[] pReverb, int pPCMBlockSpacing, float pRevertDecay) {

        if (pReverb == null) {
            log("pReverb null");
            pReverb = new SNReverb[10];           
            for (int j = 0; j < pReverb.length; j++) {
                pReverb[j] = new SNReverb(pPCMBlockSpacing * (j + 1), (float) Math.pow(pRevertDecay, j + 1));
                log("lUserReverbs[i]: "+ pReverb[j].mPCMBlockIndex);
                log("lUserReverbs[i]: "+ pReverb[j].mDecay);
            }
        }

        mInputs[pIndex].mReverb = pReverb;
    }


    /**
     * One decoded block from one input: interleaved samples, the input block index they came from,
     * and the volume to apply when read.
     */
    class PCMBlock {
        int mPCMBlockIndex;
        short[] mBuffer;
        float mVolumePercent;
        int mChannelCount;
        boolean mIsSuccess;

        /**
         * Reads frame pPCMSampleIndex for one output channel from the interleaved buffer. A
         * channel beyond the block's own count falls back to channel 0, so a mono input feeds
         * every output channel. A read past the buffer yields 0 instead of failing. The result is
         * scaled by mVolumePercent/100, so 1000 at volume 50 gives 500.
         */
        public int getSample(int pChannelOffset, int pPCMSampleIndex) {
            int v = 0;
            try {
                if (pChannelOffset >= mChannelCount) {
                    v = mBuffer[pPCMSampleIndex * mChannelCount];
                } else {
                    v = mBuffer[pPCMSampleIndex * mChannelCount + pChannelOffset];
                }
            } catch (Throwable e) {
                e.printStackTrace();
                v = 0;
            }
            return ((int) (v * (mVolumePercent / 100f)));
        }
    }

    /**
     * Echo step for one input block. Each tap adds the block's samples times its decay into a
     * pending block at this index plus the tap offset, creating that block zeroed on first use.
     * The pending block for this index, if any, is then added into the input in place. Taps are
     * fed before that sum, so echoes come from the dry signal only and do not recirculate. Every
     * sum is clamped to the short range.
     */
    private void doReverb_New(SNReverb[] lUserReverbs, int i, PCMBlock pInputPCMBlock) {

        SNReverb lReverb;
        if (lUserReverbs != null) {
            Integer keys ;
            PCMBlock reverberation;
            short reverberationBuffer[];
            int length = 0;
            TreeMap<Integer, PCMBlock> reverberators = mInputs[i].mLastReverbers;

            for (int j = 0; j < lUserReverbs.length; j++) {
                lReverb = lUserReverbs[j];
                keys = pInputPCMBlock.mPCMBlockIndex + lReverb.mPCMBlockIndex;
                reverberation = reverberators.get(keys);
                if (reverberation == null) {
                    reverberation = new PCMBlock();
                    reverberation.mPCMBlockIndex = pInputPCMBlock.mPCMBlockIndex + lReverb.mPCMBlockIndex;
                    reverberation.mBuffer = new short[pInputPCMBlock.mBuffer.length];
                    Arrays.fill(reverberation.mBuffer, (short) 0);
                    reverberation.mVolumePercent = pInputPCMBlock.mVolumePercent;
                    reverberators.put(reverberation.mPCMBlockIndex, reverberation);
                }

                reverberationBuffer = reverberation.mBuffer;
                for (int sampleIndex = 0; sampleIndex < pInputPCMBlock.mBuffer.length; sampleIndex++) {
                    length = reverberationBuffer[sampleIndex];

                    // For example, a sample of 10000 with decay 0.5 adds 5000 to the pending
                    // sample.
                    length += (int) (pInputPCMBlock.mBuffer[sampleIndex] * lReverb.mDecay);

                    if (length > Short.MAX_VALUE) {
                        length = Short.MAX_VALUE;
                    } else if (length < Short.MIN_VALUE) {
                        length = Short.MIN_VALUE;
                    }
                    reverberation.mBuffer[sampleIndex] = (short) length;
                }
            }

            // add the accumulated reverberation to the current block
            PCMBlock lReverberation = reverberators.get(pInputPCMBlock.mPCMBlockIndex);
            if (lReverberation != null) {
                short[] lReverberationBuffer = lReverberation.mBuffer;
                if (lReverberationBuffer != null) {
                    for (int sampleIndex = 0; sampleIndex < pInputPCMBlock.mBuffer.length; sampleIndex++) {
                        length = (pInputPCMBlock.mBuffer[sampleIndex] + lReverberationBuffer[sampleIndex]);

                        if (length > Short.MAX_VALUE) {
                            length = Short.MAX_VALUE;
                        } else if (length < Short.MIN_VALUE) {
                            length = Short.MIN_VALUE;
                        }

                        pInputPCMBlock.mBuffer[sampleIndex] = (short) length;
                    }
                }
            }

            //remove old
            keys  = pInputPCMBlock.mPCMBlockIndex + lUserReverbs[lUserReverbs.length - 1].mPCMBlockIndex;
            // Drops pending blocks beyond this index plus the last tap's offset; this bound relies
            // on the last tap having the largest offset.
            while (true) {
                Integer removed = reverberators.higherKey(keys);
                if (removed == null) {
                    break;
                }
                reverberators.remove(removed);
            }
            keys  = pInputPCMBlock.mPCMBlockIndex;
            // Drops pending blocks for indices already passed; the entry for this index itself is
            // kept.
            while (true) {
                Integer removed = reverberators.lowerKey(keys);
                if (removed == null) {
                    break;
                }
                reverberators.remove(removed);
            }
        }

    }

    private void doReverb(int i, PCMBlock pInputPCMBlock) {
        SNReverb[] lUserReverbs = getInput_Reverbs(i);
        // The empty check matters because doReverb_New reads the last tap.
        if (lUserReverbs != null && lUserReverbs.length != 0) {
            doReverb_New(lUserReverbs, i, pInputPCMBlock);
        }
    }

    /**
     * Sums every input's volume-scaled sample for each frame and output channel, multiplies by
     * pVolumePercent as a 0..1 gain, then clamps. Two inputs of 20000 at gain 1 give 40000, which
     * is clamped to 32767. The result always holds 512 frames of mOutputChannelCount channels.
     */
    private short[] mix(PCMBlock[] pPCMBlocks, float pVolumePercent) {
        int length;
        short[] lBuffer = new short[Default_PCMBlockSize_In1Channel * mOutputChannelCount];
        for (int sampleIndex = 0; sampleIndex < lBuffer.length / mOutputChannelCount; sampleIndex++) {
            for (int channelOffset = 0; channelOffset < mOutputChannelCount; channelOffset++) {
                length = 0;
                for (int partIndex = 0; partIndex < pPCMBlocks.length; partIndex++) {
                    length += pPCMBlocks[partIndex].getSample(channelOffset, sampleIndex);
                }
                length = (int) (length * pVolumePercent);

                if (length > Short.MAX_VALUE) {
                    length = Short.MAX_VALUE;
                } else if (length < Short.MIN_VALUE) {
                    length = Short.MIN_VALUE;
                }
                lBuffer[sampleIndex * mOutputChannelCount + channelOffset] = (short) length;
            }
        }

        return lBuffer;
    }

    /**
     * Builds output block pPCMBlockIndex_Output. Each input's timing offset is turned into whole
     * blocks and subtracted. An offset of 100 ms rounds from 8.61 to 9 blocks, so output block 50
     * reads input block 41.
     */
    public short[] processPCMBlock(int pPCMBlockIndex_Output) throws Exception {
        PCMBlock[] lPCMBlocks = new PCMBlock[mDecoders.length];
        for (int partIndex = 0; partIndex < mDecoders.length; partIndex++) {
            lPCMBlocks[partIndex] = new PCMBlock();
            lPCMBlocks[partIndex].mPCMBlockIndex = pPCMBlockIndex_Output
                    - Math.round(getInput_TimingOffsetInMilliSec(partIndex) / Default_PCMBlock_MilliSecond);
            lPCMBlocks[partIndex].mChannelCount = mDecoders[partIndex].getChannelCount();
            lPCMBlocks[partIndex].mVolumePercent = mInputs[partIndex].mVolumePercent;

            // A decode failure is printed and replaced by a silent block sized for that decoder.
            // The mix then continues, and pending echoes still play out through doReverb.
            try {
                lPCMBlocks[partIndex].mBuffer = mDecoders[partIndex].decodePCMBlock(lPCMBlocks[partIndex].mPCMBlockIndex);
            } catch (Throwable e) {
                e.printStackTrace();
                lPCMBlocks[partIndex].mBuffer = new short[Default_PCMBlockSize_In1Channel * mDecoders[partIndex].getChannelCount()];
                lPCMBlocks[partIndex].mIsSuccess = false;
            }

            doReverb(partIndex, lPCMBlocks[partIndex]);
        }

        // Without fading, only one input is returned, not a mix.
        if (!mDoFadeInFadeOut) {
            return getPCMBlock(lPCMBlocks, pPCMBlockIndex_Output);
        }

        // The gain is (sin(x*pi - pi/2) + 1)/2 with x = block/430, rising from 0 at block 0 to 0.5
        // at block 215.
        if (pPCMBlockIndex_Output < Default_FadeInFadeOutDuration_PCMBlockIndex) { // fade-in
            return mix(lPCMBlocks,
                    (float) (Math.sin(pPCMBlockIndex_Output / (float) Default_FadeInFadeOutDuration_PCMBlockIndex * (float) Math.PI - (float) Math.PI / 2f) + 1.0) / 2f);
        } else if (pPCMBlockIndex_Output > mMaxPCMBlockIndex - Default_FadeInFadeOutDuration_PCMBlockIndex) { // fade-out
            // Uses the same curve with x = (mMaxPCMBlockIndex - block)/430, so the gain falls to
            // 0.5 at 215 blocks before the end and to 0 at mMaxPCMBlockIndex.
            return mix(lPCMBlocks,
                    (float) (Math.sin((mMaxPCMBlockIndex - pPCMBlockIndex_Output) / (float) Default_FadeInFadeOutDuration_PCMBlockIndex
                            * (float) Math.PI - (float) Math.PI / 2f) + 1.0) / 2f);
        } else {
            return mix(lPCMBlocks, 1f);
        }
    }

    /**
     * Returns the first input if its volume is above zero, otherwise the second, so a second input
     * must exist whenever the first is muted. Samples are scaled by volume/100 and clamped inside
     * the decoded buffer itself, which is what gets returned. Its layout is the decoder's, not
     * mOutputChannelCount.
     */
    private short[] getPCMBlock(PCMBlock[] pPCMBlocks, int pPCMBlockIndex_Output) {
            short[] v = null;
            float volume = 1.0f;
            if (pPCMBlocks[0].mVolumePercent > 0.f) {
                v = pPCMBlocks[0].mBuffer;
                volume = pPCMBlocks[0].mVolumePercent;
            } else {
                v = pPCMBlocks[1].mBuffer;
                volume = pPCMBlocks[1].mVolumePercent;
            }

            for (int i = 0; i < v.length; i++) {
                float value = volume / 100f * v[i];
                if (value > Short.MAX_VALUE) {
                    value = Short.MAX_VALUE;
                } else if (value < Short.MIN_VALUE) {
                    value = Short.MIN_VALUE;
                }
                v[i] = (short) value;
            }

        return v;
    }

    /**
     * Supplies blocks to the mixer by index. The silent fallback block and mix both work with 512
     * frames of getChannelCount() interleaved shorts, and getPCMBlockCount bounds the fade-out.
     */
    public interface Util_WaveMixer_IDecoder {
        public void close();

        public short[] decodePCMBlock(int pPCMBlockIndex) throws Exception;

        public int getPCMBlockCount();

        public int getChannelCount();
    }

    /**
     * Rounds to the nearest block: 1000 ms / 11.61 is 86.13, which gives 86.
     */
    public int calculatePCMBlockIndex(int pMilliSecond) {
        return Math.round(pMilliSecond / Default_PCMBlock_MilliSecond);
    }

    /**
     * Truncates, so block 86 gives 998 ms; a round trip through calculatePCMBlockIndex can lose up
     * to about one block.
     */
    public int calculateMillisec(int pPCMBlockIndex) {
        return (int) (pPCMBlockIndex * Default_PCMBlock_MilliSecond);
    }

    /*
     * 파일 중에서, 44 바이트의 앞부분이 WAV file header 이다.
     */
    public static byte[] getWavFileHeader(int filePieceSize, int pChannelCount) {
        // filePieceSize is the PCM data size in bytes, and every multi-byte field is
        // little-endian. For one second of stereo, byteRate is 176400 and the chunk size is 176400
        // + 36 = 176436.
        byte[] header = new byte[44];
        long totalDataLen = filePieceSize + 36;
        long byteRate = DEFAULT_SAMPLING_RATE * 2 * pChannelCount;

        header[0] = 'R'; // RIFF
        header[1] = 'I';
        header[2] = 'F';
        header[3] = 'F';
        header[4] = (byte) (totalDataLen & 0xff); // chunk size
        header[5] = (byte) ((totalDataLen >> 8) & 0xff);
        header[6] = (byte) ((totalDataLen >> 16) & 0xff);
        header[7] = (byte) ((totalDataLen >> 24) & 0xff);
        header[8] = 'W'; // format
        header[9] = 'A';
        header[10] = 'V';
        header[11] = 'E';
        header[12] = 'f'; // sub-chunk #1 : fmt
        header[13] = 'm';
        header[14] = 't';
        header[15] = ' ';
        header[16] = 16; // subChunk1Size : 16
        header[17] = 0;
        header[18] = 0;
        header[19] = 0;
        header[20] = 1; // audioFormat : 1 (1 for PCM)
        header[21] = 0;
        header[22] = (byte) pChannelCount; // numChannels
        header[23] = 0;
        // These sample-rate bytes are fixed here instead of taken from DEFAULT_SAMPLING_RATE,
        // which byteRate uses, so both must change together.
        header[24] = 0x44; // sampleRate : 44100
        header[25] = (byte) 0xAC;
        header[26] = 0;
        header[27] = 0;
        header[28] = (byte) (byteRate & 0xff); // byteRate
        header[29] = (byte) ((byteRate >> 8) & 0xff);
        header[30] = (byte) ((byteRate >> 16) & 0xff);
        header[31] = (byte) ((byteRate >> 24) & 0xff);
        header[32] = (byte) (2 * pChannelCount); // blockAlign : channels * bitsPerSample / 8
        header[33] = 0;
        header[34] = DEFAULT_BITSIZE; // bitsPerSample
        header[35] = 0;
        header[36] = 'd'; // data sub-chunk
        header[37] = 'a'; // data
        header[38] = 't';
        header[39] = 'a';
        header[40] = (byte) (filePieceSize & 0xff);    // sub-chunk #2 data size
        header[41] = (byte) ((filePieceSize >> 8) & 0xff);
        header[42] = (byte) ((filePieceSize >> 16) & 0xff);
        header[43] = (byte) ((filePieceSize >> 24) & 0xff);

        return header;
    }

}
