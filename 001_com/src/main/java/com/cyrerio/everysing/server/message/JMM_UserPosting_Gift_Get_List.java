package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNItemGiftCount;

/**
 * Comment : 특정 포스팅의 선물 받은 요약 목록을 출력한다.
 */
public class JMM_UserPosting_Gift_Get_List extends JMM____Common
{
    public JMM_UserPosting_Gift_Get_List()
    {
        // Sets the inherited list count to -1 instead of the 20 most list messages here use.
        List_Call_ListMaxCount = -1;
    }

    // OUTPUT 대상 UserPostingUUID
    public long Call_UserPostingUUID = 0;

    // 결과
    public JMVector<SNItemGiftCount> Reply_List_ItemGift = new JMVector<>(SNItemGiftCount.class);
}
