/*
 * Request for recommended postings, with an auto-count option and a result list.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUserPosting;

/**
 * Comment : 추천 유저 팬 포스팅 목록 가져오기
 */
public class JMM_UserPosting_Recommended_Get_List extends JMM____Common
{
    public JMM_UserPosting_Recommended_Get_List()
    {
        // Sets the inherited page size to -1 instead of the positive counts most sibling list
        // messages use.
        List_Call_ListMaxCount = -1;
    }

    public int Call_Op1_AutoCount = 0;

    public JMVector<SNUserPosting> Reply_List_UserPostings = new JMVector<>(SNUserPosting.class);
}
