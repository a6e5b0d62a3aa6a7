/*
 * Request for the user's block list, paged, with each blocked user returned as an SNUser.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUser;

/**
 * Comment : 유저의 block 리스트를 가져온다.
 */
public class JMM_User_Block_Get_List extends JMM____Common
{
    public JMVector<SNUser> Reply_List_Block = new JMVector<>(SNUser.class);

    /**
     * Sets the inherited page size to 20.
     */
    public JMM_User_Block_Get_List()
    {
        List_Call_ListMaxCount = 20;
    }
}
