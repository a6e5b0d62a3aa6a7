/*
 * Scores a lyrics-timed vocal take from microphone PCM blocks, giving one judgement per block and
 * a final score. The constructor indexes the non-blank lyric lines by sing start time. For each
 * block, appendMicPCM sets mSSA to whether the time falls inside a line, turns the block's mean
 * absolute amplitude into decibels, and feeds that to a JudgeForSpeaking strategy, created lazily
 * as JudgeForSpeaking_Multiple. That judge detects sound onsets, moves a running score by how soon
 * after each line start an onset appears, and later turns its counters into a total or a negative
 * status code. reset drops the judge, so the next call starts from fresh state.
 */
package com.cyrerio.everysing.server.cserver.util;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.structure.SNLyrics;
import com.cyrerio.everysing.server.structure.SNLyricsLine;
import com.cyrerio.everysing.server.structure.SNScoreJudge;

import java.util.ArrayList;
import java.util.TreeMap;

public class Util_ScoreJudge
{
    /**
     * Keyed by mSing_Start in milliseconds, so floorKey finds the latest line starting at or
     * before a given time; lines sharing a start time keep only the last one put.
     */
    public TreeMap<Long, SNLyricsLine> mLines = new TreeMap<Long, SNLyricsLine>();

    public boolean mIsSpeaker;
    public int mVocal_TimingOffsetInMilliSec;

    /**
     * Set once any block falls inside a line and never cleared here; reset does not touch it.
     */
    public boolean mIsPassedFirstSSA = false;

    /**
     * Strategy fed one decibel value per block through add; getSpeech and getScore are read right
     * after each add.
     */
    public abstract static class JudgeForSpeaking
    {
        public Util_ScoreJudge mScoreJudge = null;

        public JudgeForSpeaking(Util_ScoreJudge pScoreJudge)
        {
            mScoreJudge = pScoreJudge;
        }

        public abstract void add(int pCurrentTimeMilliSec, double pAvgdB);
        public abstract boolean isSpeaking();
        public abstract int getSpeech();
        public abstract int getScore();
        public abstract int getTotalScore(int pCurrentPosition);
    }

    public static final class JudgeForSpeaking_Medium extends JudgeForSpeaking
    {
        public static final int LookupBufferSize = 16;
        public static final double Delta = 1.05;

        public boolean mIsSpeaking = false;
        public double mAvgNoise = 0;
        public ArrayList<Double> mAvgdBs = new ArrayList<Double>();

        public JudgeForSpeaking_Medium(Util_ScoreJudge pScoreJudge)
        {
            super(pScoreJudge);
        }

        /**
         * Until the first line is reached, noise follows an exponential average weighting each new
         * value 1/100, e.g. noise 40 and a 50 dB value give 40.1.
         */
        public void add(int pCurrentTimeMilliSec, double pAvgdB)
        {
            mAvgdBs.add(pAvgdB);

            if(!mScoreJudge.mIsPassedFirstSSA)
            {
                // 평균 노이즈 계산
                mAvgNoise = (pAvgdB * 1 + mAvgNoise * 99) / 100;
            }

            // Speaking is only evaluated once the buffer holds 17 values, which the trim below
            // cuts back to 16. It is then true if any buffered value exceeds noise times Delta,
            // e.g. above 42 for noise 40.
            if(mAvgdBs.size() > LookupBufferSize)
            {
                if(mScoreJudge.mIsPassedFirstSSA)
                {
                    boolean lIsSpeaking = false;
                    for(int i=0; i<mAvgdBs.size(); i++)
                    {
                        if(mAvgdBs.get(i) > mAvgNoise * Delta)
                        {
                            lIsSpeaking = true;
                            break;
                        }
                    }
                    mIsSpeaking = lIsSpeaking;
                }
                else
                {
                    mIsSpeaking = false;
                }
            }
            else
            {
                mIsSpeaking = false;
            }

            while(mAvgdBs.size() > LookupBufferSize) mAvgdBs.remove(0);
        }

        public boolean isSpeaking()
        {
            if(!mScoreJudge.mIsPassedFirstSSA) return false;
            return mIsSpeaking;
        }

