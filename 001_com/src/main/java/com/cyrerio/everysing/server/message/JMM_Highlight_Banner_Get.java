/*
 * Reply-only message returning one highlight banner and a title string, which is empty by default.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNHighlightBanner;

public class JMM_Highlight_Banner_Get extends JMM____Common {

	public SNHighlightBanner Reply_HighlightBanner = new SNHighlightBanner();
	public String Reply_Title = "";
}
