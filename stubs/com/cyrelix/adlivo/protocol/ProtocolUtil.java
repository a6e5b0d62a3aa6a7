// Stand-in for the AdLivo ad SDK, which is not served: protocol constants and checks; no message is sendable.
package com.cyrelix.adlivo.protocol;

public final class ProtocolUtil {
	public static final int PROTOCOL_VERSION = 0;
	public static final String TRACKER_ID = "";
	public static String encodeUdid(String pUdid) { return pUdid; }
	public static boolean isSendable(Message pMessage) { return false; }
}
