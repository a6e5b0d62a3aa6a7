/*
 * Maps stored key names to three constants, falling back to Original for null or unmatched input;
 * getIndex returns declaration position.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_KeyInfo_MR
{
	Original,
	Original_Easy,
	Original_Easy_OtherGender,
	;
	
	public static E_KeyInfo_MR getValue(String name){return getValue(name, Original);}
	/**
	 * Original_Easy_OtherGender is declared last, so its index is 2.
	 */
	public int getIndex()
	{
		for(int i=0; i<E_KeyInfo_MR.values().length; i++)
		{ if(equals(E_KeyInfo_MR.values()[i])){return i;} }
		return -1;
	}
	public static E_KeyInfo_MR getValue(String name, E_KeyInfo_MR defaultValue)
	{
		E_KeyInfo_MR dest = defaultValue;
		try{dest = valueOf(name);}catch(Throwable e){}
		return dest;
	}
}
