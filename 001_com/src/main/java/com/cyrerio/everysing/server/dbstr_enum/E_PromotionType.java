/*
 * Single promotion kind with a parser that hands each failed conversion to JMLog.ex before
 * returning the default.
 */
package com.cyrerio.everysing.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_PromotionType
{
	McDonalds;

	public static E_PromotionType getValue(String InValueStr)
	{
		return getValue(InValueStr, McDonalds);
	}
	
	/**
	 * Only the exact name of the one constant parses; any other text, including null, goes to
	 * JMLog.ex and then returns InDefaultValue.
	 */
	public static E_PromotionType getValue(String InValueStr, E_PromotionType InDefaultValue)
	{
		try
		{
			return E_PromotionType.valueOf(InValueStr);
		}
		catch(Throwable t)
		{
			JMLog.ex(t);
		}
		return InDefaultValue;
	}
	
	public int getIndex()
	{
		for(int i=0; i<E_PromotionType.values().length; i++)
		{
			if(this.equals(E_PromotionType.values()[i]))
				return i;
		}
		return -1;
	}
}
