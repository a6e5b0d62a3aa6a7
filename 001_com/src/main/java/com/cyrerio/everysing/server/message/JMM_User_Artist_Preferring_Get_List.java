package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNArtist;

/**
 * Comment : 유저가 선호하는 아티스트 리스트
 */
public class JMM_User_Artist_Preferring_Get_List extends JMM____Common
{
    public JMM_User_Artist_Preferring_Get_List()
    {
        // With Call_Count true, only the count is asked for, so Reply_Count carries the result.
        List_Call_ListMaxCount = 20;
    }

    // OUTPUT count 만 확인
    public boolean Call_Count = false;

    // 결과
    public JMVector<SNArtist> Reply_List_Artists = new JMVector<>(SNArtist.class);

    // 결과
    public int Reply_Count = 0;
}
