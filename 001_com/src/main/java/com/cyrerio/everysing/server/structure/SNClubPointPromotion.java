package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.dbstr_enum.E_ClubPointPromotionType;

/**
 * Point reward rule. mPoint is granted per achievement, up to mMaxCount times, within the start
 * and end dates. The type defaults to DailyCount.
 */
public class SNClubPointPromotion extends JMStructure {

    public long mClubPointPromotionUUID = 0;           // 클럽 포인트 프로모션 UUID

    public E_ClubPointPromotionType mClubPointPromotionType = E_ClubPointPromotionType.DailyCount;  // 클럽 포인트 프로모션 타입

    /**
     * Separate from mClubPointPromotionUUID. Both default to 0.
     */
    public long mUUID = 0;                             // UUID
    public int  mPoint=0;                              // 달성시 부여 포인트
    public int  mMaxCount=0;                           // 달성 최대 횟수
    public JMDate mDate_Start = new JMDate();          // Promotion 시작일
    public JMDate mDate_End = new JMDate();            // Promotion 종료일
    public JMDate mDateTime_Created = new JMDate();    // 생성일
    public boolean mIsPublish = false;                 // 프로모션 공개 유무

    public SNClubPointPromotion()
    {
        super();
    }

}
