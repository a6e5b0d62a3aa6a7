package com.cyrerio.everysing.server.message;

/**
 * // [ USE CASE ] 연동된 구글 정보를 삭제한다.<br>
 */
public class JMM_User_Service_Google_Delete extends JMM____Common
{
    public long     Call_Target_UserUUID                    = 0L;   // 대상 유저 UUID

    /**
     * Defaults to 0, the same value reported when nothing is deleted.
     */
    public int      Reply_ResultCount                       = 0;    // 실제 삭제된 개수
}
