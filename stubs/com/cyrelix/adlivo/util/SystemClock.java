// Stand-in for the AdLivo ad SDK, which is not served: the SDK clock.
package com.cyrelix.adlivo.util;

public final class SystemClock {
	public static long now() { return System.currentTimeMillis(); }
}
