/*
 * Describes one tag linked to songs or collections. Its type code decides whether it is a genre
 * (810), country (830) or function (850) tag. Equality uses only mTagIDX, and country tags map
 * their index to the country and language that SNSong reads.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrerio.everysing.server.dbstr_enum.E_EchoType;

public class SNTag extends JMStructure
{
	/**
	 * Tag Idx
	 */
	public int mTagIDX = 0;

	/**
	 * 810 장르 태그
	 * 830 국가 태그
	 * 850 기능 태그
	 */
	public int mTagType = 0;

	/**
	 * Tag Name
	 */
	public String mTagName = "";

	/*
	 * Echo 노출 법위
	 */
	public E_EchoType mEchoType = E_EchoType.None;

	/**
	 * 곡 PK
	 */
	public long mSongUUID = 0;

	/**
	 * 컬렉션 PK
	 */
	public long mCollectionUUID = 0;

	/**
	 * 태그 이미지 S3Key 및 CloudFront URL
	 */
	public SNS3Key mS3Key_Image = new SNS3Key();

	/**
	 * Tags with the same index are equal even when name, type or links differ.
	 */
	@Override
	public boolean equals(Object o)
	{
		if(o instanceof  SNTag)
		{
			SNTag tag = (SNTag)o;
			return this.mTagIDX == (tag.mTagIDX);
		}
		else
		{
			return super.equals(o);
		}
	}

	public boolean isCountryTag()
	{
		return this.mTagType == 830;
	}
	public boolean isGenreTag()
	{
		return this.mTagType == 810;
	}
	public boolean isFunctionTag()
	{
		return this.mTagType == 850;
	}

	/**
	 * Switches on mTagIDX without checking the type, so callers test isCountryTag first. Indexes
	 * other than 3002 to 3005 map to USA.
	 */
	public JMCountry getCountry()
	{
		switch(this.mTagIDX)
		{
			case 3002:
				return JMCountry.Thailand;
			case 3003:
				return JMCountry.Korea;
			case 3004:
				return JMCountry.Japan;
			case 3005:
				return JMCountry.China;
			default:
				return JMCountry.USA;
		}
	}

	/**
	 * Uses the same index table as getCountry, with English as the fallback.
	 */
	public JMLanguage getLanguage()
	{
		switch(this.mTagIDX)
		{
			case 3002:
				return JMLanguage.Thai;
			case 3003:
				return JMLanguage.Korean;
			case 3004:
				return JMLanguage.Japanese;
			case 3005:
				return JMLanguage.Chinese;
			default:
				return JMLanguage.English;
		}
	}
}