        /**
         * Before the first line this returns the noise average truncated to int; afterwards it
         * returns 100 while speaking and the noise average otherwise.
         */
        public int getSpeech()
        {
            double lSpeech = mAvgNoise;
            if(mScoreJudge.mIsPassedFirstSSA)
            {
                lSpeech = isSpeaking() ? 100 : mAvgNoise;
            }

            return (int)lSpeech;
        }

        public int getScore()
        {
            return 0;
        }

        public int getTotalScore(int pCurrentPosition)
        {
            return 0;
        }
    }

    public static final class JudgeForSpeaking_Multiple extends JudgeForSpeaking
    {
        public boolean mIsSpeaking = false;

        /**
         * Decibel floor: the newest window must exceed it before any onset counts, otherwise
         * speaking is cleared.
         */
        public double NoiseThreshold = 40;
        public double Multiple = 0;
        public int LookupIntervalMilliSec = 0;
        public int LookupBufferSize = 0;
        public int LookupBufferSize_Full = 0;

        public ArrayList<Double> mAvgdBs = new ArrayList<Double>();

        /**
         * Per-line flags: mLastSSASet is true while inside a line, and mLastSSASpeakScoreChecked
         * records that the line's onset was already scored.
         */
        public boolean mLastSSASpeakScoreChecked = false;
        public boolean mLastSSASet = false;
        public int mLastSSAStartMilliSec = -1;
        public int mLastLookupMilliSec = -1;

        /**
         * Running score, starting at 65 and moved in steps of 2, then clamped on every add.
         */
        public int mLastScore = 65;

        /**
         * Counts lines whose onset came within 0 to 199 ms, offset included; getTotalScore needs
         * more than 3.
         */
        public int mIsSpokenAtTiming = 0;

        /**
         * Counts line entries, i.e. transitions from outside to inside a line.
         */
        public int mLookupedSSACount = 0;

        public JudgeForSpeaking_Multiple(Util_ScoreJudge pScoreJudge)
        {
            super(pScoreJudge);
            Multiple = 1.3;
            LookupIntervalMilliSec = 80;
            LookupBufferSize = 3;
            LookupBufferSize_Full = 7;
        }

