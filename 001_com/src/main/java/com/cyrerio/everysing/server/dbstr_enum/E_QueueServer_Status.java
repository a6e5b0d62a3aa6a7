/*
 * Queue server states parsed from text; each failed conversion is passed to JMLog.ex and then
 * replaced by the default.
 */
package com.cyrerio.everysing.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_QueueServer_Status
{
	ALive,
	Busy,
	Killed;

	public static E_QueueServer_Status getValue(String InValueStr)
	{
		return getValue(InValueStr, ALive);
	}

	/**
	 * Names match case-sensitively, so "Alive" fails to parse and reaches ALive only by way of the
	 * default, after the log call.
	 */
	public static E_QueueServer_Status getValue(String InValueStr, E_QueueServer_Status InDefaultValue)
	{
		try
		{
			return E_QueueServer_Status.valueOf(InValueStr);
		}
		catch(Throwable t)
		{
			JMLog.ex(t);
		}
		return InDefaultValue;
	}
	
	public int getIndex()
	{
		for(int i=0; i<E_QueueServer_Status.values().length; i++)
		{
			if(this.equals(E_QueueServer_Status.values()[i]))
				return i;
		}
		return -1;
	}
}
