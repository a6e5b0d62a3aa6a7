/*
 * Favorites list message whose reply has both a vector of SNUser_Song_Favorite entries and an
 * integer count; Call_Count is its only request field.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUser_Song_Favorite;

public class JMM_User_Song_Favorites_Get_List extends JMM____Common
{
    public boolean Call_Count = false;
    public JMVector<SNUser_Song_Favorite> Reply_FavoritePurchases = new JMVector<>(SNUser_Song_Favorite.class);
    public int Reply_Count = 0;
}