        public void add(int pCurrentTimeMilliSec, double pAvgdB)
        {
            if(mScoreJudge.isSpeaker()) return;

            // Entering a line records its start time once, so the delay measured below runs from
            // the first block inside the line.
            if(mLastSSASet == false && mScoreJudge.mSSA == true)
            {
                // ssa material changed (silence to last same or diff)
                mLastSSAStartMilliSec = pCurrentTimeMilliSec;
                mLastSSASet = true;
                ++mLookupedSSACount;
            }

            // Leaving a line, or being outside one, clears the flags; a line left without a scored
            // onset costs 2 points.
            if(!mScoreJudge.mSSA)
            {
                // ssa material changed (last to silence)
                if(mLastSSASet && !mLastSSASpeakScoreChecked) mLastScore -= 2;
                mLastSSASet = false;
                mLastSSASpeakScoreChecked = false;
            }

            mAvgdBs.add(pAvgdB);
            // Comparison needs all 7 values buffered and runs only when JMDate.isNotInInterval
            // passes for the 80 ms lookup interval since the last lookup.
            if(mAvgdBs.size() >= LookupBufferSize_Full && JMDate.isNotInInterval(pCurrentTimeMilliSec, mLastLookupMilliSec, LookupIntervalMilliSec))
            {
                // compare the average of the latest frames with the average of the frames before them
                mLastLookupMilliSec = pCurrentTimeMilliSec;

                double lLookupLabelAvg = 0;
                double lLookupTimeAvg = 0;

                // With 7 values and a window of 3, the older window reads indices 3, 2, 1 and the
                // newer one reads 6, 5, 4; index 0 is not read.
                for(int i=0; i<LookupBufferSize; ++i) lLookupLabelAvg += mAvgdBs.get(mAvgdBs.size() - LookupBufferSize - i - 1);
                lLookupLabelAvg /= LookupBufferSize;

                for(int i=0; i<LookupBufferSize; ++i) lLookupTimeAvg += mAvgdBs.get(mAvgdBs.size() - i - 1);
                lLookupTimeAvg /= LookupBufferSize;

                // Hysteresis: starting needs newer above older times 1.3 (older 50 needs over 65),
                // while staying on only needs newer above older divided by 1.3 (about 38.5), both
                // above the floor.
                if(lLookupTimeAvg > NoiseThreshold)
                {
                    if(!mIsSpeaking)
                    {
                        mIsSpeaking = (lLookupTimeAvg > lLookupLabelAvg * Multiple);
                    }
                    else
                    {
                        mIsSpeaking = (lLookupTimeAvg > lLookupLabelAvg / Multiple);
                    }

                    if(mLastSSASet && mIsSpeaking && !mLastSSASpeakScoreChecked)
                    {
                        mLastSSASpeakScoreChecked = true;
                        // Delay is measured from the line start plus the vocal offset, e.g. start
                        // 1000, now 1150, offset 20 gives 170, which counts and adds 2. Values
                        // from 200 to 499, or below 0, leave the score unchanged; 500 or more
                        // subtracts 2.
                        int lSpeakTiming = (pCurrentTimeMilliSec - mLastSSAStartMilliSec) + mScoreJudge.mVocal_TimingOffsetInMilliSec;

                        log("delay " + lSpeakTiming + " cur:" + pCurrentTimeMilliSec + " l:" + mLastSSAStartMilliSec + " offset:" + mScoreJudge.mVocal_TimingOffsetInMilliSec);

                        if(0 <= lSpeakTiming && lSpeakTiming < 100)
                        {
                            ++mIsSpokenAtTiming;
                            mLastScore += 2;
                        }
                        else if(100 <= lSpeakTiming && lSpeakTiming < 200)
                        {
                            ++mIsSpokenAtTiming;
                            mLastScore += 2;
                        }
                        else if(500 <= lSpeakTiming)
                        {
                            mLastScore -= 2;
                        }
                    }
                }
                else
                {
                    mIsSpeaking = false;
                }
            }

            // Clamp keeps the running score within 70..85 for speakers and 60..95 otherwise.
            if(mScoreJudge.isSpeaker())
            {
                mLastScore = Math.max(ScoreMin_Speaker, Math.min(85, mLastScore));
            }
            else
            {
                mLastScore = Math.max(ScoreMin_Eamic, Math.min(95, mLastScore));
            }

            while(mAvgdBs.size() > LookupBufferSize_Full) mAvgdBs.remove(0);
        }

        public boolean isSpeaking()
        {
            return mIsSpeaking;
        }

        public int getSpeech()
        {
            return mIsSpeaking ? 90 : 30;
        }

        public int getScore()
        {
            return mLastScore;
        }

        /**
         * Positions under 30 give Score_Short. An empty buffer gives a random score by position:
         * 60..74, 65..82 under 90, else 70..84. Next, 3 or fewer timed onsets give Score_Soundless
         * and fewer than 2 lines give Score_Short. Otherwise the running score is jittered by up
         * to ±8 and clamped between the minimum and 100.
         */
        public int getTotalScore(int pCurrentPosition)
        {
            if(pCurrentPosition < 30) return Score_Short;

            if(mAvgdBs.size() <= 0)
            {
                // empty file

                double ret = 60;
                if(pCurrentPosition < 60)
                {
                    ret += ((Math.random() * 15));
                }
                else if(pCurrentPosition < 90)
                {
                    ret += 5;
                    ret += ((Math.random() * 18));
                }
                else
                {
                    ret += 10;
                    ret += ((Math.random() * 15));
                }
                return (int)ret;
            }

            // check speak enveope at lyrics-sync ?
            if(mIsSpokenAtTiming <= 3) return Score_Soundless;

            if(mLookupedSSACount < 2) return Score_Short;

            // not short...

            double ret = mLastScore;
            if(mScoreJudge.isSpeaker())
            {
                ret += ((Math.random() * 16) - 8);

                ret = Math.max(ScoreMin_Speaker, Math.min(100, ret));
            }
            else
            {
                ret += ((Math.random() * 16) - 8);

                ret = Math.max(ScoreMin_Eamic, Math.min(100, ret));
            }
            return (int)ret;
        }
    }

