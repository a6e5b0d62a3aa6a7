/*
 * Mixes several decoded PCM streams block by block into one interleaved 16-bit block, and builds a
 * 44-byte WAV header. For each output block, processPCMBlock reads every decoder at the block
 * shifted by that input's timing offset, using silence when decoding throws. It adds the input's
 * echo taps through a per-input map of pending future blocks, then mix sums inputs per output
 * channel with volume, an optional sine fade and clipping. The fade-out end uses the smallest
 * decoder block count. Pending echo state is pruned to a window starting at the current block, so
 * it is carried forward when blocks are processed in increasing order.
 */
package com.cyrerio.everysing.server.cserver.util;

import com.cyrelix.lib.core.JMLog;
import com.cyrerio.everysing.server.structure.E_FXType;
import com.cyrerio.everysing.server.structure.SNReverb;

import java.util.Arrays;
import java.util.TreeMap;

public class Util_WaveMixer
{
    public static class WaveInput
    {
        public int mVolumePercent = 100;
        public int mTimingOffset = 0; // millisecond
        /**
         * Default tap set comes from E_FXType.None; a null or empty array disables reverb for the
         * input.
         */
        public SNReverb[] mReverb = E_FXType.None.getReverbs();
        /**
         * Maps a future source block index to the echo samples gathered for it so far.
         */
        public TreeMap<Integer, PCMBlock> mLastReverbers = new TreeMap<Integer, PCMBlock>();
    }

    public interface Util_WaveMixer_IDecoder
    {
        short[] decodePCMBlock(int pBlockIndex) throws Exception;
        int getPCMBlockCount();
        int getChannelCount();
        void close();
    }

    /**
     * One decoded block interleaved by channel, with the input's volume attached so getSample can
     * scale on read.
     */
    public class PCMBlock
    {
        public short[] mBuffer;
        public int mChannelCount;
        public int mPCMBlockIndex;

        public float mVolumePercent;

        public boolean mIsSuccess;

        public int getSample(int pChannel, int pFrame)
        {
            short lSample = (short)0;
            try
            {
                // Output channels beyond the source's count reuse channel 0, so a mono input feeds
                // both stereo outputs. Out-of-range reads are caught and yield 0.
                if(pChannel >= mChannelCount)
                {
                    // missing channels take the first channel of the frame
                    lSample = mBuffer[pFrame * mChannelCount];
                }
                else
                {
                    lSample = mBuffer[pFrame * mChannelCount + pChannel];
                }
            }
            catch(Throwable tr)
            {
                tr.printStackTrace();
            }

            // Volume scales per read, e.g. a sample of 1000 at 50 percent gives 500.
            return (int)(lSample * mVolumePercent / 100);
        }
    }

    public int mOutputChannelCount = 2;
    public Util_WaveMixer_IDecoder[] mDecoders = null;
    public WaveInput[] mInputs = null;
    public boolean mDoFadeInFadeOut = false;

    public static void log(String pMsg)
    {
        JMLog.d("Util_WaveMixer] " + pMsg);
    }

    public Util_WaveMixer(Util_WaveMixer_IDecoder[] pIDecoders)
    {
        this(pIDecoders, false);
    }

    public Util_WaveMixer(Util_WaveMixer_IDecoder[] pIDecoders, boolean pDoFadeInFadeOut)
    {
        mDecoders = pIDecoders;
        mDoFadeInFadeOut = pDoFadeInFadeOut;

        mInputs = new WaveInput[pIDecoders.length];
        for(int i = 0; i < mDecoders.length; ++i)
        {
            mInputs[i] = new WaveInput();
            // mMaxPCMBlockIndex already holds Integer.MAX_VALUE here, because field initializers
            // run before the constructor body, so the loop leaves the smallest decoder block
            // count.
            mMaxPCMBlockIndex = Math.min(mDecoders[i].getPCMBlockCount(), mMaxPCMBlockIndex);
        }
    }

    public void setOutput_ChannelCount(int pChannelCount)
    {
        mOutputChannelCount = pChannelCount;
    }

    public void setInput_VolumePercent(int pInputIndex, int pVolumePercent)
    {
        mInputs[pInputIndex].mVolumePercent = pVolumePercent;
    }

    public void setInput_TimingOffsetInMilliSec(int pInputIndex, int pTimingOffsetInMilliSec)
    {
        mInputs[pInputIndex].mTimingOffset = pTimingOffsetInMilliSec; // millisecond
    }

