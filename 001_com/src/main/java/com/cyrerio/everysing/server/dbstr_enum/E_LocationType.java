/*
 * Holds a single location type, so the one-argument getValue always returns AuditionMode and
 * getIndex always returns 0.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_LocationType
{
	AuditionMode,
	;
	
	public static E_LocationType getValue(String name){return getValue(name, AuditionMode);}
	public int getIndex()
	{
		for(int i=0; i<E_LocationType.values().length; i++)
		{ if(equals(E_LocationType.values()[i])){return i;} }
		return -1;
	}
	/**
	 * With a null defaultValue, a failed parse returns null.
	 */
	public static E_LocationType getValue(String name, E_LocationType defaultValue)
	{
		E_LocationType dest = defaultValue;
		try{dest = valueOf(name);}catch(Throwable e){}
		return dest;
	}
}
