/*
 * Banner redirect targets parsed from text; anything other than exactly "PromotionPage" or
 * "EventPage" becomes the given default.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_PromotionBannerRedirectType
{
	PromotionPage,
	EventPage;

	/**
	 * The one-argument form falls back to PromotionPage, so lowercase "eventpage" yields
	 * PromotionPage, not EventPage.
	 */
	public static E_PromotionBannerRedirectType getValue(String InValueStr)
	{
		return getValue(InValueStr, PromotionPage);
	}

	public static E_PromotionBannerRedirectType getValue(String InValueStr, E_PromotionBannerRedirectType InDefaultValue)
	{
		try
		{
			return E_PromotionBannerRedirectType.valueOf(InValueStr);
		}
		catch(Throwable t)
		{
		}
		return InDefaultValue;
	}
	
	public int getIndex()
	{
		for(int i=0; i<E_PromotionBannerRedirectType.values().length; i++)
		{
			if(this.equals(E_PromotionBannerRedirectType.values()[i]))
				return i;
		}
		return -1;
	}
}
