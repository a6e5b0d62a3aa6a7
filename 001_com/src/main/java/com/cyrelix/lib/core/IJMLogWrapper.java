/*
 * Declares a logging contract with methods taking a message, a Throwable or a report delimiter, a
 * stack-trace getter, and shared size limits and log server host and port.
 */
package com.cyrelix.lib.core;

public interface IJMLogWrapper {
	
	int SIZE_ExceptionMessage = 1000;
	int SIZE_StackTrace= 10000;
	
	String ReportDelimiter_JMMLog = "JMMLog";
	String LogServer_DomainName = "log.example";
	int LogServer_Port = 4530;
	
	void d(String msg);
	void e(String msg);
	
	void ex(Throwable caught, String msg);
	
	void uex(Throwable caught, String msg);
	
	void report(String pDelimiter, String msg);
	
	String getCurrentThreadStackTrace();
}
