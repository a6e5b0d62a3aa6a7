/*
 * Promotion redirect targets read from text, with WebPage used whenever the text is null or isn't
 * an exact constant name.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_PromotionRedirectType
{
	WebPage,
	EventPage;
	
	public static E_PromotionRedirectType getValue(String InValueStr)
	{
		return getValue(InValueStr, WebPage);
	}

	public static E_PromotionRedirectType getValue(String InValueStr, E_PromotionRedirectType InDefaultValue)
	{
		try
		{
			return E_PromotionRedirectType.valueOf(InValueStr);
		}
		catch(Throwable t)
		{
		}
		return InDefaultValue;
	}
	
	/**
	 * Returns 0 for WebPage and 1 for EventPage.
	 */
	public int getIndex()
	{
		for(int i=0; i<E_PromotionRedirectType.values().length; i++)
		{
			if(this.equals(E_PromotionRedirectType.values()[i]))
				return i;
		}
		return -1;
	}
}
