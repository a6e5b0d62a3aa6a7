/*
 * Looks up tags for one song: set Call_SongUUID and read the SNTag list from Reply_Tags.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNTag;

/**
 * Reply_Tags starts empty, not null, so a song with no tags yields an empty vector. The song
 * detail messages return the same element type in their own Reply_Tags field.
 */
public class JMM_Song_Get_Tags extends JMM____Common{

    //==============================================================================================
    // Call(요청)
    // - 곡 관련 태그목록을 요청함.
    //==============================================================================================
    public long Call_SongUUID                               = 0;

    //==============================================================================================
    // Reply(응답)
    // - 곡 관련 태그목록을 응답함.
    //==============================================================================================
    public JMVector<SNTag> Reply_Tags                           = new JMVector<SNTag>( SNTag.class );
}
