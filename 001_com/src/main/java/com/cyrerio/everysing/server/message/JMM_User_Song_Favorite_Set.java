/*
 * Message pairing a song UUID with the favorite folder to file it in.
 */
package com.cyrerio.everysing.server.message;

public class JMM_User_Song_Favorite_Set extends JMM____Common
{
    public long Call_SongUUID = 0;
    public long Call_FavoriteFolderUUID = 0;
}
