/*
 * Converts store names to constants, with Google as the fallback when valueOf rejects the name,
 * and numbers the constants by declaration order from zero.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_ExternalStoreType
{
	Google,
	Apple,
	Web,
	;
	
	public static E_ExternalStoreType getValue(String name){return getValue(name, Google);}
	public int getIndex()
	{
		// Web sits third, so its index is 2; inserting a constant before it would shift that
		// value.
		for(int i=0; i<E_ExternalStoreType.values().length; i++)
		{ if(equals(E_ExternalStoreType.values()[i])){return i;} }
		return -1;
	}
	public static E_ExternalStoreType getValue(String name, E_ExternalStoreType defaultValue)
	{
		E_ExternalStoreType dest = defaultValue;
		try{dest = valueOf(name);}catch(Throwable e){}
		return dest;
	}
}
