/*
 * Search recommendation kinds parsed from text, with Recommended as the fallback for null or
 * unmatched input.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_SearchRecommendType
{
	Recommended,
	VoiceType;

	public static E_SearchRecommendType getValue(String InValueStr)
	{
		return getValue(InValueStr, Recommended);
	}

	public static E_SearchRecommendType getValue(String InValueStr, E_SearchRecommendType InDefaultValue)
	{
		try
		{
			return E_SearchRecommendType.valueOf(InValueStr);
		}
		catch(Throwable t)
		{
		}
		return InDefaultValue;
	}
	
	/**
	 * Scans values() on each call; Recommended gives 0 and VoiceType gives 1.
	 */
	public int getIndex()
	{
		for(int i=0; i<E_SearchRecommendType.values().length; i++)
		{
			if(this.equals(E_SearchRecommendType.values()[i]))
				return i;
		}
		return -1;
	}
}
