/*
 * Parses period type names into Time or Unlimited, returning Time when parsing fails, and numbers
 * them 0 and 1.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_ItemPeriodType
{
	Time,
	Unlimited,
	;
	
	public static E_ItemPeriodType getValue(String name){return getValue(name, Time);}
	public int getIndex()
	{
		for(int i=0; i<E_ItemPeriodType.values().length; i++)
		{ if(equals(E_ItemPeriodType.values()[i])){return i;} }
		return -1;
	}
	/**
	 * Only exact, case-sensitive names match, so "unlimited" yields defaultValue.
	 */
	public static E_ItemPeriodType getValue(String name, E_ItemPeriodType defaultValue)
	{
		E_ItemPeriodType dest = defaultValue;
		try{dest = valueOf(name);}catch(Throwable e){}
		return dest;
	}
}
