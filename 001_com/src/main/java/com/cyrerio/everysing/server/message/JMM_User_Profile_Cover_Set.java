package com.cyrerio.everysing.server.message;

/**
 * // [ USE CASE ] 유저의 프로필 커버를 설정할때 사용한다.<br>
 */
public class JMM_User_Profile_Cover_Set extends JMM____Common
{
    /**
     * Same fields as JMM_User_Profile_Set. Both default to empty strings.
     */
    public String  Call_TempS3Key                     = "";   // 프로필 임시 Key
    public String  Reply_ProfileImgURL                = "";   // 변경후 프로필 이미지 URL
}
