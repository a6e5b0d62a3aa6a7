/*
 * Holds one lyric line: its line and sung times, index, text and timed words. It can join its
 * words back into text with or without bracketed ruby, and it prints its timing fields.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;

public class SNLyricsLine extends JMStructure
{
	public boolean				mIsSkipIntro	= false;                         // 간주스킵
	public long					mStart			= -1;		// 라인시간
	public long					mEnd			= -1;		// 라인종료시간
	public long					mSing_Start		= -1;		// 보컬시작부분시간
	public long					mSing_End		= -1;		// 보컬종료부분시간
	public int					mLyricsLine_Index = -1;		// 가사라인번호
	public String				mText			= "";                                   // 한줄가사
	public JMVector<SNLyricsWord> mWords;

	public SNLyricsLine()
	{
		super();
		
		mWords	= new JMVector<SNLyricsWord>(SNLyricsWord.class);

	}

	// 순수하게 가사만 리턴
	public String getLine_Pure()
	{
		// Joins each word's text before its first '[' so ruby readings are dropped; for example,
		// words "ab[x]" and "c" give "abc".
		String strPure = "";

		for(int i = 0; i < mWords.size(); i++)
		{
			strPure += mWords.get(i).getWord_Pure();
		}

		return strPure;
	}
	
	public String getPureText()
	{
		String strPure = "";
		
		for(int i = 0; i < mWords.size(); i++)
		{
			// Keeps the raw words with brackets, so the same words give "ab[x]c".
			strPure += mWords.get(i).mWord;
		}
		
		return strPure;
	}

	public String toString()
	{
		// A new line prints as "<parent text> IsSkipIntro:false, Time(-1,-1) SingTime(-1,-1) ".
		// The index, text and words are left out.
		StringBuilder mBuilder = new StringBuilder();
		mBuilder.append(super.toString());
		mBuilder.append(" ");
		mBuilder.append("IsSkipIntro:").append(mIsSkipIntro);
		mBuilder.append(", ");
		mBuilder.append("Time(").append(mStart).append(",").append(mEnd).append(") ");
		mBuilder.append("SingTime(").append(mSing_Start).append(",");

		return mBuilder.append(mSing_End).append(") ").toString();
	}

	
}
