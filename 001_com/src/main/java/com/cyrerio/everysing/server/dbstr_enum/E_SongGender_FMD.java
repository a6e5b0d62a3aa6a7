/*
 * Song gender values parsed from their full names; single letters like "F" don't match and yield
 * Female by default.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_SongGender_FMD
{
	Female,
	Male,
	Dual;
	
	public static E_SongGender_FMD getValue(String InValueStr)
	{
		return getValue(InValueStr, Female);
	}

	public static E_SongGender_FMD getValue(String InValueStr, E_SongGender_FMD InDefaultValue)
	{
		try
		{
			return E_SongGender_FMD.valueOf(InValueStr);
		}
		catch(Throwable t)
		{
		}
		return InDefaultValue;
	}
	
	/**
	 * Female gives 0, Male 1 and Dual 2.
	 */
	public int getIndex()
	{
		for(int i=0; i<E_SongGender_FMD.values().length; i++)
		{
			if(this.equals(E_SongGender_FMD.values()[i]))
				return i;
		}
		return -1;
	}
}
