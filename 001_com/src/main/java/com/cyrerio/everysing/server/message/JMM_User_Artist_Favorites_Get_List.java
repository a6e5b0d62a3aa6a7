/*
 * Request for the user's favorite artists, paged, returned in one artist list.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNArtist;

/**
 * Comment : 유저의 Favorite Artist 를 가져온다.
 */
public class JMM_User_Artist_Favorites_Get_List extends JMM____Common
{
    public JMM_User_Artist_Favorites_Get_List()
    {
        // Sets the inherited page size to 15, which a caller can still overwrite.
        List_Call_ListMaxCount = 15;
    }

    public JMVector<SNArtist> Reply_List_Artists_Favorite = new JMVector<>(SNArtist.class);
}
