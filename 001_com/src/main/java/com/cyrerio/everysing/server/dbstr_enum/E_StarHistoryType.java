/*
 * Star history kinds; a failed parse is handed to JMLog.ex before the default, Use unless another
 * is given, is returned.
 */
package com.cyrerio.everysing.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_StarHistoryType
{
	Use,
	Charge;
	
	public static E_StarHistoryType getValue(String InValueStr)
	{
		return getValue(InValueStr, Use);
	}

	/**
	 * Example: "Charge" gives Charge, while "charge" is logged and returns InDefaultValue.
	 */
	public static E_StarHistoryType getValue(String InValueStr, E_StarHistoryType InDefaultValue)
	{
		try
		{
			return E_StarHistoryType.valueOf(InValueStr);
		}
		catch(Throwable t)
		{
			JMLog.ex(t);
		}
		return InDefaultValue;
	}
	
	public int getIndex()
	{
		for(int i=0; i<E_StarHistoryType.values().length; i++)
		{
			if(this.equals(E_StarHistoryType.values()[i]))
				return i;
		}
		return -1;
	}
}
