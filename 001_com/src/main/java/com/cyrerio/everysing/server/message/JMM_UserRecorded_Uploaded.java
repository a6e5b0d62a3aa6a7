package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNUserRecorded;

/**
 * Comment : 유저가 녹화된 동영상을 업로드 시켰다.
 */
public class JMM_UserRecorded_Uploaded extends JMM____Common
{
    /**
     * UserRecorded Structure 참조
     */
    public SNUserRecorded Call_UserRecorded = new SNUserRecorded();

    /**
     * Device Model Name
     */
    public String Call_DeviceModelName = "";

    /**
     * android 의 Vocal FX 사용자 설정 정보
     * {FXType; int}
     */
    public String Call_Vocal_FXUser_Setting_Android = "";
}
