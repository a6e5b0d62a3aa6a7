/*
 * Converts item kind names to Tambourine or External, with Tambourine as the fallback, and gives
 * each constant's declaration index.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_ItemKind
{
	Tambourine,
	External,
	;
	
	public static E_ItemKind getValue(String name){return getValue(name, Tambourine);}
	public int getIndex()
	{
		for(int i=0; i<E_ItemKind.values().length; i++)
		{ if(equals(E_ItemKind.values()[i])){return i;} }
		return -1;
	}
	/**
	 * A null name makes valueOf throw; that is caught, so defaultValue is returned.
	 */
	public static E_ItemKind getValue(String name, E_ItemKind defaultValue)
	{
		E_ItemKind dest = defaultValue;
		try{dest = valueOf(name);}catch(Throwable e){}
		return dest;
	}
}
