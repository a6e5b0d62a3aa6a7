/*
 * Mixes two decoded takes block by block for punch-in recording: input 0 is the original and input
 * 1 the punched take. For each requested output block, processPCMBlock decodes both inputs at that
 * index shifted by their timing offsets. setBufferWeight then marks whether the block lies before,
 * inside or after the punched range, or across one of its boundaries. mix picks one input per
 * sample and crossfades over a 21-sample window around a boundary, producing 512 samples. Offsets,
 * volumes and punch times are set beforehand and read on every call.
 */
package com.sm1.EverySing.lib.media.punchinout;

import com.cyrerio.everysing.server.cserver.util.Util_WaveMixer;

public class PunchInOut_WaveMixer {

    /**
     * Duration of one PCM block in milliseconds, used to turn timing offsets into block counts and
     * block indices into times.
     */
    public static final float Default_PCMBlock_MilliSecond = 11.60997f;
    public static final int Default_PCMBlockSize_In1Channel = 512;
    public static final int FRAME_SIZE = 1024;

    private static final String ERROR_MSG = "Decoder Count Error";

    /**
     * Indices into the decoder and block arrays; MediaPunchInOutManager adds the original take as
     * input 0 and the new take as input 1.
     */
    public static final int ORIGINAL_CHANNEL = 0;
    public static final int PUNCH_CHANNEL = 1;

    /**
     * Per-input settings, defaulting to full volume and no offset.
     */
    private static class WaveInput{
        int mVolumePercent = 100;
        int mTimingOffset = 0;
    }

    private Util_WaveMixer.Util_WaveMixer_IDecoder[] mDecoders;
    private WaveInput[] mInputs;

    private int mMaxPCMBlockIndex = Integer.MAX_VALUE;

    public PunchInOut_WaveMixer(Util_WaveMixer.Util_WaveMixer_IDecoder[] pDecoders) {

        // Exactly two decoders are accepted; any other count throws.
        if(pDecoders.length != 2){
            throw new IllegalStateException(ERROR_MSG);
        }

        mDecoders = pDecoders;

        mInputs = new WaveInput[mDecoders.length];

        for (int index = 0; index < mDecoders.length; index++) {
            mInputs[index] = new WaveInput();

            mMaxPCMBlockIndex = Math.min(mDecoders[index].getPCMBlockCount(), mMaxPCMBlockIndex);
        }
    }

    public void setInput_VolumePercent(int input, int volumePercent){
        mInputs[input].mVolumePercent = volumePercent;
    }

    public int getInput_TimingOffsetInMilliSec(int input){
        return mInputs[input].mTimingOffset;
    }
    public void setInput_TimingOffsetInMilliSec(int input, int timingOffsetInMilliSec){
        mInputs[input].mTimingOffset = timingOffsetInMilliSec;
    }

    /**
     * Punch boundaries in output milliseconds, read by setBufferWeight; both stay 0 until
     * setInput_PunchInOutTime is called.
     */
    private long mPunchInTimeMsec;
    private long mPunchOutTimeMsec;
    public void setInput_PunchInOutTime(long pPunchInTimeMsec, long pPunchOutTimeMsec){
        mPunchInTimeMsec = pPunchInTimeMsec;
        mPunchOutTimeMsec = pPunchOutTimeMsec;
    }

    /**
     * One input's decoded data for a single output block, together with the weight setBufferWeight
     * assigns to it.
     */
    class PCMBlock {
        int mPCMBlockIndex;
        short[] mBuffer;
        int mChannelCount;
        float mVolumePercent;
        /**
         * 1 means this input fills the block and 0 that it is unused. On a boundary block, the
         * input that owns the block's start gets 1 plus the fraction of the block before the
         * boundary, and the other input gets 1 minus that fraction.
         */
        float mBufferWeight;
        boolean mIsSuccess;

