package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.dbstr_enum.E_CoinHistoryType;

/**
 * // [ USE CASE ] 유저 코인을 사용하거나 충전한다.<br>
 */
public class JMM_User_Coin_Set extends JMM____Common
{
    public long Call_UserUUID                               = 0L;                            // [Input]  대상 유저 UUID
    /**
     * Defaults to Use, so a request that leaves the type unset counts as a use.
     */
    public E_CoinHistoryType Call_CoinHistoryType      = E_CoinHistoryType.Use;        // [Input]  코인 사용
    public String Call_Content                              = "";                            // [Input]  코인 내용
    public int Call_Amount                                    = 0;                             // [Input]  코인 지급/사용량
}
