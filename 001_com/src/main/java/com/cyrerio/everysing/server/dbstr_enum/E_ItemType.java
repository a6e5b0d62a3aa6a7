/*
 * Turns stored item type names into Inapp or Sub, returning Inapp when parsing fails, with indexes
 * 0 and 1.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_ItemType
{
	Inapp,
	Sub,
	;
	
	public static E_ItemType getValue(String name){return getValue(name, Inapp);}
	public int getIndex()
	{
		for(int i=0; i<E_ItemType.values().length; i++)
		{ if(equals(E_ItemType.values()[i])){return i;} }
		return -1;
	}
	/**
	 * Lookup errors are caught and discarded here, leaving defaultValue as the result.
	 */
	public static E_ItemType getValue(String name, E_ItemType defaultValue)
	{
		E_ItemType dest = defaultValue;
		try{dest = valueOf(name);}catch(Throwable e){}
		return dest;
	}
}
