package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNUser;

/**
 * // [ USE CASE ] 회원의 Inactive 여부 검출<br>
 */
public class JMM_User_IsInactive extends JMM____Common
{
    public long     Call_UserUUID                       = 0L; // 체크 대상 회원 UUID
    public SNUser     Reply_User                        = new SNUser(); // 대상 회원 정보
    /**
     * Defaults to false, so an unfilled reply reads as an active user.
     */
    public boolean  Reply_IsInactive                    = false; // 휴면 회원입니가? (YES or NO)

}
