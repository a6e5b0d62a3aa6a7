/*
 * Carries a request and its reply in one object. The caller fills Call_SongUUIDs with SNUUID
 * entries, and the reply fills Reply_SongAffs with SNSong entries. Both vectors are built at
 * construction, so neither starts null.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUUID;

/**
 * Adds only two list fields to what JMM____Common gives. No constructor is declared, so the
 * inherited List_Call_ListMaxCount keeps its base value.
 */
public class JMM_Song_Affiliate_Get_List extends JMM____Common {
    //==============================================================================================
    // Call(요청)
    // - 송 정보를 요청한다.
    //==============================================================================================
    public JMVector<SNUUID> Call_SongUUIDs                      = new JMVector<SNUUID>( SNUUID.class );


    //==============================================================================================
    // Reply(응답)
    // - 송 정보를 응답한다.
    //==============================================================================================
    public JMVector<SNSong> Reply_SongAffs          = new JMVector<SNSong>( SNSong.class );
}
