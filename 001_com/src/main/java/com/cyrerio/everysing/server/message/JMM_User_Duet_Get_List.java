/*
 * Message that takes a posting ID and returns a list of SNUser entries. Its constructor sets the
 * inherited list limit to 20.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUser;

/**
 * // [ USE CASE ] 듀엣 리스트 가지고 오는 시작 API<br>
 */
public class JMM_User_Duet_Get_List extends JMM____Common
{
    public JMM_User_Duet_Get_List()
    {
        List_Call_ListMaxCount = 20;
    }

    /**
     * Zero by default; the caller must set the posting whose users are wanted.
     */
    public long Call_UserPostingUUID = 0L;
    public JMVector<SNUser> Reply_List_User = new JMVector<SNUser>(SNUser.class);
}
