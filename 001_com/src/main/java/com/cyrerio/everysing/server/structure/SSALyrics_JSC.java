/*
 * Stores the SSA header and the parsed lines, turns them back into text, and derives each line's
 * singing span and skip-intro flag as the lines are assigned.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.util.JMVector;

public class SSALyrics_JSC extends SNLyrics
{
	public String						mLyricsHeader				= "";
	
	public JMVector<SSALine_JSC>		mSSALines					= new JMVector<SSALine_JSC>(SSALine_JSC.class);
	
	/**
	 * The lines follow the header with no separator between them, and are joined by "\n" with no
	 * newline after the final one.
	 */
	public String getLyricsToString()
	{
		String aRtnStr = mLyricsHeader;
		
		for (int i = 0; i < mSSALines.size(); i++)
		{
			SSALine_JSC ssaLine = mSSALines.get(i);
			aRtnStr = aRtnStr + ssaLine.getLine();
			
			if (i < mSSALines.size() - 1)
			{
				aRtnStr = aRtnStr + "\n";
			}
		}
		
		return aRtnStr;
	}
	
	public void setSSALines(JMVector<SSALine_JSC> aSSALines)
	{
		if (aSSALines == null)
		{
			return;
		}
		
		mSSALines = aSSALines;
		
		for (int i = 0; i < mSSALines.size(); i++)
		{
			long aLyricsFreeStartTime = mSSALines.get(i).mStart;
			long aLyricsFreeEndTime = mSSALines.get(i).mStart;
			
			// Blank words add to the sing start only while start equals end, which means only
			// before the first word with text and nonzero duration.
			for (int j = 0; j < mSSALines.get(i).mWords.size(); j++)
			{
				if (mSSALines.get(i).mWords.get(j).mWord.trim().length() == 0 && aLyricsFreeStartTime == aLyricsFreeEndTime)
				{
					aLyricsFreeStartTime += mSSALines.get(i).mWords.get(j).mDuration;
				}
				
				aLyricsFreeEndTime += mSSALines.get(i).mWords.get(j).mDuration;
			}
			
			mSSALines.get(i).mSing_Start = aLyricsFreeStartTime;
			mSSALines.get(i).mSing_End = aLyricsFreeEndTime;
			
			if (i != 0)
			{
				aLyricsFreeStartTime = aLyricsFreeStartTime - mSSALines.get(i - 1).mSing_End;
			}
			
			// The first line compares its absolute sing start, and later lines compare the time
			// since the previous line's sing end; anything above 5000 ms sets the flag.
			if (aLyricsFreeStartTime > 5000)
			{
				mSSALines.get(i).mIsSkipIntro = true;
			}
		}
	}
	
}
