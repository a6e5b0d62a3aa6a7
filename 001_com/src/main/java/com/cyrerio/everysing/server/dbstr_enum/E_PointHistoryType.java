/*
 * Two point-history kinds, parsed from text with Use as the fallback for unknown or null input.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_PointHistoryType
{
	Use,
	Save;
	
	public static E_PointHistoryType getValue(String InValueStr)
	{
		return getValue(InValueStr, Use);
	}

	public static E_PointHistoryType getValue(String InValueStr, E_PointHistoryType InDefaultValue)
	{
		try
		{
			return E_PointHistoryType.valueOf(InValueStr);
		}
		catch(Throwable t)
		{
		}
		return InDefaultValue;
	}
	
	/**
	 * Returns the declaration position, so Use is 0 and Save is 1.
	 */
	public int getIndex()
	{
		for(int i=0; i<E_PointHistoryType.values().length; i++)
		{
			if(this.equals(E_PointHistoryType.values()[i]))
				return i;
		}
		return -1;
	}
}
