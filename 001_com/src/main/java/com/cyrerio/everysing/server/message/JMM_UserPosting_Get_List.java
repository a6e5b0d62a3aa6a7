package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUUID;
import com.cyrerio.everysing.server.structure.SNUserPosting;

/**
 * Comment : 유저 팬 포스팅 목록 가져오기
 */
public class JMM_UserPosting_Get_List extends JMM____Common
{
    /**
     * Request and reply for user posting lists. Each Call_ option keeps its 0 or false default
     * unless the caller sets it.
     */
    public JMM_UserPosting_Get_List()
    {
        // Sets the inherited List_Call_ListMaxCount to 20 for this message. A caller can still
        // change it before sending.
        List_Call_ListMaxCount = 20;
    }

    // OUTPUT 유저 UUID
    public long Call_Target_UserUUID = 0;

    // OUTPUT 타운 목록 여부
    public boolean Call_IsTown = true;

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

    // OUTPUT 듀엣 당사자가 서로의 포스팅 리스트에 출력을 위한 target 요청용
    public long Call_Op4_UserUUID_Duet = 0;

    // OUTPUT 인기 유저 정렬용
    public boolean Call_IsPopular = false;

    // OUTPUT 유저 참여 포스트 정렬용
    public boolean Call_IsJoinDuet = false;

    // OUTPUT 판타스틱 듀오 전체 유저 상태용
    public boolean Call_Op5_FantasticDuo_All = false;

    // OUTPUT 판타스틱 듀오 에피소드용
    public boolean Call_Op5_FantasticDuo_Episode = false;

    // OUTPUT 판타스틱 듀오 시즌
    public int Call_Op5_FantasticDuo_Season = 0;

    // OUTPUT 앱 메인용
    public boolean Call_IsAppMain = false;

    // OUTPUT UserPosting Recommended 전용
    public boolean Call_Op6_Recommended = false;

    // 결과
    public JMVector<SNUserPosting> Reply_List_UserPostings = new JMVector<>(SNUserPosting.class);
}
