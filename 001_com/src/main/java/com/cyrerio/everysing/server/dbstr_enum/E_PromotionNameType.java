/*
 * Two name display kinds, Image and Text, with a string parser that falls back to a default
 * instead of throwing.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_PromotionNameType 
{
	Image,
	Text;
	
	public static E_PromotionNameType getValue(String InValueStr)
	{
		return getValue(InValueStr, Image);
	}

	public static E_PromotionNameType getValue(String InValueStr, E_PromotionNameType InDefaultValue)
	{
		try
		{
			return E_PromotionNameType.valueOf(InValueStr);
		}
		catch(Throwable t)
		{
		}
		return InDefaultValue;
	}
	
	/**
	 * Image gives 0 and Text gives 1, following declaration order.
	 */
	public int getIndex()
	{
		for(int i=0; i<E_PromotionNameType.values().length; i++)
		{
			if(this.equals(E_PromotionNameType.values()[i]))
				return i;
		}
		return -1;
	}
}
