/*
 * Installs a process-wide uncaught exception handler and builds text that describes the app and
 * the device. The handler logs each crash, sends a report through JMLog.uex and then hands the
 * crash to the handler that was installed before.
 */
package com.cyrelix.lib.android;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.cyrelix.lib.core.JMExceptionManager;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;

public final class JMExceptionManager_AndroidApp extends JMExceptionManager {

	public static String sAppInfo;
	public static String sClientPlatform;
	public static Thread.UncaughtExceptionHandler sDefaultUEH = null;
	public static JMVector<Object> sUEHMaps = null;

	public static void init(Context aContext, boolean useUEHMaps) {
		// sDefaultUEH also acts as the init guard, so later calls do nothing once it has been set.
		if (sDefaultUEH == null) {
			sDefaultUEH = Thread.getDefaultUncaughtExceptionHandler();
			if (useUEHMaps) {
				sUEHMaps = new JMVector<Object>();
			}
			try {
				PackageInfo lPackageInfo = aContext.getPackageManager().getPackageInfo(aContext.getPackageName(), 0);
				sAppInfo = "PackageName: " + lPackageInfo.packageName + " AppVersion: " + lPackageInfo.versionName + " AppVersionCode: " + lPackageInfo.versionCode;
				sClientPlatform = "Android OSVersion: " + Build.VERSION.RELEASE + " Model: " + Build.MODEL + " ExternalSD:" + JMProject_AndroidApp.isUsableSDCard();
				Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

					@Override
					public void uncaughtException(Thread aThread, Throwable aThrowable) {
						JMLog.e("!!! UncaughtExcetion - " + aThrowable.getMessage());
						// With useUEHMaps false the maps stay null and every crash is reported;
						// with maps enabled, a crash is reported only while the vector holds
						// entries.
						if (sUEHMaps == null || sUEHMaps.size() > 0) { // reports when the maps are unused or not empty
							JMLog.uex(aThrowable, aThread.getName());
						}
						// Hands the crash to the previous handler so the platform's normal crash
						// handling still runs after the report.
						sDefaultUEH.uncaughtException(Thread.currentThread(), aThrowable);
					}
				});
			} catch (Throwable aThrowable) {
				// If the package lookup fails, the handler is never installed, but sDefaultUEH is
				// already set, so a later init will not retry.
				JMLog.ex(aThrowable);
			}
		}
	}
}
