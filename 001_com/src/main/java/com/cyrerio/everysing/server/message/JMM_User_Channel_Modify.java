package com.cyrerio.everysing.server.message;

/**
 * // [ USE CASE ] 유저 채널 관련 사용 케이스에 대해 기술해 주시기 바랍니다.<br>
 */
public class JMM_User_Channel_Modify extends JMM____Common
{
    /**
     * Defaults to an empty string, so a comment that is never set is sent as empty text.
     */
    public String Call_ChannelComment = "";                                       // 채널 자기소개 문구
}
