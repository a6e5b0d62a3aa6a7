package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUser;

/**
 * Comment : 비밀공유를 위한 유저 검색
 */
public class JMM_UserPosting_SecretShare_UserList extends JMM____Common
{
    public JMM_UserPosting_SecretShare_UserList()
    {
        // Search results use a list count of 20. Call_Op1_ClubUUID stays 0 unless the search is
        // entered from a club.
        List_Call_ListMaxCount = 20;
    }

    // OUTPUT 검색어 대상
    public String Call_Search = "";

    /**
     * 클럽에서 진입한 경우의 ClubUUID
     */
    public long Call_Op1_ClubUUID = 0;

    // 결과
    public JMVector<SNUser> Reply_List_Users = new JMVector<>(SNUser.class);
}
