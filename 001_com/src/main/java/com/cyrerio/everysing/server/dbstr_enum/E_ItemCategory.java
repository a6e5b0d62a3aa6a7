/*
 * Maps item category names to constants, with Score as the fallback for null or unmatched input;
 * getIndex reports declaration position.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_ItemCategory
{
	Score,
	VIPTicket,
	RandomBox,
	SingTicket,
	;
	
	public static E_ItemCategory getValue(String name){return getValue(name, Score);}
	public int getIndex()
	{
		// SingTicket is declared last, so it returns 3.
		for(int i=0; i<E_ItemCategory.values().length; i++)
		{ if(equals(E_ItemCategory.values()[i])){return i;} }
		return -1;
	}
	public static E_ItemCategory getValue(String name, E_ItemCategory defaultValue)
	{
		E_ItemCategory dest = defaultValue;
		try{dest = valueOf(name);}catch(Throwable e){}
		return dest;
	}
}
