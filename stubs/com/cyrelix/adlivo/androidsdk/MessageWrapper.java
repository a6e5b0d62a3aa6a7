// Stand-in for the AdLivo ad SDK, which is not served: wraps a message for sending; nothing is sent.
package com.cyrelix.adlivo.androidsdk;

import com.cyrelix.adlivo.protocol.Message;

final class MessageWrapper {
	MessageWrapper(Message pMessage) { }
	static void prepare(Message pMessage) { }
}
