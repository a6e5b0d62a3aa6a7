// Lyrics of the song a PlayerController plays: the parsed ASS lines keyed by start time and the skip
// points (intro and long gaps between verses), worked out as MediaLyricsController does.
package app.core.audio;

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

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

public class LyricsController
{
    /** A gap of more than 7000 ms before a word's end starts a new skip point. */
    private static final int INTERVAL_VERSE_IN_MSEC = 7000;

    public final PlayerController player;
    public SNLyrics lyrics = new SNLyrics();
    /** Non-empty lines keyed by their (unique) start time in ms. */
    public TreeMap<Long, SNLyricsLine> lines = new TreeMap<>();
    public JMVector<LyricsStartTime> startTimes = new JMVector<>();
    public boolean rubyExist = false;
    public boolean editMode = false;
    /** Device offset in ms added to the playback position. */
    public int baseOffset = 0;

    public static class LyricsStartTime
    {
        public long mLastHideTime;
        public long mShowTime;
        public long mStartTime;

        public LyricsStartTime(long lastHideTime, long showTime, long startTime)
        {
            mLastHideTime = lastHideTime;
            mShowTime = showTime;
            mStartTime = startTime;
        }
    }

    public LyricsController(PlayerController player)
    {
        this.player = player;
        if (Build.MODEL.compareTo("Galaxy Nexus") == 0)
            baseOffset = -480;
    }

    public void setLyricsFile(File assFile, boolean isJapaneseServiceCompleted) throws IOException
    {
        this.rubyExist = isJapaneseServiceCompleted;
        boolean lIsRubyServiceEnable = ((Tool_App.getCountry() == JMCountry.Japan && player.getSong().getCountryFromCountryTag() == JMCountry.Japan) || Manager_Pref.CZZ_Setting_LyricsShowPronunciation.get());

        this.lyrics = Tool_SSA.parse(assFile, Tool_App.getColor(Tool_App.getCurrentMLContent().getMLActivity(), R.color.sing_def_base_color),  Tool_App.getColor(Tool_App.getCurrentMLContent().getMLActivity(), R.color.sing_def_overlap_color));

        for(SNLyricsLine lLine : lyrics.mLines)
        {
            for(SNLyricsWord lWord : lLine.mWords)
                if(lIsRubyServiceEnable && isJapaneseServiceCompleted == false && lWord.getWord_Ruby() != null && lWord.getWord_Ruby().length() > 0)
                    this.rubyExist = true;
        }

        SNLyricsLine lLastLine = null;
        long lEndTime2Line = -1;
        for(SNLyricsLine lLine : lyrics.mLines)
        {
            // Bumps the start by 1 ms until the key is free, so lines that share a start time all
            // survive.
            while(lines.containsKey(lLine.mStart))
                lLine.mStart += 1l;

            long lTime = lLine.mStart;
            int lWordSize = lLine.mWords.size();
            for(int i = 0; i < lWordSize; ++i)
            {
                SNLyricsWord lWord = lLine.mWords.get(i);
                // lTime is now the end time of the current word.
                lTime += lWord.mDuration;

                if(lWord.mWord != null && lLastLine != null && lLastLine != lLine)
                {
                    // A line that follows a skip-point line must start after it. For example, if
                    // the previous start is 9000 and this one is 8800, the first word is shortened
                    // by 201 and the line starts at 9001.
                    if (lLine.mStart < lLastLine.mStart)
                    {
                        lLine.mWords.get(0).mDuration -= lLastLine.mStart + 1l - lLine.mStart;
                        lLine.mStart = (lLastLine.mStart + 1l);
                    }

                    lLastLine = null;
                }

                // The first word with text in the whole file gives the intro skip point, with hide
                // time 0.
                if(startTimes.size() == 0)
                {
                    if(lWord.mWord != null)
                    {
                        final long lIntomusic = 5000l;	// 5초..

                        // Shows the line at most 5000 ms before the word ends. For example, start
                        // 2000 and word end 12000 move the start to 7000 and shorten the first
                        // word by 5000.
                        long lEndTime = lTime - lIntomusic;
                        if(lEndTime > 0 && lLine.mStart < lEndTime)
                        {
                            lLine.mWords.get(0).mDuration -= lEndTime - lLine.mStart;
                            lLine.mStart = lEndTime;
                        }

                        lLine.mIsSkipIntro = true;
                        startTimes.add(new LyricsStartTime(0, lLine.mStart, lTime));

                        lLastLine = lLine;
                    }
                }
                else if(lines.size() > 2)
                {
                    if(lWord.mWord != null)
                    {
                        Map.Entry<Long, SNLyricsLine> prevLineEntry = lines.lowerEntry(lLine.mStart);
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
                            startTimes.add(new LyricsStartTime(prevLineEntry.getValue().mSing_End, lLine.mStart, lTime));

                            lLastLine = lLine;
                        }

                        break;
                    }
                }
            }

            // Whitespace-only lines stay in lyrics but are left out of lines and out of the
            // sing-end chain.
            boolean lIsEmptyLine = lLine.getPureText().trim().isEmpty();

            if(lIsEmptyLine == false)
            {
                lines.put(lLine.mStart, lLine);

                // Keeps the sing ends of stored lines strictly increasing, each at least 1 ms past
                // the previous one.
                if(lLine.mSing_End <= lEndTime2Line)
                    lLine.mSing_End = lEndTime2Line + 1;

                lEndTime2Line = lLine.mSing_End;
            }
        }

        if(rubyExist)
        {
            for(SNLyricsLine lLine : lyrics.mLines)
                for(SNLyricsWord lWord : lLine.mWords)
                    if(lWord.mWord != null)
                        lWord.mWord = lWord.mWord.replaceAll(" ", "  ");
        }

        // Runs over all lines, empty ones included. Each sing end is at least 500 ms after the
        // previous one, as already adjusted, so the change can cascade; for example, 10000 then
        // 10200 becomes 10500.
        int lLinesSize = lyrics.mLines.size();
        for(int i = 0; i < lLinesSize; i++)
        {
            SNLyricsLine lLine = lyrics.mLines.get(i);
            if(i > 0)
            {
                SNLyricsLine lPrevLine = lyrics.mLines.get(i - 1);
                if((lLine.mSing_End - lPrevLine.mSing_End) < 500)
                    lLine.mSing_End = lPrevLine.mSing_End + 500;
            }
        }
    }
}
