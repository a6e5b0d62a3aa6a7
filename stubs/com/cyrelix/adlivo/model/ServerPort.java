// Stand-in for the AdLivo ad SDK, which is not served: the ad server port.
package com.cyrelix.adlivo.model;

public final class ServerPort {
	public static int getPort() { return 0; }
}