        public int getSample(int pChannelIndex, int pSampleIndex) {
            short lSample = (short) 0;

            try{
                // A channel index at or beyond the channel count reads index pSampleIndex alone;
                // otherwise the channel index is added to it, as for interleaved data. A read that
                // throws is printed and returns 0.
                if (pChannelIndex >= mChannelCount) {
                    lSample = mBuffer[pSampleIndex];
                } else {
                    lSample = mBuffer[pSampleIndex + pChannelIndex];
                }
            } catch (Throwable t){
                t.printStackTrace();
            }

            // Volume is applied as a percentage, so at 50 a sample of 1000 becomes 500.
            return (int) (lSample * mVolumePercent / 100f);
        }
    }


    /**
     * Each output sample reads element indexSample*2 of the chosen input, which is every second
     * element of the decoded buffer. A weight of exactly 1 on either input copies that input;
     * otherwise the boundary position decides which input feeds each sample.
     */
    private short[] mix(PCMBlock[] pBlocks, int pOutputChannelCount, int pOutputPCMBlockIndex) {

        short[] lPCMBlockArray = new short[Default_PCMBlockSize_In1Channel];
        for (int indexSample = 0; indexSample < lPCMBlockArray.length; indexSample++) {
            int lSample = 0;

            if(pBlocks[ORIGINAL_CHANNEL].mBufferWeight == 1f) {
                lSample = pBlocks[ORIGINAL_CHANNEL].getSample(0, indexSample * 2);
            }
            else if(pBlocks[PUNCH_CHANNEL].mBufferWeight == 1f){
                lSample = pBlocks[PUNCH_CHANNEL].getSample(0, indexSample * 2);
            }
            else {
                // A weight above 1 on the original marks a punch-in block, with the original
                // before the boundary and the new take after it; otherwise this is a punch-out
                // block and the order is reversed.
                if (pBlocks[ORIGINAL_CHANNEL].mBufferWeight > 1f) {

                    // The weight less one, scaled to samples, is the punch position within this
                    // block.
                    float lWeight = (pBlocks[ORIGINAL_CHANNEL].mBufferWeight - 1f) * lPCMBlockArray.length;

                    //펀치인에 들어갔을 경우
                    float bytePivot = indexSample;

                    //펀치인 부분
                    if (bytePivot >= (lWeight - 10) && bytePivot <= (lWeight + 10)) {

                        //부드러운 전환을 위해 Smoothing 해주자
                        //펀칭인 펀칭아웃의 전환 시간을 좀더 부드럽게 되기 위해서 스무딩을 해줌(펀칭인 전)
                        if (bytePivot >= (lWeight - 10)) {
                            // Within 10 samples either side of the boundary the original fades
                            // into the new take. Example: a boundary halfway through the block
                            // gives lWeight 256, so samples 246 to 266 crossfade with weights 0 to
                            // 20 and sample 256 is an even blend.
                            lSample = Smoothing((short) pBlocks[ORIGINAL_CHANNEL].getSample(0, indexSample * 2), (short) pBlocks[PUNCH_CHANNEL].getSample(0, indexSample * 2), (int) (bytePivot - (lWeight - 10)));
                            //펀칭인 펀칭아웃의 전환 시간을 좀더 부드럽게 되기 위해서 스무딩을 해줌(펀칭인 중)
                        } else {
                            lSample = Smoothing((short) pBlocks[PUNCH_CHANNEL].getSample(0, indexSample * 2), (short) pBlocks[ORIGINAL_CHANNEL].getSample(0, indexSample * 2), (int) ((lWeight - 10) - bytePivot));
                        }

                        //펀칭인 부분이 아닐 경우
                    } else {
                        //딜레이 고려
                        if (bytePivot <= lWeight) {
                            // Outside that window, samples up to the boundary come from the
                            // original and later ones come from the new take.
                            lSample = pBlocks[ORIGINAL_CHANNEL].getSample(0, indexSample * 2);
                        } else {
                            lSample = pBlocks[PUNCH_CHANNEL].getSample(0, indexSample * 2);
                        }
                    }
                } else {

                    // On a punch-out block the new take's weight locates the boundary, and samples
                    // pass from the new take to the original across the same 21-sample window.
                    float lWeight = (pBlocks[PUNCH_CHANNEL].mBufferWeight - 1f) * lPCMBlockArray.length;
                    float bytePivot = indexSample;
                    //펀치인에 들어갔을 경우

                    //펀치인 부분
                    if (bytePivot >= (lWeight - 10) && bytePivot <= (lWeight + 10)) {

                        //펀칭인 펀칭아웃의 전환 시간을 좀더 부드럽게 되기 위해서 스무딩을 해줌
                        if (bytePivot >= (lWeight - 10)) {
                            lSample = Smoothing((short) pBlocks[PUNCH_CHANNEL].getSample(0, indexSample * 2), (short) pBlocks[ORIGINAL_CHANNEL].getSample(0, indexSample * 2), (int) (bytePivot - (lWeight - 10)));
                        } else {
                            //펀칭인 펀칭아웃의 전환 시간을 좀더 부드럽게 되기 위해서 스무딩을 해줌
                            lSample = Smoothing((short) pBlocks[ORIGINAL_CHANNEL].getSample(0, indexSample * 2), (short) pBlocks[PUNCH_CHANNEL].getSample(0, indexSample * 2), (int) ((lWeight - 10) - bytePivot));
                        }

                        //펀칭인 부분이 아닐 경우
                    } else {
                        //딜레이 고려
                        if (bytePivot <= lWeight) {
                            lSample = pBlocks[PUNCH_CHANNEL].getSample(0, indexSample * 2);
                        } else {
                            lSample = pBlocks[ORIGINAL_CHANNEL].getSample(0, indexSample * 2);
                        }
                    }
                }
            }

            // The chosen sample is clamped to the 16-bit range before it is narrowed to short.
            if (lSample > 0x7fff) {
                lSample = 0x7fff;
            } else if (lSample < -0x8000) {
                lSample = -0x8000;
            }
            lPCMBlockArray[indexSample] = (short)lSample;
        }
        return lPCMBlockArray;
    }

