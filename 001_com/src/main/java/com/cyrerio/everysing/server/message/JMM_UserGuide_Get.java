/*
 * Fetches user guides with no Call fields and returns two SNUserGuide objects, one in
 * Reply_UserGuide_New and one in Reply_UserGuide_Update.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNUserGuide;

public class JMM_UserGuide_Get extends JMM____Common {
    //==============================================================================================
    // Call(요청)
    // - 사용자 가이드를 요청함.
    //==============================================================================================

    //==============================================================================================
    // Reply(응답)
    // - 사용자 가이드를 응답함.
    //==============================================================================================
    public SNUserGuide Reply_UserGuide_New = new SNUserGuide();
    /**
     * Both guides are created at construction, so either one can be read without a null check.
     */
    public SNUserGuide Reply_UserGuide_Update = new SNUserGuide();

    /**********************************************************************************************
     * 사용자 가이드를 초기화함.
     **********************************************************************************************/
    public JMM_UserGuide_Get() {
        // Sets the inherited List_Call_ListMaxCount to 20 even though the reply holds no list. The
        // other two user guide messages use the same value.
        List_Call_ListMaxCount                              = 20;
    }
}
