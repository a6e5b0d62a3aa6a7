/*
 * Push message categories parsed from their full names such as "T2_TownNotification"; a bare "T2"
 * doesn't match and yields the default.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_PushMessageType
{
	T1_General,
	T2_TownNotification;

	public static E_PushMessageType getValue(String InValueStr)
	{
		return getValue(InValueStr, T1_General);
	}

	public static E_PushMessageType getValue(String InValueStr, E_PushMessageType InDefaultValue)
	{
		try
		{
			return E_PushMessageType.valueOf(InValueStr);
		}
		catch(Throwable t)
		{
		}
		return InDefaultValue;
	}
	
	/**
	 * T1_General gives 0 and T2_TownNotification gives 1.
	 */
	public int getIndex()
	{
		for(int i=0; i<E_PushMessageType.values().length; i++)
		{
			if(this.equals(E_PushMessageType.values()[i]))
				return i;
		}
		return -1;
	}
}
