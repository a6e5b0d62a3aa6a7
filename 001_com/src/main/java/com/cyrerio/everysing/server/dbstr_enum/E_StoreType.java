/*
 * Store or source kinds parsed from their exact names, with the first constant as the one-argument
 * fallback.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_StoreType
{
	Google,
	Apple,
	EverySingWeb,
	Coupon,
	TapJoy,
	All,
	Ad,
	Event,
	Samsung;
	
	public static E_StoreType getValue(String InValueStr)
	{
		return getValue(InValueStr, Google);
	}

	public static E_StoreType getValue(String InValueStr, E_StoreType InDefaultValue)
	{
		try
		{
			return E_StoreType.valueOf(InValueStr);
		}
		catch(Throwable t)
		{
		}
		return InDefaultValue;
	}
	
	/**
	 * Linear search in declaration order, so All gives 5 and Samsung, the last constant, gives 8.
	 */
	public int getIndex()
	{
		for(int i=0; i<E_StoreType.values().length; i++)
		{
			if(this.equals(E_StoreType.values()[i]))
				return i;
		}
		return -1;
	}
}
