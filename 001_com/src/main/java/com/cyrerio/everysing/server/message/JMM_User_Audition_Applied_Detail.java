package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNUser_Audition_Applied_Detail;

/**
 * Comment : 오디션 응모 상세 정보 출력
 */
public class JMM_User_Audition_Applied_Detail extends JMM____Common
{
    // OUTPUT UserRecordedUUID
    public long Call_UserRecordedUUID = 0;

    // 오디션 UUID
    public long Call_AuditionUUID = 0;

    // 결과
    public SNUser_Audition_Applied_Detail Reply_AppliedAuditionDetail = new SNUser_Audition_Applied_Detail();
}
