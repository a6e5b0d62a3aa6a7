package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.dbstr_enum.E_AuditionApplyType;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.structure.SNDate;

/**
 * Comment : 오디션 도전하기
 */
public class JMM_User_Audition_Apply extends JMM____Common
{
    // OUTPUT 오디션 응모에 사용될 UserRecordedUUID
    public long Call_UserRecordedUUID = 0;

    // 오디션 PrimaryKey 기입
    public long Call_AuditionUUID = 0;

    // 심사위원에게 표시될 이름
    public String Call_UserName = "";

    // 폰번호
    public String Call_PhoneNumber = "";

    // SongUUID
    public long Call_SongUUID = 0;

    /**
     * 응모 국가 / 도시 UUID
     */
    public long Call_AuditionCountryUUID = 0;
    /**
     * Country and city of the application are sent as separate UUIDs. Both keep the 0 default
     * until the caller sets them.
     */
    public long Call_AuditionCityUUID = 0;

    /**
     * 이메일
     */
    public String Call_Email = "";

    /**
     * 생일
     */
    public SNDate Call_BirthDay = new SNDate();

    /**
     * Comment : 녹음 모드
     */
    public E_RecordMode Call_RecordMode = E_RecordMode.Audio;

    /**
     * Comment : Audition Join Type
     */
    public E_AuditionApplyType Call_AuditionApplyType = E_AuditionApplyType.Song;

    /**
     * Comment : Youtube 접근 가능 여부
     */
    public boolean Call_IsYoutubeAccessible = false;
}
