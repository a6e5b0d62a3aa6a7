/*
 * Resolves issue type names, defaulting to None when the name cannot be parsed, and numbers the
 * constants from zero in declaration order.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_IssueType
{
	None,
	Copyright1,
	Copyright2,
	Etc,
	;
	
	public static E_IssueType getValue(String name){return getValue(name, None);}
	public int getIndex()
	{
		for(int i=0; i<E_IssueType.values().length; i++)
		{ if(equals(E_IssueType.values()[i])){return i;} }
		return -1;
	}
	public static E_IssueType getValue(String name, E_IssueType defaultValue)
	{
		E_IssueType dest = defaultValue;
		try{dest = valueOf(name);}catch(Throwable e){}
		return dest;
	}
}
