/*
 * Part display modes parsed from text, with Part used when the text is null or unmatched.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_SongPartDisplayType
{
	Part,
	Gender,
	NotDisplay;

	public static E_SongPartDisplayType getValue(String InValueStr)
	{
		return getValue(InValueStr, Part);
	}

	public static E_SongPartDisplayType getValue(String InValueStr, E_SongPartDisplayType InDefaultValue)
	{
		try
		{
			return E_SongPartDisplayType.valueOf(InValueStr);
		}
		catch(Throwable t)
		{
		}
		return InDefaultValue;
	}
	
	/**
	 * Part gives 0, Gender 1 and NotDisplay 2.
	 */
	public int getIndex()
	{
		for(int i=0; i<E_SongPartDisplayType.values().length; i++)
		{
			if(this.equals(E_SongPartDisplayType.values()[i]))
				return i;
		}
		return -1;
	}
}
