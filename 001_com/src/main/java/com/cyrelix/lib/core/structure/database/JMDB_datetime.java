/*
 * Stores a DATETIME column in one JMDate kept for the column's whole life; the setters copy a time
 * into it instead of replacing it. Text given to the constructor goes through the project's
 * date-time parser.
 */
package com.cyrelix.lib.core.structure.database;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.JMProject;
import com.cyrelix.lib.core.io.IJMStreamReader;
import com.cyrelix.lib.core.io.IJMStreamWriter;
import com.cyrelix.lib.core.structure.util.JMDate;

import java.io.IOException;
import java.util.Date;

public class	JMDB_datetime	extends	JMDBTableColumn
{
	public	JMDate	mValue	=	new	JMDate();
	public	JMDB_datetime(long value)
	{
		set(value);
	}
	public	JMDB_datetime()
	{
		
	}
	public	JMDB_datetime(String from)
	{
		try
		{
			set(JMProject.getProject().parseFromDateTimeFormat(from));
		}
		catch(Throwable tr)
		{
			JMLog.uex(tr);
			set(0);
		}
	}
	
	public	JMDate	get()
	{
		// Returns the shared mValue itself, so changing the returned object changes the column.
		if (mIsNull)
			return	null;
		return	mValue;
	}
	
	public	void	set(JMDate from)
	{
		if (from == null)
			setNull();
		else
		{
			mIsNull = false;
			// Copying the time keeps later changes to the argument from reaching this column.
			mValue.setTime(from.getTime());
		}
	}
	public	void	set(Date from)
	{
		if (from == null)
			setNull();
		else
		{
			mIsNull = false;
			mValue.setTime(from.getTime());
		}
	}
	public	void	set(long value)
	{
		mIsNull = false;
		mValue.setTime(value);
	}

	@Override
	public void setFromDB(String value) {
		throw new IllegalStateException("아직 미구현");
	}

	@Override
	public void read(IJMStreamReader in) throws IOException 
	{
		super.read(in);
		if (mIsNull)
			return;
		// The time travels as a long, written only for non-null columns and after the base null
		// flag.
		mValue.setTime(in.readLong());
	}
	@Override
	public void write(IJMStreamWriter out) throws IOException 
	{
		super.write(out);
		if (mIsNull)
			return;
		out.writeLong(mValue.getTime());
	}
	
	/**
	 * Formats mValue even when null, since it keeps its last time.
	 */
	@Override	
	public String toString() {	return	mValue.toStringForDateTime();	}
	@Override
	public String getSerializedString() {	return toString(); }
}
