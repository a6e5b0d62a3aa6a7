/*
 * Message replying with a version code starting at -1 and a version name.
 */
package com.cyrerio.everysing.server.message;

public class JMM_ZZ_Setting_Get_RecentVersion extends JMM____Common
{
	public int												Reply_RecentVersionCode											= -1;
	public String											Reply_RecentVersionName											= "";
}
