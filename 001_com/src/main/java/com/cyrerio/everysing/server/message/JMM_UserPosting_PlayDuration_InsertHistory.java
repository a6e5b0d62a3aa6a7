package com.cyrerio.everysing.server.message;

/**
 * Comment : UserPosting 재생 시간 History 를 생성한다.
 */
public class JMM_UserPosting_PlayDuration_InsertHistory extends JMM____Common
{
    // 입력 (UserPosting 정보)
    public long Call_UserPostingUUID = 0;

    /**
     * Song of the posting, sent along with the duration in seconds.
     */
    public long Call_SongUUID = 0;

    // 입력 (재생 시간, 초)
    public int Call_DurationInSec = 0;
}
