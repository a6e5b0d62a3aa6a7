package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNItemGiftHistory;

/**
 * Comment : 특정 포스팅의 특정 회원에 선물한 history 출력한다. (상세보기)
 */
public class JMM_UserPosting_Gift_User_List extends JMM____Common
{
    public JMM_UserPosting_Gift_User_List()
    {
        // Gift history of one user for one posting, with the inherited list count set to 20.
        List_Call_ListMaxCount = 20;
    }

    // OUTPUT 대상 UserPostingUUID
    public long Call_UserPostingUUID = 0;

    // OUTPUT 대상 회원 UserUUID
    public long Call_UserUUID = 0;

    // 결과
    public JMVector<SNItemGiftHistory> Reply_List_History = new JMVector<>(SNItemGiftHistory.class);
}
