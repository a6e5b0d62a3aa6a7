/*
 * Maps inquiry category names to constants, falling back to Download when the name is null or
 * unmatched, and exposes each constant's declaration index.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_InquiryType
{
	Download,
	SignIn,
	Service,
	Song,
	Purchase,
	Audition,
	Account,
	Advertisement,
	Etc,
	RequestNewSong,
    RequestNewFeature,
    Copyright,
    CopyrightEtc,  // 저작권 - 기타
	;
	
	public static E_InquiryType getValue(String name){return getValue(name, Download);}
	public int getIndex()
	{
		for(int i=0; i<E_InquiryType.values().length; i++)
		{ if(equals(E_InquiryType.values()[i])){return i;} }
		return -1;
	}
	public static E_InquiryType getValue(String name, E_InquiryType defaultValue)
	{
		E_InquiryType dest = defaultValue;
		try{dest = valueOf(name);}catch(Throwable e){}
		return dest;
	}
}
