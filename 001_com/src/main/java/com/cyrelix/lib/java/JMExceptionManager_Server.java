/*
 * Installs a JVM-wide default uncaught-exception handler that logs through JMLog and then passes
 * the exception to the default handler set before it. Also formats throwables as JMException log
 * text tagged as the server.
 */
package com.cyrelix.lib.java;

import com.cyrelix.lib.core.JMException;
import com.cyrelix.lib.core.JMExceptionManager;
import com.cyrelix.lib.core.JMLog;

public final class JMExceptionManager_Server extends JMExceptionManager {
	public static Thread.UncaughtExceptionHandler sDefaultUEH = null;
	public static String				sAppInfo = null;
	
	public static void init() {
		if(sDefaultUEH == null) {
			sDefaultUEH = Thread.getDefaultUncaughtExceptionHandler();
			try {
				// sAppInfo stays null until this line runs, so calling toLog earlier records a
				// null app info.
				sAppInfo = "LogTag: " + JMLog.getLogTag();
				Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
					@Override
					public void uncaughtException(Thread thread, Throwable ex) {
						JMLog.e("!!! UncaughtExcetion - "+ex.getMessage());
						JMLog.uex(ex);
						if(sDefaultUEH != null) {
							// Chains to the previous default handler, passing the thread on.
							sDefaultUEH.uncaughtException(thread, ex);
						}
					}
				});
			} catch (Throwable e) {
				// Any failure while installing, such as a SecurityException from the setter, is
				// logged instead of propagated.
				JMLog.ex(e);
			}
		}
	}
	
	public static String toLog(Throwable throwable, String exceptionMessage) {
		JMException jme = new JMException();
		jme.mAppInfo = sAppInfo;
		jme.mClientPlatform = "Server";
		jme.mStackTrace = JMLog.getStackTrace(throwable);
		jme.mExceptionTime.updateToCurrentTime();
		jme.mExceptionMessage = exceptionMessage+ "\n" + throwable.toString();
		return jme.toLog();
	}
}
