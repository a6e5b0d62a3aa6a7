/*
 * Resolves stored grant names to constants, falling back to AllGrant when the name is null or
 * unmatched; getIndex gives positions zero through eleven.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_Grant
{
	AllGrant,
	iTunesRead,
	Audition,
	Country,
	SBSDuet,
	Japan,
	Mcdonalds,
	NCSoft,
	Promotion,
	UserUpload,
	CS,
	NoAccess,
	;
	
	public static E_Grant getValue(String name){return getValue(name, AllGrant);}
	public int getIndex()
	{
		for(int i=0; i<E_Grant.values().length; i++)
		{ if(equals(E_Grant.values()[i])){return i;} }
		return -1;
	}
	/**
	 * Matching is exact, so "NoAccess" gives NoAccess at index 11, but "noaccess" gives
	 * defaultValue.
	 */
	public static E_Grant getValue(String name, E_Grant defaultValue)
	{
		E_Grant dest = defaultValue;
		try{dest = valueOf(name);}catch(Throwable e){}
		return dest;
	}
}