    public void setInput_Reverbs(int pInputIndex, SNReverb[] pReverb)
    {
        // reverb user setting
        mInputs[pInputIndex].mReverb = pReverb;
        if(pReverb == null) log("pReverb == null");
    }

    /**
     * A null tap array is replaced by 10 taps, tap i built from pAmout*(i+1) and pELP^(i+1), e.g.
     * amount 5 and 0.5 give (5, 0.5), (10, 0.25) and so on.
     */
    public void setInput_Reverbs(int pInputIndex, SNReverb[] lUserReverbs, int pAmout, float pELP)
    {
        if(lUserReverbs == null)
        {
            // user reverb data's default
            log("pReverb null");
            lUserReverbs = new SNReverb[10];
            for(int i = 0; i < lUserReverbs.length; ++i)
            {
                lUserReverbs[i] = new SNReverb(pAmout * (i + 1), (float)(Math.pow(pELP, i + 1)));
                log("lUserReverbs[i]: " + lUserReverbs[i].mPCMBlockIndex);
                log("lUserReverbs[i]: " + lUserReverbs[i].mDecay);
            }
        }
        mInputs[pInputIndex].mReverb = lUserReverbs;
    }

    public SNReverb[] getInput_Reverbs(int pInputIndex)
    {
        return mInputs[pInputIndex].mReverb;
    }

    public int getInput_VolumePercent(int pInputIndex)
    {
        return mInputs[pInputIndex].mVolumePercent;
    }

    public int getInput_TimingOffsetInMilliSec(int pInputIndex)
    {
        return mInputs[pInputIndex].mTimingOffset;
    }

    public short[] processPCMBlock(int pBlockIndex) throws Exception
    {
        PCMBlock[] lPCMBlocks = new PCMBlock[mDecoders.length];

        for(int i = 0; i < mDecoders.length; ++i)
        {
            lPCMBlocks[i] = new PCMBlock();
            // Shifts by the offset in blocks, e.g. 116 ms rounds to 10 blocks, so output block 100
            // reads source block 90; a negative offset reads later blocks.
            lPCMBlocks[i].mPCMBlockIndex = pBlockIndex - calculatePCMBlockIndex(getInput_TimingOffsetInMilliSec(i));
            lPCMBlocks[i].mChannelCount = mDecoders[i].getChannelCount();

            lPCMBlocks[i].mVolumePercent = mInputs[i].mVolumePercent;

            try
            {
                lPCMBlocks[i].mBuffer = mDecoders[i].decodePCMBlock(lPCMBlocks[i].mPCMBlockIndex);
            }
            catch(Throwable tr)
            {
                tr.printStackTrace();
                // Failed decodes become a silent buffer of channel count times 512 samples, so
                // mixing and pending echoes continue.
                lPCMBlocks[i].mBuffer = new short[mDecoders[i].getChannelCount() * Default_PCMBlockSize_In1Channel];
                lPCMBlocks[i].mIsSuccess = false;

            }

            // Reverb runs per input before mixing, changing the buffer in place.
            doReverb(i, lPCMBlocks[i]);
        }

        if(!mDoFadeInFadeOut) return mix(lPCMBlocks, 1.0f);

        // Fade-in gain is (sin(-π/2 + π·t) + 1) / 2 with t = block / 430: block 0 gives 0, block
        // 215 gives 0.5, and the gain nears 1 at 430.
        if(pBlockIndex < Default_FadeInFadeOutDuration_PCMBlockIndex)
        {
            float lCurVolume = (float)(Math.sin(-(float)Math.PI / 2.0f + (float)Math.PI * ((float)pBlockIndex / (float)Default_FadeInFadeOutDuration_PCMBlockIndex)) + 1.0) / 2.0f;
            return mix(lPCMBlocks, lCurVolume);
        }
        else if(pBlockIndex > mMaxPCMBlockIndex - Default_FadeInFadeOutDuration_PCMBlockIndex)
        {
            // Fade-out mirrors the fade-in with t measured back from mMaxPCMBlockIndex, reaching 0
            // at the last block.
            float lCurVolume = (float)(Math.sin(-(float)Math.PI / 2.0f + (float)Math.PI * ((float)(mMaxPCMBlockIndex - pBlockIndex) / (float)Default_FadeInFadeOutDuration_PCMBlockIndex)) + 1.0) / 2.0f;
            return mix(lPCMBlocks, lCurVolume);
        }

        return mix(lPCMBlocks, 1.0f);
    }

