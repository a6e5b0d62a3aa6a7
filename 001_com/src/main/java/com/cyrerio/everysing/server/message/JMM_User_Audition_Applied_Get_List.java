package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUser_Audition_Applied;

/**
 * Comment : 참여한 Audition 의 리스트를 가져온다.
 */
public class JMM_User_Audition_Applied_Get_List extends JMM____Common
{
    public JMM_User_Audition_Applied_Get_List()
    {
        // Uses a list count of 40. Call_Count true asks for the count only, returned in
        // Reply_Count.
        List_Call_ListMaxCount = 40;
    }

    // OUTPUT count 만 확인
    public boolean Call_Count = false;

    // 결과
    public JMVector<SNUser_Audition_Applied> Reply_List_AppliedAudition = new JMVector<>(SNUser_Audition_Applied.class);

    // 결과
    public int Reply_Count = 0;
}