    /**
     * Stays null until the first appendMicPCM or getTotalScore, and again after reset.
     */
    public JudgeForSpeaking mJudgeForSpeaking = null;

    /**
     * Recomputed for every block before the judge's add, which reads it.
     */
    public boolean mSSA = false;

    public Util_ScoreJudge(boolean pIsSpeaker, int pVocal_TimingOffsetInMilliSec, SNLyrics pLyrics)
    {
        mIsSpeaker = pIsSpeaker;
        mVocal_TimingOffsetInMilliSec = pVocal_TimingOffsetInMilliSec;
        for(SNLyricsLine lLine : pLyrics.mLines)
        {
            // Lines whose pure text is blank after trimming are skipped, so silent gaps never
            // count as inside a line.
            if(!lLine.getPureText().trim().isEmpty())
            {
                mLines.put(lLine.mSing_Start, lLine);
            }
        }
    }

    private boolean isSpeaker()
    {
        return mIsSpeaker;
    }

    /**
     * Negative status codes, distinct from real totals, which are at least 60.
     */
    public static final int Score_Short = -2;
    public static final int Score_Soundless = -1;

    public static final int ScoreMin_Eamic = 60;
    public static final int ScoreMin_Speaker = 70;

    public static final int FrameCountFor10sec = 215;

    public static void log(String pMessage)
    {
        JMLog.e("Util_ScoreJudge] " + pMessage);
    }

    /**
     * Integer mean of absolute sample values, truncated. pEnd must exceed pStart; an empty range
     * throws ArithmeticException from the integer division.
     */
    private int getAvgWithAbs(short[] pPCMBlock, int pStart, int pEnd)
    {
        int lResult = 0;

        for(int i=pStart; i<pEnd; ++i) lResult += Math.abs(pPCMBlock[i]);

        return lResult / (pEnd - pStart);
    }

    public SNScoreJudge appendMicPCM(int pCurrentTimeMilliSec, short[] pPCMBlock)
    {
        if(mJudgeForSpeaking == null)
        {
            mJudgeForSpeaking = new JudgeForSpeaking_Multiple(this);
        }

        // find current item
        mSSA = false;
        // The floor entry is only the nearest earlier start, so the end check below is still
        // needed to tell a line from the gap after it.
        Long lSSA_Start = mLines.floorKey((long)pCurrentTimeMilliSec);
        if(lSSA_Start != null)
        {
            SNLyricsLine lSSA = mLines.get(lSSA_Start);
            if(lSSA != null)
            {
                if(lSSA.mSing_Start <= pCurrentTimeMilliSec && pCurrentTimeMilliSec <= lSSA.mSing_End)
                {
                    mSSA = true;
                }
            }
        }

        int lAvg = getAvgWithAbs(pPCMBlock, 0, pPCMBlock.length);
        // Converts the mean amplitude to decibels, e.g. a mean of 1000 gives 60. A mean of 0 gives
        // negative infinity from log10, which the max turns into 0.
        lAvg = (int)Math.max(0, 20 * Math.log10(lAvg));

        SNScoreJudge lJudge = new SNScoreJudge();
        lJudge.m1dB = lAvg;
        // Set before add so JudgeForSpeaking_Medium sees the first line on that same block.
        if(mSSA) mIsPassedFirstSSA = true;
        mJudgeForSpeaking.add(pCurrentTimeMilliSec, lAvg);
        lJudge.m2Speech = mJudgeForSpeaking.getSpeech();
        lJudge.m3SSA = mSSA ? 90 : 10;
        lJudge.m9Score = mJudgeForSpeaking.getScore();

        return lJudge;
    }

    /**
     * A judge created here after reset has an empty buffer, so any position of 30 or more takes
     * the random-score path.
     */
    public int getTotalScore(int pLastWorkingIndex)
    {
        if(mJudgeForSpeaking == null)
        {
            mJudgeForSpeaking = new JudgeForSpeaking_Multiple(this);
        }
        return mJudgeForSpeaking.getTotalScore(pLastWorkingIndex);
    }

    public void reset()
    {
        if(mJudgeForSpeaking != null)
        {
            mJudgeForSpeaking = null;
        }
    }
}
