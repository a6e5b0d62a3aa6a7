/*
 * Privacy levels for promotion postings, including an All value, parsed from their names with
 * Public as the default.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_PromotionPostingPrivacy {
	Public,
	Unlisted,
	Private,
	All;
	
	public static E_PromotionPostingPrivacy getValue(String InValueStr)
	{
		return getValue(InValueStr, Public);
	}

	public static E_PromotionPostingPrivacy getValue(String InValueStr, E_PromotionPostingPrivacy InDefaultValue)
	{
		try
		{
			return E_PromotionPostingPrivacy.valueOf(InValueStr);
		}
		catch(Throwable t)
		{
		}
		return InDefaultValue;
	}
	
	/**
	 * The index follows declaration order: Public 0, Unlisted 1, Private 2, All 3.
	 */
	public int getIndex()
	{
		for(int i=0; i<E_PromotionPostingPrivacy.values().length; i++)
		{
			if(this.equals(E_PromotionPostingPrivacy.values()[i]))
				return i;
		}
		return -1;
	}
}
