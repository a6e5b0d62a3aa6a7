/*
 * Requests the tag list with no Call fields and returns it in Reply_Tags.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNTag;

/**
 * No constructor is declared, so List_Call_ListMaxCount keeps its JMM____Common value. Reply_Tags
 * starts as an empty vector, not null.
 */
public class JMM_Tag_Get extends JMM____Common{

    //==============================================================================================
    // Call(요청)
    //==============================================================================================



    //==============================================================================================
    // Reply(응답)
    // - 태그 목록을 응답함.
    //==============================================================================================
    public JMVector<SNTag> Reply_Tags                           = new JMVector<SNTag>( SNTag.class );
}
