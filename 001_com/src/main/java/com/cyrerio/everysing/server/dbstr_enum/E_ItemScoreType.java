/*
 * Parses score type names into Artist or Character, falling back to Artist for null or unknown
 * names, and returns index 0 or 1.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_ItemScoreType
{
	Artist,
	Character,
	;
	
	public static E_ItemScoreType getValue(String name){return getValue(name, Artist);}
	public int getIndex()
	{
		for(int i=0; i<E_ItemScoreType.values().length; i++)
		{ if(equals(E_ItemScoreType.values()[i])){return i;} }
		return -1;
	}
	/**
	 * Case matters: "character" does not match and returns defaultValue.
	 */
	public static E_ItemScoreType getValue(String name, E_ItemScoreType defaultValue)
	{
		E_ItemScoreType dest = defaultValue;
		try{dest = valueOf(name);}catch(Throwable e){}
		return dest;
	}
}
