/*
 * Holds a song's lyric lines and works out, for each line, when singing actually starts and ends.
 * It also marks a line for intro skipping when the gap before it is long enough. setLines does
 * this work whenever a non-null list is supplied.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;

public class SNLyrics extends JMStructure
{
	public static final int				SectionTime		= 5*1000;
	public static final int				DefaultRed		= 0;
	public static final int				DefaultGreen	= 0;
	public static final int				DefaultBlue		= 0;
	public static final int				DefaultAlpha	= 0;
	
	public JMVector<SNLyricsLine>		mLines;

	public SNLyrics()
	{
		super();
		
		mLines	= new JMVector<SNLyricsLine>(SNLyricsLine.class);
	}

	public SNLyrics(JMVector<SNLyricsLine> lines)
	{
		super();

		mLines	= new JMVector<SNLyricsLine>(SNLyricsLine.class);
		// The passed list replaces the one just made, unless it is null.
		setLines(lines);
	}
	
	
	public void setLines(JMVector<SNLyricsLine> lines)
	{
		if(lines == null) return;
		
		// The caller's list itself is adopted, so the timings below are written into the caller's
		// line objects.
		this.mLines	= lines;

		int lineSize	= mLines.size();
		int wordSize	= 0;
		long wordDuration	= 0;
		long startTime		= 0;
		long endTime		= 0;
		
		for(int lineIndex = 0; lineIndex < lineSize; lineIndex++)
		{
			startTime	= mLines.get(lineIndex).mStart;
			endTime		= startTime;

			wordSize	= mLines.get(lineIndex).mWords.size();
			for(int wordIndex = 0; wordIndex < wordSize; wordIndex++)
			{
				// Blank words before the first audible word push the start forward, and start and
				// end move together until a word with duration separates them. For example, mStart
				// 10000 with words " "(2000), "la"(500), " "(300) gives start 12000 and end 12800.
				if((mLines.get(lineIndex).mWords.get(wordIndex).mWord.trim().length() == 0) &&(startTime == endTime))
				{
					startTime	+= mLines.get(lineIndex).mWords.get(wordIndex).mDuration;
				}

				endTime		+= mLines.get(lineIndex).mWords.get(wordIndex).mDuration;
			}

			mLines.get(lineIndex).mSing_Start	= startTime;
			mLines.get(lineIndex).mSing_End		= endTime;
			
			
			// 간주점검
			// 현재 라인의 간주길이 구하기 (첫번째 라인은 보컬시작시간 기준)
			wordDuration = startTime;
			if(lineIndex != 0)
			{
				wordDuration = startTime -mLines.get(lineIndex - 1).mSing_End;
			}

			// The gap must exceed 5000. For example, a previous end of 20000 and a start of 26000
			// give a gap of 6000, so the line is flagged; a gap of exactly 5000 is not. The flag
			// is only set here, never cleared.
			if(wordDuration > SectionTime)
			{
				mLines.get(lineIndex).mIsSkipIntro = true;
			}
		}
	}
}
