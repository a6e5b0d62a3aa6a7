/*
 * Message extending JMM____Common that takes a background identifier and a tag index, both 0 by
 * default, and returns a pre-built SNChromecastBackground.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNChromecastBackground;

public class JMM_Chromecast_Background_Get extends JMM____Common {

	public long Call_Target_BackgroundUUID = 0;
	public int Call_TagIDX = 0;
	
	public SNChromecastBackground Reply_Chromecast = new SNChromecastBackground();
}
