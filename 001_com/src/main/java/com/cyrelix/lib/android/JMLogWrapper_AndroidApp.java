/*
 * Sends JMLog output to Android Logcat under JMLog's tag. Debug and error lines are written only
 * while debugging is on. Caught and uncaught exceptions always go to JMLog.report, with text built
 * by JMProject_AndroidApp.toLog, and this wrapper's own report method does nothing.
 */
package com.cyrelix.lib.android;

import android.util.Log;

import com.cyrelix.lib.core.IJMLogWrapper;
import com.cyrelix.lib.core.JMLog;

public final class JMLogWrapper_AndroidApp implements IJMLogWrapper{
	
	/**
	 * Stack frame read as the caller's frame; adding or removing a wrapper layer between the
	 * caller and d changes which frame labels the log line.
	 */
	public static final int StackElementIndex = 4;
	
	@Override
	public void d(String aMessage) {
		if(JMLog.isDebugging()){
			String lClassName_FullName = Thread.currentThread().getStackTrace()[StackElementIndex].getClassName();
			// Strips the package, so "com.x.Foo" becomes "Foo"; a name with no dot gives index -1
			// and the name is kept whole.
			String lClassName = lClassName_FullName.substring(lClassName_FullName.lastIndexOf(".") + 1);
			String lBracket = String.format("%s.%s:%d", lClassName, Thread.currentThread().getStackTrace()[StackElementIndex].getMethodName(), Thread.currentThread().getStackTrace()[StackElementIndex].getLineNumber());
			// Pads the location to 40 characters so the messages line up, for example "Foo.bar:12"
			// followed by 30 spaces.
			String lLog = String.format("%-40s - %s",lBracket, aMessage);
			Log.d(JMLog.getLogTag(), lLog);			
		}
	}

	@Override
	public void e(String aMessage) {
		if(JMLog.isDebugging()){
			Log.e(JMLog.getLogTag(), aMessage);
		}
	}
	
	@Override
	public void ex(Throwable aThrowable, String aAdditionalMessage) {
		if(JMLog.isDebugging()){
			e(aAdditionalMessage);
			e(JMLog.getStackTrace(aThrowable));
		}
		// Reporting happens whether debugging is on or off.
		JMLog.report("CaughtException", JMProject_AndroidApp.toLog(aThrowable, aAdditionalMessage));
	}

	@Override
	public String getCurrentThreadStackTrace() {		
		StringBuilder lStringBuilder = new StringBuilder();
		// Each pass takes a fresh stack trace, and the result includes the frames of this method
		// itself.
		for (int i = 0; i < Thread.currentThread().getStackTrace().length; i++) {
			lStringBuilder.append(Thread.currentThread().getStackTrace()[i].toString() + "\n");
		}		
		return lStringBuilder.toString();
	}

	@Override
	public void uex(Throwable aThrowable, String aThreadName) {
		if(JMLog.isDebugging()){
			e(aThreadName);
			e(JMLog.getStackTrace(aThrowable));
		}
		JMLog.report("UncaughtException", JMProject_AndroidApp.toLog(aThrowable, aThreadName));
	}

	@Override
	public void report(String aTag, String aLog) {}
}
