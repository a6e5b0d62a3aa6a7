/*
 * Fetches the detail of one guide: Call_UserGuideUUID names it, and Reply_List_UserGuide returns
 * SNUserGuideInfo entries.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUserGuideInfo;

/**
 * The reply is a list of SNUserGuideInfo rather than one object, so a single guide UUID can yield
 * several entries. The list starts empty, not null.
 */
public class JMM_UserGuide_Get_Detail extends JMM____Common {
    //==============================================================================================
    // Call(요청)
    // - 사용자 가이드를 요청함.
    //==============================================================================================
    public long Call_UserGuideUUID                                      = 0;

    //==============================================================================================
    // Reply(응답)
    // - 사용자 가이드를 응답함.
    //==============================================================================================
    public JMVector<SNUserGuideInfo> Reply_List_UserGuide = new JMVector<SNUserGuideInfo>( SNUserGuideInfo.class );

    /**********************************************************************************************
     * 사용자 가이드를 초기화함.
     **********************************************************************************************/
    public JMM_UserGuide_Get_Detail() {
        // Uses 20, as JMM_UserGuide_Get and JMM_UserGuide_Get_List do.
        List_Call_ListMaxCount                              = 20;
    }
}
