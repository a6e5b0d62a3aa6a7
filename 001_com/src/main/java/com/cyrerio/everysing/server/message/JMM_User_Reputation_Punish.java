package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNUserReputationPunishment;

/**
 * // [ USE CASE ] 회원에게 평판 페널티를 가한다. (소셜 링크의 중단...)<br>
 */
public class JMM_User_Reputation_Punish extends JMM____Common    // 회원 평판 페널티 부여
{
    public long    Call_UserUUID     = 0L; // [Input] 페널티 부여 대상 UUID

    public String  Call_ReportType   = ""; // [Input] 페널티 내용 (Selected by Activity)

    /**
     * Stays false unless a penalty is applied. Reply_PunishmentInfo is allocated either way, so
     * check this flag first.
     */
    public boolean Reply_IsPunished      = false; // 페널티 부여 여부
    public SNUserReputationPunishment Reply_PunishmentInfo = new SNUserReputationPunishment(); // 페널티
                                                                                              // 세부 내용 및
                                                                                              // 타입

}
