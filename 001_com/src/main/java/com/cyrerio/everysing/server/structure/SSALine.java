/*
 * Parses one SSA "Dialogue" line into its fields and a list of timed words, and writes it back
 * out. The constructor walks the text from one "{\" override block to the next. It creates an
 * SSAWord for each block, gives each block the text that follows it, and fills in any colour or
 * alpha the block leaves unset from the previous word or the line defaults. Text between blocks
 * that contains "]" is split into extra "{\K..}" blocks, which share the block's duration by
 * character count and are parsed later in the same loop. getLine and setWordHeader rebuild the
 * line and emit colour tags only where they change from the word before.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.util.JMVector;

public class SSALine extends SNLyricsLine
{
	public String						mLayer					= "";
	public String						mStyle					= "";
	public String						mMarginL				= "";
	public String						mMarginR				= "";
	public String						mMarginV				= "";
	public String						mEffect					= "";
	public String						mName					= "";
	
	public String						mConvertText			= "";
	
	/**
	 * Holds the same objects that are added to mWords, kept with their SSA type for output.
	 */
	public JMVector<SSAWord>			mSSAWords				= new JMVector<SSAWord>(SSAWord.class);
	/**
	 * Line-level colour used when the first word sets none; its top byte is read as alpha.
	 */
	public int							mDefaultColor			= 0;
	public int							mDefaultColor_Overlap	= 0;
	
	public SSALine()
	{
	}
	
	/**
	 * aLineSplit must hold at least ten fields in Dialogue order: Layer, Start, End, Style, Name,
	 * MarginL, MarginR, MarginV, Effect, Text.
	 */
	public SSALine(SSALyrics aSSALyrics, String[] aLineSplit, int aDefaultColor, int aDefaultColor_Overlap, int aLyricsLine_Index)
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
		
		mDefaultColor = aDefaultColor;
		mDefaultColor_Overlap = aDefaultColor_Overlap;
		mLyricsLine_Index = aLyricsLine_Index;
		
		String aCurLineText = mText;
		boolean theFirst = true;
		
		// Each pass consumes one override block, and the text before that block belongs to the
		// word created on the previous pass.
		while (aCurLineText.indexOf("{\\") > -1)
		{
			SSAWord aSSAWord_ToAdd = new SSAWord(this, aCurLineText, aDefaultColor, aDefaultColor_Overlap);
			// On the first pass this is the text before any block, and it is not kept.
			String aNextPrevSubText = aCurLineText.substring(0, aCurLineText.indexOf("{\\"));
			if (theFirst == false)
			{
				mWords.get(mWords.size() - 1).mWord = aNextPrevSubText;
			}
			// Skips past the block just parsed, since SSAWord reads only the first {...} in the
			// remaining text.
			aCurLineText = aCurLineText.substring(aCurLineText.indexOf("}") + 1);
			
			// A word without its own \c takes the previous word's colour, or the line default if
			// it is the first word; overlap colour and alpha below follow the same rule.
			if (aSSAWord_ToAdd.mIsColor == false)
			{
				if (mSSAWords.size() > 0)
				{
					aSSAWord_ToAdd.setRGBColor(mSSAWords.get(mSSAWords.size() - 1).mColor);
				}
				else
				{
					aSSAWord_ToAdd.setRGBColor(mDefaultColor);
				}
			}
			
			if (aSSAWord_ToAdd.mIsColor_Overlap == false)
			{
				if (mSSAWords.size() > 0)
				{
					aSSAWord_ToAdd.setRGBColor_Overlap(mSSAWords.get(mSSAWords.size() - 1).mColor_Overlap);
				}
				else
				{
					aSSAWord_ToAdd.setRGBColor_Overlap(mDefaultColor_Overlap);
				}
			}
			
			if (aSSAWord_ToAdd.mIsAlpha == false)
			{
				if (mSSAWords.size() > 0)
				{
					aSSAWord_ToAdd.setAlpha(mSSAWords.get(mSSAWords.size() - 1).getAlpha());
				}
				else
				{
					// Alpha for the first word comes from the top byte of the default colour, so
					// 0x80FFFFFF gives 0x80.
					aSSAWord_ToAdd.setAlpha((mDefaultColor >> 24) & 0xff);
				}
			}
			
			mWords.add(aSSAWord_ToAdd);
			mSSAWords.add(aSSAWord_ToAdd);
			
			// Only the text up to the next block is checked for "]" splitting.
			String aCurSplitBracket = aCurLineText;
			
			if (aCurSplitBracket.indexOf("{\\") > -1)
			{
				aCurSplitBracket = aCurLineText.substring(0, aCurLineText.indexOf("{\\"));
			}
			
			// Text split by "]" is divided into extra words, sharing this word's duration by text length
			String[] aBracketSplied = aCurSplitBracket.split("]");
			
			// split drops trailing empty strings, so "abc]" yields one piece and is left as is,
			// like text with no "]".
			if (aBracketSplied.length <= 1)
			{
				theFirst = false;
				continue;
			}
			
			// The segment is removed here and prepended again below, rewritten or unchanged.
			aCurLineText = aCurLineText.substring(aCurSplitBracket.length());
			
			JMVector<String> aSplitedText = new JMVector<String>();
			int aTotalTextLength = 0;
			for (int i = 0; i < aBracketSplied.length; i++)
			{
				String aCurStr = aBracketSplied[i];
				
				// Every piece except a blank last one counts, only its text before "[" is
				// measured, and the last piece loses trailing whitespace.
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
				// Example: \K100 (1000 ms) over "ab]cde]" gives the pieces "ab" and "cde", total
				// 5; this word keeps 2*1000/5 = 400 ms, and the result is "ab]{\K60}cde]".
				mWords.get(mWords.size() - 1).mDuration = mWords.get(mWords.size() - 1).mDuration == 0 ? 0 : (aSplitedText.get(0).length() * aSSAWord_Duration / aTotalTextLength);
				
				long aCurDuration = mWords.get(mWords.size() - 1).mDuration / 10;
				String aCurText = aBracketSplied[0];
				
				for (int i = 1; i < aSplitedText.size(); i++)
				{
					long aWordDuration = aSSAWord_Duration == 0 ? 0 : (aSplitedText.get(i).length() * aSSAWord_Duration / aTotalTextLength);
					
					// aCurDuration counts the centiseconds handed out so far, and the last piece
					// takes the rounding remainder so the pieces add up to the original: 1000 ms
					// over three one-letter pieces gives 33 + 33 + 34 = 100.
					aCurDuration += aWordDuration / 10;
					if (i == aSplitedText.size() - 1)
					{
						aWordDuration += (aSSAWord_Duration / 10 - aCurDuration) * 10;
					}
					
					aCurText += "]{\\K" + (aWordDuration / 10) + "}" + aBracketSplied[i];
				}
				
				// split dropped a final "]", so it is put back.
				if (aCurSplitBracket.trim().endsWith("]"))
				{
					aCurText += "]";
				}
				
				// Prepending makes the next passes parse the inserted \K blocks as new words; each
				// "]" stays at the end of the text of the piece before it.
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
		// The fraction is in centiseconds and is scaled by 10, so "0:01:02.50" gives 500 + 62*1000
		// = 62500.
		int aMiliseconds = Integer.parseInt(aMilisecondTime) * aBase1Second;
		
		aSSAStringTime = aSSAStringTime.split("\\.")[0];
		
		String[] aTimeSplit = aSSAStringTime.split(":");
		int aSecond = Integer.parseInt(aTimeSplit[2]) * 1;
		int aMinute = Integer.parseInt(aTimeSplit[1]) * 60;
		long aHour = Long.parseLong(aTimeSplit[0]) * 3600L;
		
		return (aHour + aMinute + aSecond) * 1000L + aMiliseconds;
	}
	
	/**
	 * Left-pads with zeros up to aSize, so (5, 2) gives "05".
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
	 * Writes red, green and blue as two hex digits each, then reverses the characters of the
	 * six-digit string, mirroring the reversal SSAWord applies when it parses \c.
	 */
	public String convertRGBtoBGR(SSAWord aSSAWord)
	{
		String aColorString = convertToString(Integer.toHexString(aSSAWord.getRed()).toUpperCase(), 2);
		aColorString += convertToString(Integer.toHexString(aSSAWord.getGreen()).toUpperCase(), 2);
		aColorString += convertToString(Integer.toHexString(aSSAWord.getBlue()).toUpperCase(), 2);
		
		return SSAWord.reverseString(aColorString);
	}
	
	/**
	 * Same as convertRGBtoBGR, but for the overlap colour that is emitted as \1c.
	 */
	public String convertRGBtoBGR_Overlap(SSAWord aSSAWord)
	{
		String aColorString = convertToString(Integer.toHexString(aSSAWord.getRed_Overlap()).toUpperCase(), 2);
		aColorString += convertToString(Integer.toHexString(aSSAWord.getGreen_Overlap()).toUpperCase(), 2);
		aColorString += convertToString(Integer.toHexString(aSSAWord.getBlue_Overlap()).toUpperCase(), 2);
		
		return SSAWord.reverseString(aColorString);
	}
	
	/**
	 * Inverse of convertStringTimeToLong that truncates to centiseconds: both 62500 and 62509 give
	 * "0:01:02.50".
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
	 * The Effect field is always written as "karaoke", not mEffect. With aIsForConvert,
	 * mConvertText replaces the word text; otherwise each word's header is built against the
	 * colours of the word before it.
	 */
	public String getLine(boolean aIsForConvert)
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
		
		if (aIsForConvert == true)
		{
			aRtnLine = aRtnLine + mConvertText;
			
			return aRtnLine;
		}
		
		int aCurAddDefaultColor = mDefaultColor;
		int aCurAddDefaultColor_Overlap = mDefaultColor_Overlap;
		for (SSAWord ssaWord : mSSAWords)
		{
			aRtnLine = aRtnLine + setWordHeader(ssaWord, ssaWord.getSSADuration(), aCurAddDefaultColor, aCurAddDefaultColor_Overlap);
			aRtnLine = aRtnLine + ssaWord.mWord;
			
			// Each word's colours become the baseline for the next header, so colours that stay
			// the same are not written again.
			aCurAddDefaultColor = ssaWord.mColor;
			aCurAddDefaultColor_Overlap = ssaWord.mColor_Overlap;
		}
		
		return aRtnLine;
	}
	
	public String setWordHeader(SSAWord aSSAWord, long aSSADuration, int aDefaultColor, int aDefaultColor_Overlap)
	{
		String aRtnWordHeaderText = "{";
		
		// The check uses the word's own duration, but the value written is aSSADuration.
		if (aSSAWord.getSSADuration() >= 0)
		{
			aRtnWordHeaderText += "\\K" + aSSADuration;
		}
		
		// If the previous colour was not the line default and this word is back at the default,
		// one \r resets the style; otherwise alpha and colour tags are added only where they
		// differ from the previous word.
		if (aDefaultColor == mDefaultColor || aSSAWord.mColor != mDefaultColor)
		{
			int aCurAlpha = (aDefaultColor >> 24) & 0xff;
			if (aSSAWord.getAlpha() != aCurAlpha)
			{
				// Alpha is written as two hex digits, so 0x80 gives \alpha&H80&.
				aRtnWordHeaderText += "\\alpha&H" + convertToString(Integer.toHexString(aSSAWord.getAlpha()).toUpperCase(), 2) + "&";
			}
			
			if (SNLyricsWord.getColorRGB(aSSAWord.mColor) != SNLyricsWord.getColorRGB(aDefaultColor))
			{
				aRtnWordHeaderText += "\\c&H" + convertRGBtoBGR(aSSAWord) + "&";
				aRtnWordHeaderText += "\\1c&H" + convertRGBtoBGR_Overlap(aSSAWord) + "&";
			}
		}
		else
		{
			aRtnWordHeaderText += "\\r";
		}
		
		aRtnWordHeaderText += "}";
		
		return aRtnWordHeaderText;
	}
	
	public String getConvertText()
	{
		return mConvertText;
	}

	public JMVector<SSAWord> getSSAWords()
	{
		return mSSAWords;
	}

	public void setConvertText(String aConvertText)
	{
		mConvertText = aConvertText;
	}
	
}
