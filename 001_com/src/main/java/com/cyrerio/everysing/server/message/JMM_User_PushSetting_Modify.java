package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.E_User_PushSetting;

/**
 * // [ USE CASE ] 유저 푸시 정보를 변경한다.<br>
 */
public class JMM_User_PushSetting_Modify extends JMM____Common
{
    /**
     * Defaults to IsAllowEvent, the one type that Call_IsActive does not apply to.
     */
    public E_User_PushSetting Call_PushSettingType = E_User_PushSetting.IsAllowEvent;  // 푸시 정보
    public boolean Call_IsActive         = false;  // 푸시 활성/비활성 ( 단, IsAllowEvent 제외)
}
