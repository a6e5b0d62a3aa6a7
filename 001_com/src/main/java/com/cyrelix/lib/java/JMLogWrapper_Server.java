/*
 * Implements JMLog console output for the server. Debug lines go to standard output. Errors go to
 * standard error, or to standard output with an ANSI prefix when colours are on. Caught exceptions
 * always print, while uncaught ones print only while debugging, and both build a JMException log
 * that report here discards.
 */
package com.cyrelix.lib.java;

import com.cyrelix.lib.core.IJMLogWrapper;
import com.cyrelix.lib.core.JMLog;

public class JMLogWrapper_Server implements IJMLogWrapper {
	public static final String BC_White_Black = "\u001B[37;40m";
	public static final String BC_Blue_Black = "\u001B[34;40m";
	public static final String BC_Red_Black = "\u001B[31;40m";
	public static final String BC_Yellow_Black = "\u001B[33;40m";
	
	public static final int SIZE_ExceptionMessage = 1000;
	public static final int SIZE_StackTrace = 10000;
	
	public boolean mWithBC = false;
	
	public JMLogWrapper_Server(boolean set_background_color) {
		mWithBC = set_background_color;
	}
	
	@Override
	public void d(String log) {
		if(mWithBC) {
			System.out.println(BC_White_Black + log);
		}
		else {
			System.out.println(log);
		}
	}

	@Override
	public void e(String logerror) {
		if(mWithBC) {
			// With colours on, errors go to System.out, not System.err, carrying the red-on-black
			// prefix.
			System.out.println(BC_Red_Black + logerror);
		}
		else {
			System.err.println(logerror);
		}
	}

	@Override
	public void ex(Throwable throwable, String logerror) {
	    e(logerror);
	    e(JMLog.getStackTrace(throwable));
		report("CaughtException", JMExceptionManager_Server.toLog(throwable, logerror));
	}

	@Override
	public void report(String exceptionType, String exceptionBody) {
		// 서버에서는 리포트하지 않음
	}
	
	@Override
	public String getCurrentThreadStackTrace() {
		StringBuilder msg = new StringBuilder();
		for(int i=0;i<Thread.currentThread().getStackTrace().length;i++)
			msg.append(Thread.currentThread().getStackTrace()[i].toString() + "\n");
		return msg.toString();
	}
	
	@Override
	public void uex(Throwable throwable, String logerror) {
		// Unlike ex, the message and trace print only while debugging, but the JMException log is
		// still built.
		if(JMLog.isDebugging()) {
			e(logerror);
			e(JMLog.getStackTrace(throwable));
		}
		report("UncaughtException", JMExceptionManager_Server.toLog(throwable, logerror));
	}
}
