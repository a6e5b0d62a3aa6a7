/*
 * Requests one song's details for a detail view. Call_SongUUID is the required input. The reply
 * carries the linked data in one exchange: the SNSong, a link string, user postings, tags and a
 * promotion. Two optional Op3 song UUIDs sit beside the required one. The constructor sets the
 * inherited List_Call_ListMaxCount to 20.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNPromotion;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNTag;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class JMM_Song_Get_Option extends JMM____Common {
    //==============================================================================================
    // Call(요청)
    // - 곡 상세정보를 요청한다.
    // - 상세 View 에 사용할 곡과 관련된 각종 연결 데이터를 같이 요청한다.
    //==============================================================================================
    public long Call_SongUUID                                    = 0;           // [설정 필수]
    /**
     * Both Op3 UUIDs are optional and default to 0, the value they keep when a caller does not set
     * them.
     */
    public long Call_Op3_SongUUID_Top20                         = 0;
    public long Call_Op3_SongUUID_DuetTop20                     = 0;

    //==============================================================================================
    // Reply(응답)
    // - 곡 상세정보르 응답한다.
    //==============================================================================================
    public SNSong Reply_Song                                = new SNSong();
    public String Reply_URL_YouTube                         = "";
    /**
     * Every reply field is created up front, so a reply with no postings, tags or promotion holds
     * empty objects rather than nulls.
     */
    public JMVector<SNUserPosting> Reply_List_UserPostings  = new JMVector<SNUserPosting>( SNUserPosting.class );
    public JMVector<SNTag> Reply_Tags                           = new JMVector<SNTag>( SNTag.class );
    public SNPromotion Reply_Promotion                      = new SNPromotion();

    /**********************************************************************************************
     * 곡 상세정보를 초기화한다.
     **********************************************************************************************/
    public JMM_Song_Get_Option() {
        // Uses 20, the same value that JMM_Song_Get_Option_V2 uses.
        List_Call_ListMaxCount                              = 20;
    }
}
