package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNUser;

/**
 * // [ USE CASE ] 회원 상세 정보<br>
 */
public class JMM_User_Get extends JMM____Common
{
    public long     Call_UserUUID                       = 0L;                // 대상 회원 UUID
    /**
     * The value stays -100 when the client sends no TimeZone.
     */
    public int      Call_TimeZone                       = -100;              // 클라이언트에서 TimeZone값이 넘어오면 해당 값을 기반으로 VIP 만료 체크를 진행한다.
    public boolean  Call_IsForLogin                     = false;             // 로그인시 서버에서 online 상태로 바꾸기 위한 구분자. 기본 Guest

    /**
     * Allocated up front, so the reply user starts non-null.
     */
    public SNUser     Reply_User                        = new SNUser();   // 회원 정보

}
