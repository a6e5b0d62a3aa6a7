/*
 * Holds one timed lyric word with two packed ARGB colours, one for its text and one for overlap,
 * and reads or writes each 8-bit channel by shift and mask. It also splits a word written as
 * "text[ruby]" into its text and its ruby reading.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNLyricsWord extends JMStructure
{
	public long					mDuration			= -1;		// 듀레이션
	public String				mWord				= "";		// 단어
	public int  				mColor				= -1;		// 색상 [글자색]
	public int  				mColor_Overlap		= -1;       // 색상 [오버랩색]

	public SNLyricsWord()
	{
		super();
		
		
	}
	
	public int getAlpha()
	{
		// Both colours start at -1, which is 0xFFFFFFFF, so every channel reads 255. The mask also
		// removes sign bits left by the shift; for example, 0x80FF4020 gives alpha 128, red 255,
		// green 64 and blue 32.
		return (mColor >> 24) &0xff;
	}
	
	public int getAlpha_Overlap()
	{
		return (mColor_Overlap >> 24) &0xff;
	}

	public int getBlue()
	{
		return (mColor) &0xff;
	}

	public int getBlue_Overlap()
	{
		return (mColor_Overlap) &0xff;
	}

	public int getGreen()
	{
		return (mColor >> 8) &0xff;
	}

	public int getGreen_Overlap()
	{
		return (mColor_Overlap >> 8) &0xff;
	}

	public int getRed()
	{
		return (mColor >> 16) &0xff;
	}

	public int getRed_Overlap()
	{
		return (mColor_Overlap >> 16) &0xff;
	}

	public String getWord_Pure()
	{
		String[] split = mWord.split("\\[");
		String work = "";

		if(split.length > 0)
		{
			work = split[0];
		}

		return work;
	}

	public String getWord_Ruby()
	{
		String[] split = mWord.split("\\[", 2);
		String work = null;

		if(split.length > 1)
		{
			// This needs at least one character before a ']'. So "a[]" and "a[b" return null,
			// while "a[bc]d" returns "bc".
			if(split[1].indexOf("]") > 0)
			{
				work = split[1].substring(0, split[1].indexOf("]"));
			}
			else
			{
				work = null;
			}
		}

		return work;
	}

	public void setAlpha(int value)
	{
		// Sets the alpha of both colours at once, while setAlpha_Overlap changes only the overlap
		// colour.
		mColor = (mColor &0xffffff) |(value << 24);

		mColor_Overlap = (mColor_Overlap &0xffffff) |(value << 24);
	}

	public void setAlpha_Overlap(int value)
	{
		mColor_Overlap = (mColor_Overlap &0xffffff) |(value << 24);
	}

	public void setBlue(int value)
	{
		// Values are expected to be 0 to 255, because only the target channel is cleared and
		// larger values spill into other channels.
		mColor = (mColor &0xffffff00) |(value);
	}

	public void setBlue_Overlap(int value)
	{
		mColor_Overlap = (mColor_Overlap &0xffffff00) |(value);
	}

	public void setGreen(int value)
	{
		mColor = (mColor &0xffff00ff) |(value << 8);
	}

	public void setGreen_Overlap(int value)
	{
		mColor_Overlap = (mColor_Overlap &0xffff00ff) |(value << 8);
	}

	public void setRed(int value)
	{
		mColor = (mColor &0xff00ffff) |(value << 16);
	}

	public void setRed_Overlap(int value)
	{
		mColor_Overlap = (mColor_Overlap &0xff00ffff) |(value << 16);
	}
	
	public static int getColorRGB(int argb)
	{
		// For example, 0x80FF4020 becomes 0xFF4020, with the alpha dropped.
		int r = (argb >> 16) &0xff;
		int g = (argb >> 8) &0xff;
		int b =(argb) &0xff;

		return (r << 16) +(g << 8) +(b);
	}
}
