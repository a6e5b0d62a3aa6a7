/*
 * Parses one SSA override block into a karaoke word: \K sets its duration, \c, \1c and \alpha set
 * its colour, overlap colour and alpha, and \r resets to the colours passed in. Flags record which
 * values the block set, so the line can fill in the others from the previous word.
 */
package com.cyrerio.everysing.server.structure;

public class SSAWord extends SNLyricsWord
{
	/**
	 * Set when the block itself gave the value; \r also sets the colour and alpha flags.
	 */
	public boolean	 mIsColor 				= false;
	public boolean	 mIsColor_Overlap 		= false;
	public boolean	 mIsAlpha 				= false;
	
	public String		mColorBGRString			= "";
	public String		mColorBGRString_Overlap	= "";
	
	public boolean 	mResetStyle				= false;
	
	public SSAWord()
	{
	}
	
	/**
	 * Only the first {...} in aCurWordText is read, and a block with no backslash leaves the word
	 * at its defaults. Element 0 of the split is the text before the first backslash and is
	 * skipped.
	 */
	public SSAWord(SSALine aLine, String aCurWordText, int aCurColor, int aCurColor_Overlap)
	{
		if (aCurWordText.indexOf("{") > -1 && aCurWordText.indexOf("}") > -1 && aCurWordText.indexOf("}") > aCurWordText.indexOf("{"))
		{
			String aCurHeaderText = aCurWordText.substring(aCurWordText.indexOf("{") + 1, aCurWordText.indexOf("}"));
			String aSpliter = "\\\\";
		
			String[] aSplitedTexts = aCurHeaderText.split(aSpliter);
		
			if (aSplitedTexts.length <= 1)
			{
				return;
			}
		
			for (int i = 1; i < aSplitedTexts.length; i++)
			{
				String aSSAStyle = aSplitedTexts[i];
			
				if (aSSAStyle.startsWith("K"))
				{
					int aCentiSecond = 10;
					// \K counts centiseconds, so \K25 gives 250 ms; only an uppercase K matches.
					mDuration = Integer.parseInt(aSSAStyle.substring(1)) * aCentiSecond;
				}
				else if (aSSAStyle.startsWith("c&H"))
				{
					mIsColor = true;
					// Takes the hex between "c&H" and the closing "&", then reverses its
					// characters before reading it as RGB.
					mColorBGRString = aSSAStyle.substring(3, aSSAStyle.length() - 1);
					String aColorString = reverseString(mColorBGRString);
					setRGBColor(aColorString);
				}
				else if (aSSAStyle.startsWith("1c&H"))
				{
					mIsColor_Overlap = true;
					mColorBGRString_Overlap = aSSAStyle.substring(4, aSSAStyle.length() - 1);
					String aColorString = reverseString(mColorBGRString_Overlap);
					setRGBColor_Overlap(aColorString);
				}
				else if (aSSAStyle.startsWith("alpha&H"))
				{
					mIsAlpha = true;
					// The alpha value is parsed as hex, so "alpha&H80&" gives 128.
					int aAlpha = Integer.parseInt(aSSAStyle.substring(7, aSSAStyle.length() - 1), 16);
					setAlpha(aAlpha);
				}
				else if (aSSAStyle.startsWith("r"))
				{
					setResetStyle(true);
					mIsAlpha = true;
					mIsColor = true;
					
					mColor = aCurColor;
					mColor_Overlap = aCurColor_Overlap;
				}
			}
		}
	}
	
	// Parses an "RRGGBB" hex string
	public static int getColorRGB(String aColorString)
	{
		// "FF8000" gives 0xFF8000.
		return (Integer.parseInt(aColorString.substring(0, 2), 16) << 16) + (Integer.parseInt(aColorString.substring(2, 4), 16) << 8)
				+ (Integer.parseInt(aColorString.substring(4, 6), 16) & 0xff);
	}
	
	/**
	 * Reverses the string character by character, so "0A1B2C" gives "C2B1A0".
	 */
	public static String reverseString(String aOriginalString)
	{
		String aRtnString = "";
		
		for (int i = 0; i < aOriginalString.length(); i++)
		{
			aRtnString += aOriginalString.substring(aOriginalString.length() - i - 1, aOriginalString.length() - i);
		}

		return aRtnString;
	}
	
	public String getColorBGRString()
	{
		return mColorBGRString;
	}

	public String getColorBGRString_Overlap()
	{
		return mColorBGRString_Overlap;
	}
	
	public long getSSADuration()
	{
		// Converts milliseconds to centiseconds, truncating: 1234 gives 123.
		return mDuration / (long)10;
	}

	public boolean isResetStyle()
	{
		return mResetStyle;
	}
	
	/**
	 * Shorter strings set only the leading channels, so "FF" sets red alone.
	 */
	public void setRGBColor(String aColorString)
	{
		if (aColorString.length() >= 2)
		{
			setRed(Integer.parseInt(aColorString.substring(0, 2), 16));
		}
		
		if (aColorString.length() >= 4)
		{
			setGreen(Integer.parseInt(aColorString.substring(2, 4), 16));
		}
		
		if (aColorString.length() >= 6)
		{
			setBlue(Integer.parseInt(aColorString.substring(4, 6), 16));
		}
	}
	
	public void setRGBColor_Overlap(String aColorString)
	{
		if (aColorString.length() >= 2)
		{
			setRed_Overlap(Integer.parseInt(aColorString.substring(0, 2), 16));
		}
		
		if (aColorString.length() >= 4)
		{
			setGreen_Overlap(Integer.parseInt(aColorString.substring(2, 4), 16));
		}
		
		if (aColorString.length() >= 6)
		{
			setBlue_Overlap(Integer.parseInt(aColorString.substring(4, 6), 16));
		}
	}
	
	public void setResetStyle(boolean aResetStyle)
	{
		mResetStyle = aResetStyle;
	}
	
	public void setRGBColor(int aRGBColor)
	{
		// Unpacks 0xRRGGBB and ignores the top byte.
		setRed((aRGBColor >> 16) & 0xff);
		setGreen((aRGBColor >> 8) & 0xff);
		setBlue((aRGBColor) & 0xff);
	}
	
	public void setRGBColor_Overlap(int aRGBColor_Overlap)
	{
		setRed_Overlap((aRGBColor_Overlap >> 16) & 0xff);
		setGreen_Overlap((aRGBColor_Overlap >> 8) & 0xff);
		setBlue_Overlap((aRGBColor_Overlap) & 0xff);
	}
}
