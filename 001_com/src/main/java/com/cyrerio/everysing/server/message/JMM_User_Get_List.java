/*
 * Message with a star flag and a vector of user IDs as inputs. It returns SNUser entries, and its
 * constructor sets the list limit to 30.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUUID;
import com.cyrerio.everysing.server.structure.SNUser;

/**
 * // [ USE CASE ] 다음 리키샷 / 발견 리스트에서 아티스트 타입<br>
 */
public class JMM_User_Get_List extends JMM____Common
{
    public JMM_User_Get_List()
    {
        List_Call_ListMaxCount = 30;
    }

    public boolean Call_IsEverysingStar = false;
    /**
     * Starts empty, with SNUUID.class as its element type; each entry is one user ID.
     */
    public JMVector<SNUUID> Call_Op1_UserUUIDs = new JMVector<SNUUID>(SNUUID.class);
    public JMVector<SNUser> Reply_List_Users = new JMVector<SNUser>(SNUser.class);
}
