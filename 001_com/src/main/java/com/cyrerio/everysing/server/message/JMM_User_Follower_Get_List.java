/*
 * Message that takes a user ID and returns that user's followers as SNUserFollow entries. Its
 * constructor sets the list limit to 20.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUserFollow;

/**
 * // [ USE CASE ] 팔로워 유저 리스트에 대한 표시<br>
 */
public class JMM_User_Follower_Get_List extends JMM____Common
{
    public JMM_User_Follower_Get_List()
    {
        List_Call_ListMaxCount = 20;
    }

    /**
     * Zero unless the caller sets the user whose followers are listed.
     */
    public long                    Call_UserUUID              = 0L;
    public JMVector<SNUserFollow>  Reply_List_Follower        = new JMVector<SNUserFollow>(SNUserFollow.class);

}
