/*
 * Redirect targets parsed by exact name, with Event returned when parsing fails.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_RedirectType
{
	Event,
	News,
	Song,
	DuetSong,
	External,
	Posting,
	FDPosting;
	
	public static E_RedirectType getValue(String InValueStr)
	{
		return getValue(InValueStr, Event);
	}

	public static E_RedirectType getValue(String InValueStr, E_RedirectType InDefaultValue)
	{
		try
		{
			return E_RedirectType.valueOf(InValueStr);
		}
		catch(Throwable t)
		{
		}
		return InDefaultValue;
	}
	
	/**
	 * The result is the declaration position: Event gives 0, External 4 and FDPosting 6.
	 */
	public int getIndex()
	{
		for(int i=0; i<E_RedirectType.values().length; i++)
		{
			if(this.equals(E_RedirectType.values()[i]))
				return i;
		}
		return -1;
	}
}
