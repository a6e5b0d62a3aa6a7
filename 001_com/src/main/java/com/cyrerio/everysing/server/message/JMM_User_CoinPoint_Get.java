package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNCoinInfo;
import com.cyrerio.everysing.server.structure.SNPointInfo;

/**
 * // [ USE CASE ] 코인 포인트 정보를 가져오며 글로벌 서버 포인트 이벤트에 해당되면 이벤트 포인트를 안드로이드에 넘겨준다. <br>
 */
public class JMM_User_CoinPoint_Get extends JMM____Common
{
    /**
     * Both reply objects are allocated at construction, so neither starts null even if the server
     * fills only one.
     */
    public SNCoinInfo Reply_CoinInfo     = new SNCoinInfo();      // 코인 정보
    public SNPointInfo Reply_PointInfo   = new SNPointInfo();    // 포인트 정보
}
