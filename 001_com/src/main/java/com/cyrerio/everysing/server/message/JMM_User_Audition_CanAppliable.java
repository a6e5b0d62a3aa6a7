package com.cyrerio.everysing.server.message;

/**
 * Comment : 지원할 수 있는 오디션인가?
 */
public class JMM_User_Audition_CanAppliable extends JMM____Common
{
    // 오디션 UUID 값
    public long Call_AuditionUUID = 0;

    // 결과 값
    public boolean Reply_CanAppliable = false;
}
