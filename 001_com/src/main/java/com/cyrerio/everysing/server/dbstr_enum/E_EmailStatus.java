/*
 * Maps stored names to email status constants; getValue falls back to Available when the name is
 * null or matches no constant exactly.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_EmailStatus
{
	Available,
	Unavailable,
	;
	
	public static E_EmailStatus getValue(String name){return getValue(name, Available);}
	/**
	 * Returns the declaration position, so Unavailable gives 1.
	 */
	public int getIndex()
	{
		for(int i=0; i<E_EmailStatus.values().length; i++)
		{ if(equals(E_EmailStatus.values()[i])){return i;} }
		return -1;
	}
	public static E_EmailStatus getValue(String name, E_EmailStatus defaultValue)
	{
		E_EmailStatus dest = defaultValue;
		try{dest = valueOf(name);}catch(Throwable e){}
		return dest;
	}
}
