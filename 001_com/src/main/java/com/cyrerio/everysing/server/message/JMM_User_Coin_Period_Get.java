package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.E_PeriodType;
import com.cyrerio.everysing.server.structure.SNCoinHistory;

/**
 * // [ USE CASE ] country에 따라 기간상으로 나눠서 코인 충전 히스토리를 검색한다.<br>
 */
public class JMM_User_Coin_Period_Get extends JMM____Common
{
    /**
     * Defaults to DAY when the caller does not choose a period.
     */
    public E_PeriodType Call_PeriodType = E_PeriodType.DAY;              // 기간 상으로 구분짓는 타입
    /**
     * Starts empty and non-null.
     */
    public JMVector<SNCoinHistory> Reply_CoinHistory_List = new JMVector<SNCoinHistory>(SNCoinHistory.class);
}
