/*
 * Request for the list of videos sung with a star; the reply carries a title and the postings.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUserPosting;

/**
 * Comment : 스타와 같이 부른 영상 리스트를 받는다.
 */
public class JMM_UserPosting_SingWithStar_Get_List extends JMM____Common
{
    public JMM_UserPosting_SingWithStar_Get_List()
    {
        // Sets the inherited page size to 30, larger than the 20 used by most sibling list
        // messages.
        List_Call_ListMaxCount = 30;
    }

    // 제목
    public String Reply_Title = "";

    public int Call_Op1_AutoCount = 0;

    // 결과
    public JMVector<SNUserPosting> Reply_List_UserPostings = new JMVector<>(SNUserPosting.class);
}
