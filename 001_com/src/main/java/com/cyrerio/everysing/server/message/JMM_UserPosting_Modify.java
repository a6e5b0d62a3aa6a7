/*
 * Request to edit a posting's title, body text, order and privacy setting in one message.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_PrivacySetting;

/**
 * Comment : 유저 팬 포스팅 수정하기
 */
public class JMM_UserPosting_Modify extends JMM____Common
{
    public long Call_UserPostingUUID = 0;
    public String Call_Title = "";
    public String Call_Posting = "";

    // 변경하려는 Order
    public int Call_Order = -1;

    /**
     * Defaults to Private, so a caller that never sets it sends Private.
     */
    public E_UserPosting_PrivacySetting Call_Privacysetting = E_UserPosting_PrivacySetting.Private;
}
