/*
 * Maps price type names to All, Coin or Point, defaulting to All when the name is null or
 * unmatched; getIndex gives declaration order.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_ItemPriceType
{
	All,
	Coin,
	Point,
	;
	
	public static E_ItemPriceType getValue(String name){return getValue(name, All);}
	/**
	 * Point is declared third and returns 2.
	 */
	public int getIndex()
	{
		for(int i=0; i<E_ItemPriceType.values().length; i++)
		{ if(equals(E_ItemPriceType.values()[i])){return i;} }
		return -1;
	}
	public static E_ItemPriceType getValue(String name, E_ItemPriceType defaultValue)
	{
		E_ItemPriceType dest = defaultValue;
		try{dest = valueOf(name);}catch(Throwable e){}
		return dest;
	}
}
