// Stand-in for the Tapjoy offerwall SDK, which is not served: it never connects and has no content.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;

import java.util.Hashtable;

public class Tapjoy {
	public static boolean connect(Context context, String sdkKey, Hashtable<String, ?> flags, TJConnectListener listener) {
		if (listener != null) listener.onConnectFailure();
		return false;
	}
	public static void onActivityStart(Activity activity) {}
	public static void onActivityStop(Activity activity) {}
	public static void getCurrencyBalance(TJGetCurrencyBalanceListener listener) {}
	public static void setEarnedCurrencyListener(TJEarnedCurrencyListener listener) {}
	public static void setTapjoyViewListener(TJViewListener listener) {}
	public static void setVideoListener(TJVideoListener listener) {}
}
