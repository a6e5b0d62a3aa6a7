/*
 * Converts a stored string to an email type, returning EmailVerification for a null or unmatched
 * name, and reports each constant's position in declaration order.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_EmailType
{
	EmailVerification,
	ResetPassword,
	ActiveVerification,
	;
	
	public static E_EmailType getValue(String name){return getValue(name, EmailVerification);}
	public int getIndex()
	{
		for(int i=0; i<E_EmailType.values().length; i++)
		{ if(equals(E_EmailType.values()[i])){return i;} }
		return -1;
	}
	/**
	 * Matching is case-sensitive: "ResetPassword" yields ResetPassword, while "resetpassword"
	 * yields the default.
	 */
	public static E_EmailType getValue(String name, E_EmailType defaultValue)
	{
		E_EmailType dest = defaultValue;
		try{dest = valueOf(name);}catch(Throwable e){}
		return dest;
	}
}
