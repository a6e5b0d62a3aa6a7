/*
 * Lists user postings for one promotion, with two flags that pick popular or sing-with-star
 * postings. The constructor sets the list size to 20.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class JMM_Promotion_UserPosting_Get_List extends JMM____Common {

    public long Call_Target_PromotionUUID = 0;
    /**
     * Both selector flags start false.
     */
    public boolean Call_IsPopular = false;
    public boolean Call_IsSingWithStar = false;

    public JMVector<SNUserPosting> Reply_List_UserPostings = new JMVector<SNUserPosting>(SNUserPosting.class);

    public JMM_Promotion_UserPosting_Get_List() {
        this.List_Call_ListMaxCount = 20;
    }
}
