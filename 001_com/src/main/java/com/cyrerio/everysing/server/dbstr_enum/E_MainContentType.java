/*
 * Turns stored text into a main-content-type constant by its exact name, returning a default when
 * the text doesn't match, and reports each constant's position in declaration order.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_MainContentType
{
	SingWithStar,
	Song,
	Promotion,
	Club,
	Magazine,
	Theme,
	Event,
	FantasticDuo,
	UserChannel,
	AuditionDetail,
	External,
	Fuji,
	My,
	ItemShop,
	UserPosting,
	Ugclist,
	Highlightlist,
	Feed,
	More,
	Contest,
	ContestDetail,
	ContestFinishedDetail,
	TambourineChargingList,
	TambourineUsingList;

	/**
	 * Example: "Song" gives Song, while "song" or null gives SingWithStar.
	 */
	public static E_MainContentType getValue(String InValueStr)
	{
		return getValue(InValueStr, SingWithStar);
	}
	
	public static E_MainContentType getValue(String InValueStr, E_MainContentType InDefaultValue)
	{
		try
		{
			return E_MainContentType.valueOf(InValueStr);
		}
		catch(Throwable t)
		{
		}
		return InDefaultValue;
	}
	
	public int getIndex()
	{
		for(int i=0; i<E_MainContentType.values().length; i++)
		{
			if(this.equals(E_MainContentType.values()[i]))
				return i;
		}
		return -1;
	}
}
