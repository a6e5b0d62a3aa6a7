/*
 * Message carrying only the UUID of the watched song.
 */
package com.cyrerio.everysing.server.message;

public class JMM_User_Song_YoutubeWatch extends JMM____Common
{
    public long Call_SongUUID = 0;
}
