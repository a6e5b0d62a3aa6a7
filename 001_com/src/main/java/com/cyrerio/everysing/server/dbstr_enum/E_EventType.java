/*
 * Parses event type names, using NoButton as the fallback for null or unknown input, and gives
 * each constant's zero-based declaration index.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_EventType
{
	NoButton,
	Button1,
	Button2,
	;
	
	public static E_EventType getValue(String name){return getValue(name, NoButton);}
	public int getIndex()
	{
		for(int i=0; i<E_EventType.values().length; i++)
		{ if(equals(E_EventType.values()[i])){return i;} }
		return -1;
	}
	/**
	 * Exceptions from valueOf are swallowed, so a failed lookup returns defaultValue unchanged.
	 */
	public static E_EventType getValue(String name, E_EventType defaultValue)
	{
		E_EventType dest = defaultValue;
		try{dest = valueOf(name);}catch(Throwable e){}
		return dest;
	}
}
