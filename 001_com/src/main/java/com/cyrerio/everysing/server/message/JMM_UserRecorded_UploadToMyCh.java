package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_ExternalType;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_PrivacySetting;
import com.cyrerio.everysing.server.dbstr_enum.E_UserStarType;

/**
 * Comment : UserRecorded 업로드를 MyCh 로 하여 UserPosting 생성
 * 생성시 UserPosting 과 백그라운드 이미지 관련 Param 을 포함
 */
@Deprecated
public class JMM_UserRecorded_UploadToMyCh extends JMM____Common
{
    /**
     * 업로드 하려는 UserPosting 의 UUID
     */
    public long Call_UserPostingUUID = 0;

    /**
     * 업로드한 UserRecorded UUID
     */
    public long Call_UserRecordedUUID = 0;

    /**
     * 녹음된 Vocal 들에 적용된 FXType 들의 데이터 값
     * {FXType; int}
     */
    public String Call_Vocal_FXType = "";

    /**
     * UserPosting 타입을 명시적으로 선언해 주어야 한다.
     */
    public E_UserPosting_ExternalType Call_UserPosting_ExternalType = E_UserPosting_ExternalType.None;

    /**
     * MyCh 에 적용될 Title, Posting
     */
    public String Call_Title = "";
    /**
     * Body text used with Call_Title on MyCh. It starts as an empty string, not null.
     */
    public String Call_Posting = "";

    /**
     * 백그라운드 이미지의 수
     */
    public int Call_BackgroundImage_Count = 0;

    /**
     * 썸네일이 될 이미지 index
     */
    public int Call_BackgroundImage_ThumbnailIndex = -1;

    /**
     * Upload 하려는 UserPosting 의 PrivacySetting
     */
    public E_UserPosting_PrivacySetting Call_PrivacySetting = E_UserPosting_PrivacySetting.Private;

    /**
     * Duet 상태와, Duet 대상 유저 정보
     */
    public E_DuetType Call_DuetType = E_DuetType.Solo;
    /**
     * Duet partner posting. It stays 0 while Call_DuetType keeps its Solo default, and
     * Call_BackgroundImage_ThumbnailIndex likewise starts at -1.
     */
    public long Call_DuetUserPostingUUID = 0;

    // Duet 할 부분을 선택
    public int Call_DuetPart = 0;

    /**
     * UserStarType 을 명시해 준다.
     */
    public E_UserStarType Call_UserStarType = E_UserStarType.User;
}
