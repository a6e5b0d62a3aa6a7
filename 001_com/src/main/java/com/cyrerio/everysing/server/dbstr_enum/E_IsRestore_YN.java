/*
 * Converts Y or N strings into constants, with Y as the fallback for null or unmatched names, and
 * gives Y index 0 and N index 1.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_IsRestore_YN
{
	Y,
	N,
	;
	
	public static E_IsRestore_YN getValue(String name){return getValue(name, Y);}
	public int getIndex()
	{
		for(int i=0; i<E_IsRestore_YN.values().length; i++)
		{ if(equals(E_IsRestore_YN.values()[i])){return i;} }
		return -1;
	}
	/**
	 * A lowercase "n" fails the exact match and returns defaultValue.
	 */
	public static E_IsRestore_YN getValue(String name, E_IsRestore_YN defaultValue)
	{
		E_IsRestore_YN dest = defaultValue;
		try{dest = valueOf(name);}catch(Throwable e){}
		return dest;
	}
}
