package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNContest;
import com.cyrerio.everysing.server.structure.SNUserPosting;

/**
 * Comment : 유저 팬 포스팅 정보 가져오기
 */
public class JMM_UserPosting_Get extends JMM____Common
{
    // OUTPUT 유저 팬 포스팅 UUID
    public long Call_Target_UserPostingUUID = 0;

    // INPUT 유저 팬 포스팅
    public SNUserPosting Reply_UserPosting = new SNUserPosting();

    /**
     * 관리자 용도로, 기본 false.
     */
    public boolean Call_IsAdmin = false;

    /**
     * 경쟁전 관련 정보
     */
    public SNContest Reply_Contest = new SNContest();
    /**
     * Score and rank for this posting in Reply_Contest. Both keep their 0 defaults unless the
     * reply fills them.
     */
    public long Reply_Contest_UserPosting_Score = 0;
    public int Reply_Contest_UserPosting_Rank = 0;
}
