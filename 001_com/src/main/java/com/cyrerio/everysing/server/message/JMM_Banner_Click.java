/*
 * Message extending JMM____Common that carries one long banner identifier, defaulting to 0.
 */
package com.cyrerio.everysing.server.message;

public class JMM_Banner_Click extends JMM____Common {

	public long Call_BannerUUID = 0;

}
