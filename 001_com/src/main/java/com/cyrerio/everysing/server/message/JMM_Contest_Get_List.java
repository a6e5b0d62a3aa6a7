/*
 * Contest-list message with a song UUID and Call_IsIng as inputs, where Call_IsIng defaults to
 * true; the reply holds SNContest entries.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNContest;

public class JMM_Contest_Get_List extends JMM____Common {

    public JMM_Contest_Get_List() {
        // Sets the inherited field to 20 after the superclass constructor runs.
        List_Call_ListMaxCount = 20;
    }

    public long Call_Op_SongUUID = 0L;
    
    /**
     * 진행중인지 종료된 콘테스트인지
     */
    public boolean Call_IsIng = true;

    public JMVector<SNContest> Reply_List_Contests = new JMVector<>(SNContest.class);
}
