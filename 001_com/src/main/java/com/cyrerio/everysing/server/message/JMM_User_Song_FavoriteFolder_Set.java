/*
 * Message with a folder UUID plus the color and name strings to set.
 */
package com.cyrerio.everysing.server.message;

public class JMM_User_Song_FavoriteFolder_Set extends JMM____Common
{
    public long Call_FavoriteFolderUUID = 0;
    public String Call_Color = "";
    public String Call_Name = "";
}
