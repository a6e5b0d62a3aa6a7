package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNUserPushSetting;

/**
 * // [ USE CASE ] 유저 푸시 정보를 가져온다.<br>
 */
public class JMM_User_PushSetting_Get extends JMM____Common
{
    /**
     * Allocated up front, so the reply starts non-null.
     */
    public SNUserPushSetting Reply_PushSetting = new SNUserPushSetting();  // 푸시 정보
}
