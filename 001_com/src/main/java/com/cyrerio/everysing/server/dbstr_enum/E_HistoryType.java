/*
 * Converts history type names to Use or Charge with Use as the fallback, passing each failed
 * parse's exception to JMLog.ex before returning the default.
 */
package com.cyrerio.everysing.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_HistoryType
{
	Use,
	Charge,
	;
	
	public static E_HistoryType getValue(String name){return getValue(name, Use);}
	public int getIndex()
	{
		for(int i=0; i<E_HistoryType.values().length; i++)
		{ if(equals(E_HistoryType.values()[i])){return i;} }
		return -1;
	}
	public static E_HistoryType getValue(String name, E_HistoryType defaultValue)
	{
		E_HistoryType dest = defaultValue;
		// A null name also makes valueOf throw, so it reaches this handler and produces a JMLog.ex
		// call too.
		try{dest = valueOf(name);}catch(Throwable e){JMLog.ex(e);}
		return dest;
	}
}
