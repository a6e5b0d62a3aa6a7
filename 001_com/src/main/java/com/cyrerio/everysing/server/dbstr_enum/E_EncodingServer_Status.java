/*
 * Turns a stored name into an encoding server status; any name valueOf rejects, including null,
 * yields ALive through the one-argument getValue.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_EncodingServer_Status
{
	ALive,
	Busy,
	Killed,
	;
	
	public static E_EncodingServer_Status getValue(String name){return getValue(name, ALive);}
	/**
	 * Scans values() for this constant, so ALive is 0, Busy 1 and Killed 2; reordering the
	 * constants changes these numbers.
	 */
	public int getIndex()
	{
		for(int i=0; i<E_EncodingServer_Status.values().length; i++)
		{ if(equals(E_EncodingServer_Status.values()[i])){return i;} }
		return -1;
	}
	public static E_EncodingServer_Status getValue(String name, E_EncodingServer_Status defaultValue)
	{
		E_EncodingServer_Status dest = defaultValue;
		try{dest = valueOf(name);}catch(Throwable e){}
		return dest;
	}
}