    /**
     * One block is 512 frames at 44100 Hz, about 11.61 ms.
     */
    public int calculateMillisec(int pPCMBlockIndex)
    {
        return (int)((float)pPCMBlockIndex * Default_PCMBlock_MilliSecond);
    }

    public int calculatePCMBlockIndex(int pMillisec)
    {
        return Math.round((float)pMillisec / Default_PCMBlock_MilliSecond);
    }

    /**
     * process reverb unit
     */
    private void doReverb(int pInputIndex, PCMBlock pBlock)
    {
        SNReverb[] lReverb = getInput_Reverbs(pInputIndex);
        if(lReverb == null || lReverb.length == 0) return; // not use case

        doReverb_New(lReverb, pInputIndex, pBlock);
    }

    public int mMaxPCMBlockIndex = Integer.MAX_VALUE; // set in constructor

    public static final int DEFAULT_SAMPLING_RATE = 44100;
    public static final int DEFAULT_BITSIZE = 16;
    public static final int Default_PCMBlockSize_In1Channel = 512;
    public static final float Default_PCMBlock_MilliSecond = 11.60997f;
    public static final float Default_FadeInFadeOutDuration_MilliSecond = 5000;
    /**
     * 5000 / 11.60997 is about 430.66, truncated to 430 blocks.
     */
    public static final int Default_FadeInFadeOutDuration_PCMBlockIndex = (int)(Default_FadeInFadeOutDuration_MilliSecond / Default_PCMBlock_MilliSecond); // 430

    /**
     * calc timing and mixing volume unit
     */
    private short[] mix(PCMBlock[] pPCMBlockAmount, float pMasterVolume)
    {
        // Always writes 512 frames in the output channel count, whatever the input lengths. Each
        // input sample is divided by the output channel count before summing, e.g. two stereo
        // inputs at 20000 give 10000 + 10000. The master volume is then applied and the sum
        // clipped to short.
        int lSize = mOutputChannelCount * Default_PCMBlockSize_In1Channel;
        int lMaxShort = (int)Short.MAX_VALUE;
        int lMinShort = (int)Short.MIN_VALUE;
        short lResult[] = new short[lSize];
        int lSample;
        for(int j = 0; j < lSize / mOutputChannelCount; ++j) // iterate frame
        {
            for(int k = 0; k < mOutputChannelCount; ++k) // iterate channel
            {
                lSample = 0;
                for(int i = 0; i < pPCMBlockAmount.length; ++i) // iterate block
                {
                    lSample += pPCMBlockAmount[i].getSample(k, j) / mOutputChannelCount;
                }
                lSample = (int)(lSample * pMasterVolume);

                if(lSample > lMaxShort) lSample = lMaxShort;
                else if(lSample < lMinShort) lSample = lMinShort;

                lResult[j * mOutputChannelCount + k] = (short)lSample;
            }
        }

        return lResult;
    }

