// Stand-in for the AdLivo ad SDK, which is not served: an ad server message.
package com.cyrelix.adlivo.protocol;

import com.cyrelix.adlivo.common.Platform;

public class Message {
	public boolean canCallToSlave() { return false; }
	public static String clientVersion(Platform pPlatform, String pVersion) { return pPlatform + "/" + pVersion; }
}
