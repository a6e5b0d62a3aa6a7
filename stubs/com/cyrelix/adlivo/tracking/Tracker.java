// Stand-in for the AdLivo ad SDK, which is not served: ad analytics; records nothing.
package com.cyrelix.adlivo.tracking;

public final class Tracker {
	public static void initialize(String pTrackerID, String pTrackerID2) { }
}
