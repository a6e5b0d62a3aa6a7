package com.cyrerio.everysing.server.message;

/**
 * Comment : 유저 포스팅 조회수 상승
 */
public class JMM_UserPosting_ViewCount_Increase extends JMM____Common
{
    // OUTPUT 유저 팬 포스팅 UUID
    public long Call_UserPostingUUID = 0;

    // INPUT 총 조회수
    public long Reply_ViewCountTotal = 0;
}
