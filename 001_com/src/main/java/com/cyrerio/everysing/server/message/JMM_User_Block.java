package com.cyrerio.everysing.server.message;

/**
 * Comment : 유저가 다른 유저를 차단시키고, 해제한다.
 */
public class JMM_User_Block extends JMM____Common
{
    // 입력 (차단시키려는 UserUUID)
    public long Call_UserUUID = 0;

    // 입력 (차단하려는 대상)
    public long Call_UserUUID_Block = 0;

    // true - 차단 / false - 해제
    public boolean Call_IsBlock = true;
}
