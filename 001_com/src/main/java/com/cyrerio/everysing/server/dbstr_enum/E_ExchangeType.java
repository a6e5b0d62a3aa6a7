/*
 * Resolves exchange type names to constants; unmatched or null names fall back to Expiration, and
 * getIndex yields positions counted from zero.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_ExchangeType
{
	Expiration,
	Complete,
	Available,
	Request,
	;
	
	/**
	 * For example "Request" returns Request, whose getIndex is 3, while "request" returns
	 * Expiration.
	 */
	public static E_ExchangeType getValue(String name){return getValue(name, Expiration);}
	public int getIndex()
	{
		for(int i=0; i<E_ExchangeType.values().length; i++)
		{ if(equals(E_ExchangeType.values()[i])){return i;} }
		return -1;
	}
	public static E_ExchangeType getValue(String name, E_ExchangeType defaultValue)
	{
		E_ExchangeType dest = defaultValue;
		try{dest = valueOf(name);}catch(Throwable e){}
		return dest;
	}
}
