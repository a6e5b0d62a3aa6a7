/*
 * Parses stored key names into Original, Original_Easy or Original_Easy_OtherGender, defaulting to
 * Original when valueOf rejects the name, and reports zero-based positions.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_KeyInfo_Midi
{
	Original,
	Original_Easy,
	Original_Easy_OtherGender,
	;
	
	public static E_KeyInfo_Midi getValue(String name){return getValue(name, Original);}
	public int getIndex()
	{
		for(int i=0; i<E_KeyInfo_Midi.values().length; i++)
		{ if(equals(E_KeyInfo_Midi.values()[i])){return i;} }
		return -1;
	}
	/**
	 * "Original_Easy" gives Original_Easy with index 1, while a misspelled name returns
	 * defaultValue.
	 */
	public static E_KeyInfo_Midi getValue(String name, E_KeyInfo_Midi defaultValue)
	{
		E_KeyInfo_Midi dest = defaultValue;
		try{dest = valueOf(name);}catch(Throwable e){}
		return dest;
	}
}
