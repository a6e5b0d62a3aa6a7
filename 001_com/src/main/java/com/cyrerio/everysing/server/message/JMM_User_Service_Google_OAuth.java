package com.cyrerio.everysing.server.message;

/**
 * // [ USE CASE ] 구글 OAuth 인증 관련 한번의 API Call로 구글 OAuth의 3단계 프로세스를 모두 처리한다.<br>
 */
public class JMM_User_Service_Google_OAuth extends JMM____Common
{
    /**
     * Left empty on the first call, whose reply carries Reply_AuthorizationUrl.
     */
    public String     Call_AuthorizationCode                = "";   // Authorization Code (user agreed case)
    public boolean    Call_IsAgreed_To_YouTubeAd            = false;// 클라이언트가 명시적으로 유튜브 Ad 사용 여부에 동의하였는가

    public String     Reply_AuthorizationUrl                = "";   // Authorization Url (first call)
    /**
     * All reply flags default to false, so an unfilled reply reads as not linked.
     */
    public boolean    Reply_IsAgreed_To_YouTubeAd           = false;// 유튜브 Ad 생성에 필요한 구글 OAuth까지 연동되었는가
    public boolean    Reply_IsExistTokens                   = false;// 유효한 커넥션 여부
    public boolean    Reply_IsYouTubeChannelExist           = false;// 유튜브 채널이 실제로 존재하는가
}
