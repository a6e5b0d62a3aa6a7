/*
 * Converts stored file type names to Image or Sound, using Image as the fallback when valueOf
 * fails, and reports each constant's zero-based index.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_ItemScoreFileType
{
	Image,
	Sound,
	;
	
	public static E_ItemScoreFileType getValue(String name){return getValue(name, Image);}
	public int getIndex()
	{
		for(int i=0; i<E_ItemScoreFileType.values().length; i++)
		{ if(equals(E_ItemScoreFileType.values()[i])){return i;} }
		return -1;
	}
	/**
	 * Failures from valueOf are ignored, and defaultValue is returned instead.
	 */
	public static E_ItemScoreFileType getValue(String name, E_ItemScoreFileType defaultValue)
	{
		E_ItemScoreFileType dest = defaultValue;
		try{dest = valueOf(name);}catch(Throwable e){}
		return dest;
	}
}
