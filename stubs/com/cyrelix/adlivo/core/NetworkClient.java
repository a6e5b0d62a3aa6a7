// Stand-in for the AdLivo ad SDK, which is not served: the ad server connection; there is none, so every send fails.
package com.cyrelix.adlivo.core;

import com.cyrelix.adlivo.protocol.Message;

public final class NetworkClient {
	public static boolean isNetworkAvailable() { return false; }
	public static boolean sendMessage(Message pMessage, int pReplyTimeout) { return false; }
	public static boolean sendMessage(Message pMessage, int pReplyTimeout, String pHost, String pHostAlt, int pPort) { return false; }
}
