/*
 * Maps Y or N strings to constants; anything else, including lowercase letters or null, becomes Y
 * via the one-argument getValue.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_Favorite_YN
{
	Y,
	N,
	;
	
	public static E_Favorite_YN getValue(String name){return getValue(name, Y);}
	/**
	 * Y has index 0 and N index 1, following declaration order.
	 */
	public int getIndex()
	{
		for(int i=0; i<E_Favorite_YN.values().length; i++)
		{ if(equals(E_Favorite_YN.values()[i])){return i;} }
		return -1;
	}
	public static E_Favorite_YN getValue(String name, E_Favorite_YN defaultValue)
	{
		E_Favorite_YN dest = defaultValue;
		try{dest = valueOf(name);}catch(Throwable e){}
		return dest;
	}
}
