/*
 * Report states parsed from full names like "S01_Reported", with S00_Normal as the default.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_ReportStatus
{
	S00_Normal,
	S01_Reported,
	S02_Completed;

	public static E_ReportStatus getValue(String InValueStr)
	{
		return getValue(InValueStr, S00_Normal);
	}

	public static E_ReportStatus getValue(String InValueStr, E_ReportStatus InDefaultValue)
	{
		try
		{
			return E_ReportStatus.valueOf(InValueStr);
		}
		catch(Throwable t)
		{
		}
		return InDefaultValue;
	}
	
	/**
	 * Because the constants are declared in prefix order, the index matches the prefix: S00 gives
	 * 0, S01 1 and S02 2.
	 */
	public int getIndex()
	{
		for(int i=0; i<E_ReportStatus.values().length; i++)
		{
			if(this.equals(E_ReportStatus.values()[i]))
				return i;
		}
		return -1;
	}
}
