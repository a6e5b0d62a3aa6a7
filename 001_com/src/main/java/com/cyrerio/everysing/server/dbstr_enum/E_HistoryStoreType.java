/*
 * Parses stored history store names, defaulting to Apple for null or unknown names, and numbers
 * the constants Apple 0, Google 1 and Samsung 2.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_HistoryStoreType
{
	Apple,
	Google,
	Samsung,
	;
	
	public static E_HistoryStoreType getValue(String name){return getValue(name, Apple);}
	public int getIndex()
	{
		for(int i=0; i<E_HistoryStoreType.values().length; i++)
		{ if(equals(E_HistoryStoreType.values()[i])){return i;} }
		return -1;
	}
	/**
	 * Exceptions from valueOf are discarded silently and the supplied default comes back.
	 */
	public static E_HistoryStoreType getValue(String name, E_HistoryStoreType defaultValue)
	{
		E_HistoryStoreType dest = defaultValue;
		try{dest = valueOf(name);}catch(Throwable e){}
		return dest;
	}
}
