/*
 * Message extending JMM____Common with an int banner image type, 0 by default, and a pre-built
 * SNBannerImage reply.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNBannerImage;

public class JMM_BannerImage_Get extends JMM____Common {

	public int Call_BannerImageType = 0;
	
	public SNBannerImage Reply_Banner = new SNBannerImage();
}
