/*
 * Point promotion categories, converted from their exact names with DailyCount as the fallback.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_PointPromotionType
{
	DailyCount,
	Sing,		
	SelectSong,		
	SelectArtist,	
	PostingUpload,
	SelectPostingDuetJoin;
	
	public static E_PointPromotionType getValue(String InValueStr)
	{
		return getValue(InValueStr, DailyCount);
	}

	public static E_PointPromotionType getValue(String InValueStr, E_PointPromotionType InDefaultValue)
	{
		try
		{
			return E_PointPromotionType.valueOf(InValueStr);
		}
		catch(Throwable t)
		{
		}
		return InDefaultValue;
	}
	
	/**
	 * Linear search over values(); SelectArtist, the fourth constant, returns 3, the same number
	 * ordinal() gives.
	 */
	public int getIndex()
	{
		for(int i=0; i<E_PointPromotionType.values().length; i++)
		{
			if(this.equals(E_PointPromotionType.values()[i]))
				return i;
		}
		return -1;
	}
}
