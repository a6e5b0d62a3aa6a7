/*
 * Points to one page of a guide by UUID; the page number starts at 1.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNUserGuideInfo extends JMStructure
{
	public long									mUserGuideUUID								= 0;
	public int									mPage										= 1;
	public String								mURL										= "";
}
