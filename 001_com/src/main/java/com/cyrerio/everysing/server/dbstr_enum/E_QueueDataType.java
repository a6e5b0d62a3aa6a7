/*
 * Two queued data kinds parsed from text, with UserPosting returned for null or unmatched input.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_QueueDataType
{
	UserPosting,
	UserAudition;

	public static E_QueueDataType getValue(String InValueStr)
	{
		return getValue(InValueStr, UserPosting);
	}

	public static E_QueueDataType getValue(String InValueStr, E_QueueDataType InDefaultValue)
	{
		try
		{
			return E_QueueDataType.valueOf(InValueStr);
		}
		catch(Throwable t)
		{
		}
		return InDefaultValue;
	}
	
	/**
	 * UserPosting gives 0 and UserAudition gives 1.
	 */
	public int getIndex()
	{
		for(int i=0; i<E_QueueDataType.values().length; i++)
		{
			if(this.equals(E_QueueDataType.values()[i]))
				return i;
		}
		return -1;
	}
}
