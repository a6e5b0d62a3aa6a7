package com.cyrerio.everysing.server.message;

/**
 * Comment : 삭제여부 확인
 */
public class JMM_UserPosting_IsExist extends JMM____Common
{
    //대상
    public long Call_Target_UserPostingUUID = 0;

    //리턴
    public boolean Reply_IsExist = false;
}
