/*
 * Parses an SSA "Dialogue" line into its fields and timed words, writing it back with only \K
 * timing tags and no colour or alpha handling. The constructor walks the text one override block
 * at a time and gives each block the text that follows it. Text containing "]" is split into extra
 * \K blocks that share the block's duration by character count, and these are parsed later in the
 * same loop.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.util.JMVector;

public class SSALine_JSC extends SNLyricsLine
{
	public String						mLayer					= "";
	public String						mStyle					= "";
	public String						mMarginL				= "";
	public String						mMarginR				= "";
	public String						mMarginV				= "";
	public String						mEffect					= "";
	public String						mName					= "";
	
	public JMVector<SSAWord_JSC>		mSSAWords				= new JMVector<SSAWord_JSC>(SSAWord_JSC.class);
	
	public SSALine_JSC()
	{
	}
	
	/**
	 * aLineSplit must hold at least ten fields in Dialogue order, with the text as the tenth.
	 */
	public SSALine_JSC(SSALyrics_JSC aSSALyrics, String[] aLineSplit, int aLyricsLine_Index)
	{
		mLayer = nullToBlank(aLineSplit[0]);
		mStart = convertStringTimeToLong(aLineSplit[1]);
		mEnd = convertStringTimeToLong(aLineSplit[2]);
		mStyle = nullToBlank(aLineSplit[3]);
		mName = nullToBlank(aLineSplit[4]);
		mMarginL = nullToBlank(aLineSplit[5]);
		mMarginR = nullToBlank(aLineSplit[6]);
		mMarginV = nullToBlank(aLineSplit[7]);
		mEffect = nullToBlank(aLineSplit[8]);
		mText = nullToBlank(aLineSplit[9]);
		
		mLyricsLine_Index = aLyricsLine_Index;
		
		String aCurLineText = mText;
		boolean theFirst = true;
		
		// Each pass consumes one override block; the text before it becomes the previous word's
		// text, and the text before the first block is not kept.
		while (aCurLineText.indexOf("{\\") > -1)
		{
			SSAWord_JSC aSSAWord_ToAdd = new SSAWord_JSC(this, aCurLineText);
			String aNextPrevSubText = aCurLineText.substring(0, aCurLineText.indexOf("{\\"));
			if (theFirst == false)
			{
				mWords.get(mWords.size() - 1).mWord = aNextPrevSubText;
			}
			// Skips past the block just parsed, since SSAWord_JSC is handed the text that starts
			// at it.
			aCurLineText = aCurLineText.substring(aCurLineText.indexOf("}") + 1);
			
			mWords.add(aSSAWord_ToAdd);
			mSSAWords.add(aSSAWord_ToAdd);
			
			// Only the text up to the next block is considered for splitting.
			String aCurSplitBracket = aCurLineText;
			
			if (aCurSplitBracket.indexOf("{\\") > -1)
			{
				aCurSplitBracket = aCurLineText.substring(0, aCurLineText.indexOf("{\\"));
			}
			
			// Text split by "]" is divided into extra words, sharing this word's duration by text length
			String[] aBracketSplied = aCurSplitBracket.split("]");
			
			// split drops trailing empty strings, so text with no inner "]", such as "abc]", is
			// left as is.
			if (aBracketSplied.length <= 1)
			{
				theFirst = false;
				continue;
			}
			
			aCurLineText = aCurLineText.substring(aCurSplitBracket.length());
			
			JMVector<String> aSplitedText = new JMVector<String>();
			int aTotalTextLength = 0;
			for (int i = 0; i < aBracketSplied.length; i++)
			{
				String aCurStr = aBracketSplied[i];
				
				// The blank last piece is skipped, only the text before "[" is measured, and
				// trailing whitespace is trimmed from the last piece.
				if (i < aBracketSplied.length - 1 || aCurStr.trim().length() > 0)
				{
					String aCurStrText = aCurStr.split("\\[")[0];
					if (i == aBracketSplied.length - 1)
					{
						aCurStrText = aCurStrText.replaceAll("\\s+$", "");
					}
					aSplitedText.add(aCurStrText);
					aTotalTextLength += aCurStrText.length();
				}
			}
			
			long aSSAWord_Duration = aSSAWord_ToAdd.mDuration;
			if (aTotalTextLength > 0)
			{
				// Example: \K100 over "ab]cde]" has a total length of 5, so this word keeps 400 ms
				// and "]{\K60}cde" is inserted, making 40 + 60 centiseconds.
				mWords.get(mWords.size() - 1).mDuration = mWords.get(mWords.size() - 1).mDuration == 0 ? 0 : (aSplitedText.get(0).length() * aSSAWord_Duration / aTotalTextLength);
				
				long aCurDuration = mWords.get(mWords.size() - 1).mDuration / 10;
				String aCurText = aBracketSplied[0];
				
				for (int i = 1; i < aSplitedText.size(); i++)
				{
					long aWordDuration = aSSAWord_Duration == 0 ? 0 : (aSplitedText.get(i).length() * aSSAWord_Duration / aTotalTextLength);
					
					aCurDuration += aWordDuration / 10;
					if (i == aSplitedText.size() - 1)
					{
						// The last piece takes the rounding remainder, so 1000 ms over three
						// one-letter pieces gives 33 + 33 + 34.
						aWordDuration += (aSSAWord_Duration / 10 - aCurDuration) * 10;
					}
					
					aCurText += "]{\\K" + (aWordDuration / 10) + "}" + aBracketSplied[i];
				}
				
				// A final "]" removed by split is restored.
				if (aCurSplitBracket.trim().endsWith("]"))
				{
					aCurText += "]";
				}
				
				// Prepending lets the next passes parse the inserted blocks as words.
				aCurLineText = aCurText + aCurLineText;
			}
			else
			{
				// With no measurable text, the segment is restored unchanged.
				aCurLineText = aCurSplitBracket + aCurLineText;
			}
			
			theFirst = false;
		}
		
		// Text after the last block belongs to the last word.
		mWords.get(mWords.size() - 1).mWord = aCurLineText;
		
	}
	
	public String nullToBlank(String aStr)
	{
		return aStr == null ? "" : aStr;
	}
	
	// Parses "H:MM:SS.cc" into milliseconds
	public long convertStringTimeToLong(String aSSAStringTime)
	{
		String aMilisecondTime = aSSAStringTime.split("\\.")[1];
		int aBase1Second = 10;
		// Centiseconds are scaled by 10: "0:01:02.50" gives 62500.
		int aMiliseconds = Integer.parseInt(aMilisecondTime) * aBase1Second;
		
		aSSAStringTime = aSSAStringTime.split("\\.")[0];
		
		String[] aTimeSplit = aSSAStringTime.split(":");
		int aSecond = Integer.parseInt(aTimeSplit[2]) * 1;
		int aMinute = Integer.parseInt(aTimeSplit[1]) * 60;
		long aHour = Long.parseLong(aTimeSplit[0]) * 3600L;
		
		return (aHour + aMinute + aSecond) * 1000L + aMiliseconds;
	}
	
	/**
	 * Left-pads with zeros, so (7, 2) gives "07".
	 */
	private String convertToString(Object aObject, int aSize)
	{
		String aRtn_String = aObject + "";
		for (int i = 0 ; i < aSize - aRtn_String.length(); i++)
		{
			aRtn_String = "0" + aRtn_String;
		}
		return aRtn_String;
	}
	
	/**
	 * Truncates to centiseconds, so 62500 gives "0:01:02.50".
	 */
	public String convertLongToStringTime(long aSingTime)
	{
		int aMiliseconds = (int)((aSingTime % 1000)) / 10;
		long aHour = aSingTime / 3600000;
		int aMinute = (int)((aSingTime / 1000) % 3600) / 60;
		int aSecond = (int)((aSingTime / 1000) % 60);
		
		return aHour + ":" + convertToString(aMinute, 2) + ":" + convertToString(aSecond, 2) + "." + convertToString(aMiliseconds, 2);
	}
	
	/**
	 * The Effect field is always written as "karaoke"; each word adds its \K header and then its
	 * text.
	 */
	public String getLine()
	{
		String aRtnLine = "Dialogue:";
		String aToAdd = "";
		
		aToAdd = aToAdd + mLayer;
		aToAdd = aToAdd + ",";
		aToAdd = aToAdd + convertLongToStringTime(mStart);
		aToAdd = aToAdd + ",";
		aToAdd = aToAdd + convertLongToStringTime(mEnd);
		aToAdd = aToAdd + ",";
		aToAdd = aToAdd + mStyle;
		aToAdd = aToAdd + ",";
		aToAdd = aToAdd + mName;
		aToAdd = aToAdd + ",";
		aToAdd = aToAdd + mMarginL;
		aToAdd = aToAdd + ",";
		aToAdd = aToAdd + mMarginR;
		aToAdd = aToAdd + ",";
		aToAdd = aToAdd + mMarginV;
		aToAdd = aToAdd + ",";
		aToAdd = aToAdd + "karaoke";
		aToAdd = aToAdd + ",";
		
		aRtnLine = aRtnLine + aToAdd;
		
		for (SSAWord_JSC ssaWord : mSSAWords)
		{
			aRtnLine = aRtnLine + setWordHeader(ssaWord, ssaWord.getSSADuration());
			aRtnLine = aRtnLine + ssaWord.mWord;
		}
		
		return aRtnLine;
	}
	
	public String setWordHeader(SSAWord_JSC aSSAWord, long aSSADuration)
	{
		String aRtnWordHeaderText = "{";
		
		// The header holds nothing but \K, so a negative duration yields "{}".
		if (aSSAWord.getSSADuration() >= 0)
		{
			aRtnWordHeaderText += "\\K" + aSSADuration;
		}
		
		aRtnWordHeaderText += "}";
		
		return aRtnWordHeaderText;
	}

	public JMVector<SSAWord_JSC> getSSAWords()
	{
		return mSSAWords;
	}
	
}
