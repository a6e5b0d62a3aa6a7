/*
 * Message carrying only the UUID of the song whose sing entry is deleted.
 */
package com.cyrerio.everysing.server.message;

public class JMM_User_Song_Sing_Delete extends JMM____Common
{
    public long Call_SongUUID = 0;
}
