package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNPointInfo;

/**
 * // [ USE CASE ] 유저 포인트를 가져온다.<br>
 */
public class JMM_User_Point_Get extends JMM____Common
{
    /**
     * Allocated up front, so the reply starts non-null.
     */
    public SNPointInfo Reply_PointInfo     = new SNPointInfo();      // [Output] 유저 포인트 정보
}
