/*
 * Two recommendation sources parsed from text, with CMS as the one-argument fallback.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_RecommendType
{
	CMS,
	VoiceType;

	public static E_RecommendType getValue(String InValueStr)
	{
		return getValue(InValueStr, CMS);
	}

	public static E_RecommendType getValue(String InValueStr, E_RecommendType InDefaultValue)
	{
		try
		{
			return E_RecommendType.valueOf(InValueStr);
		}
		catch(Throwable t)
		{
		}
		return InDefaultValue;
	}
	
	/**
	 * CMS gives 0 and VoiceType gives 1.
	 */
	public int getIndex()
	{
		for(int i=0; i<E_RecommendType.values().length; i++)
		{
			if(this.equals(E_RecommendType.values()[i]))
				return i;
		}
		return -1;
	}
}
