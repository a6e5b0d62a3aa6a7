// Stand-in for the AdLivo ad SDK, which is not served: the SDK log; writes to the Android log only.
package com.cyrelix.adlivo.common;

import android.util.Log;

public final class Logger {
	public static void debug(String pMsg) { Log.d("AdLivo", pMsg); }
	public static void error(String pMsg) { Log.e("AdLivo", pMsg); }
	public static void exception(Throwable pT) { Log.e("AdLivo", String.valueOf(pT)); }
	public static boolean isDebugMode() { return false; }
}
