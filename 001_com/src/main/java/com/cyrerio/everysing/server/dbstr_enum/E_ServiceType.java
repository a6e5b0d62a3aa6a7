/*
 * Two service kinds parsed from their exact names; null or mismatched text falls back to the first
 * constant.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_ServiceType
{
	EverySing,
	EveryShot;
	
	public static E_ServiceType getValue(String InValueStr)
	{
		return getValue(InValueStr, EverySing);
	}

	public static E_ServiceType getValue(String InValueStr, E_ServiceType InDefaultValue)
	{
		try
		{
			return E_ServiceType.valueOf(InValueStr);
		}
		catch(Throwable t)
		{
		}
		return InDefaultValue;
	}
	
	/**
	 * The first constant gives 0 and the second gives 1.
	 */
	public int getIndex()
	{
		for(int i=0; i<E_ServiceType.values().length; i++)
		{
			if(this.equals(E_ServiceType.values()[i]))
				return i;
		}
		return -1;
	}
}
