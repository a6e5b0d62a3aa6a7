/*
 * Parses log type names into constants, returning ChannelVisitor when parsing fails, with indexes
 * ChannelVisitor 0, SearchWord 1 and UserActive 2.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_LogType
{
	ChannelVisitor,
	SearchWord,
	UserActive,
	;
	
	public static E_LogType getValue(String name){return getValue(name, ChannelVisitor);}
	public int getIndex()
	{
		for(int i=0; i<E_LogType.values().length; i++)
		{ if(equals(E_LogType.values()[i])){return i;} }
		return -1;
	}
	/**
	 * Exceptions from valueOf are caught, so bad input never escapes as an exception.
	 */
	public static E_LogType getValue(String name, E_LogType defaultValue)
	{
		E_LogType dest = defaultValue;
		try{dest = valueOf(name);}catch(Throwable e){}
		return dest;
	}
}
