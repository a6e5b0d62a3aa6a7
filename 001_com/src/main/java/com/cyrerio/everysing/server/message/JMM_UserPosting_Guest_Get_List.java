/*
 * Request for a paged list of guest user postings, keyed by posting and user UUIDs; the result
 * list is filled in the reply.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUserPosting;

/**
 * Comment : 게스트 유저 포스팅 List 가져오기
 */
public class JMM_UserPosting_Guest_Get_List extends JMM____Common
{
    /**
     * Sets the inherited page size to 20, which a caller can still overwrite afterwards.
     */
    public JMM_UserPosting_Guest_Get_List()
    {
        List_Call_ListMaxCount = 20;
    }

    public long Call_UserPostingUUID = 0;
    public long Call_UserUUID = 0;

    public boolean Call_IsPublicOnly = false;

    // 결과
    public JMVector<SNUserPosting> Reply_List_UserPostings = new JMVector<>(SNUserPosting.class);
}
