/*
 * Parses introduce type names into constants, returning Audition when parsing fails, and reports
 * the positions Audition 0, Recommended 1 and SingWithStar 2.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_IntroduceType
{
	Audition,
	Recommended,
	SingWithStar,
	;
	
	public static E_IntroduceType getValue(String name){return getValue(name, Audition);}
	public int getIndex()
	{
		for(int i=0; i<E_IntroduceType.values().length; i++)
		{ if(equals(E_IntroduceType.values()[i])){return i;} }
		return -1;
	}
	/**
	 * Any exception from valueOf is swallowed, which leaves the default in dest.
	 */
	public static E_IntroduceType getValue(String name, E_IntroduceType defaultValue)
	{
		E_IntroduceType dest = defaultValue;
		try{dest = valueOf(name);}catch(Throwable e){}
		return dest;
	}
}
