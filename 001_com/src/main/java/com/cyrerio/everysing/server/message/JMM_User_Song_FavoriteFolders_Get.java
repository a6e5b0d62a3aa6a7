/*
 * Message with no request fields; the favorite folders come back in a vector of
 * SNUser_Song_FavoriteFolder.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUser_Song_FavoriteFolder;

public class JMM_User_Song_FavoriteFolders_Get extends JMM____Common
{
    public JMVector<SNUser_Song_FavoriteFolder> Reply_FavoriteFolders = new JMVector<>(SNUser_Song_FavoriteFolder.class);
}
