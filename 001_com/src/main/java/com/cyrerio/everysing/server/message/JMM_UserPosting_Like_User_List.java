/*
 * Request for the users who liked one posting, paged, with each entry returned as an SNUserFollow.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUserFollow;

/**
 * Comment : 유저팬포스팅 좋아요 목록
 */
public class JMM_UserPosting_Like_User_List extends JMM____Common
{
    /**
     * Sets the inherited page size to 20, which a caller can still overwrite after construction.
     */
    public JMM_UserPosting_Like_User_List()
    {
        List_Call_ListMaxCount = 20;
    }

    // OUTPUT 대상 유저팬포스팅 UUID
    public long Call_Target_UserPostingUUID = 0;

    // 결과
    public JMVector<SNUserFollow> Reply_List_UserPostingLike = new JMVector<>(SNUserFollow.class);
}