    /**
     * 펀칭인 펀칭아웃 Weight 값의 변경 수식
     */
    private short Smoothing(short pValue1, short pValue2, int pBufferWeight){
        // Crossfades linearly from v1 at w=0 to v2 at w=20, the width of the transition window.
        // Example: v1=1000, v2=200, w=10 gives 600.
        return (short)((pValue1 * (20 - pBufferWeight) + pValue2 * pBufferWeight) / 20);
    }

    /**
     * Produces output block pIndexBlock; MediaPunchInOutManager calls it with increasing indices
     * and encodes each result.
     */
    public short[] processPCMBlock(int pIndexBlock) throws Exception {
        short[] lPCMBlockArray;
        PCMBlock[] lBlocks = new PCMBlock[mDecoders.length];

        if(mDecoders.length != 2){
            throw new IllegalStateException(ERROR_MSG);
        }

        int lOutputChannelCount = 0;

        for (int indexInput = 0; indexInput < mDecoders.length; indexInput++) {
            lBlocks[indexInput] = new PCMBlock();

            lBlocks[indexInput].mPCMBlockIndex = pIndexBlock;
            int lMilliend = getInput_TimingOffsetInMilliSec(indexInput);

            // convert milli second to PCM block count
            lMilliend = Math.round(lMilliend / Default_PCMBlock_MilliSecond);

            lBlocks[indexInput].mPCMBlockIndex -= lMilliend;
            lBlocks[indexInput].mChannelCount = mDecoders[indexInput].getChannelCount();
            lBlocks[indexInput].mVolumePercent = mInputs[indexInput].mVolumePercent;
            lOutputChannelCount = Math.max(lOutputChannelCount, mDecoders[indexInput].getChannelCount());
            try{
                lBlocks[indexInput].mBuffer = mDecoders[indexInput].decodePCMBlock(lBlocks[indexInput].mPCMBlockIndex);

                // A missing or failed decode becomes a zeroed buffer sized for the decoder's
                // channels, so that input adds silence instead of stopping the mix.
                if(lBlocks[indexInput].mBuffer == null){
                    //디코딩 결과가 없으면 빈 Buffer 로 채운다
                    lBlocks[indexInput].mBuffer = new short[mDecoders[indexInput].getChannelCount() * Default_PCMBlockSize_In1Channel];
                    lBlocks[indexInput].mIsSuccess = false;
                }
            }
            catch (Throwable tr){
                lBlocks[indexInput].mBuffer = new short[mDecoders[indexInput].getChannelCount() * Default_PCMBlockSize_In1Channel];
                lBlocks[indexInput].mIsSuccess = false;
            }
        }

        // Weights use the unshifted output index, so the punch times are in output time.
        setBufferWeight(pIndexBlock, lBlocks);

        //구성된 블럭을 이용하여 PCM 데이터 생성
        lPCMBlockArray = mix(lBlocks, lOutputChannelCount, pIndexBlock);

        return lPCMBlockArray;
    }

