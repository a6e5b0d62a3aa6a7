/*
 * Yes/no purchase flag parsed from the exact letters Y or N, with Y as the one-argument fallback.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_Purchase_YN
{
	Y,
	N;

	public static E_Purchase_YN getValue(String InValueStr)
	{
		return getValue(InValueStr, Y);
	}

	public static E_Purchase_YN getValue(String InValueStr, E_Purchase_YN InDefaultValue)
	{
		try
		{
			return E_Purchase_YN.valueOf(InValueStr);
		}
		catch(Throwable t)
		{
		}
		return InDefaultValue;
	}
	
	/**
	 * Declaration order makes Y index 0 and N index 1.
	 */
	public int getIndex()
	{
		for(int i=0; i<E_Purchase_YN.values().length; i++)
		{
			if(this.equals(E_Purchase_YN.values()[i]))
				return i;
		}
		return -1;
	}
}
