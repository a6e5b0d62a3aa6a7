/*
 * Returns recommended songs and has no request fields of its own. The reply holds a song list with
 * a count, one album-image S3 key, banner texts and the recommendation kind. Reply_IsRecommended
 * starts true and Reply_SongRecommendedType starts at E_SongRecommendType.Artist, so an unfilled
 * reply reads as an artist recommendation. The constructor sets the inherited
 * List_Call_ListMaxCount to 10.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.E_SongRecommendType;
import com.cyrerio.everysing.server.structure.SNS3Key;
import com.cyrerio.everysing.server.structure.SNSong;

public class JMM_Song_Recommended_Get_List extends JMM____Common {
    //==============================================================================================
    // Call(요청)
    //==============================================================================================


    //==============================================================================================
    // Reply(응답)
    // - 아직 내 포스팅에 존재하지 않는 곡을 응답.
    //==============================================================================================
    public JMVector<SNSong> Reply_List_Songs                 = new JMVector<SNSong>( SNSong.class );
    /**
     * Reply_Count is an int separate from the list size and starts at 0.
     */
    public int Reply_Count                                   = 0;
    /**
     * A single key covers the whole reply rather than one per song. It starts as an empty SNS3Key.
     */
    public SNS3Key Reply_S3Key_AlbumImage                   = new SNS3Key();

    //==============================================================================================
    // Reply(응답)
    // - 추천 배너 및 추천 유형을 응답.
    //==============================================================================================
    public String Reply_BannerShort                         = "";
    public String Reply_BannerTitle                         = "";
    public String Reply_DetailTitle                         = "";
    /**
     * Defaults to true, unlike most boolean fields in these messages, which start false.
     */
    public boolean Reply_IsRecommended                       = true;
    public E_SongRecommendType Reply_SongRecommendedType    = E_SongRecommendType.Artist;

    /**********************************************************************************************
     * 추천 곡 목록을 초기화한다.
     **********************************************************************************************/
    public JMM_Song_Recommended_Get_List() {
        List_Call_ListMaxCount                              = 10;
    }
}
