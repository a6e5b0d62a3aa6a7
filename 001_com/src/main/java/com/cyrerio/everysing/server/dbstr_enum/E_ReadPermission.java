/*
 * Read permission levels parsed from their names, falling back to All when the text doesn't match.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_ReadPermission
{
	All,
	Friends,
	Me,
	Reported,
	Restricted;

	public static E_ReadPermission getValue(String InValueStr)
	{
		return getValue(InValueStr, All);
	}

	public static E_ReadPermission getValue(String InValueStr, E_ReadPermission InDefaultValue)
	{
		try
		{
			return E_ReadPermission.valueOf(InValueStr);
		}
		catch(Throwable t)
		{
		}
		return InDefaultValue;
	}
	
	/**
	 * Declaration order gives All 0, Friends 1, Me 2, Reported 3 and Restricted 4.
	 */
	public int getIndex()
	{
		for(int i=0; i<E_ReadPermission.values().length; i++)
		{
			if(this.equals(E_ReadPermission.values()[i]))
				return i;
		}
		return -1;
	}
}
