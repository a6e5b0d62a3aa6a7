/*
 * Turns a stored name into one of two fame types, BestSolo when parsing fails, and reports its
 * declaration index, 0 or 1.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_FameType
{
	BestSolo,
	BestDuet,
	;
	
	public static E_FameType getValue(String name){return getValue(name, BestSolo);}
	public int getIndex()
	{
		for(int i=0; i<E_FameType.values().length; i++)
		{ if(equals(E_FameType.values()[i])){return i;} }
		return -1;
	}
	/**
	 * Any Throwable from valueOf is caught, so a bad name never propagates an exception to the
	 * caller.
	 */
	public static E_FameType getValue(String name, E_FameType defaultValue)
	{
		E_FameType dest = defaultValue;
		try{dest = valueOf(name);}catch(Throwable e){}
		return dest;
	}
}
