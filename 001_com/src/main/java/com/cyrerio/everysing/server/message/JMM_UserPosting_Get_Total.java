package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNContest;
import com.cyrerio.everysing.server.structure.SNContestBanner;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserDonation;
import com.cyrerio.everysing.server.structure.SNUserPosting;

/**
 * Comment : [작업실] 유저 팬 포스팅 정보 가져오기
 */
public class JMM_UserPosting_Get_Total extends JMM____Common
{
    // OUTPUT 유저 팬 포스팅 UUID
    public long Call_Target_UserPostingUUID = 0;

    // INPUT 유저 팬 포스팅
    public SNUserPosting Reply_UserPosting = new SNUserPosting();

    // OUTPUT 음원 UUID
    public long Call_SongUUID = 0;

    // INPUT 음원 정보
    public SNSong Reply_Song = new SNSong();

    // OUTPUT 유저 UUID
    public long Call_UserUUID = 0;

    // OUTPUT 관계정보 추출 요청시 Target User UUID
    public long Call_UserUUID_Relation = 0;

    // 차단 여부
    public boolean Reply_IsBlock = false;

    /**
     * 경쟁전 관련 정보
     */
    public SNContest Reply_Contest = new SNContest();

    // 유저 포스팅 목록
    public JMVector<SNUserPosting> Reply_UserPostings_List = new JMVector<>(SNUserPosting.class);

    /**
     * Contest banner sent next to Reply_Contest. It starts as an empty SNContestBanner, not null.
     */
    public SNContestBanner Reply_Contest_Banner = new SNContestBanner();

    // 포스팅 후원 목록
    public JMVector<SNUserDonation> Reply_UserPostingDonation_List = new JMVector<>(SNUserDonation.class);

    /**
     * Rank of this posting in Reply_Contest; 0 until the reply fills it.
     */
    public int Reply_Contest_UserPosting_Rank = 0;

    /**
     * Contest score is held as a long, while the rank above is an int.
     */
    public long Reply_Contest_UserPosting_Score = 0;
}
