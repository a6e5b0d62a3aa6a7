package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.dbstr_enum.E_PointPromotionType;

/**
 * // [ USE CASE ] 해당 액션에 할당된 포인트를 리턴한다.<br>
 */
public class JMM_User_Point_Promotion_Get extends JMM____Common
{
    public long Call_UserUUID = 0L;
    /**
     * Defaults to DailyCount. Each Op UUID stays 0L unless the action concerns that item.
     */
    public E_PointPromotionType Call_Type    = E_PointPromotionType.DailyCount; // 액션 Type 구분자
    public long Call_Op_ArtistUUID        = 0L;   // 아티스트 관련 포인트
    public long Call_Op_SongUUID          = 0L;   // 곡 관련 포인트
    public long Call_Op_UserPostingUUID   = 0L;   // 좋아서 유저 포스팅 관련 포인트
    public int Reply_Point      = 0;      // 요청에 해당하는 지급 포인트
}
