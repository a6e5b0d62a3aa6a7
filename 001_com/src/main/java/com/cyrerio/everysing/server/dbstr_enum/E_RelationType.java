/*
 * Follow-or-block relation parsed from text; a failed parse gives Follow unless the caller passes
 * another default.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_RelationType
{
	Follow,
	Block;
	
	public static E_RelationType getValue(String InValueStr)
	{
		return getValue(InValueStr, Follow);
	}

	public static E_RelationType getValue(String InValueStr, E_RelationType InDefaultValue)
	{
		try
		{
			return E_RelationType.valueOf(InValueStr);
		}
		catch(Throwable t)
		{
		}
		return InDefaultValue;
	}
	
	/**
	 * Follow gives 0 and Block gives 1.
	 */
	public int getIndex()
	{
		for(int i=0; i<E_RelationType.values().length; i++)
		{
			if(this.equals(E_RelationType.values()[i]))
				return i;
		}
		return -1;
	}
}
