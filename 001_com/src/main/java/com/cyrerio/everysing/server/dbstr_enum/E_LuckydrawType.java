/*
 * Parses lucky draw type names into Tambourine, Gifticon or Goods, returning Tambourine on
 * failure, and numbers them from zero.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_LuckydrawType
{
	Tambourine,
	Gifticon,
	Goods,
	;
	
	public static E_LuckydrawType getValue(String name){return getValue(name, Tambourine);}
	public int getIndex()
	{
		for(int i=0; i<E_LuckydrawType.values().length; i++)
		{ if(equals(E_LuckydrawType.values()[i])){return i;} }
		return -1;
	}
	/**
	 * A failed valueOf call leaves dest as defaultValue.
	 */
	public static E_LuckydrawType getValue(String name, E_LuckydrawType defaultValue)
	{
		E_LuckydrawType dest = defaultValue;
		try{dest = valueOf(name);}catch(Throwable e){}
		return dest;
	}
}
