/*
 * Song promotion labels in uppercase; because matching is case-sensitive, "Hot" fails and falls
 * back to NONE.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_SongPromotionType
{
	NONE,
	HOT,
	NEW,
	FUN,
	HIT,
	COOL;

	public static E_SongPromotionType getValue(String InValueStr)
	{
		return getValue(InValueStr, NONE);
	}

	public static E_SongPromotionType getValue(String InValueStr, E_SongPromotionType InDefaultValue)
	{
		try
		{
			return E_SongPromotionType.valueOf(InValueStr);
		}
		catch(Throwable t)
		{
		}
		return InDefaultValue;
	}
	
	/**
	 * NONE gives 0 and COOL, the last constant, gives 5.
	 */
	public int getIndex()
	{
		for(int i=0; i<E_SongPromotionType.values().length; i++)
		{
			if(this.equals(E_SongPromotionType.values()[i]))
				return i;
		}
		return -1;
	}
}
