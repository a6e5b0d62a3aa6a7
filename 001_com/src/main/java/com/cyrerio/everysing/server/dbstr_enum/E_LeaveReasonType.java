/*
 * Resolves leave reason names to constants, using NoReason when the name is null or unmatched, and
 * numbers the eight constants from 0 to 7.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_LeaveReasonType
{
	NoReason,
	Etc,
	UnableToUse,
	ServiceUnsatisfied,
	NotEnoughSongs,
	ToSignUpAgain,
	NotEnoughDeviceSpace,
	CommunityNotGood,
	;
	
	public static E_LeaveReasonType getValue(String name){return getValue(name, NoReason);}
	public int getIndex()
	{
		for(int i=0; i<E_LeaveReasonType.values().length; i++)
		{ if(equals(E_LeaveReasonType.values()[i])){return i;} }
		return -1;
	}
	/**
	 * "CommunityNotGood" parses to index 7; any name outside the list falls back to defaultValue.
	 */
	public static E_LeaveReasonType getValue(String name, E_LeaveReasonType defaultValue)
	{
		E_LeaveReasonType dest = defaultValue;
		try{dest = valueOf(name);}catch(Throwable e){}
		return dest;
	}
}
