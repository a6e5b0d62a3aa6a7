/*
 * Same request as JMM_Promotion_UserPosting_Get_List with Call_Op1_SongUUID added. It extends the
 * common base directly, not the first list class, so a field change in one class never reaches the
 * other.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUserPosting;

/**
 * V1에 op1_SongUUID 추가된 버전
 */

public class JMM_Promotion_UserPosting_Get_List_V2 extends JMM____Common {

    public long Call_Target_PromotionUUID = 0;
    public boolean Call_IsPopular = false;
    public boolean Call_IsSingWithStar = false;
    public long Call_Op1_SongUUID = 0;

    public JMVector<SNUserPosting> Reply_List_UserPostings = new JMVector<SNUserPosting>(SNUserPosting.class);

    public JMM_Promotion_UserPosting_Get_List_V2() {
        this.List_Call_ListMaxCount = 20;
    }
}
