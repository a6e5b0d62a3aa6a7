package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNCoinInfo;

/**
 * // [ USE CASE ] 유저의 코인 정보를 가져온다.<br>
 */
public class JMM_User_Coin_Get extends JMM____Common
{
    /**
     * Allocated at construction, so the reply starts non-null.
     */
    public SNCoinInfo Reply_CoinInfo     = new SNCoinInfo();      // [Output] 유저 코인 정보
}
