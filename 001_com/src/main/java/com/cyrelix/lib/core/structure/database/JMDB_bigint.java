/*
 * Stores a BIGINT column as a long that stays null until it is set or parsed.
 */
package com.cyrelix.lib.core.structure.database;

import com.cyrelix.lib.core.io.IJMStreamReader;
import com.cyrelix.lib.core.io.IJMStreamWriter;

import java.io.IOException;

public class	JMDB_bigint	extends	JMDBTableColumn
{
	public	long	mValue	=	0;
	public	JMDB_bigint(long value)
	{
		set(value);
	}
	public	JMDB_bigint(){}
	public	JMDB_bigint(String value)
	{
		setFromDB(value);
	}
	
	public	long	get()
	{
		// A null column reads as -1, so check isNull() to tell it apart from a stored -1.
		if (mIsNull)
			return	-1;
		return	mValue;
	}
	public	void	set(long value)
	{
		mIsNull = false;
		mValue	=	value;
	}
	public	void	set(IJMDB_bigint value)
	{
		set(value.getJMDB_bigint());
	}
	
	
	@Override
	public void setFromDB(String value) {
		// Other text goes through Long.parseLong, which throws NumberFormatException for text such
		// as "12.5".
		if (value == null)
			setNull();
		else if (value.length() <= 0)
			set(0);
		else
			set(Long.parseLong(value));
	}

	@Override
	public void read(IJMStreamReader in) throws IOException 
	{
		super.read(in);
		if (mIsNull)
			return;
		// The long follows the base null flag only for non-null columns, matching write.
		mValue	=	in.readLong();
	}
	@Override
	public void write(IJMStreamWriter out) throws IOException 
	{
		super.write(out);
		if (mIsNull)
			return;
		out.writeLong(mValue);
	}
	
	/**
	 * Prints mValue even when null, which is then 0 or the last value set.
	 */
	@Override	
	public String toString() {	return	String.valueOf(mValue);	}
	@Override
	public String getSerializedString() {	return toString(); }
}
