package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.dbstr_enum.E_BadgeType;

/**
 * Comment : 배지를 기준 count 보다 높게, 낮게 받았는지 체크한다.
 */
public class JMM_User_Badge_HighLow_Get extends JMM____Common
{
    /**
     * OUTPUT BadgeType
     */
    public E_BadgeType Call_BadgeType = E_BadgeType.Reward_DuetGuest;

    /**
     * OUTPUT 비교할 count 값
     */
    public int Call_Count = 0;

    /**
     * OUTPUT 아티스트 UUID
     */
    public long Call_ArtistUUID = 0;

    /**
     * OUTPUT 단계
     */
    public int Call_Step = 0;

    // 결과
    public int Reply_Count_High = 0;
    /**
     * Counts above and below Call_Count for the given badge type, artist and step; both 0 by
     * default.
     */
    public int Reply_Count_Low = 0;
}
