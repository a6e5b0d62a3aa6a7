/*
 * Talk-list message with a club UUID and Call_LastTalkTime as inputs; the reply holds SNClubTalk
 * entries and Reply_LastTalkTime.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNClubTalk;

public class JMM_Club_Talk_Get_List extends JMM____Common {

    /**
     * Runs after the superclass constructor, setting the inherited List_Call_ListMaxCount to 20.
     */
    public JMM_Club_Talk_Get_List() {
        List_Call_ListMaxCount = 20;
    }

    public long Call_ClubUUID = 0L;
    public String Call_LastTalkTime = "";
    public JMVector<SNClubTalk> Reply_List_ClubTalks = new JMVector<SNClubTalk>(SNClubTalk.class);
    public String Reply_LastTalkTime = "";
}
