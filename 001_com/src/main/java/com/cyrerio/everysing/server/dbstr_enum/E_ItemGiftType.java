/*
 * Parses gift type names into Normal or Promotion, returning Normal when valueOf fails, and
 * reports index 0 or 1.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_ItemGiftType
{
	Normal,
	Promotion,
	;
	
	public static E_ItemGiftType getValue(String name){return getValue(name, Normal);}
	public int getIndex()
	{
		for(int i=0; i<E_ItemGiftType.values().length; i++)
		{ if(equals(E_ItemGiftType.values()[i])){return i;} }
		return -1;
	}
	/**
	 * The try block swallows lookup exceptions, so on failure the caller gets defaultValue back.
	 */
	public static E_ItemGiftType getValue(String name, E_ItemGiftType defaultValue)
	{
		E_ItemGiftType dest = defaultValue;
		try{dest = valueOf(name);}catch(Throwable e){}
		return dest;
	}
}