    /**
     * selectBlocks 내에 있는 데이터가 펀칭 데이터의 어느 부분에 들어가는지 여부
     */
    private void setBufferWeight(int pIndexBlock, PCMBlock[] selectBlocks){
        // Block bounds are whole milliseconds: block 100 spans 1160 to 1172 ms after truncation.
        int lMillisecStart = calculateMillisec(pIndexBlock);
        int lMillisecEnd = calculateMillisec(pIndexBlock + 1);

        // Straddling punch-in is tested first, so a block that holds both boundaries is treated
        // only as a punch-in. Example: a punch-in at 1166 ms in block 100 gives a pivot of 6/12 =
        // 0.5, so the original gets weight 1.5 and the new take 0.5.
        if(lMillisecStart < mPunchInTimeMsec && lMillisecEnd > mPunchInTimeMsec){
            //펀칭인에 들어갔을 경우
            float lPivotCal = (float)(mPunchInTimeMsec - lMillisecStart) / (float)(lMillisecEnd - lMillisecStart);
            float lPivot = lPivotCal;

            selectBlocks[ORIGINAL_CHANNEL].mBufferWeight = lPivot + 1f;
            selectBlocks[PUNCH_CHANNEL].mBufferWeight = 1f - lPivot;

        }
        else if(lMillisecStart < mPunchOutTimeMsec && lMillisecEnd > mPunchOutTimeMsec){
            //펀칭아웃에 들어갔을 경우
            float lPivotCal = (float)(mPunchOutTimeMsec - lMillisecStart) / (float)(lMillisecEnd - lMillisecStart);
            float lPivot = lPivotCal;

            selectBlocks[ORIGINAL_CHANNEL].mBufferWeight = 1f - lPivot;
            selectBlocks[PUNCH_CHANNEL].mBufferWeight = lPivot + 1f;

        }
        else{
            // Blocks that start inside [punchIn, punchOut) take only the new take and all other
            // blocks only the original. A boundary that falls exactly on a block start lands here,
            // with no crossfade.
            if(lMillisecStart >= mPunchInTimeMsec && lMillisecStart < mPunchOutTimeMsec) {
                selectBlocks[ORIGINAL_CHANNEL].mBufferWeight = 0f;
                selectBlocks[PUNCH_CHANNEL].mBufferWeight = 1f;

            }
            else{
                selectBlocks[ORIGINAL_CHANNEL].mBufferWeight = 1f;
                selectBlocks[PUNCH_CHANNEL].mBufferWeight = 0f;

            }
        }
    }

    public int calculateMillisec(int blockIndex){
        int lResult = 0;

        // The cast truncates toward zero, so block 101 gives 1172 rather than 1172.6.
        lResult = (int)(blockIndex * Default_PCMBlock_MilliSecond);

        return lResult;
    }
}