    /**
     * First the dry block, scaled by each tap's decay, is added into the pending buffer at its
     * index plus the tap offset, creating a zero buffer when none exists. Then the buffer pending
     * for this block is added in place. Since the taps are taken before that addition, echoes do
     * not feed later echoes.
     */
    private void doReverb_New(SNReverb[] pReverb, int pInputIndex, PCMBlock pSource)
    {
        if(pReverb == null) return;

        TreeMap<Integer, PCMBlock> lLastReverbers = mInputs[pInputIndex].mLastReverbers;

        // compose
        for(SNReverb lR : pReverb)
        {
            int lKey = pSource.mPCMBlockIndex + lR.mPCMBlockIndex;
            PCMBlock lSetter = lLastReverbers.get(lKey);

            if(lSetter == null)
            {
                // for first run

                lSetter = new PCMBlock();
                lSetter.mPCMBlockIndex = lKey;
                lSetter.mBuffer = new short[pSource.mBuffer.length];

                Arrays.fill(lSetter.mBuffer, (short)0);

                lSetter.mVolumePercent = pSource.mVolumePercent;
                lLastReverbers.put(lKey, lSetter);
            }

            for(int i = 0; i < pSource.mBuffer.length; ++i)
            {
                // Sums in int and clips to the short range, so loud overlapping echoes saturate
                // instead of wrapping.
                int lSumMix = (int)(pSource.mBuffer[i] * lR.mDecay) + lSetter.mBuffer[i];

                if(lSumMix > Short.MAX_VALUE)
                {
                    lSumMix = Short.MAX_VALUE;
                }
                else if(lSumMix < Short.MIN_VALUE)
                {
                    lSumMix = Short.MIN_VALUE;
                }

                lSetter.mBuffer[i] = (short)lSumMix;
            }
        }

        // add reverb
        PCMBlock lR = lLastReverbers.get(pSource.mPCMBlockIndex);
        // The buffer here holds echoes that earlier blocks' taps aimed at this block; it stays in
        // the map until the next call prunes lower keys.
        if(lR != null)
        {
            if(lR.mBuffer != null)
            {
                for(int i = 0; i < pSource.mBuffer.length; ++i)
                {
                    int sum = pSource.mBuffer[i] + lR.mBuffer[i];

                    if(sum > Short.MAX_VALUE)
                    {
                        sum = Short.MAX_VALUE;
                    }
                    else if(sum < Short.MIN_VALUE)
                    {
                        sum = Short.MIN_VALUE;
                    }

                    pSource.mBuffer[i] = (short)sum;
                }
            }
        }

        // remove old data
        Integer lLeastIndex = lLastReverbers.higherKey(pSource.mPCMBlockIndex + pReverb[pReverb.length - 1].mPCMBlockIndex);
        // Keeps keys up to the current index plus the last tap's offset, so taps must be in
        // ascending offset order for farther pending echoes to survive.
        while(lLeastIndex != null)
        {
            lLastReverbers.remove(lLeastIndex);
            lLeastIndex = lLastReverbers.higherKey(lLeastIndex);
        }

        // remove lower old holder
        Integer lLowestIndex = lLastReverbers.lowerKey(pSource.mPCMBlockIndex);
        // Drops pending buffers for blocks already passed, keeping the current block's entry.
        while(lLowestIndex != null)
        {
            lLastReverbers.remove(lLowestIndex);
            lLowestIndex = lLastReverbers.lowerKey(lLowestIndex);
        }
    }

    /**
     * Little-endian fields for a 16-bit PCM header; the data size comes from the caller, and the
     * RIFF size is that plus the 36 remaining header bytes.
     */
    public static byte[] getWavFileHeader(int pPcmAudioByteCount, int pChannels)
    {
        byte[] header = new byte[44];
        long totalDataLen = pPcmAudioByteCount + 36; // RIFF chunk size field
        int device = 705600;
        // For 2 channels this gives 705600 * 2 / 8 = 176400 bytes per second.
        long byteRate = (device * pChannels) / 8;

        header[0] = 'R'; // RIFF
        header[1] = 'I';
        header[2] = 'F';
        header[3] = 'F';

        header[4] = (byte) ((totalDataLen >> 0) & 0xff);
        header[5] = (byte) ((totalDataLen >> 8) & 0xff);
        header[6] = (byte) ((totalDataLen >> 16) & 0xff);
        header[7] = (byte) ((totalDataLen >> 24) & 0xff);

        header[8] = 'W'; // WAVE
        header[9] = 'A';
        header[10] = 'V';
        header[11] = 'E';
        header[12] = 'f'; // 'fmt ' chunk
        header[13] = 'm';
        header[14] = 't';
        header[15] = ' ';
        header[16] = 16; // 4 bytes: size of 'fmt ' chunk

        header[17] = 0;
        header[18] = 0;
        header[19] = 0;
        header[20] = 1; // format = 1
        header[21] = 0;
        header[22] = (byte) pChannels; // 0x1 for mono, 0x2 for stereo
        header[23] = 0;
        header[24] = (byte) 0x44; // sample rate 44100
        header[25] = (byte) 0xAC;
        header[26] = 0;
        header[27] = 0;
        header[28] = (byte) ((byteRate >> 0) & 0xff);
        header[29] = (byte) ((byteRate >> 8) & 0xff);
        header[30] = (byte) ((byteRate >> 16) & 0xff);
        header[31] = (byte) ((byteRate >> 24) & 0xff);
        header[32] = (byte) ((pChannels * 16) / 8); // block align: (16 * pChannels) / 8
        header[33] = 0;
        header[34] = 16; // bits per sample
        header[35] = 0; // number of BitsPerSample (16)

        header[36] = 'd';
        header[37] = 'a';
        header[38] = 't';
        header[39] = 'a';

        header[40] = (byte) ((pPcmAudioByteCount >> 0) & 0xff); // data chunk size
        header[41] = (byte) ((pPcmAudioByteCount >> 8) & 0xff);
        header[42] = (byte) ((pPcmAudioByteCount >> 16) & 0xff);
        header[43] = (byte) ((pPcmAudioByteCount >> 24) & 0xff);

        return header;
    }

}
