/*
 * Upload privacy settings parsed from text, with Public as the default for null or unknown names.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_SongUpload_PrivacySetting
{
	Public,
	Club,
	Private;
	
	public static E_SongUpload_PrivacySetting getValue(String InValueStr)
	{
		return getValue(InValueStr, Public);
	}

	public static E_SongUpload_PrivacySetting getValue(String InValueStr, E_SongUpload_PrivacySetting InDefaultValue)
	{
		try
		{
			return E_SongUpload_PrivacySetting.valueOf(InValueStr);
		}
		catch(Throwable t)
		{
		}
		return InDefaultValue;
	}
	
	/**
	 * The index is the declaration position: Public 0, Club 1, Private 2.
	 */
	public int getIndex()
	{
		for(int i=0; i<E_SongUpload_PrivacySetting.values().length; i++)
		{
			if(this.equals(E_SongUpload_PrivacySetting.values()[i]))
				return i;
		}
		return -1;
	}
}
