// Stand-in for the AdLivo ad SDK, which is not served: SDK start-up; does nothing.
package com.cyrelix.adlivo.androidsdk;

final class Initializer {
	static void start() { }
}
