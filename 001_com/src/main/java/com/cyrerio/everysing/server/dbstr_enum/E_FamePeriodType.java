/*
 * Parses fame period names into constants, defaulting to Year for null or unmatched input;
 * getIndex returns each constant's position in the list.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_FamePeriodType
{
	Year,
	Half_First,
	Half_Second,
	Promotion,
	;
	
	public static E_FamePeriodType getValue(String name){return getValue(name, Year);}
	public int getIndex()
	{
		for(int i=0; i<E_FamePeriodType.values().length; i++)
		{ if(equals(E_FamePeriodType.values()[i])){return i;} }
		return -1;
	}
	/**
	 * "Half_Second" parses to Half_Second with index 2, while "Half Second" falls back to the
	 * default.
	 */
	public static E_FamePeriodType getValue(String name, E_FamePeriodType defaultValue)
	{
		E_FamePeriodType dest = defaultValue;
		try{dest = valueOf(name);}catch(Throwable e){}
		return dest;
	}
}
