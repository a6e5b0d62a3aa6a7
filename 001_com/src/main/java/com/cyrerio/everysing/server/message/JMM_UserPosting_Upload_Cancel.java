package com.cyrerio.everysing.server.message;

/**
 * Comment : 유저 포스팅 업로드 취소
 */
public class JMM_UserPosting_Upload_Cancel extends JMM____Common
{
    //대상
    public long Call_UserPostingUUID = 0;
}
