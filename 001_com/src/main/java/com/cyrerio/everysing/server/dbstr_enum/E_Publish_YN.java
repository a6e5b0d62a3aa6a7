/*
 * Yes/no publish flag parsed from "Y" or "N"; other text, including lowercase letters, resolves to
 * Y in the one-argument form.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_Publish_YN
{
	Y,
	N;

	public static E_Publish_YN getValue(String InValueStr)
	{
		return getValue(InValueStr, Y);
	}

	public static E_Publish_YN getValue(String InValueStr, E_Publish_YN InDefaultValue)
	{
		try
		{
			return E_Publish_YN.valueOf(InValueStr);
		}
		catch(Throwable t)
		{
		}
		return InDefaultValue;
	}
	
	/**
	 * Y gives 0 and N gives 1.
	 */
	public int getIndex()
	{
		for(int i=0; i<E_Publish_YN.values().length; i++)
		{
			if(this.equals(E_Publish_YN.values()[i]))
				return i;
		}
		return -1;
	}
}
