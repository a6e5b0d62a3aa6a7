/*
 * Stores an enum column as a constant of T and converts it to and from text by the constant's
 * name. Parsing from text needs mClass, which the Class constructors set and the no-argument
 * constructor leaves null. JMCountry and JMLanguage values go through their own getValue with ZZ
 * as the default; any other type goes through Enum.valueOf.
 */
package com.cyrelix.lib.core.structure.database;

import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.io.IJMStreamReader;
import com.cyrelix.lib.core.io.IJMStreamWriter;

import java.io.IOException;

public class	JMDB_enum<T extends Enum<T>>	extends	JMDBTableColumn
{
	public	T	mValue	=	null;
	/**
	 * read also uses this, falling back to the stored constant's class when it is null.
	 */
	public	transient	Class<T>	mClass	=	null;
	public	JMDB_enum(){}
	
	public	T	get()
	{
		if (mIsNull)
			return	null;
		return	mValue;
	}
	public	void	set(T value)
	{
		// A null argument only marks the column null; mValue keeps the previous constant.
		if (value == null)
			setNull();
		else
		{
			mIsNull = false;
			mValue	=	value;
		}
	}

	
	@SuppressWarnings("unchecked")
	@Override
	public void setFromDB(String value) 
	{
		// The flag is cleared before parsing. If parsing fails, the error is logged and the
		// column is set to null.
		mIsNull	=	false;
		try
		{
			// Enum.valueOf throws IllegalArgumentException for a name that isn't a constant, which
			// lands in the catch below.
			if (mClass == JMCountry.class)		mValue	=	(T) JMCountry.getValue(value, JMCountry.ZZ);
			else	if (mClass == JMLanguage.class)	mValue	=	(T) JMLanguage.getValue(value, JMLanguage.ZZ);
			else
				mValue	=	Enum.valueOf(mClass, value);
		}
		catch(Throwable tr)
		{
			JMLog.lib("setFromDB\nEnum:" + mClass.getName() + "\nValue:" + value + "\nMessage:" + tr.getMessage() + "\nStackTrace:" + JMLog.getStackTrace(tr));
			mValue	=	null;
			setNull();
		}
	}

	@Override
	public void read(IJMStreamReader in) throws IOException 
	{
		super.read(in);
		if (mIsNull)
			return;
		// Without mClass, this relies on mValue already holding a constant of the right type.
		mValue	=	Enum.valueOf(mClass != null ? mClass : mValue.getDeclaringClass(),	in.readUTF());
	}
	@Override
	public void write(IJMStreamWriter out) throws IOException 
	{
		super.write(out);
		if (mIsNull)
			return;
		// Only the constant's name is written, so renaming a constant stops older data from
		// reading.
		out.writeUTF(mValue.name());
	}
	
	@Override	
	public String toString() {	return	(mValue != null ? mValue.name() : "null");	}

	@Override
	public String getSerializedString() {	return toString(); }
	
	
	
	public	JMDB_enum(Class<T> type)
	{
		mClass	=	type;
	}
	
	public	JMDB_enum(Class<T> type, T value)
	{
		this(type);
		set(value);
	}
	public	void	set(final String value)
	{
		setFromDB(value);
	}
	public	JMDB_enum(Class<T> enumType, String value)
	{
		// this(enumType) runs first so that mClass is known when setFromDB parses the value.
		this(enumType);
		setFromDB(value);
	}
}
