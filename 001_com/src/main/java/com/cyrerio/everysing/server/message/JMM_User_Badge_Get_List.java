/*
 * Request for one user's badges, returned as two separate lists, one of battle badges and one of
 * reward badges.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNBadge;

/**
 * Comment : 유저의 배틀배지 / 리워드배지 정보를 가져온다.
 */
public class JMM_User_Badge_Get_List extends JMM____Common
{
    // 대상 유저 UUID
    public long Call_UserUUID = 0;

    // 결과
    public JMVector<SNBadge> Reply_List_BattleBadges = new JMVector<>(SNBadge.class);
    public JMVector<SNBadge> Reply_List_RewardBadges = new JMVector<>(SNBadge.class);

    /**
     * Sets the inherited page size to 50; the two lists are already created, because field
     * initializers run before the constructor body.
     */
    public JMM_User_Badge_Get_List()
    {
        List_Call_ListMaxCount = 50;
    }
}
