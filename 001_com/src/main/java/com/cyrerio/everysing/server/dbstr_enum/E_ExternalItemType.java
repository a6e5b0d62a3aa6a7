/*
 * Maps stored names to external item types, defaulting to Item when the name cannot be parsed,
 * with getIndex giving declaration order.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_ExternalItemType
{
	Item,
	Spend,
	Period,
	;
	
	public static E_ExternalItemType getValue(String name){return getValue(name, Item);}
	public int getIndex()
	{
		for(int i=0; i<E_ExternalItemType.values().length; i++)
		{ if(equals(E_ExternalItemType.values()[i])){return i;} }
		return -1;
	}
	/**
	 * A null defaultValue is accepted and is returned as is when the lookup fails.
	 */
	public static E_ExternalItemType getValue(String name, E_ExternalItemType defaultValue)
	{
		E_ExternalItemType dest = defaultValue;
		try{dest = valueOf(name);}catch(Throwable e){}
		return dest;
	}
}
