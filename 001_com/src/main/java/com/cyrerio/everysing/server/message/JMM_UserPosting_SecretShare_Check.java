package com.cyrerio.everysing.server.message;

/**
 * Comment : 해당 UserPostingUUID 비밀공유 여부 확인
 */
public class JMM_UserPosting_SecretShare_Check extends JMM____Common
{
    // OUTPUT 해당 UserPostingUUID
    public long Call_UserPostingUUID = 0;

    // OUTPUT 전송 유저 UserUUID
    public long Call_User_From = 0;

    /**
     * Result of the secret-share check; false unless the reply sets it.
     */
    public boolean Reply_Show = false;
}
