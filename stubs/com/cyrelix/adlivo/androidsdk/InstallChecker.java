// Stand-in for the AdLivo ad SDK, which is not served: install tracking; tracks nothing.
package com.cyrelix.adlivo.androidsdk;

import com.cyrelix.adlivo.model.AdItem;

final class InstallChecker {
	static void reset(String pName) { }
	static void startMonitoring(AdItem pAdItem) { }
}
