package com.cyrelix.lib.java.database;

/**
 * Where JMDatabase writes its queries and errors; setBadStatus(true) marks that a query failed.
 */
public interface IJMDBLogger {
	void log(String pMessage);
	void log(Throwable pThrowable);
	void setBadStatus(boolean pBad);
}
