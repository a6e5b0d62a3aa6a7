/*
 * Message carrying only the favorite-folder UUID to delete, zero by default.
 */
package com.cyrerio.everysing.server.message;

public class JMM_User_Song_FavoriteFolder_Delete extends JMM____Common
{
    public long Call_FavoriteFolderUUID = 0;
}
