package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNUserPosting;

/**
 * Comment : 유저 포스팅 상태 정보 가져오기
 */
public class JMM_UserPosting_Status_Get extends JMM____Common
{
    // OUTPUT 유저 팬 포스팅 UUID
    public long Call_Target_UserPostingUUID = 0;

    // INPUT 유저 팬 포스팅
    public SNUserPosting Reply_UserPosting = new SNUserPosting();
}
