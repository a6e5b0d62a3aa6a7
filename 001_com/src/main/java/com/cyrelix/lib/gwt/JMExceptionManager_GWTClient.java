/*
 * Installs a GWT-wide handler that sends uncaught exceptions to JMLog, and turns a throwable into
 * JMException log text tagged as the GWT client.
 */
package com.cyrelix.lib.gwt;

import com.google.gwt.core.client.GWT;
import com.cyrelix.lib.core.JMException;
import com.cyrelix.lib.core.JMExceptionManager;
import com.cyrelix.lib.core.JMLog;

public final class JMExceptionManager_GWTClient extends JMExceptionManager {
	public static GWT.UncaughtExceptionHandler sDefaultUEH = null;
	
	public static void init() {
		// The stored previous handler serves as the guard, so later calls leave the installed
		// handler in place.
		if(sDefaultUEH == null) {
			sDefaultUEH = GWT.getUncaughtExceptionHandler();
			GWT.setUncaughtExceptionHandler(new GWT.UncaughtExceptionHandler() {
				@Override
				public void onUncaughtException(Throwable e) {
					JMLog.e("!!! UncaughtExcetion - " + e.getMessage());
					JMLog.uex(e);
				}
			});
		}
	}
	
	public static String toLog(Throwable throwable, String exceptionMessage) {
		JMException jme = new JMException();
		jme.mAppInfo = "GWT Client";
		jme.mClientPlatform = "GWT Client";
		jme.mStackTrace = JMLog.getStackTrace(throwable);
		jme.mExceptionTime.updateToCurrentTime();
		// For example, "load failed" with new IllegalStateException("x") gives "load failed", a
		// line break, then "java.lang.IllegalStateException: x".
		jme.mExceptionMessage = exceptionMessage+ "\n" + throwable.toString();
		return jme.toLog();
	}
}
