package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUUID;
import com.cyrerio.everysing.server.structure.SNUserPosting;

/**
 * Comment : 유저 팬 포스팅 목록 가져오기
 */
public class JMM_UserPosting_Get_List_V2 extends JMM____Common
{
    /**
     * Second form of the posting list request. It adds country, duet-other, club,
     * recommended-count and thumbnail options to the first form's fields.
     */
    public JMM_UserPosting_Get_List_V2()
    {
        // Uses the same inherited list count of 20 as JMM_UserPosting_Get_List.
        List_Call_ListMaxCount = 20;
    }

    // OUTPUT 유저 UUID
    public long Call_Target_UserUUID = 0;

    // OUTPUT 타운 목록 여부
    public boolean Call_IsTown = true;

    // 전체 국가 검색 option
    public boolean Call_Op1_AllCountry = false;

    // OUTPUT 유저 팬 포스팅 UUID 리스트
    public JMVector<SNUUID> Call_Op2_UserPostingUUIDs = new JMVector<>(SNUUID.class);

    // OUTPUT 이 작업실 커버에 듀엣 등록된 듀엣포스팅 리스트 출력용
    public long Call_Op2_UserPostingUUID_Duet = 0;

    // OUTPUT 판타스틱 듀오 방송용 UserPostingUUID
    public long Call_Op2_UserPostingUUID_FD_BroadCast = 0;

    // OUTPUT 노래의 인기 유저 포스팅 추출용 (노래 Top 20)
    public long Call_Op3_SongUUID_Top20 = 0;

    /**
     * OUTPUT 듀엣곡의 Top 20 정보
     */
    public long Call_Op3_SongUUID_DuetTop20 = 0;

    // OUTPUT 노래의 관련 유저 포스팅 추출용
    public long Call_Op3_SongUUID_Relation = 0;

    // 다른 듀엣 포스팅 조회용
    public long Call_Op3_SongUUID_DuetOther = 0;
    /**
     * Paired with Call_Op3_SongUUID_DuetOther; 0 unless set.
     */
    public long Call_Op3_UserUUID_DuetOther = 0;

    // OUTPUT 듀엣 당사자가 서로의 포스팅 리스트에 출력을 위한 target 요청용
    public long Call_Op4_UserUUID_Duet = 0;

    // OUTPUT 인기 유저 정렬용
    public boolean Call_IsPopular = false;

    // OUTPUT 유저 참여 포스트 정렬용
    public boolean Call_IsJoinDuet = false;

    // OUTPUT 판타스틱 듀오 전체 유저 상태용
    public boolean Call_Op5_FantasticDuo_All = false;

    /**
     * Flag beside Call_Op5_FantasticDuo_All; false by default.
     */
    public boolean Call_Op5_FantasticDuo_User = false;

    /**
     * This episode is a long value here, while JMM_UserPosting_Get_List uses a boolean flag of the
     * same name.
     */
    public long Call_Op5_FantasticDuo_Episode = 0;

    public boolean Call_Op6_Recommended = false;

    /**
     * Count that goes with Call_Op6_Recommended; 0 by default.
     */
    public int Call_Op6_RecommendedCount = 0;

    // 클럽 포스팅 조회용
    public long Call_Op7_ClubUUID_ClubPosting = 0;

    // 클럽 멤버 여부
    public boolean Call_Op7_IsClubMember = false;

    /**
     * Comment : 고해상도 thumbnail 요청을 위한 Option
     */
    public boolean Call_Thumbnail_HighResolution = false;

    // 결과
    public JMVector<SNUserPosting> Reply_List_UserPostings = new JMVector<>(SNUserPosting.class);
}
