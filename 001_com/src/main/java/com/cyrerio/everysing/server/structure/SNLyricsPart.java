/*
 * Describes one singing part: gender id, part number, names in Korean, English and Japanese, and
 * lyric and overlap colours. The numbers start at -1 and the strings start empty.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNLyricsPart extends JMStructure
{
	public int		mGenderID;                         // 성별
	public int		mPart;                              // 파트번호
	public String	mName;                              // 한국어이름
	public String	mName_en;                           // 영어이름
	public String	mName_ja;                           // 일본어이름
	public String	mColor_Lyrics;                       // 가사색
	public String	mColor_Overlap;                    // 오버랩색
	
	public SNLyricsPart()
	{
		super();
		
		mGenderID		= -1;
		mPart			= -1;
		mName			= "";
		mName_en		= "";
		mName_ja		= "";
		mColor_Lyrics	= "";
		mColor_Overlap	= "";
	}
	
}
