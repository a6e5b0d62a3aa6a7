package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUUID;
import com.cyrerio.everysing.server.structure.SNUserPostingBadge;

//==============================================================================================
// - 유저 포스팅의 배지 리스트를 조회하는 메시지.
//==============================================================================================
public class JMM_UserPostingBadge_Get extends JMM____Common {
    //==============================================================================================
    // Call
    //==============================================================================================
    public JMVector<SNUUID> Call_UserPostingUUIDs               = new JMVector<SNUUID>( SNUUID.class );

    //==============================================================================================
    // Reply
    //==============================================================================================
    public JMVector<SNUserPostingBadge> Reply_UserPostingBadges = new JMVector<SNUserPostingBadge>( SNUserPostingBadge.class );
}
