/*
 * Message extending JMM____Common whose only own field is a pre-built SNAd reply object.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNAd;

public class JMM_Ad_Get extends JMM____Common {

	public SNAd Reply_Ad = new SNAd();

}
