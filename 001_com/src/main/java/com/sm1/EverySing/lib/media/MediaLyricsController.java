/*
 * Loads a lyrics subtitle file for the current song and adjusts line timing. It indexes the lines
 * by start time and records the points where singing begins or resumes after a long gap. Until
 * setLyricsFile runs, the getters return empty collections. It also decides whether ruby text is
 * shown, and fixes a per-device lyrics offset at construction. The IRecordInfo passed in supplies
 * the song.
 */
package com.sm1.EverySing.lib.media;

import android.os.Build;

import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.cserver.util.Tool_SSA;
import com.cyrerio.everysing.server.structure.SNLyrics;
import com.cyrerio.everysing.server.structure.SNLyricsLine;
import com.cyrerio.everysing.server.structure.SNLyricsWord;
import com.cyrerio.everysing.server.structure.SNSong;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

public class MediaLyricsController
{
    /**
     * A new resume point is added when the previous indexed line's singing ended more than 7000 ms
     * before the current word ends.
     */
    private static final int                INTERVAL_VERSE_IN_MSEC = 7000; //7.0초

    private IRecordInfo mRecordInfo = null;

    private SNLyrics                        mLyrics = new SNLyrics();
    private TreeMap<Long, SNLyricsLine>     mLines = new TreeMap<>();
    private JMVector<LyricStartTime>        mStartTimes = new JMVector<>();
    private boolean                         mIsRubyExist = false;
    /**
     * Offset in milliseconds: -480 for one specific device model, -280 when singing over
     * Bluetooth, otherwise 0.
     */
    private int                             mASSOffsetForDevice = 0;

    /**
     * One resume point: when the previous singing ended (0 for the first), when the line is shown
     * after trimming, and when its first sung word ends.
     */
    public static class LyricStartTime
    {
        public long    mLastHideTime;
        public long    mShowTime;
        public long    mStartTime;

        public LyricStartTime(long pLastHideTime, long pShowTime, long pStartTime)
        {
            mLastHideTime = pLastHideTime;
            mShowTime = pShowTime;
            mStartTime = pStartTime;
        }
    }

    public MediaLyricsController(IRecordInfo pRecordInfo)
    {
        mRecordInfo = pRecordInfo;

        if(Build.MODEL.compareTo("Galaxy Nexus") == 0)
            mASSOffsetForDevice = -480;
        else
        {
            if(Tool_App.isSingOnBluetooth)
                mASSOffsetForDevice = -280;
            else
                mASSOffsetForDevice = 0;
        }
    }

    public SNSong getSong()
    {
        return this.mRecordInfo.getSong();
    }

    public SNLyrics getLyrics()
    {
        return mLyrics;
    }

    public JMVector<LyricStartTime> getLyricStartTimes()
    {
        return mStartTimes;
    }

    public TreeMap<Long, SNLyricsLine> getLines()
    {
        return mLines;
    }

    public boolean isRubyExist()
    {
        return mIsRubyExist;
    }

    public int getLyricsOffset()
    {
        return mASSOffsetForDevice;
    }

