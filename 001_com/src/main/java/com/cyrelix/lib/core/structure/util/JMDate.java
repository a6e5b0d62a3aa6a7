/*
 * Wraps a mutable java.util.Date as a structure and adds time helpers: interval checks, a small
 * pattern formatter, relative "ago" text, and field getters and setters that use 1-based months
 * and full years. format splits a pattern into runs of one supported letter and hands each run to
 * handleToken, which pads numbers through twoCharDateField or fourCharDateField; other characters
 * are copied as they are. Every setter raises mIsSetTime, and equals uses that flag. Field reads
 * and writes go through the deprecated Date accessors, so they follow the default time zone.
 */
package com.cyrelix.lib.core.structure.util;

import com.cyrelix.lib.core.IJMProject;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.JMProject;
import com.cyrelix.lib.core.JMString;
import com.cyrelix.lib.core.structure.JMStructure;

import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public final class JMDate extends JMStructure implements Comparable<JMDate> {
	/**
	 * Millisecond lengths of common units; TIME_Day is a fixed 86,400,000 and does not follow
	 * daylight-saving changes.
	 */
	public final static long TIME_Second = 1000;
	public final static long TIME_Minute = 60000;
	public final static long TIME_Hour = TIME_Minute*60 ;
	public final static long TIME_Day = TIME_Hour*24 ;
	
	public final static long	NullTime = 0 ; 
	/**
	 * Indexed by Date.getMonth(), so 0 is January; handleToken picks the short or the long table
	 * by the length of the M run.
	 */
	public final static String[] MONTH_LONG = { "January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December" };
	public final static String[] MONTH_SHORT = { "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sept", "Oct", "Nov", "Dec" };
	/**
	 * Indexed by Date.getDay(), where 0 is Sunday.
	 */
	public final static String[] WEEKDAY_LONG = { "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday" };
	public final static String[] WEEKDAY_SHORT = { "Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat" };
	public final static String TOKEN_DAY_OF_WEEK	= "E";
	public final static String TOKEN_DAY_OF_MONTH	= "d";
	public final static String TOKEN_MONTH			= "M";
	public final static String TOKEN_YEAR			= "y";
	public final static String TOKEN_HOUR_24		= "H";
	public final static String TOKEN_HOUR_12		= "h";
	public final static String TOKEN_MINUTE		= "m";
	public final static String TOKEN_SECOND		= "s";
	public final static String TOKEN_MILLISECOND	= "S";
	public final static String TOKEN_AM_PM			= "a";
	public final static String AM					= "AM";
	public final static String PM					= "PM";
	
	/**
	 * Letters that format treats as fields; any other character in a pattern, including other
	 * letters, is copied literally.
	 */
	public final static List<String> SUPPORTED_DF_TOKENS = Arrays.asList( new String[] { TOKEN_DAY_OF_WEEK, TOKEN_DAY_OF_MONTH, TOKEN_MONTH, TOKEN_YEAR, TOKEN_HOUR_12, TOKEN_HOUR_24, TOKEN_MINUTE, TOKEN_SECOND, TOKEN_MILLISECOND, TOKEN_AM_PM } );

	public static boolean isNotInInterval(final long pPrev, final long pInterval) {
		return isNotInInterval(getCurrentTime(), pPrev, pInterval);
	}
	
	/**
	 * True once at least pInterval milliseconds have passed since pPrev, or when pPrev lies after
	 * pNow, as after the clock moved back. Example: pNow 5000, pPrev 2000 and pInterval 3000 give
	 * dist 3000, so true; pPrev 5500 gives a negative dist but is still true.
	 */
	public static boolean isNotInInterval(final long pNow, final long pPrev, final long pInterval) {
		final long dist = pNow - pPrev ;
		return dist >= pInterval || pPrev > pNow ;
	}
	
	public static String toDateTimeString( final long pTime ) {
		return new JMDate(pTime).toStringForDateTime();
	}
	
	public static String getCurrentDateTimeString() {
		return new JMDate().toStringForDateTime();
	}
	
	public static long getCurrentTime() {
		return System.currentTimeMillis();
	}
	
	/**
	 * Gives local midnight of the current day: the deprecated setters clear hours, minutes and
	 * seconds in the default time zone, and subtracting getTime() % 1000 clears the leftover
	 * milliseconds.
	 */
	public static long getTodayTime() {
		Date		_today = new Date();
		_today.setHours(0);
		_today.setMinutes(0);
		_today.setSeconds(0);
		return _today.getTime() - _today.getTime() % 1000;
	}
	
	/**
	 * Starts at construction time, so a JMDate made without a value reads as now until a setter
	 * runs.
	 */
	public Date			mDate = new Date();
	/**
	 * Raised by every setter, by setTime and so by the long constructor; equals treats two dates
	 * with this still false as equal.
	 */
	public boolean			mIsSetTime = false;
	
	public JMDate() {
		super();
	}
	public JMDate(long pLong) {
		super();
		this.setTime( pLong );
	}
	/**
	 * If parse sets nothing, the construction time stays and mIsSetTime stays false.
	 */
	public JMDate(String pDateTime ) {
		super();
		this.parse(pDateTime);
	}
	/**
	 * Zero-pads to four digits by adding 190000 and keeping the last four characters: 7 gives
	 * 190007, then 0007.
	 */
	private String fourCharDateField( int p ) {
		String	rtn = Integer.toString( p + 190000 );
		return rtn.substring(rtn.length() - 4);
	}
	/**
	 * Scans one character at a time; a run ends when the character's token differs from
	 * prev_token, and the finished run is appended literally when its token is "" or expanded by
	 * handleToken otherwise. Example: "yyyy-MM" yields the runs yyyy, - and MM. Null or empty
	 * patterns give an empty string.
	 */
	public String format( String pPattern ) {
		if (pPattern == null || pPattern.length() <= 0) return "";
		int			idx = 0;
		String		cur_token = "";
		String		prev_token = null;
		String		str_res = "";
		while( idx < pPattern.length() ) {
			String	ch = pPattern.substring(idx,idx+1);
			String	the_token = "" ;
			if (SUPPORTED_DF_TOKENS.contains(ch)) {
				the_token = ch ;
			}
			// At idx 0 prev_token is still null, so only the empty cur_token is appended and the
			// first run starts.
			if (the_token.equals( prev_token ) == false || idx == 0) {
				if (prev_token == null || "".equals( prev_token )) {
					str_res += cur_token;
				} else {
					str_res += handleToken( cur_token,mDate );
				}
				cur_token = ch;
			} else {
				cur_token += ch;
			}
			prev_token = the_token;
			idx++;
		}
		// Flushes the run still open when the loop ends.
		if (prev_token == null || "".equals( prev_token )) {
			str_res += cur_token;
		} else {
			str_res += handleToken( cur_token,mDate );
		}
		return str_res;
	}
	/**
	 * Output depends on the run's letter and its length; a run whose letter matches no branch
	 * comes back unchanged.
	 */
	private String handleToken( String p, Date pDate ) {
		String	token = p;
		final String	type = p.substring(0,1);
		if (TOKEN_DAY_OF_WEEK.equals( type )) {
			// Four or more E give the full weekday name; one to three give the short one.
			if (p.length() > 3) {
				token = WEEKDAY_LONG[pDate.getDay()];
			} else {
				token = WEEKDAY_SHORT[pDate.getDay()];
			}
		} else if (TOKEN_DAY_OF_MONTH.equals( type )) {
			if (p.length() == 1) {
				token = Integer.toString( pDate.getDate() );
			} else {
				token = twoCharDateField( pDate.getDate() );
			}
		} else if (TOKEN_MONTH.equals( type )) {
			// M is the month number, MM pads it to two digits, MMM gives the short name and four
			// or more give the full name.
			switch( p.length() ) {
			case 1:
				token = Integer.toString( pDate.getMonth() + 1 );
				break;
			case 2:
				token = twoCharDateField( pDate.getMonth() + 1 );
				break;
			case 3:
				token = MONTH_SHORT[pDate.getMonth()];
				break;
			default:
				token = MONTH_LONG[pDate.getMonth()];
				break;
			}
		} else if (TOKEN_YEAR.equals( type )) {
			// Three or more y give the full year; y or yy keep the last two digits, e.g. getYear()
			// 124 becomes 2024 in twoCharDateField, which keeps 24.
			if (p.length() > 2) {
				token = Integer.toString( pDate.getYear() + 1900 );
			} else {
				token = twoCharDateField( pDate.getYear() );
			}
		} else if (TOKEN_HOUR_12.equals( type )) {
			// Maps 0 to 12 and 13 through 23 to 1 through 11, so 13:05 with "h:mm a" formats as
			// 1:05 PM.
			int	tmp_hour = pDate.getHours();
			if (tmp_hour == 0) tmp_hour = 12;
			else
			if (tmp_hour > 12) {
				tmp_hour -= 12;
			}
			if (p.length() > 1) {
				token = twoCharDateField( tmp_hour );
			} else {
				token = Integer.toString( tmp_hour );
			}
		} else if (TOKEN_HOUR_24.equals( type )) {
			if (p.length() > 1) {
				token = twoCharDateField( pDate.getHours() );
			} else {
				token = Integer.toString( pDate.getHours() );
			}
		} else if (TOKEN_MINUTE.equals( type )) {
			if (p.length() > 1) {
				token = twoCharDateField( pDate.getMinutes() );
			} else {
				token = Integer.toString( pDate.getMinutes() );
			}
		} else if (TOKEN_SECOND.equals( type )) {
			if (p.length() > 1) {
				token = twoCharDateField( pDate.getSeconds() );
			} else {
				token = Integer.toString( pDate.getSeconds() );
			}
		} else if (TOKEN_MILLISECOND.equals( type )) {
			if (p.length() > 1) {
				token = fourCharDateField( (int)( pDate.getTime() % 1000 ) );
			} else {
				token = Integer.toString( (int)( pDate.getTime() % 1000 ) );
			}
		} else if (TOKEN_AM_PM.equals( type )) {
			// Hours 12 to 23 give PM, 0 to 11 give AM.
			if (pDate.getHours() > 11) {
				token = PM ;
			} else {
				token = AM ;
			}
		}
		return token;
	}
	/**
	 * Builds text such as a count followed by a localized suffix from JMString, taken from the
	 * time elapsed between this date and now.
	 */
	public String formatBefore() {
		String	rtn ;
		final long		tm = getCurrentTime() - getTime();
		// These units are counted in seconds, with a month fixed at 30 days and a year at 360.
		final long		minute = 60;
		final long		hour = minute * 60;
		final long		day = hour * 24;
		final long		month = day * 30;
		final long		year = month * 12;
		
		// min holds elapsed seconds; integer division truncates toward zero, so a date less than
		// one second in the future gives 0.
		long		min = tm / 1000 ;
		// Example: 7200 seconds gives 120 minutes, which fails the under-60 test, then 7200/3600 =
		// 2 fails the under-2 test, so the result is 2 with HoursAgo. A date one second or more
		// ahead gives JustAgo.
		if (min < 0) rtn = JMString.ZZ_JMDate_FormatBefore.JustAgo.get() ;
		else if (min < 2) rtn = new StringBuilder( Long.toString( min ) ).append( JMString.ZZ_JMDate_FormatBefore.SecondAgo.get() ).toString() ;
		else if (min < minute) rtn = new StringBuilder( Long.toString( min ) ).append( JMString.ZZ_JMDate_FormatBefore.SecondsAgo.get() ).toString() ;
		else if (min/minute < 2) rtn = new StringBuilder( Long.toString( min/minute ) ).append( JMString.ZZ_JMDate_FormatBefore.MinuteAgo.get() ).toString() ;
		else if (min/minute < 60) rtn = new StringBuilder( Long.toString( min/minute ) ).append( JMString.ZZ_JMDate_FormatBefore.MinutesAgo.get() ).toString() ;
		else if (min/hour < 2) rtn = new StringBuilder( Long.toString( min/hour ) ).append( JMString.ZZ_JMDate_FormatBefore.HourAgo.get() ).toString() ;
		else if (min/hour < 24) rtn = new StringBuilder( Long.toString( min/hour ) ).append( JMString.ZZ_JMDate_FormatBefore.HoursAgo.get() ).toString() ;
		else if (min/day < 2) rtn = new StringBuilder( Long.toString( min/day ) ).append( JMString.ZZ_JMDate_FormatBefore.DayAgo.get() ).toString() ;
		else if (min/day < 30) rtn = new StringBuilder( Long.toString( min/day ) ).append( JMString.ZZ_JMDate_FormatBefore.DaysAgo.get() ).toString() ;
		else if (min/month < 2) rtn = new StringBuilder( Long.toString( min/month ) ).append( JMString.ZZ_JMDate_FormatBefore.MonthAgo.get() ).toString() ;
		else if (min/month < 12) rtn = new StringBuilder( Long.toString( min/month ) ).append( JMString.ZZ_JMDate_FormatBefore.MonthsAgo.get() ).toString() ;
		else if (min/year < 2) rtn = new StringBuilder( Long.toString( min/year ) ).append( JMString.ZZ_JMDate_FormatBefore.YearAgo.get() ).toString() ;
		else rtn = new StringBuilder( Long.toString( min/year ) ).append( JMString.ZZ_JMDate_FormatBefore.YearsAgo.get() ).toString() ;
		return rtn ;
	}
	public Date getDate() {
		return mDate;
	}
	public int getDayOfMonth() {
		return mDate.getDate();
	}
	public int getDayOfWeek() {
		return mDate.getDay();
	}
	public int getHour() {
		return mDate.getHours();
	}
	/**
	 * Remainder of the epoch milliseconds; for instants before 1970 Java's % gives a negative
	 * value.
	 */
	public int getMilliSecond() {
		return (int)( mDate.getTime() % 1000 );
	}
	public int getMinute() {
		return mDate.getMinutes();
	}
	/**
	 * Returns 1 to 12, since Date counts months from 0.
	 */
	public int getMonth() {
		return mDate.getMonth() + 1;
	}
	/**
	 * Uses Date.toString(), not the yyyy-MM-dd HH:mm:ss form of toStringForDateTime.
	 */
	@Override
	public String getSerializedString() {
		return this.toString();
	}
	public int getSecond() {
		return mDate.getSeconds();
	}
	public long getTime() {
		return mDate.getTime();
	}
	public int getYear() {
		return mDate.getYear() + 1900;
	}
	/**
	 * Parsing goes to the current project; with no project nothing changes, and any failure is
	 * passed to JMLog.uex, so in both cases the time and mIsSetTime stay as they were.
	 */
	public void parse( String p ) {
		final IJMProject	project = JMProject.getProject();
		if (project != null) {
			try {
				this.setTime( project.parseFromDateTimeFormat( p ).getTime() );
			} catch (Throwable e) {
				JMLog.uex(e);
			}
		}
	}
	/**
	 * Date setters roll out-of-range values into the next field, so 32 in January lands in
	 * February.
	 */
	public void setDayOfMonth( int p ) {
		mIsSetTime = true;
		mDate.setDate( p );
	}
	public void setHour( int p ) {
		mIsSetTime = true;
		mDate.setHours( p );
	}
	/**
	 * Replaces only the millisecond part: 1,500,123 with 45 becomes 1,500,045; values of 1000 or
	 * more carry into the seconds.
	 */
	public void setMilliSecond(int pMilliSecond ) {
		mIsSetTime = true;
		mDate.setTime( getTime() - getMilliSecond() + pMilliSecond );
	}
	public void setMinute( int p ) {
		mIsSetTime = true;
		mDate.setMinutes( p );
	}
	public void setMonth( int p ) {
		mIsSetTime = true;
		mDate.setMonth( p - 1 );
	}
	public void setSecond( int p ) {
		mIsSetTime = true;
		mDate.setSeconds( p );
	}
	public void setTime( long p ) {
		mIsSetTime = true;
		mDate.setTime( p );
	}
	public void setYear( int p ) {
		mIsSetTime = true;
		mDate.setYear( p - 1900 );
	}
	/**
	 * Zero-pads to two digits by adding 1900 and keeping the last two characters: 5 gives 1905,
	 * then 05.
	 */
	private String twoCharDateField( int p ) {
		String	rtn = Integer.toString( p + 1900 );
		return rtn.substring(rtn.length() - 2);
	}
	public String toJSON() throws IOException {
		return super.toJSON();
	}
	public String toString() {
		return getDate().toString();
	}
	public String toStringForDate() {
		return format( "yyyy-MM-dd" );
	}
	public String toStringForDateTime() {
		return format( "yyyy-MM-dd HH:mm:ss" );
	}
	public String toStringForTime() {
		return format( "HH:mm:ss" );
	}
	public void updateToCurrentTime() {
		mIsSetTime = true;
		mDate.setTime( (new Date()).getTime() );
	}
	/**
	 * Two dates whose time was never set are equal even if built at different moments; otherwise
	 * the millisecond values decide. A non-JMDate argument goes to the superclass equals.
	 */
	@Override
	public boolean equals( Object p ) {
		if (p instanceof JMDate == false) return super.equals( p );
		JMDate	time = (JMDate)p;
		if (mIsSetTime == false && time.mIsSetTime == false) {
			return true;
		}
		return time.getTime() == this.getTime();
	}
	/**
	 * Orders by millisecond value alone, without looking at mIsSetTime.
	 */
	@Override
	public int compareTo( JMDate pD) {
		if (this.getTime() < pD.getTime()) return -1;
		else if (this.getTime() > pD.getTime()) return 1;
		return 0;
	}


}
