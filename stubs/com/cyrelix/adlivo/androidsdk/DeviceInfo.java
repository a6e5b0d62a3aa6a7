// Stand-in for the AdLivo ad SDK, which is not served: device facts the SDK reads; none are known here.
package com.cyrelix.adlivo.androidsdk;

final class DeviceInfo {
	static long getKeyboardRefreshSeconds() { return 20; }
	static String getCountryIso() { return ""; }
}
