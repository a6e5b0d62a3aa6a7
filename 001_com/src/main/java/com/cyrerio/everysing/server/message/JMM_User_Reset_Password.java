package com.cyrerio.everysing.server.message;

/**
 * // [ USE CASE ] 재발송된 비밀번호 이메일에서의 링크를 통해 유저 비밀번호를 초기화 처리하는 API<br>
 */
public class JMM_User_Reset_Password extends JMM____Common
{
    public JMM_User_Reset_Password()
    {
        // Set in the constructor, so every instance carries Server_Domain 2.
        Server_Domain = 2;
    }

    public String Call_EmailToken = "";
}
