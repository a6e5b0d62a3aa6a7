/*
 * Converts lucky draw selection names to Random or Select, falling back to Random for null or
 * unmatched names, and reports index 0 or 1.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_LuckydrawSelectType
{
	Random,
	Select,
	;
	
	public static E_LuckydrawSelectType getValue(String name){return getValue(name, Random);}
	public int getIndex()
	{
		for(int i=0; i<E_LuckydrawSelectType.values().length; i++)
		{ if(equals(E_LuckydrawSelectType.values()[i])){return i;} }
		return -1;
	}
	/**
	 * Matching is exact and case-sensitive, so "select" misses and returns defaultValue.
	 */
	public static E_LuckydrawSelectType getValue(String name, E_LuckydrawSelectType defaultValue)
	{
		E_LuckydrawSelectType dest = defaultValue;
		try{dest = valueOf(name);}catch(Throwable e){}
		return dest;
	}
}
