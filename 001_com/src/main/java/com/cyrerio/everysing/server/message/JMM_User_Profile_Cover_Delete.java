package com.cyrerio.everysing.server.message;

/**
 * // [ USE CASE ] 유저의 프로필 커버를 단순히 지우도록 한다.<br>
 */
public class JMM_User_Profile_Cover_Delete extends JMM____Common
{
    // 클라이언트에서 세팅
}
