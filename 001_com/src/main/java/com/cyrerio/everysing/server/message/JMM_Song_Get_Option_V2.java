/*
 * Second form of the song detail request. It keeps the required Call_SongUUID and the Top20
 * options of JMM_Song_Get_Option. It adds a duet-other song UUID, a duet-other user UUID and a
 * high-quality MR flag. The single posting list becomes separate solo and duet lists. The reply
 * also gains a contest banner and an SNUser. All reply fields start as fresh objects, and the
 * constructor sets the inherited List_Call_ListMaxCount to 20.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNContestBanner;
import com.cyrerio.everysing.server.structure.SNPromotion;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNTag;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class JMM_Song_Get_Option_V2 extends JMM____Common {
    //==============================================================================================
    // Call(요청)
    // - 곡 상세정보를 요청한다.
    // - 상세 View 에 사용할 곡과 관련된 각종 연결 데이터를 같이 요청한다.
    //==============================================================================================
    public long Call_SongUUID                                    = 0;           // [설정 필수]
    public long Call_Op3_SongUUID_Top20                         = 0;
    public long Call_Op3_SongUUID_DuetTop20                     = 0;
    /**
     * The two DuetOther fields are new in this version. Like the Top20 options, they default to 0
     * when unset.
     */
    public long Call_Op3_SongUUID_DuetOther                     = 0;
    public long Call_Op3_UserUUID_DuetOther                     = 0;
    /**
     * Defaults to false, so a caller that never sets it is treated the same as one that sent
     * false.
     */
    public boolean Call_ClientSupportHighQualityMR              = false;    // 송 상세정보에서 고음질 MR 포함한 뮤직오브젝트 제공해야하는지 여부를 넘기기 위한 파라미터.

    //==============================================================================================
    // Reply(응답)
    // - 곡 상세정보르 응답한다.
    //==============================================================================================
    public SNSong Reply_Song                                = new SNSong();
    public String Reply_URL_YouTube                         = "";
    
    /**
     * Postings come back in two lists instead of the single Reply_List_UserPostings of the first
     * form, so code moving from that form must read both.
     */
    public JMVector<SNUserPosting> Reply_List_UserPostings_Solo   = new JMVector<SNUserPosting>( SNUserPosting.class );
    public JMVector<SNUserPosting> Reply_List_UserPostings_Duet   = new JMVector<SNUserPosting>( SNUserPosting.class );
    
    public JMVector<SNTag> Reply_Tags                           = new JMVector<SNTag>( SNTag.class );
    public SNPromotion Reply_Promotion                      = new SNPromotion();
    /**
     * The contest banner and Reply_User below are the reply fields the first form lacks. Both
     * start as empty objects, not null.
     */
    public SNContestBanner Reply_Contest_Banner             = new SNContestBanner();
    public SNUser Reply_User = new SNUser();

    /**********************************************************************************************
     * 곡 상세정보를 초기화한다.
     **********************************************************************************************/
    public JMM_Song_Get_Option_V2() {
        // Matches the 20 set by JMM_Song_Get_Option.
        List_Call_ListMaxCount                              = 20;
    }
}
