/*
 * Asks for postings recommended for a given posting and contest. The constructor sets the list
 * size to 6, the smallest value among these list messages.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class JMM_RecommendPosting_Get_List extends JMM____Common {

    public long Call_UserPostingUUID = 0;                               // 유저포스팅 UUID
    public long Call_ContestUUID = 0;                                   // 콘테스트 UUID
    public JMVector<SNUserPosting> Reply_List_UserPostings = new JMVector<SNUserPosting>(SNUserPosting.class);

    public JMM_RecommendPosting_Get_List() {
        this.List_Call_ListMaxCount = 6;
    }
}
