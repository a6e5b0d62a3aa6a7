/*
 * Stores a DECIMAL column as a double, so values follow binary floating-point rounding; reading,
 * writing and text parsing match JMDB_double.
 */
package com.cyrelix.lib.core.structure.database;

import com.cyrelix.lib.core.io.IJMStreamReader;
import com.cyrelix.lib.core.io.IJMStreamWriter;

import java.io.IOException;

public class	JMDB_decimal	extends	JMDBTableColumn
{
	public	double	mValue	=	0;
	public	JMDB_decimal(double value)
	{
		set(value);
	}
	public	JMDB_decimal(String from)
	{
		setFromDB(from);
	}
	public	JMDB_decimal(){}
	
	public	double	get()
	{
		// A null column reads as -1; use isNull() to tell it apart from a stored -1.
		if (mIsNull)
			return	-1;
		return	mValue;
	}
	public	void	set(double value)
	{
		mIsNull = false;
		mValue	=	value;
	}
	
	/**
	 * A null value from the database makes this column null, and empty text makes it 0.
	 */
	@Override
	public void setFromDB(String value) {
		// Other text goes to Double.parseDouble, which throws NumberFormatException on text such
		// as "abc".
		if (value == null)
			setNull();
		else if (value.length() <= 0)
			set(0);
		else
			set(Double.parseDouble(value));
	}

	@Override
	public void read(IJMStreamReader in) throws IOException 
	{
		super.read(in);
		if (mIsNull)
			return;
		// The double is read only after a non-null flag, in the order write uses.
		mValue	=	in.readDouble();
	}
	@Override
	public void write(IJMStreamWriter out) throws IOException 
	{
		super.write(out);
		if (mIsNull)
			return;
		out.writeDouble(mValue);
	}
	
	@Override	
	public String toString() {	return	String.valueOf(mValue);	}

	@Override
	public String getSerializedString() {	return toString(); }

}
