/*
 * Parses a page name into a page-type constant, returning a default on any mismatch, and gives
 * each constant its position in declaration order.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_PageType
{
	Main,
	NewestSongs,
	Artist,
	Theme,
	Event,
	Channel,
	Posting,
	Notice,
	PostingComment,
	DuetSong,
	FDPosting,
	PostingSecret,
	DuetJoinList,
	Club,
	ClubJoin,
	Notification,
	Promotion,
	SingTop100,
	My,
	Town,
	Audition,
	Song,
	Encoding,
	Badge_Posting,
	Badge_User,
	Fuji,
	Sing,
	Ugclist,
	Highlightlist,
	Luckydraw,
	Feed,
	More,
	Contest,
	ContestDetail,
	ContestFinishedDetail,
	TambourineChargingList,
	TambourineUsingList,
	External,
	Internal,
	SingWithStars,
	Store,
	VIPMembership;

	public static E_PageType getValue(String InValueStr)
	{
		return getValue(InValueStr, Main);
	}
	
	/**
	 * valueOf needs the exact, case-sensitive name; null input throws, and catching Throwable
	 * turns that into InDefaultValue as well.
	 */
	public static E_PageType getValue(String InValueStr, E_PageType InDefaultValue)
	{
		try
		{
			return E_PageType.valueOf(InValueStr);
		}
		catch(Throwable t)
		{
		}
		return InDefaultValue;
	}
	
	/**
	 * Walks values() in order, so Main gives 0 and NewestSongs gives 1; inserting or reordering
	 * constants shifts every later index.
	 */
	public int getIndex()
	{
		for(int i=0; i<E_PageType.values().length; i++)
		{
			if(this.equals(E_PageType.values()[i]))
				return i;
		}
		return -1;
	}
}
