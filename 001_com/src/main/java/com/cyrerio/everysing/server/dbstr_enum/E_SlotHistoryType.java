/*
 * Slot history kinds, Normal or Error, parsed from text with Normal as the fallback.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_SlotHistoryType
{
	Normal,
	Error;

	public static E_SlotHistoryType getValue(String InValueStr)
	{
		return getValue(InValueStr, Normal);
	}

	public static E_SlotHistoryType getValue(String InValueStr, E_SlotHistoryType InDefaultValue)
	{
		try
		{
			return E_SlotHistoryType.valueOf(InValueStr);
		}
		catch(Throwable t)
		{
		}
		return InDefaultValue;
	}
	
	/**
	 * Normal gives 0 and Error gives 1, matching the declaration order.
	 */
	public int getIndex()
	{
		for(int i=0; i<E_SlotHistoryType.values().length; i++)
		{
			if(this.equals(E_SlotHistoryType.values()[i]))
				return i;
		}
		return -1;
	}
}
