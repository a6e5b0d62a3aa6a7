/*
 * User and club search message: a search string and click flag go in with user and club flags that
 * both default to true; users and clubs return in separate vectors with separate counts.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNClub;
import com.cyrerio.everysing.server.structure.SNUser;

public class JMM_ZSearch_Get_UserClub extends JMM____Common
{
    public String Call_Search = "";
    public boolean Call_IsClickSearch = false;
    public boolean Call_IsUser = true;
    public boolean Call_IsClub = true;

    public JMVector<SNUser> Reply_List_1_Users = new JMVector<>(SNUser.class);
    public JMVector<SNClub> Reply_List_2_Clubs = new JMVector<>(SNClub.class);
    public int Reply_Count_User = 0;
    public int Reply_Count_Club = 0;

    public JMM_ZSearch_Get_UserClub()
    {
        super();

        // Cap of 20, set after super() so it is the final value.
        List_Call_ListMaxCount = 20;
    }
}
