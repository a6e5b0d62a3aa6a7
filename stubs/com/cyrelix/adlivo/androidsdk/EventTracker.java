// Stand-in for the AdLivo ad SDK, which is not served: event tracking; records nothing.
package com.cyrelix.adlivo.androidsdk;

final class EventTracker {
	static void trackEvent(String pAdKey, int pEvent, String[] pArgs) { }
}
