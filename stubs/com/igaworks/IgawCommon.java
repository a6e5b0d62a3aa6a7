// Stand-in for the IGAWorks analytics SDK, which is not served: sessions are not tracked.
package com.igaworks;

import android.content.Context;

public class IgawCommon {
	public static void startSession(Context context) {}
	public static void endSession() {}
}
