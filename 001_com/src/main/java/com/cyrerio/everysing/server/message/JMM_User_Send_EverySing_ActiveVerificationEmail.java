package com.cyrerio.everysing.server.message;

/**
 * // [ USE CASE ] 아직 한번도 EverySing 최초 설치후 로그인해 보지 않았거나 그 이후에도 이메일 인증이 끝나지 않은 유저에 대해 이메일을 재발송하는 API<br>
 */
public class JMM_User_Send_EverySing_ActiveVerificationEmail extends JMM____Common
{
    public JMM_User_Send_EverySing_ActiveVerificationEmail()
    {
        // Same Server_Domain value as JMM_User_Reset_Password, set in the constructor.
        Server_Domain = 2;
    }

    public boolean Call_IsSES = true; // use ses
}
