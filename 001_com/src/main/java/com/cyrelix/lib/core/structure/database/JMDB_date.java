/*
 * Holds a date-only value on the datetime base, with the time part set to zero.
 */
package com.cyrelix.lib.core.structure.database;

public class	JMDB_date	extends	JMDB_datetime
{
	/**
	 * from 은 
	 * 0123456789
	 * YYYY-MM-DD
	 * 의 형태입니다.
	 */
	public	JMDB_date(String from)
	{
		set(from);
	}
	public	void	set(String from)
	{
		// The flag is cleared first because get() returns null while the column is null. The year,
		// month and day then come from fixed positions 0-3, 5-6 and 8-9.
		mIsNull	=	false;
		this.get().setYear(Integer.parseInt(from.substring(0, 4)));
		this.get().setMonth(Integer.parseInt(from.substring(5, 7)));
		this.get().setDayOfMonth(Integer.parseInt(from.substring(8, 10)));
		get().setHour(0);
		get().setMinute(0);
		get().setSecond(0);
	}
	public	JMDB_date(){}
	public	JMDB_date(long date)
	{
		super(date);
	}
}
