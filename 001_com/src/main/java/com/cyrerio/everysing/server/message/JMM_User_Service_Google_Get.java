package com.cyrerio.everysing.server.message;

/**
 * // [ USE CASE ] 연동된 구글 상태 획득한다.<br>
 */
public class JMM_User_Service_Google_Get extends JMM____Common
{
    public long     Call_Target_UserUUID                    = 0L;   // 대상 유저 UUID

    /**
     * All three reply strings default to empty, so an unlinked result reads as empty values.
     */
    public String   Reply_Email_Google                      = "";   // 회신 연동된 구글 계정
    public String   Reply_AccessToken                       = "";   // 활성 Access Token
    public String   Reply_RefreshToken                      = "";   // 갱신 Refresh Token
}
