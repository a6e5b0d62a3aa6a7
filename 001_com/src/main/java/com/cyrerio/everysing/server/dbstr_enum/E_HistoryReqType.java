/*
 * Converts history request names to Send or Receive, returning Send when parsing fails, and
 * reports each constant's zero-based position.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_HistoryReqType
{
	Send,
	Receive,
	;
	
	public static E_HistoryReqType getValue(String name){return getValue(name, Send);}
	public int getIndex()
	{
		for(int i=0; i<E_HistoryReqType.values().length; i++)
		{ if(equals(E_HistoryReqType.values()[i])){return i;} }
		return -1;
	}
	/**
	 * The caller's defaultValue replaces Send as the fallback; a failed parse simply returns it.
	 */
	public static E_HistoryReqType getValue(String name, E_HistoryReqType defaultValue)
	{
		E_HistoryReqType dest = defaultValue;
		try{dest = valueOf(name);}catch(Throwable e){}
		return dest;
	}
}