    /**
     * Parses the file with the base and overlap colors. It then walks the lines in order, changing
     * their start times, first-word durations and sing ends in place.
     */
    public void setLyricsFile(File pAssFile, boolean pIsJapaneseServiceCompleted) throws IOException
    {
        this.mIsRubyExist = pIsJapaneseServiceCompleted;
        // Ruby is on if the caller passes true. Otherwise it is on when the ruby service is
        // enabled (app and song country both Japan, or the pronunciation setting is on) and some
        // word has non-empty ruby text.
        boolean lIsRubyServiceEnable = ((Tool_App.getCountry() == JMCountry.Japan && mRecordInfo.getSong().getCountryFromCountryTag() == JMCountry.Japan) || Manager_Pref.CZZ_Setting_LyricsShowPronunciation.get());

        this.mLyrics = Tool_SSA.parse(pAssFile, Tool_App.getColor(Tool_App.getCurrentMLContent().getMLActivity(), R.color.sing_def_base_color),  Tool_App.getColor(Tool_App.getCurrentMLContent().getMLActivity(), R.color.sing_def_overlap_color));

        for(SNLyricsLine lLine : mLyrics.mLines)
        {
            for(SNLyricsWord lWord : lLine.mWords)
                if(lIsRubyServiceEnable && pIsJapaneseServiceCompleted == false && lWord.getWord_Ruby() != null && lWord.getWord_Ruby().length() > 0)
                    this.mIsRubyExist = true;
        }

        SNLyricsLine lLastLine = null;
        long lEndTime2Line = -1;
        for(SNLyricsLine lLine : mLyrics.mLines)
        {
            // Keeps keys in mLines unique by bumping the start 1 ms until it is free. Example: two
            // lines at 12000 become 12000 and 12001.
            while(mLines.containsKey(lLine.mStart))
                lLine.mStart += 1l;

            long lTime = lLine.mStart;
            int lWordSize = lLine.mWords.size();
            for(int i = 0; i < lWordSize; ++i)
            {
                SNLyricsWord lWord = lLine.mWords.get(i);
                lTime += lWord.mDuration;

                // The first line with text after a resume point may not start before it. Its start
                // becomes that line's start + 1, and its first word is shortened by the same
                // amount. Example: previous start 10000 and this start 9800 cut the word by 201
                // and set the start to 10001.
                if(lWord.mWord != null && lLastLine != null && lLastLine != lLine)
                {
                    if (lLine.mStart < lLastLine.mStart)
                    {
                        lLine.mWords.get(0).mDuration -= lLastLine.mStart + 1l - lLine.mStart;
                        lLine.mStart = (lLastLine.mStart + 1l);
                    }

                    lLastLine = null;
                }

                // The first word with text in the song creates the first resume point.
                if(mStartTimes.size() == 0)
                {
                    if(lWord.mWord != null)
                    {
                        // A line is shown at most 5 s before its first word ends. Example: start
                        // 2000 and first word ending at 20000 move the start to 15000 and shorten
                        // that word by 13000.
                        final long lIntomusic = 5000l;	// 5초..

                        long lEndTime = lTime - lIntomusic;
                        if(lEndTime > 0 && lLine.mStart < lEndTime)
                        {
                            lLine.mWords.get(0).mDuration -= lEndTime - lLine.mStart;
                            lLine.mStart = lEndTime;
                        }

                        lLine.mIsSkipIntro = true;
                        mStartTimes.add(new LyricStartTime(0, lLine.mStart, lTime));

                        lLastLine = lLine;
                    }
                }
                else if(mLines.size() > 2)
                {
                    if(lWord.mWord != null)
                    {
                        // Compares against the indexed line with the greatest start below this
                        // one. A point is added only if no resume point is pending from the line
                        // before.
                        Map.Entry<Long, SNLyricsLine> prevLineEntry = mLines.lowerEntry(lLine.mStart);
                        if (prevLineEntry.getValue().mSing_End < lTime - INTERVAL_VERSE_IN_MSEC && lLastLine == null)
                        {
                            final long lIntomusic = 5000l;  // 5초..

                            long lEndTime = lTime - lIntomusic;
                            if (lEndTime > 0 && lLine.mStart < lEndTime)
                            {
                                lLine.mWords.get(0).mDuration -= lEndTime - lLine.mStart;
                                lLine.mStart = lEndTime;
                            }

                            lLine.mIsSkipIntro = true;
                            mStartTimes.add(new LyricStartTime(prevLineEntry.getValue().mSing_End, lLine.mStart, lTime));

                            lLastLine = lLine;
                        }

                        break;
                    }
                }
            }

            // Whitespace-only lines stay in mLyrics but are not indexed and do not advance the end
            // chain.
            boolean lIsEmptyLine = lLine.getPureText().trim().isEmpty();

            if(lIsEmptyLine == false)
            {
                mLines.put(lLine.mStart, lLine);

                // Keeps sing ends strictly increasing among indexed lines. Example: a previous end
                // of 30000 and this end of 29500 give 30001.
                if(lLine.mSing_End <= lEndTime2Line)
                    lLine.mSing_End = lEndTime2Line + 1;

                lEndTime2Line = lLine.mSing_End;
            }
        }

        // When ruby is shown, each space in word text is doubled.
        if(isRubyExist())
        {
            for(SNLyricsLine lLine : mLyrics.mLines)
                for(SNLyricsWord lWord : lLine.mWords)
                    if(lWord.mWord != null)
                        lWord.mWord = lWord.mWord.replaceAll(" ", "  ");
        }

        // Covers all parsed lines, including empty ones: each sing end is at least 500 ms after
        // the previous one. Example: 40000 then 40200 gives 40500.
        int lLinesSize = mLyrics.mLines.size();
        for(int i = 0; i < lLinesSize; i++)
        {
            SNLyricsLine lLine = mLyrics.mLines.get(i);
            if(i > 0)
            {
                SNLyricsLine lPrevLine = mLyrics.mLines.get(i - 1);
                if((lLine.mSing_End - lPrevLine.mSing_End) < 500)
                    lLine.mSing_End = lPrevLine.mSing_End + 500;
            }
        }
    }

    /**
     * Returns every parsed line, including the empty lines left out of getLines.
     */
    public Vector<SNLyricsLine> getVectorLines()
    {
        return mLyrics.mLines.getVector();
    }
}
