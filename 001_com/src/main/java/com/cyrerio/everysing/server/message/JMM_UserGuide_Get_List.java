/*
 * Lists user guides with no Call fields. Results arrive as SNUserGuide entries in
 * Reply_List_UserGuides.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUserGuide;

/**
 * Returns the same SNUserGuide type as JMM_UserGuide_Get, but as a list rather than two named
 * fields.
 */
public class JMM_UserGuide_Get_List extends JMM____Common {
    //==============================================================================================
    // Call(요청)
    // - 사용자 가이드를 요청함.
    //==============================================================================================

    //==============================================================================================
    // Reply(응답)
    // - 사용자 가이드를 응답함.
    //==============================================================================================
    public JMVector<SNUserGuide> Reply_List_UserGuides = new JMVector<SNUserGuide>( SNUserGuide.class );

    /**********************************************************************************************
     * 사용자 가이드를 초기화함.
     **********************************************************************************************/
    public JMM_UserGuide_Get_List() {
        // Sets the inherited List_Call_ListMaxCount to 20.
        List_Call_ListMaxCount                              = 20;
    }
}
