/*
 * Resolves main banner type names to eight constants, falling back to Promotion when the name is
 * null or unmatched; getIndex gives positions zero through seven.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_MainBannerType
{
	Promotion,
	Event,
	VIP,
	External,
	Sing,
	FantasticDuo,
	Ugclist,
	Highlightlist,
	;
	
	public static E_MainBannerType getValue(String name){return getValue(name, Promotion);}
	public int getIndex()
	{
		for(int i=0; i<E_MainBannerType.values().length; i++)
		{ if(equals(E_MainBannerType.values()[i])){return i;} }
		return -1;
	}
	public static E_MainBannerType getValue(String name, E_MainBannerType defaultValue)
	{
		// "Highlightlist" parses to index 7, while "HighlightList" with a capital L returns
		// defaultValue.
		E_MainBannerType dest = defaultValue;
		try{dest = valueOf(name);}catch(Throwable e){}
		return dest;
	}
}
