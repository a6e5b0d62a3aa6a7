/*
 * Maps lucky draw status names to O1_Temp, O2_Ready or O3_Completed, defaulting to O1_Temp, and
 * gives their declaration indexes.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_LuckydrawStatus
{
	O1_Temp,
	O2_Ready,
	O3_Completed,
	;
	
	public static E_LuckydrawStatus getValue(String name){return getValue(name, O1_Temp);}
	/**
	 * O2_Ready returns 1, because the index follows declaration order, not the digits in the
	 * names.
	 */
	public int getIndex()
	{
		for(int i=0; i<E_LuckydrawStatus.values().length; i++)
		{ if(equals(E_LuckydrawStatus.values()[i])){return i;} }
		return -1;
	}
	public static E_LuckydrawStatus getValue(String name, E_LuckydrawStatus defaultValue)
	{
		E_LuckydrawStatus dest = defaultValue;
		try{dest = valueOf(name);}catch(Throwable e){}
		return dest;
	}
}
