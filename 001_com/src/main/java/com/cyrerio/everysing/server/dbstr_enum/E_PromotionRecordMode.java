/*
 * Recording modes for promotions; text is parsed by exact constant name, and unknown values become
 * Audio unless another default is passed.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_PromotionRecordMode 
{
	Audio,
	Video, 
	All;
	
	public static E_PromotionRecordMode getValue(String InValueStr)
	{
		return getValue(InValueStr, Audio);
	}

	public static E_PromotionRecordMode getValue(String InValueStr, E_PromotionRecordMode InDefaultValue)
	{
		try
		{
			return E_PromotionRecordMode.valueOf(InValueStr);
		}
		catch(Throwable t)
		{
		}
		return InDefaultValue;
	}
	
	/**
	 * Audio gives 0, Video 1 and All 2.
	 */
	public int getIndex()
	{
		for(int i=0; i<E_PromotionRecordMode.values().length; i++)
		{
			if(this.equals(E_PromotionRecordMode.values()[i]))
				return i;
		}
		return -1;
	}
}
