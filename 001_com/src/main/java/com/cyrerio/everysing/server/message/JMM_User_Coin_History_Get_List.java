package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.dbstr_enum.E_CoinHistoryType;
import com.cyrerio.everysing.server.structure.SNCoinHistory;

/**
 * // [ USE CASE ] 유저의 코인 사용/충전 리스트를 가져온다.<br>
 */
public class JMM_User_Coin_History_Get_List extends JMM____Common
{
    public JMM_User_Coin_History_Get_List()
    {
        // Raised to 100 in the constructor, higher than the 10 to 30 used by the other list
        // messages here.
        List_Call_ListMaxCount = 100;
    }
    /**
     * If the caller sets no type, the request asks for Use history.
     */
    public E_CoinHistoryType Call_CoinHistoryType = E_CoinHistoryType.Use;              // [Input]  코인 사용/충전
    public JMVector<SNCoinHistory> Reply_List_CoinHistory = new JMVector<>(SNCoinHistory.class);  // [Output] 코인 정보 SNCoinHistory의
                                                                                                                 // 리스트
}
