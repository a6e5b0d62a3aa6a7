// Stand-in for ExoPlayer (com.google.android.exoplayer2), which is not served: types for player listeners; no playback happens.
package com.google.android.exoplayer2.util;

import android.content.Context;

public final class Util {
	public static final int SDK_INT = android.os.Build.VERSION.SDK_INT;
	public static String getUserAgent(Context context, String applicationName) {
		return applicationName + " (Linux;Android " + android.os.Build.VERSION.RELEASE + ")";
	}
	public static String toLowerInvariant(String text) {
		return text == null ? null : text.toLowerCase(java.util.Locale.US);
	}
}
