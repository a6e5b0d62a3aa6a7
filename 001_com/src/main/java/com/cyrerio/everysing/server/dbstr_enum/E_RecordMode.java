/*
 * Recording modes with an explicit None, which is also what unknown or null text resolves to.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_RecordMode
{
	None,
	Audio,
	Video;
	
	public static E_RecordMode getValue(String InValueStr)
	{
		return getValue(InValueStr, None);
	}

	public static E_RecordMode getValue(String InValueStr, E_RecordMode InDefaultValue)
	{
		try
		{
			return E_RecordMode.valueOf(InValueStr);
		}
		catch(Throwable t)
		{
		}
		return InDefaultValue;
	}
	
	/**
	 * None gives 0, Audio 1 and Video 2.
	 */
	public int getIndex()
	{
		for(int i=0; i<E_RecordMode.values().length; i++)
		{
			if(this.equals(E_RecordMode.values()[i]))
				return i;
		}
		return -1;
	}
}
