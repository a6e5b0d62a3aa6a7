/*
 * Deprecated message with a long target user identifier and an int artist identifier, both 0 by
 * default.
 */
package com.cyrerio.everysing.server.message;

@Deprecated
public class JMM_Badge_Artist_Insert extends JMM____Common {
	public long Call_Target_UserUUID	= 0;
	public int Call_ArtistUUID			= 0;
}
