/*
 * Stores a BIT column as a boolean that stays null until it is set or parsed.
 */
package com.cyrelix.lib.core.structure.database;

import com.cyrelix.lib.core.io.IJMStreamReader;
import com.cyrelix.lib.core.io.IJMStreamWriter;

import java.io.IOException;

public class	JMDB_bit	extends	JMDBTableColumn
{
	public	boolean	mValue	=	false;
	public	JMDB_bit(){}
	public	JMDB_bit(boolean value)
	{
		set(value);
	}
	public	JMDB_bit(String from)
	{
		setFromDB(from);
	}
	
	public	boolean	get()
	{
		// A null column reads as false, the same as a stored false.
		if (mIsNull)
			return	false;
		return	mValue;
	}
	public	void	set(boolean value)
	{
		mIsNull = false;
		mValue	=	value;
	}
	
	@Override
	public void setFromDB(String value) {
		// Any text containing the digit 1 counts as true, so "1" and "10" give true while "0" and
		// an empty string give false.
		if (value == null)
			setNull();
		else if (value.contains("1"))
			set(true);
		else
			set(false);
	}

	@Override
	public void read(IJMStreamReader in) throws IOException 
	{
		super.read(in);
		if (mIsNull)
			return;
		// Reads the boolean only after a non-null flag, mirroring write.
		mValue	=	in.readBoolean();
	}
	@Override
	public void write(IJMStreamWriter out) throws IOException 
	{
		super.write(out);
		if (mIsNull)
			return;
		out.writeBoolean(mValue);
	}
	
	@Override	
	public String toString() {	return	String.valueOf(mValue);	}
	@Override
	public String getSerializedString() {	return toString(); }
}
