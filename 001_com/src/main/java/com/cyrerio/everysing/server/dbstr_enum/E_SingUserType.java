/*
 * Singer kinds parsed from text by exact name, falling back to User when nothing matches.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_SingUserType
{
	User,
	Star,
	SingWithStar,
	FantasticDuo,
	SingWithFantasticDuo,
	Promotion,
	SingWithPromotion;
	
	public static E_SingUserType getValue(String InValueStr)
	{
		return getValue(InValueStr, User);
	}

	public static E_SingUserType getValue(String InValueStr, E_SingUserType InDefaultValue)
	{
		try
		{
			return E_SingUserType.valueOf(InValueStr);
		}
		catch(Throwable t)
		{
		}
		return InDefaultValue;
	}
	
	/**
	 * The index follows declaration order, for example Star 1 and SingWithPromotion 6.
	 */
	public int getIndex()
	{
		for(int i=0; i<E_SingUserType.values().length; i++)
		{
			if(this.equals(E_SingUserType.values()[i]))
				return i;
		}
		return -1;
	}
}
