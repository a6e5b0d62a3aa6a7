/*
 * Message carrying a song UUID string and an int delay, which default to empty and 0.
 */
package com.cyrerio.everysing.server.message;

public class JMM_ZZ_Lyrics_Delay_Modify extends JMM____Common
{
	public String											Call_SongUUID													= "";
	public int												Call_Delay														= 0;
}
